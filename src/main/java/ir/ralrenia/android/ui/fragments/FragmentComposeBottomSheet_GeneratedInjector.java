/*
 * Declares the Hilt member-injection method for FragmentComposeBottomSheet instances.
 */
package ir.ralrenia.android.ui.fragments;

public interface FragmentComposeBottomSheet_GeneratedInjector {
  void injectFragmentComposeBottomSheet(FragmentComposeBottomSheet fragmentComposeBottomSheet);
}
