package ir.ralrenia.android.ui.fragments;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects FragmentListCheckMain fields once; MyFragment calls inject() when the fragment
 * is attached.
 */
public abstract class Hilt_FragmentListCheckMain extends MyFragment {
  private boolean injected = false;

  Hilt_FragmentListCheckMain() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      // The override never calls super.inject(), so this flag alone decides whether
      // FragmentListCheckMain is injected, and it stays set for the fragment's whole life.
      injected = true;
      ((FragmentListCheckMain_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFragmentListCheckMain(UnsafeCasts.<FragmentListCheckMain>unsafeCast(this));
    }
  }
}
