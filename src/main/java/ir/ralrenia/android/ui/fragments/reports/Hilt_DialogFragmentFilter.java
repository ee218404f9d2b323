package ir.ralrenia.android.ui.fragments.reports;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ir.ralrenia.android.ui.fragments.dialog.MyDialogFragment;

/**
 * Base that injects DialogFragmentFilter fields once; MyDialogFragment calls inject() when the
 * fragment is attached.
 */
public abstract class Hilt_DialogFragmentFilter extends MyDialogFragment {
  private boolean injected = false;

  Hilt_DialogFragmentFilter() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      // The cast needs an ancestor that implements GeneratedComponentManagerHolder; without one it
      // throws ClassCastException when the fragment is attached.
      injected = true;
      ((DialogFragmentFilter_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectDialogFragmentFilter(UnsafeCasts.<DialogFragmentFilter>unsafeCast(this));
    }
  }
}
