/*
 * Declares one method through which Hilt injects dependencies into FragmentSupport.
 */
package ir.ralrenia.android.ui.fragments;

public interface FragmentSupport_GeneratedInjector {
  void injectFragmentSupport(FragmentSupport fragmentSupport);
}
