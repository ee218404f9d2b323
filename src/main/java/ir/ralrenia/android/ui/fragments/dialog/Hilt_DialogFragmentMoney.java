package ir.ralrenia.android.ui.fragments.dialog;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects DialogFragmentMoney fields once; BaseDialogFragment calls inject() when the
 * fragment is attached.
 */
public abstract class Hilt_DialogFragmentMoney extends BaseDialogFragment {
  private boolean injected = false;

  Hilt_DialogFragmentMoney() {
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
      ((DialogFragmentMoney_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectDialogFragmentMoney(UnsafeCasts.<DialogFragmentMoney>unsafeCast(this));
    }
  }
}
