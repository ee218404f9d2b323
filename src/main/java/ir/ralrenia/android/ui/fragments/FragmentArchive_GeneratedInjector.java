/*
 * Declares one method through which Hilt injects dependencies into FragmentArchive.
 */
package ir.ralrenia.android.ui.fragments;

public interface FragmentArchive_GeneratedInjector {
  void injectFragmentArchive(FragmentArchive fragmentArchive);
}
