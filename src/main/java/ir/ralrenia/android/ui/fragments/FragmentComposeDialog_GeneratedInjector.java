/*
 * Declares the Hilt member-injection method for FragmentComposeDialog instances.
 */
package ir.ralrenia.android.ui.fragments;

public interface FragmentComposeDialog_GeneratedInjector {
  void injectFragmentComposeDialog(FragmentComposeDialog fragmentComposeDialog);
}
