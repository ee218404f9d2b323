/*
 * Hilt_ActivityPass calls this on the component to inject ActivityPass.
 */
package ir.ralrenia.android.ui.activities;

public interface ActivityPass_GeneratedInjector {
  void injectActivityPass(ActivityPass activityPass);
}
