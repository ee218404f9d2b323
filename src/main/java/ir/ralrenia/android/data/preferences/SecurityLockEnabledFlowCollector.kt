/*
 * Reads the securityLockEnabled key from each upstream value and forwards the flag downstream.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class SecurityLockEnabledFlowCollector<T>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T must be Preferences at runtime, or the cast throws ClassCastException.
        val enabled =
            (value as Preferences)[UserPreferencesRepository.PreferencesKeys.securityLockEnabled]
        // Preferences without the key emit false, never null.
        collector.emit(enabled ?: false)
    }
}
