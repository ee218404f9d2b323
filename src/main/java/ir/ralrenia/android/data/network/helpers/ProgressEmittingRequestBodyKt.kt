/*
 * Builds an OkHttp request body that uploads a file as application/octet-stream. It copies the
 * file to the sink in 1024-byte chunks and logs the integer percentage written after each chunk.
 * The body also has a flow that reads the same file on its own and emits a ProgressData per chunk
 * read. Its values follow those reads, not the bytes that writeTo sends.
 */
@file:JvmName("ProgressEmittingRequestBodyKt")

package ir.ralrenia.android.data.network.helpers

import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import timber.log.Timber

fun createRequestBodyWithProgress(file: File): RequestBody {
    return object : RequestBody() {
        override fun contentType(): MediaType? = "application/octet-stream".toMediaTypeOrNull()

        override fun contentLength(): Long = file.length()

        override fun writeTo(sink: BufferedSink) {
            val input = FileInputStream(file)
            val buffer = ByteArray(1024)
            var uploaded: Long = 0
            val fileLength = file.length()

            var read: Int
            while (input.read(buffer).also { read = it } != -1) {
                sink.write(buffer, 0, read)
                uploaded += read
                // Integer math truncates: 512 of 2048 bytes gives 51200 / 2048 = 25. An empty file
                // never enters the loop, so there is no division by zero.
                val progress = (uploaded * 100 / fileLength).toInt()
                Timber.d("Upload progress: $progress%")
            }
            input.close()
        }

        fun getProgressFlow(): Flow<ProgressData> = flow {
            val input = FileInputStream(file)
            val buffer = ByteArray(1024)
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
}
