/*
 * Declares one method that takes a FragmentCheckListReport instance for member injection.
 */
package ir.ralrenia.android.ui.fragments.reports;

public interface FragmentCheckListReport_GeneratedInjector {
  void injectFragmentCheckListReport(FragmentCheckListReport fragmentCheckListReport);
}
