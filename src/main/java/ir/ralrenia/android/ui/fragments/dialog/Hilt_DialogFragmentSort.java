package ir.ralrenia.android.ui.fragments.dialog;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects DialogFragmentSort fields once; MyDialogFragment calls inject() when the
 * fragment is attached.
 */
public abstract class Hilt_DialogFragmentSort extends MyDialogFragment {
  private boolean injected = false;

  Hilt_DialogFragmentSort() {
    super();
  }

  /**
   * Overrides the inherited inject() without calling super, so only this injector runs for the
   * fragment, not the ancestors' one.
   */
  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      injected = true;
      ((DialogFragmentSort_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectDialogFragmentSort(UnsafeCasts.<DialogFragmentSort>unsafeCast(this));
    }
  }
}
