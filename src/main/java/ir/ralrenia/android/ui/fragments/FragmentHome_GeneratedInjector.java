/*
 * Declares one method through which Hilt injects dependencies into FragmentHome.
 */
package ir.ralrenia.android.ui.fragments;

public interface FragmentHome_GeneratedInjector {
  void injectFragmentHome(FragmentHome fragmentHome);
}
