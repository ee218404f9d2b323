/*
 * Declares the Hilt member-injection method for FragmentCheckbooks instances.
 */
package ir.ralrenia.android.ui.fragments.checkbooks;

public interface FragmentCheckbooks_GeneratedInjector {
  void injectFragmentCheckbooks(FragmentCheckbooks fragmentCheckbooks);
}
