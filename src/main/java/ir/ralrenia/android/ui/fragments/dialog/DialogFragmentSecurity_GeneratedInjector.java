/*
 * Declares the Hilt member-injection method for DialogFragmentSecurity instances.
 */
package ir.ralrenia.android.ui.fragments.dialog;

public interface DialogFragmentSecurity_GeneratedInjector {
  void injectDialogFragmentSecurity(DialogFragmentSecurity dialogFragmentSecurity);
}
