package ir.ralrenia.android.ui.fragments.reports;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ir.ralrenia.android.ui.fragments.MyFragment;

/**
 * Base that injects FragmentExportList fields once; MyFragment calls inject() when the fragment is
 * attached.
 */
public abstract class Hilt_FragmentExportList extends MyFragment {
  /**
   * The flag is per instance and never reset, so one fragment object is injected at most once
   * however often it is attached.
   */
  private boolean injected = false;

  Hilt_FragmentExportList() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      injected = true;
      ((FragmentExportList_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFragmentExportList(UnsafeCasts.<FragmentExportList>unsafeCast(this));
    }
  }
}
