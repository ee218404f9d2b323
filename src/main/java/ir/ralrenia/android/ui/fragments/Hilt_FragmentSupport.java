package ir.ralrenia.android.ui.fragments;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects FragmentSupport fields once; MyFragment calls inject() when the fragment is
 * attached.
 */
public abstract class Hilt_FragmentSupport extends MyFragment {
  private boolean injected = false;

  Hilt_FragmentSupport() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      // The override never calls super.inject(), so this flag alone decides whether
      // FragmentSupport is injected, and once set it is never cleared.
      injected = true;
      ((FragmentSupport_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFragmentSupport(UnsafeCasts.<FragmentSupport>unsafeCast(this));
    }
  }
}
