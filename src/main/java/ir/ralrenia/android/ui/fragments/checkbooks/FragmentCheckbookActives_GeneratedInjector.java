/*
 * Declares the Hilt member-injection method for FragmentCheckbookActives instances.
 */
package ir.ralrenia.android.ui.fragments.checkbooks;

public interface FragmentCheckbookActives_GeneratedInjector {
  void injectFragmentCheckbookActives(FragmentCheckbookActives fragmentCheckbookActives);
}
