package ir.ralrenia.android.data.network.adapter

import java.io.IOException

/**
 * Result of a suspend Retrofit call: the parsed body, the parsed error body with its HTTP code, a
 * connection failure or anything else that went wrong. Calls never throw; callers `when` over it.
 */
sealed class NetworkResponse<out T : Any, out E : Any> {
    /**
     * A 2xx answer. The body is null when the server sent none (e.g. 204).
     */
    data class Success<T : Any>(val body: T?) : NetworkResponse<T, Nothing>()

    /**
     * A non-2xx answer whose error body was parsed into E.
     */
    data class ApiError<E : Any>(val body: E, val code: Int) : NetworkResponse<Nothing, E>()

    /**
     * The server could not be reached (no connection, timeout, ...).
     */
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    /**
     * Any other failure, e.g. a body or error body that could not be parsed.
     */
    data class UnknownError(val error: Throwable) : NetworkResponse<Nothing, Nothing>()
}
