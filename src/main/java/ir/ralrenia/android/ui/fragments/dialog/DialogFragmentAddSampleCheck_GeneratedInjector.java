/*
 * Declares the Hilt member-injection method for DialogFragmentAddSampleCheck instances.
 */
package ir.ralrenia.android.ui.fragments.dialog;

public interface DialogFragmentAddSampleCheck_GeneratedInjector {
  void injectDialogFragmentAddSampleCheck(DialogFragmentAddSampleCheck dialogFragmentAddSampleCheck);
}
