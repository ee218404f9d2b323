/*
 * Feeds every login flow value, repeats included, to the sync icon collector.
 */
package ir.ralrenia.android.ui.activities

internal class ActivityMainSyncLoginWatcher(private val activity: ActivityMain) {

    suspend fun run() {
        activity.viewModel.loginFlow.collect(ActivityMainSyncVisibilityCollector(activity))
    }
}
