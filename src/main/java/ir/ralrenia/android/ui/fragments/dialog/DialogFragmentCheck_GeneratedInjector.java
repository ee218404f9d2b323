/*
 * Declares one method through which Hilt injects dependencies into DialogFragmentCheck.
 */
package ir.ralrenia.android.ui.fragments.dialog;

public interface DialogFragmentCheck_GeneratedInjector {
  void injectDialogFragmentCheck(DialogFragmentCheck dialogFragmentCheck);
}
