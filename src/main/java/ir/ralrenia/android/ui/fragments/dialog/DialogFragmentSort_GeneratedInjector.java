/*
 * Declares one method through which Hilt injects dependencies into DialogFragmentSort.
 */
package ir.ralrenia.android.ui.fragments.dialog;

public interface DialogFragmentSort_GeneratedInjector {
  void injectDialogFragmentSort(DialogFragmentSort dialogFragmentSort);
}
