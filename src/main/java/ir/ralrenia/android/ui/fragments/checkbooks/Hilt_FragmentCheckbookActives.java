package ir.ralrenia.android.ui.fragments.checkbooks;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ir.ralrenia.android.ui.fragments.MyFragment;

/**
 * Base that injects FragmentCheckbookActives fields once; MyFragment calls inject() when the
 * fragment is attached.
 */
public abstract class Hilt_FragmentCheckbookActives extends MyFragment {
  private boolean injected = false;

  Hilt_FragmentCheckbookActives() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      // The flag is set before the injector runs, so a call that comes back into inject() during
      // injection returns without injecting FragmentCheckbookActives twice.
      injected = true;
      ((FragmentCheckbookActives_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFragmentCheckbookActives(UnsafeCasts.<FragmentCheckbookActives>unsafeCast(this));
    }
  }
}
