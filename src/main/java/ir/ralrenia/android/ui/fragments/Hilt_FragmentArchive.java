package ir.ralrenia.android.ui.fragments;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects FragmentArchive fields once; MyFragment calls inject() when the fragment is
 * attached.
 */
public abstract class Hilt_FragmentArchive extends MyFragment {
  private boolean injected = false;

  Hilt_FragmentArchive() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      // This class does not declare GeneratedComponentManagerHolder, so the cast below works only
      // if MyFragment implements it; otherwise it throws ClassCastException.
      injected = true;
      ((FragmentArchive_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFragmentArchive(UnsafeCasts.<FragmentArchive>unsafeCast(this));
    }
  }
}
