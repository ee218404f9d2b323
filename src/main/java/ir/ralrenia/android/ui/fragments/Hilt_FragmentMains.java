package ir.ralrenia.android.ui.fragments;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects FragmentMains fields once; MyFragment calls inject() when the fragment is
 * attached.
 */
public abstract class Hilt_FragmentMains extends MyFragment {
  private boolean injected = false;

  Hilt_FragmentMains() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      // The flag is set before the injector runs, so a call that reaches inject() again while
      // injection is under way does nothing.
      injected = true;
      ((FragmentMains_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFragmentMains(UnsafeCasts.<FragmentMains>unsafeCast(this));
    }
  }
}
