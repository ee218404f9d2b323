package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * مدیریت خطای خواندن شماره تلفن: در صورت IOException تنظیمات خالی منتشر می‌شود
 */
internal suspend fun handlePhoneNumberCatch(collector: FlowCollector<in Preferences>, exception: Throwable) {
    // A read IOException yields empty preferences so readers fall back to defaults; any other
    // exception still propagates to the collector.
    if (exception is IOException) {
        collector.emit(emptyPreferences())
    } else {
        throw exception
    }
}
