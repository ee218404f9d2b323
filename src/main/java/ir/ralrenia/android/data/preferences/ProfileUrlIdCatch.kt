package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * مدیریت خطای خواندن شناسه عکس پروفایل: در صورت IOException تنظیمات خالی منتشر می‌شود
 */
internal suspend fun handleProfileUrlIdCatch(collector: FlowCollector<in Preferences>, exception: Throwable) {
    // Emitting empty preferences on IOException keeps the flow alive with defaults; non-IO
    // exceptions are rethrown unchanged to callers.
    if (exception is IOException) {
        collector.emit(emptyPreferences())
    } else {
        throw exception
    }
}
