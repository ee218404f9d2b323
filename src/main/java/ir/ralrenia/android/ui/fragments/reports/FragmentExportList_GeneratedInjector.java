/*
 * Declares one method that takes a FragmentExportList instance for member injection.
 */
package ir.ralrenia.android.ui.fragments.reports;

public interface FragmentExportList_GeneratedInjector {
  void injectFragmentExportList(FragmentExportList fragmentExportList);
}
