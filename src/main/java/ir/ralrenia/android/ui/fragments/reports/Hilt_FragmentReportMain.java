package ir.ralrenia.android.ui.fragments.reports;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ir.ralrenia.android.ui.fragments.MyFragment;

/**
 * Base that injects FragmentReportMain fields once; MyFragment calls inject() when the fragment is
 * attached.
 */
public abstract class Hilt_FragmentReportMain extends MyFragment {
  private boolean injected = false;

  Hilt_FragmentReportMain() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      // The flag is set before the injector runs, so an inject() call made during injection
      // returns at once rather than injecting twice.
      injected = true;
      ((FragmentReportMain_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFragmentReportMain(UnsafeCasts.<FragmentReportMain>unsafeCast(this));
    }
  }
}
