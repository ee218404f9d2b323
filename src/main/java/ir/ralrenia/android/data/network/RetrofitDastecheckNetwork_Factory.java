/*
 * Builds RetrofitDastecheckNetwork objects for dependency injection from three providers: an
 * OkHttp call factory, a Retrofit call adapter factory and a Moshi instance. get resolves all
 * three and passes them to newInstance, which calls the constructor directly. Each get therefore
 * yields a fresh network object, and nothing is cached here. The two create overloads differ only
 * in the provider type they accept.
 */
package ir.ralrenia.android.data.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.Call;

import retrofit2.CallAdapter;

/**
 * Provider class for creating {@link RetrofitDastecheckNetwork} instances.
 */
public final class RetrofitDastecheckNetwork_Factory implements Factory<RetrofitDastecheckNetwork> {
  /**
   * The providers stay unresolved until get runs, so no dependency is requested while the factory
   * itself is being wired.
   */
  private final Provider<Call.Factory> okHttpCallFactoryProvider;

  private final Provider<CallAdapter.Factory> networkCallAdapterFactoryProvider;

  private final Provider<Moshi> moshiProvider;

  public RetrofitDastecheckNetwork_Factory(Provider<Call.Factory> okHttpCallFactoryProvider,
      Provider<CallAdapter.Factory> networkCallAdapterFactoryProvider,
      Provider<Moshi> moshiProvider) {
    this.okHttpCallFactoryProvider = okHttpCallFactoryProvider;
    this.networkCallAdapterFactoryProvider = networkCallAdapterFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public RetrofitDastecheckNetwork get() {
    // Arguments are resolved left to right and must match newInstance's parameter order: call
    // factory, adapter factory, then Moshi.
    return newInstance(
        okHttpCallFactoryProvider.get(), networkCallAdapterFactoryProvider.get(), moshiProvider.get());
  }

  public static RetrofitDastecheckNetwork_Factory create(
      Provider<Call.Factory> okHttpCallFactoryProvider,
      Provider<CallAdapter.Factory> networkCallAdapterFactoryProvider,
      Provider<Moshi> moshiProvider) {
    return new RetrofitDastecheckNetwork_Factory(
        okHttpCallFactoryProvider, networkCallAdapterFactoryProvider, moshiProvider);
  }

  /** Proxies {@link RetrofitDastecheckNetwork_Factory#RetrofitDastecheckNetwork_Factory} */
  public static RetrofitDastecheckNetwork_Factory create(
      javax.inject.Provider<Call.Factory> okHttpCallFactoryProvider,
      javax.inject.Provider<CallAdapter.Factory> networkCallAdapterFactoryProvider,
      javax.inject.Provider<Moshi> moshiProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider so the same
    // constructor can store it.
    return new RetrofitDastecheckNetwork_Factory(
        Providers.asDaggerProvider(okHttpCallFactoryProvider),
        Providers.asDaggerProvider(networkCallAdapterFactoryProvider),
        Providers.asDaggerProvider(moshiProvider));
  }

  /**
   * Lets callers that already hold all three dependencies build the network without going through
   * providers.
   */
  public static RetrofitDastecheckNetwork newInstance(Call.Factory okHttpCallFactory,
      CallAdapter.Factory networkCallAdapterFactory, Moshi moshi) {
    return new RetrofitDastecheckNetwork(okHttpCallFactory, networkCallAdapterFactory, moshi);
  }
}
