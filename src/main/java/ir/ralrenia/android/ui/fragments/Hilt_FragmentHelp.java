package ir.ralrenia.android.ui.fragments;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects FragmentHelp fields once; MyFragment calls inject() when the fragment is
 * attached.
 */
public abstract class Hilt_FragmentHelp extends MyFragment {
  /**
   * Only this flag guards FragmentHelp's injection, because the override never calls
   * super.inject() and so never reaches the MyFragment injector.
   */
  private boolean injected = false;

  Hilt_FragmentHelp() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      injected = true;
      ((FragmentHelp_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFragmentHelp(UnsafeCasts.<FragmentHelp>unsafeCast(this));
    }
  }
}
