/*
 * Declares one method that takes a DialogRules instance for member injection.
 */
package ir.ralrenia.android.ui.fragments.dialog;

public interface DialogRules_GeneratedInjector {
  void injectDialogRules(DialogRules dialogRules);
}
