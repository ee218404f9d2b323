/*
 * Binds the networking graph in the singleton component: the Moshi instance, an OkHttp call
 * factory that runs AuthInterceptor on each request, and NetworkResponseAdapterFactory.
 * RetrofitDastecheckNetwork takes these three to build its Retrofit instance. Each data-access
 * provider then asks it for an implementation of one interface. Every provider is @Singleton, so
 * each object is made at most once per component.
 */
package ir.ralrenia.android.data.network.di

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import ir.ralrenia.android.data.network.RetrofitDastecheckNetwork
import ir.ralrenia.android.data.network.adapter.NetworkResponseAdapterFactory
import ir.ralrenia.android.data.network.da.AccountDataAccess
import ir.ralrenia.android.data.network.da.AdsAccess
import ir.ralrenia.android.data.network.da.BankDataAccess
import ir.ralrenia.android.data.network.da.CheckDataAccess
import ir.ralrenia.android.data.network.da.CheckbookDataAccess
import ir.ralrenia.android.data.network.da.FileDataAccess
import ir.ralrenia.android.data.network.da.PlanDataAccess
import ir.ralrenia.android.data.network.da.SyncDataAccess
import ir.ralrenia.android.data.network.da.VersionDataAccess
import ir.ralrenia.android.data.network.helpers.AuthInterceptor
import javax.inject.Singleton
import okhttp3.Call
import okhttp3.OkHttpClient
import retrofit2.CallAdapter

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Generated adapters are used where a model has one; every other Kotlin model is read by
     * reflection.
     */
    @Provides
    @Singleton
    fun providesMoshi(): Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * The context is part of this provider's contract (its factory passes it); the client itself
     * needs only the interceptor that adds the token.
     */
    @Provides
    @Singleton
    fun okHttpCallFactory(
        @ApplicationContext context: Context,
        authInterceptor: AuthInterceptor
    ): Call.Factory = OkHttpClient.Builder()
        .addInterceptor(authInterceptor)
        .build()

    /**
     * RetrofitDastecheckNetwork registers this CallAdapter.Factory, which lets the data-access
     * interfaces return NetworkResponse.
     */
    @Provides
    @Singleton
    fun providesNetworkCallAdapterFactory(): CallAdapter.Factory = NetworkResponseAdapterFactory()

    @Provides
    @Singleton
    fun providesAccountDataAccess(retrofit: RetrofitDastecheckNetwork): AccountDataAccess =
        retrofit.create(AccountDataAccess::class.java)

    /**
     * The providers from here on repeat the pattern above. A new data-access interface needs one
     * more provider of this shape before it can be injected.
     */
    @Provides
    @Singleton
    fun providesAdsAccess(retrofit: RetrofitDastecheckNetwork): AdsAccess =
        retrofit.create(AdsAccess::class.java)

    @Provides
    @Singleton
    fun providesBankDataAccess(retrofit: RetrofitDastecheckNetwork): BankDataAccess =
        retrofit.create(BankDataAccess::class.java)

    @Provides
    @Singleton
    fun providesCheckDataAccess(retrofit: RetrofitDastecheckNetwork): CheckDataAccess =
        retrofit.create(CheckDataAccess::class.java)

    @Provides
    @Singleton
    fun providesCheckbookDataAccess(retrofit: RetrofitDastecheckNetwork): CheckbookDataAccess =
        retrofit.create(CheckbookDataAccess::class.java)

    @Provides
    @Singleton
    fun providesFileDataAccess(retrofit: RetrofitDastecheckNetwork): FileDataAccess =
        retrofit.create(FileDataAccess::class.java)

    @Provides
    @Singleton
    fun providesPlanAccess(retrofit: RetrofitDastecheckNetwork): PlanDataAccess =
        retrofit.create(PlanDataAccess::class.java)

    @Provides
    @Singleton
    fun providesSyncDataAccess(retrofit: RetrofitDastecheckNetwork): SyncDataAccess =
        retrofit.create(SyncDataAccess::class.java)

    /**
     * Version requests also carry the Authorization header, since the client adds it to every
     * request.
     */
    @Provides
    @Singleton
    fun providesVersionDataAccess(retrofit: RetrofitDastecheckNetwork): VersionDataAccess =
        retrofit.create(VersionDataAccess::class.java)
}
