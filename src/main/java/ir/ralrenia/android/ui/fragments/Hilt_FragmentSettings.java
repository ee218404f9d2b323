package ir.ralrenia.android.ui.fragments;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects FragmentSettings fields once; MyFragment calls inject() when the fragment is
 * attached.
 */
public abstract class Hilt_FragmentSettings extends MyFragment {
  private boolean injected = false;

  Hilt_FragmentSettings() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      // The flag is set before the injector runs, so a call that comes back into inject() during
      // injection returns without injecting FragmentSettings twice.
      injected = true;
      ((FragmentSettings_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFragmentSettings(UnsafeCasts.<FragmentSettings>unsafeCast(this));
    }
  }
}
