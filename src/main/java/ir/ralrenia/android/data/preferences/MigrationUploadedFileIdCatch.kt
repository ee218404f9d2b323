package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * مدیریت خطای خواندن شناسه فایل آپلودشده: در صورت IOException تنظیمات خالی منتشر می‌شود
 */
internal suspend fun handleMigrationUploadedFileIdCatch(collector: FlowCollector<in Preferences>, exception: Throwable) {
    // An IOException means the stored file could not be read, so readers get empty preferences and
    // their key defaults instead of a failure.
    if (exception is IOException) {
        collector.emit(emptyPreferences())
    } else {
        throw exception
    }
}
