package ir.ralrenia.android.ui.fragments.reports;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ir.ralrenia.android.ui.fragments.dialog.MyDialogFragment;

/**
 * Base that injects DialogFragmentCreateReport fields once; MyDialogFragment calls inject() when
 * the fragment is attached.
 */
public abstract class Hilt_DialogFragmentCreateReport extends MyDialogFragment {
  private boolean injected = false;

  Hilt_DialogFragmentCreateReport() {
    // Package-private: only classes in the reports package can extend it, and the class is
    // abstract, so it is never created on its own.
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      injected = true;
      ((DialogFragmentCreateReport_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectDialogFragmentCreateReport(UnsafeCasts.<DialogFragmentCreateReport>unsafeCast(this));
    }
  }
}
