/*
 * Declares one method through which Hilt injects dependencies into FragmentBackup.
 */
package ir.ralrenia.android.ui.fragments;

public interface FragmentBackup_GeneratedInjector {
  void injectFragmentBackup(FragmentBackup fragmentBackup);
}
