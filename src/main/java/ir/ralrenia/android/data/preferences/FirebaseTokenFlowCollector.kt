/*
 * Converts each preferences snapshot into the stored Firebase token and forwards it downstream.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FirebaseTokenFlowCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emits null when the key is absent, and emits every snapshot's value even when it repeats
        // the previous one.
        collector.emit(value[UserPreferencesRepository.PreferencesKeys.firebaseToken])
    }
}
