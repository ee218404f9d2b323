package ir.ralrenia.android.data.network.helpers

import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Request body that streams a file in fixed chunks, with a separate flow that reports read
 * progress over the same file.
 */
class ProgressEmittingRequestBody(
    private val mediaType: String,
    private val file: File
) : RequestBody() {

    companion object {
        const val BUFFER_SIZE = 1024
    }

    override fun contentType(): MediaType? = mediaType.toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        val input = FileInputStream(file)
        val buffer = ByteArray(BUFFER_SIZE)
        val fileLength = file.length()

        try {
            var read: Int
            // Copies chunk by chunk until end of file; only the bytes actually read go to the
            // sink.
            while (input.read(buffer).also { read = it } != -1) {
                sink.write(buffer, 0, read)
            }
        } finally {
            // Runs even when the sink write throws, so the file handle is never left open.
            input.close()
        }
    }

    /**
     * Opens its own stream and reads the whole file independently of writeTo, so its progress does
     * not track bytes sent to the sink.
     */
    fun getProgressFlow(): Flow<ProgressData> = flow {
        val input = FileInputStream(file)
        val buffer = ByteArray(BUFFER_SIZE)
        var uploaded: Long = 0
        val fileLength = file.length()

        try {
            var read: Int
            while (input.read(buffer).also { read = it } != -1) {
                uploaded += read
                val progress = ProgressData(
                    totalBytes = fileLength,
                    bytesUploaded = uploaded,
                    progressPercentage = (uploaded.toDouble() / fileLength * 100).toInt()
                )
                emit(progress)
            }
        } finally {
            input.close()
        }
    }
}
