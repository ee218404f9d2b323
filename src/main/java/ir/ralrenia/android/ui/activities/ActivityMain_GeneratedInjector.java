/*
 * Hilt_ActivityMain calls this on the component to inject ActivityMain.
 */
package ir.ralrenia.android.ui.activities;

public interface ActivityMain_GeneratedInjector {
  void injectActivityMain(ActivityMain activityMain);
}
