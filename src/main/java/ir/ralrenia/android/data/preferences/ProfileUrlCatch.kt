package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * مدیریت خطای خواندن آدرس عکس پروفایل: در صورت IOException تنظیمات خالی منتشر می‌شود
 */
internal suspend fun handleProfileUrlCatch(collector: FlowCollector<in Preferences>, exception: Throwable) {
    // Only IOException is absorbed here, emitting empty preferences; other failures are rethrown
    // so they are never silently hidden.
    if (exception is IOException) {
        collector.emit(emptyPreferences())
    } else {
        throw exception
    }
}
