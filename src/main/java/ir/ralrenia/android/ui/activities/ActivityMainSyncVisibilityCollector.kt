/*
 * Shows the app bar sync icon only when the login value is true. False or null sets it to GONE,
 * which also frees its layout space.
 */
package ir.ralrenia.android.ui.activities

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

internal class ActivityMainSyncVisibilityCollector(private val activity: ActivityMain) :
    FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        activity.binding.appbarMain.imgSync.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
