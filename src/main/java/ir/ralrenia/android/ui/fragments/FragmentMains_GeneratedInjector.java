/*
 * Declares one method through which Hilt injects dependencies into FragmentMains.
 */
package ir.ralrenia.android.ui.fragments;

public interface FragmentMains_GeneratedInjector {
  void injectFragmentMains(FragmentMains fragmentMains);
}
