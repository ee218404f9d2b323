package ir.ralrenia.android.ui.fragments.reports;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ir.ralrenia.android.ui.fragments.BaseFragment;

/**
 * Base that injects FragmentCheckListReport fields once; BaseFragment calls inject() when the
 * fragment is attached.
 */
public abstract class Hilt_FragmentCheckListReport extends BaseFragment {
  private boolean injected = false;

  Hilt_FragmentCheckListReport() {
    super();
  }

  /**
   * Overrides BaseFragment's inject() without calling super, so only this injector runs for the
   * fragment, not the one its ancestors would use.
   */
  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      injected = true;
      ((FragmentCheckListReport_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFragmentCheckListReport(UnsafeCasts.<FragmentCheckListReport>unsafeCast(this));
    }
  }
}
