package ir.ralrenia.android.ui.fragments.dialog;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects DialogFragmentCheck fields once; DialogFragmentBase calls inject() when the
 * fragment is attached.
 */
public abstract class Hilt_DialogFragmentCheck extends DialogFragmentBase {
  private boolean injected = false;

  Hilt_DialogFragmentCheck() {
    super();
  }

  /**
   * Overrides the inherited inject() without calling super, so only this injector runs for the
   * fragment, not the one its ancestors would use.
   */
  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      injected = true;
      ((DialogFragmentCheck_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectDialogFragmentCheck(UnsafeCasts.<DialogFragmentCheck>unsafeCast(this));
    }
  }
}
