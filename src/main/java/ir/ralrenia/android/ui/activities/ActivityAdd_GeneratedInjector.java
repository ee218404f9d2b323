/*
 * Hilt_ActivityAdd calls this on the component to inject ActivityAdd.
 */
package ir.ralrenia.android.ui.activities;

public interface ActivityAdd_GeneratedInjector {
  void injectActivityAdd(ActivityAdd activityAdd);
}
