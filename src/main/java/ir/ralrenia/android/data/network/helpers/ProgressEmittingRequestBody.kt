package ir.ralrenia.android.data.network.helpers

import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Request body that streams a file in fixed chunks, with a flow that reports progress as the
 * chunks are written to the sink.
 */
class ProgressEmittingRequestBody(
    private val mediaType: String,
    private val file: File
) : RequestBody() {

    companion object {
        const val BUFFER_SIZE = 1024
    }

    private val progressChannel = Channel<ProgressData>(Channel.UNLIMITED)

    override fun contentType(): MediaType? = mediaType.toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        val input = FileInputStream(file)
        val buffer = ByteArray(BUFFER_SIZE)
        val fileLength = file.length()

        try {
            var read: Int
            var uploaded: Long = 0
            // Copies chunk by chunk until end of file; only the bytes actually read go to the
            // sink.
            while (input.read(buffer).also { read = it } != -1) {
                sink.write(buffer, 0, read)
                uploaded += read
                progressChannel.trySend(
                    ProgressData(
                        totalBytes = fileLength,
                        bytesUploaded = uploaded,
                        progressPercentage = (uploaded.toDouble() / fileLength * 100).toInt()
                    )
                )
            }
        } finally {
            // Runs even when the sink write throws, so the file handle is never left open.
            input.close()
            progressChannel.close()
        }
    }

    /**
     * Emits the progress reported by writeTo as bytes are written to the sink, and completes when
     * writing ends.
     */
    fun getProgressFlow(): Flow<ProgressData> = flow {
        for (progress in progressChannel) {
            emit(progress)
        }
    }
}
