/*
 * Defines a Context extension backed by the preferencesDataStore delegate, which gives one
 * Preferences DataStore per process under a fixed file name, shared by every caller.
 */
@file:JvmName("ApiPreferencesRepositoryKt")

package ir.ralrenia.android.data.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private const val ADS_PREFERENCES_NAME = "api_cache_preferences"
val Context.ApiCacheDataStore: DataStore<Preferences> by preferencesDataStore(
    name = ADS_PREFERENCES_NAME
)
