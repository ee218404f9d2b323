package ir.ralrenia.android.ui.fragments.checkbooks;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ir.ralrenia.android.ui.fragments.MyFragment;

/**
 * Base that injects FragmentChecks fields once; MyFragment calls inject() when the fragment is
 * attached.
 */
public abstract class Hilt_FragmentChecks extends MyFragment {
  /**
   * The flag is per instance and never reset, so one fragment object is injected at most once
   * however often it is attached.
   */
  private boolean injected = false;

  Hilt_FragmentChecks() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      // The flag is set before the injector runs, so an inject() call made during injection
      // returns at once rather than injecting twice.
      injected = true;
      ((FragmentChecks_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFragmentChecks(UnsafeCasts.<FragmentChecks>unsafeCast(this));
    }
  }
}
