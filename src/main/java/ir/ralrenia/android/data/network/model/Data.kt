/*
 * Pairs a progress number with its ProgressState.
 */
package ir.ralrenia.android.data.network.model

data class Data(
    val progress: Int,
    val status: ProgressState
)
