package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * مدیریت خطای خواندن تاریخ انقضای آدرس عکس پروفایل: در صورت IOException تنظیمات خالی منتشر می‌شود
 */
internal suspend fun handleProfileUrlExpiredDateCatch(collector: FlowCollector<in Preferences>, exception: Throwable) {
    // An unreadable store yields empty preferences, so the expiry date reads as absent; every
    // other exception type is rethrown as is.
    if (exception is IOException) {
        collector.emit(emptyPreferences())
    } else {
        throw exception
    }
}
