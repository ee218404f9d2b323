package ir.ralrenia.android.ui.fragments.dialog;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects DialogRequestPermissions fields once; MyDialogFragment calls inject() when the
 * fragment is attached.
 */
public abstract class Hilt_DialogRequestPermissions extends MyDialogFragment {
  private boolean injected = false;

  Hilt_DialogRequestPermissions() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      // The flag is set before the injector runs, so an inject() call made during injection
      // returns at once rather than injecting twice.
      injected = true;
      ((DialogRequestPermissions_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectDialogRequestPermissions(UnsafeCasts.<DialogRequestPermissions>unsafeCast(this));
    }
  }
}
