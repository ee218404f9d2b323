/*
 * Declares one method through which Hilt injects dependencies into DialogFragmentAlert.
 */
package ir.ralrenia.android.ui.fragments.dialog;

public interface DialogFragmentAlert_GeneratedInjector {
  void injectDialogFragmentAlert(DialogFragmentAlert dialogFragmentAlert);
}
