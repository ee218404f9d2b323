/*
 * Declares one method that takes a DialogFragmentCreateReport instance for member injection.
 */
package ir.ralrenia.android.ui.fragments.reports;

public interface DialogFragmentCreateReport_GeneratedInjector {
  void injectDialogFragmentCreateReport(DialogFragmentCreateReport dialogFragmentCreateReport);
}
