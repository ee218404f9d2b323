/*
 * Defines the preferences DataStore named ads_preferences, which the repository reads and writes
 * through the Context extension.
 */
@file:JvmName("AdsPreferencesRepositoryKt")

package ir.ralrenia.android.data.preferences

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private const val ADS_PREFERENCES_NAME = "ads_preferences"
internal val Context.AdsDataStore: DataStore<Preferences> by preferencesDataStore(name = ADS_PREFERENCES_NAME)
