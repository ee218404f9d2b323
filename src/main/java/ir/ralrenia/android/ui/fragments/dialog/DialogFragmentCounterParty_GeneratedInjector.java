/*
 * Declares the Hilt member-injection method for DialogFragmentCounterParty instances.
 */
package ir.ralrenia.android.ui.fragments.dialog;

public interface DialogFragmentCounterParty_GeneratedInjector {
  void injectDialogFragmentCounterParty(DialogFragmentCounterParty dialogFragmentCounterParty);
}
