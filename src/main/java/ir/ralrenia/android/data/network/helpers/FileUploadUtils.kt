package ir.ralrenia.android.data.network.helpers

import java.io.File
import java.net.URLConnection

/**
 * Only the file name's extension is looked at; the file's bytes are never read.
 */
object FileUploadUtils {
    /**
     * Guessed from the file name; an unknown extension is sent as plain bytes.
     */
    fun getMimeType(file: File): String =
        URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
}
