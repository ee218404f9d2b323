package ir.ralrenia.android.ui.fragments.dialog;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects DialogFragmentShowHelp fields once; MyDialogFragment calls inject() when the
 * fragment is attached.
 */
public abstract class Hilt_DialogFragmentShowHelp extends MyDialogFragment {
  /**
   * The flag is per instance and never reset, so one fragment object is injected at most once
   * however often it is attached.
   */
  private boolean injected = false;

  Hilt_DialogFragmentShowHelp() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      injected = true;
      ((DialogFragmentShowHelp_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectDialogFragmentShowHelp(UnsafeCasts.<DialogFragmentShowHelp>unsafeCast(this));
    }
  }
}
