/*
 * Declares one method that takes a DialogRequestPermissions instance for member injection.
 */
package ir.ralrenia.android.ui.fragments.dialog;

public interface DialogRequestPermissions_GeneratedInjector {
  void injectDialogRequestPermissions(DialogRequestPermissions dialogRequestPermissions);
}
