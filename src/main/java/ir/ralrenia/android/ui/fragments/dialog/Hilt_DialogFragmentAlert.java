package ir.ralrenia.android.ui.fragments.dialog;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects DialogFragmentAlert fields once; MyDialogFragment calls inject() when the
 * fragment is attached.
 */
public abstract class Hilt_DialogFragmentAlert extends MyDialogFragment {
  private boolean injected = false;

  Hilt_DialogFragmentAlert() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      // The cast needs an ancestor that implements GeneratedComponentManagerHolder; without one it
      // throws ClassCastException when the fragment is attached.
      injected = true;
      ((DialogFragmentAlert_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectDialogFragmentAlert(UnsafeCasts.<DialogFragmentAlert>unsafeCast(this));
    }
  }
}
