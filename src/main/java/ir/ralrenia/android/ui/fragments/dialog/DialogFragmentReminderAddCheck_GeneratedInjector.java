/*
 * Declares the Hilt member-injection method for DialogFragmentReminderAddCheck instances.
 */
package ir.ralrenia.android.ui.fragments.dialog;

public interface DialogFragmentReminderAddCheck_GeneratedInjector {
  void injectDialogFragmentReminderAddCheck(DialogFragmentReminderAddCheck dialogFragmentReminderAddCheck);
}
