/*
 * Declares one method through which Hilt injects dependencies into FragmentCompose.
 */
package ir.ralrenia.android.ui.fragments;

public interface FragmentCompose_GeneratedInjector {
  void injectFragmentCompose(FragmentCompose fragmentCompose);
}
