/*
 * Hilt_ActivityShowChart calls this on the component to inject ActivityShowChart.
 */
package ir.ralrenia.android.ui.activities;

public interface ActivityShowChart_GeneratedInjector {
  void injectActivityShowChart(ActivityShowChart activityShowChart);
}
