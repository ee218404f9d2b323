package ir.ralrenia.android.data.network

import com.squareup.moshi.Moshi
import ir.ralrenia.android.BuildConfig
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The one Retrofit instance of the app; NetworkModule makes every data-access API from it.
 * The server address is the system property "ralrenia.api.base.url" when set (it must end with
 * "/"), else BuildConfig.API_BASE_URL.
 */
@Singleton
class RetrofitDastecheckNetwork @Inject constructor(
    okHttpCallFactory: Call.Factory,
    networkCallAdapterFactory: CallAdapter.Factory,
    moshi: Moshi,
) {
    /**
     * Read once, when this singleton is built, so setting the property later has no effect.
     * Retrofit rejects at build time a base URL whose path does not end with "/".
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY, BuildConfig.API_BASE_URL)!!)
        .callFactory(okHttpCallFactory)
        .addCallAdapterFactory(networkCallAdapterFactory)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /**
     * Each call returns a new proxy, but all proxies share this Retrofit's base URL, client,
     * adapter and converter.
     */
    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        const val BASE_URL_PROPERTY = "ralrenia.api.base.url"
    }
}
