package ir.ralrenia.android.data.network.helpers

import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored access token (kept with its "Bearer " prefix) as the Authorization header of
 * every request.
 */
class AuthInterceptor @Inject constructor(
    private val preferencesManager: UserPreferencesRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // OkHttp runs interceptors on its own threads, so waiting for DataStore here is safe.
        val token = runBlocking { preferencesManager.getAccessToken() }
        // header() replaces any Authorization header the caller already set, so a request never
        // carries two.
        val request = chain.request().newBuilder()
            .header("Authorization", token)
            .build()
        return chain.proceed(request)
    }
}
