/*
 * Declares one method that takes a MyDialogFragment instance for member injection.
 */
package ir.ralrenia.android.ui.fragments.dialog;

public interface MyDialogFragment_GeneratedInjector {
  void injectMyDialogFragment(MyDialogFragment myDialogFragment);
}
