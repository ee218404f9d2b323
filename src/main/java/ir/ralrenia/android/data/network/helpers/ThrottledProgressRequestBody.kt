/*
 * Uploads a file to the sink in 2048-byte chunks, with a content type from
 * FileUploadUtils.getMimeType, and passes whole-number percentages to onProgress. A percentage is
 * reported only when it is at least progressThreshold above the last one reported. The finally
 * block always reports 100 when writing ends, even if reading or writing throws.
 */
package ir.ralrenia.android.data.network.helpers

import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class ThrottledProgressRequestBody(
    private val file: File,
    private val onProgress: (Int) -> Unit = {}
) : RequestBody() {
    // Kept on the instance and never reset, so it carries over into any later writeTo call on the
    // same body.
    private var lastProgressUpdate = 0
    private val progressThreshold = 1 // Update every 1%

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }

    override fun contentType(): MediaType? {
        return FileUploadUtils.getMimeType(file).toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        return file.length()
    }

    override fun writeTo(sink: BufferedSink) {
        val input = FileInputStream(file)
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val fileLength = file.length()
        var totalBytesRead = 0L

        try {
            var bytesRead: Int
            while (input.read(buffer).also { bytesRead = it } != -1) {
                totalBytesRead += bytesRead
                sink.write(buffer, 0, bytesRead)

                // Calculate progress percentage
                val progress = ((totalBytesRead * 100) / fileLength).toInt()

                // Update progress only when it exceeds the threshold
                if (progress - lastProgressUpdate >= progressThreshold) {
                    // Ensure progress is between 0 and 100
                    val sanitizedProgress = progress.coerceIn(0, 100)
                    onProgress(sanitizedProgress)
                    // Example: a 2048-byte file is a single chunk, so 100 is reported here and
                    // then again by the finally block.
                    lastProgressUpdate = progress
                }
            }
        } finally {
            input.close()
            // Ensure 100% progress is reported at the end
            onProgress(100)
        }
    }
}
