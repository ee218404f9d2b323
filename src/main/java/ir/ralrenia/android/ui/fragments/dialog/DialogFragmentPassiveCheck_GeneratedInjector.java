/*
 * Declares the Hilt member-injection method for DialogFragmentPassiveCheck instances.
 */
package ir.ralrenia.android.ui.fragments.dialog;

public interface DialogFragmentPassiveCheck_GeneratedInjector {
  void injectDialogFragmentPassiveCheck(DialogFragmentPassiveCheck dialogFragmentPassiveCheck);
}
