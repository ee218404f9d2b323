package ir.ralrenia.android.ui.fragments.dialog;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects DialogFragmentReminderAddCheck fields once; MyDialogFragment calls inject()
 * when the fragment is attached.
 */
public abstract class Hilt_DialogFragmentReminderAddCheck extends MyDialogFragment {
  private boolean injected = false;

  Hilt_DialogFragmentReminderAddCheck() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      // The flag is set before the injector runs, so an inject() call made during injection
      // returns at once rather than injecting twice.
      injected = true;
      ((DialogFragmentReminderAddCheck_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectDialogFragmentReminderAddCheck(UnsafeCasts.<DialogFragmentReminderAddCheck>unsafeCast(this));
    }
  }
}
