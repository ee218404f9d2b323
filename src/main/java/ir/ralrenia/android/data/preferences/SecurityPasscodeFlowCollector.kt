/*
 * Passes the passcode stored under securityPasscode in each Preferences snapshot to the wrapped
 * collector, emitting null when no passcode is saved.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences

class SecurityPasscodeFlowCollector<T>(private val collector: kotlinx.coroutines.flow.FlowCollector<String?>) :
    kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        val passcode = (value as Preferences)[UserPreferencesRepository.PreferencesKeys.securityPasscode]
        collector.emit(passcode)
    }
}
