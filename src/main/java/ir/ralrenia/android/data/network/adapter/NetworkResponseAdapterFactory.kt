/*
 * Maps every outcome of a Retrofit call declared as returning NetworkResponse<S, E> to a value of
 * that sealed type, so failures reach the caller as data instead of exceptions. Retrofit asks
 * NetworkResponseAdapterFactory.get about each service method. That method picks the success type
 * and an error-body converter. NetworkResponseAdapter then wraps each Call in a
 * NetworkResponseCall, which forwards enqueue to the wrapped call and always answers through
 * onResponse. Cancel, clone, request and timeout also go to the wrapped call.
 */
package ir.ralrenia.android.data.network.adapter

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets data-access methods return NetworkResponse<S, E>. Other return types (Response<T>, Call<T>)
 * are left to Retrofit's own adapters.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // A suspend method arrives here as Call<NetworkResponse<S, E>>.
        if (getRawType(returnType) != Call::class.java) return null
        check(returnType is ParameterizedType) { "Call must be parameterized" }
        val responseType = getParameterUpperBound(0, returnType)
        // Returning null here, as for any other return type, lets Retrofit try the next adapter
        // factory.
        if (getRawType(responseType) != NetworkResponse::class.java) return null
        check(responseType is ParameterizedType) { "NetworkResponse must be parameterized" }

        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        // The error converter is looked up once per service method, not per response. Passing null
        // as the skip factory searches all converter factories, here the Moshi one.
        val errorConverter =
            retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return NetworkResponseAdapter<Any, Any>(successType, errorConverter)
    }
}

private class NetworkResponseAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> =
        NetworkResponseCall(call, errorConverter)
}

private class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>
) : Call<NetworkResponse<S, E>> {

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                // Even a non-2xx answer is passed on as a successful Retrofit response whose body
                // is the mapped value, so a suspend caller receives it as a return value.
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                // An IOException, such as a timeout, becomes NetworkError; every other failure
                // becomes UnknownError.
                val result = if (throwable is IOException) NetworkResponse.NetworkError(throwable)
                else NetworkResponse.UnknownError(throwable)
                callback.onResponse(this@NetworkResponseCall, Response.success(result))
            }
        })
    }

    private fun toNetworkResponse(response: Response<S>): NetworkResponse<S, E> {
        // This check runs first, so any 2xx answer is Success even when its body is null. Only
        // non-2xx answers reach the error-body branches; for example, a 422 with a readable body
        // becomes ApiError(body, 422).
        if (response.isSuccessful) return NetworkResponse.Success(response.body())
        val errorBody = response.errorBody()
            ?: return NetworkResponse.UnknownError(IllegalStateException("HTTP ${response.code()} without a body"))
        return try {
            val body = errorConverter.convert(errorBody)
                ?: return NetworkResponse.UnknownError(IllegalStateException("HTTP ${response.code()} with an empty body"))
            NetworkResponse.ApiError(body, response.code())
        } catch (e: Exception) {
            NetworkResponse.UnknownError(e)
        }
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    /**
     * The clone keeps the same error converter and wraps a fresh copy of the wrapped call, so it
     * can be sent again.
     */
    override fun clone(): Call<NetworkResponse<S, E>> = NetworkResponseCall(delegate.clone(), errorConverter)

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    override fun execute(): Response<NetworkResponse<S, E>> =
        throw UnsupportedOperationException("NetworkResponseCall supports only enqueue")

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
