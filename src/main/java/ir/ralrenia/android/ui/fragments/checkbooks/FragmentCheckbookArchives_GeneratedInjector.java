/*
 * Declares the Hilt member-injection method for FragmentCheckbookArchives instances.
 */
package ir.ralrenia.android.ui.fragments.checkbooks;

public interface FragmentCheckbookArchives_GeneratedInjector {
  void injectFragmentCheckbookArchives(FragmentCheckbookArchives fragmentCheckbookArchives);
}
