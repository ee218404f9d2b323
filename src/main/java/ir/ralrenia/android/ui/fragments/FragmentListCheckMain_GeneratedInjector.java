/*
 * Declares the Hilt member-injection method for FragmentListCheckMain instances.
 */
package ir.ralrenia.android.ui.fragments;

public interface FragmentListCheckMain_GeneratedInjector {
  void injectFragmentListCheckMain(FragmentListCheckMain fragmentListCheckMain);
}
