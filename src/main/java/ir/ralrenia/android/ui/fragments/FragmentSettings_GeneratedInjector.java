/*
 * Declares one method through which Hilt injects dependencies into FragmentSettings.
 */
package ir.ralrenia.android.ui.fragments;

public interface FragmentSettings_GeneratedInjector {
  void injectFragmentSettings(FragmentSettings fragmentSettings);
}
