/*
 * Declares one method through which Hilt injects dependencies into MyFragment.
 */
package ir.ralrenia.android.ui.fragments;

public interface MyFragment_GeneratedInjector {
  void injectMyFragment(MyFragment myFragment);
}
