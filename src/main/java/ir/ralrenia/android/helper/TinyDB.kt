package ir.ralrenia.android.helper

import android.content.Context
import android.content.SharedPreferences

/**
 * A thin wrapper over the app's default SharedPreferences file.
 */
class TinyDB(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun putBoolean(key: String?, value: Boolean) {
        // apply() writes to disk in the background, and a read straight after already sees the new
        // value.
        preferences.edit().putBoolean(key, value).apply()
    }
}
