package ir.ralrenia.android.ui.fragments.dialog;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects DialogFragmentSound fields once; MyDialogFragment calls inject() when the
 * fragment is attached.
 */
public abstract class Hilt_DialogFragmentSound extends MyDialogFragment {
  private boolean injected = false;

  /**
   * Package-private: only classes in this package can extend it, and the class is abstract, so it
   * is never created on its own.
   */
  Hilt_DialogFragmentSound() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      injected = true;
      ((DialogFragmentSound_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectDialogFragmentSound(UnsafeCasts.<DialogFragmentSound>unsafeCast(this));
    }
  }
}
