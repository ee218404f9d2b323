/*
 * Declares the Hilt member-injection method for DialogFragmentDateType instances.
 */
package ir.ralrenia.android.ui.fragments.dialog;

public interface DialogFragmentDateType_GeneratedInjector {
  void injectDialogFragmentDateType(DialogFragmentDateType dialogFragmentDateType);
}
