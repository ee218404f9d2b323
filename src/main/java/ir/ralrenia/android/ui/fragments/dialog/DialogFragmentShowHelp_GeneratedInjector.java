/*
 * Declares one method through which Hilt injects dependencies into DialogFragmentShowHelp.
 */
package ir.ralrenia.android.ui.fragments.dialog;

public interface DialogFragmentShowHelp_GeneratedInjector {
  void injectDialogFragmentShowHelp(DialogFragmentShowHelp dialogFragmentShowHelp);
}
