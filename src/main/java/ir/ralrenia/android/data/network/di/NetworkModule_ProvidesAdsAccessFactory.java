/*
 * Supplies AdsAccess for injection. get takes a RetrofitDastecheckNetwork from its provider and
 * hands it, together with the held NetworkModule, to the static providesAdsAccess helper. That
 * helper calls the module method and rejects a null result, and each get repeats the whole
 * sequence.
 */
package ir.ralrenia.android.data.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.RetrofitDastecheckNetwork;
import ir.ralrenia.android.data.network.da.AdsAccess;

public final class NetworkModule_ProvidesAdsAccessFactory implements Factory<AdsAccess> {
  private final NetworkModule module;

  private final Provider<RetrofitDastecheckNetwork> retrofitProvider;

  public NetworkModule_ProvidesAdsAccessFactory(NetworkModule module,
      Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdsAccess get() {
    // The network provider is consulted on each call, so whether one network object is shared
    // depends on that provider, not on this factory.
    return providesAdsAccess(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesAdsAccessFactory create(
      NetworkModule module, Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    return new NetworkModule_ProvidesAdsAccessFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#providesAdsAccess(RetrofitDastecheckNetwork)} */
  public static AdsAccess providesAdsAccess(
      NetworkModule instance, RetrofitDastecheckNetwork retrofit) {
    // Throws a NullPointerException if the module yields null for AdsAccess.
    return Preconditions.checkNotNullFromProvides(instance.providesAdsAccess(retrofit));
  }

  /** Proxies {@link NetworkModule_ProvidesAdsAccessFactory#NetworkModule_ProvidesAdsAccessFactory} */
  public static NetworkModule_ProvidesAdsAccessFactory create(NetworkModule module,
      javax.inject.Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    // Wraps the javax.inject provider so both create overloads store the same provider type.
    return new NetworkModule_ProvidesAdsAccessFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }
}
