package ir.ralrenia.android.helper.logging

import timber.log.Timber

/**
 * Prints to logcat like Timber.DebugTree and keeps the latest entries in memory; with
 * storeInFile it also appends every entry to the device log file (LogHelper.getLogFile, which needs
 * BaseApplication.TIMBER_LOG_FILE_PATH to be set first).
 */
class TimberInMemoryLogTree(private val storeInFile: Boolean) : Timber.DebugTree() {

    private val logBuffer = LogRingBuffer(LogRingBuffer.DEFAULT_CAPACITY)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Logcat output comes first, unchanged from DebugTree; the same entry then goes to memory
        // and, optionally, to the file.
        super.log(priority, tag, message, t)
        val entry = LogEntry(priority, tag, message)
        logBuffer.add(entry)
        if (storeInFile) {
            // The file line is the entry's toString, so it matches what the buffer holds.
            LogHelper.storeTimber(entry.toString())
        }
    }
}
