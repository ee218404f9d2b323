/*
 * Declares one method that takes a FragmentReportMain instance for member injection.
 */
package ir.ralrenia.android.ui.fragments.reports;

public interface FragmentReportMain_GeneratedInjector {
  void injectFragmentReportMain(FragmentReportMain fragmentReportMain);
}
