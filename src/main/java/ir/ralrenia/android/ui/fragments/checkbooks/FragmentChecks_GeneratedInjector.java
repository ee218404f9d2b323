/*
 * Declares one method through which Hilt injects dependencies into FragmentChecks.
 */
package ir.ralrenia.android.ui.fragments.checkbooks;

public interface FragmentChecks_GeneratedInjector {
  void injectFragmentChecks(FragmentChecks fragmentChecks);
}
