/*
 * Hilt_ActivityAlarm calls this on the component to inject ActivityAlarm.
 */
package ir.ralrenia.android.ui.activities;

public interface ActivityAlarm_GeneratedInjector {
  void injectActivityAlarm(ActivityAlarm activityAlarm);
}
