package ir.ralrenia.android.ui.fragments.checkbooks;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ir.ralrenia.android.ui.fragments.dialog.MyDialogFragment;

/**
 * Base that injects DialogFragmentAddCheckbook fields once; MyDialogFragment calls inject() when
 * the fragment is attached.
 */
public abstract class Hilt_DialogFragmentAddCheckbook extends MyDialogFragment {
  /**
   * The override never calls super.inject(), so this flag alone decides whether
   * DialogFragmentAddCheckbook is injected, and it stays set after a dialog is dismissed and shown
   * again.
   */
  private boolean injected = false;

  Hilt_DialogFragmentAddCheckbook() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection if the fragment is attached again.
    if (!injected) {
      injected = true;
      ((DialogFragmentAddCheckbook_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectDialogFragmentAddCheckbook(UnsafeCasts.<DialogFragmentAddCheckbook>unsafeCast(this));
    }
  }
}
