package ir.ralrenia.android.ui.fragments;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects FragmentRaas fields once; MyFragment calls inject() when the fragment is
 * attached.
 */
public abstract class Hilt_FragmentRaas extends MyFragment {
  private boolean injected = false;

  Hilt_FragmentRaas() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      // The override never calls super.inject(), so only FragmentRaas's injector runs here, and
      // this flag alone keeps it to a single run.
      injected = true;
      ((FragmentRaas_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFragmentRaas(UnsafeCasts.<FragmentRaas>unsafeCast(this));
    }
  }
}
