/*
 * Declares one method through which Hilt injects dependencies into DialogFragmentSound.
 */
package ir.ralrenia.android.ui.fragments.dialog;

public interface DialogFragmentSound_GeneratedInjector {
  void injectDialogFragmentSound(DialogFragmentSound dialogFragmentSound);
}
