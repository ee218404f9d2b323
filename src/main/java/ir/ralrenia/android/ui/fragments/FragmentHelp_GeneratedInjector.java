/*
 * Declares one method through which Hilt injects dependencies into FragmentHelp.
 */
package ir.ralrenia.android.ui.fragments;

public interface FragmentHelp_GeneratedInjector {
  void injectFragmentHelp(FragmentHelp fragmentHelp);
}
