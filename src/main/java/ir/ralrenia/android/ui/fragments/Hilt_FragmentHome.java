package ir.ralrenia.android.ui.fragments;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects FragmentHome fields once; MyFragment calls inject() when the fragment is
 * attached.
 */
public abstract class Hilt_FragmentHome extends MyFragment {
  private boolean injected = false;

  Hilt_FragmentHome() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      // The flag is set before the injector runs, so a call that comes back into inject() during
      // injection returns without injecting twice.
      injected = true;
      ((FragmentHome_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFragmentHome(UnsafeCasts.<FragmentHome>unsafeCast(this));
    }
  }
}
