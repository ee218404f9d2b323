/*
 * Declares one method through which Hilt injects dependencies into DialogFragmentMoney.
 */
package ir.ralrenia.android.ui.fragments.dialog;

public interface DialogFragmentMoney_GeneratedInjector {
  void injectDialogFragmentMoney(DialogFragmentMoney dialogFragmentMoney);
}
