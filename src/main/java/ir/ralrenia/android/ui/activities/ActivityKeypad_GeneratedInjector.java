/*
 * Hilt_ActivityKeypad calls this on the component to inject ActivityKeypad.
 */
package ir.ralrenia.android.ui.activities;

public interface ActivityKeypad_GeneratedInjector {
  void injectActivityKeypad(ActivityKeypad activityKeypad);
}
