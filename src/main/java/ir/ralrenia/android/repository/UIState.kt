/*
 * Sealed result type returned by the repositories: Success carries data, Error an exception,
 * ApiError a server error body, and the object states carry nothing.
 */
package ir.ralrenia.android.repository

sealed class UIState<out T> {
    data class Error(val exception: kotlin.Exception) : UIState<Nothing>()
    data class ApiError<out E>(val data: E) : UIState<Nothing>()
    object Loading : UIState<Nothing>()
    data class Success<out T>(val data: T) : UIState<T>()
    object First : UIState<Nothing>()

    object NoInternet : UIState<Nothing>()

    object ShowMessage : UIState<Nothing>()
}
