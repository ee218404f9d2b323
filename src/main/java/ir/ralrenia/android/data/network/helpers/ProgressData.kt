package ir.ralrenia.android.data.network.helpers

/**
 * One upload progress step: bytes sent so far out of the file size, and the whole percent.
 */
data class ProgressData(
    val totalBytes: Long,
    val bytesUploaded: Long,
    val progressPercentage: Int
)
