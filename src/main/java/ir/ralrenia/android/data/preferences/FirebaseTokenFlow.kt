/*
 * Exposes the Firebase token kept in preferences as a flow of nullable strings.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirebaseTokenFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call starts a fresh collection of the source, so every collector receives
        // its own stream of values.
        source.collect(FirebaseTokenFlowCollector(collector))
    }
}
