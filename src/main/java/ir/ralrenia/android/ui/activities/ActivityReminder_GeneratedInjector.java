/*
 * Hilt_ActivityReminder calls this on the component to inject ActivityReminder.
 */
package ir.ralrenia.android.ui.activities;

public interface ActivityReminder_GeneratedInjector {
  void injectActivityReminder(ActivityReminder activityReminder);
}
