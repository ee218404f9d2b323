/*
 * Declares the Hilt member-injection method for DialogFragmentAddCheckbook instances.
 */
package ir.ralrenia.android.ui.fragments.checkbooks;

public interface DialogFragmentAddCheckbook_GeneratedInjector {
  void injectDialogFragmentAddCheckbook(DialogFragmentAddCheckbook dialogFragmentAddCheckbook);
}
