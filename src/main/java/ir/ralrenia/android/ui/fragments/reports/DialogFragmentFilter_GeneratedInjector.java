/*
 * Declares one method that takes a DialogFragmentFilter instance for member injection.
 */
package ir.ralrenia.android.ui.fragments.reports;

public interface DialogFragmentFilter_GeneratedInjector {
  void injectDialogFragmentFilter(DialogFragmentFilter dialogFragmentFilter);
}
