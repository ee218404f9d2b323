/*
 * Supplies SyncDataAccess for injection by resolving a RetrofitDastecheckNetwork and passing it to
 * NetworkModule.providesSyncDataAccess. The constructor stores the module and the network
 * provider, and get combines them on each call. The static helper both invokes the module and
 * guards against a null result, so callers using it directly get the same check.
 */
package ir.ralrenia.android.data.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.RetrofitDastecheckNetwork;
import ir.ralrenia.android.data.network.da.SyncDataAccess;

public final class NetworkModule_ProvidesSyncDataAccessFactory
    implements Factory<SyncDataAccess> {
  private final NetworkModule module;

  /**
   * Resolved only within get, so the network is not requested before a SyncDataAccess is asked
   * for.
   */
  private final Provider<RetrofitDastecheckNetwork> retrofitProvider;

  public NetworkModule_ProvidesSyncDataAccessFactory(NetworkModule module,
      Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SyncDataAccess get() {
    return providesSyncDataAccess(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesSyncDataAccessFactory create(
      NetworkModule module, Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    return new NetworkModule_ProvidesSyncDataAccessFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#providesSyncDataAccess(RetrofitDastecheckNetwork)} */
  public static SyncDataAccess providesSyncDataAccess(
      NetworkModule instance, RetrofitDastecheckNetwork retrofit) {
    // Stops a null SyncDataAccess with a NullPointerException before it can reach injected code.
    return Preconditions.checkNotNullFromProvides(instance.providesSyncDataAccess(retrofit));
  }

  /**
   * Proxies {@link NetworkModule_ProvidesSyncDataAccessFactory#NetworkModule_ProvidesSyncDataAccessFactory}
   */
  public static NetworkModule_ProvidesSyncDataAccessFactory create(NetworkModule module,
      javax.inject.Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    // The javax.inject provider is adapted via Providers.asDaggerProvider first.
    return new NetworkModule_ProvidesSyncDataAccessFactory(
        module, Providers.asDaggerProvider(retrofitProvider));
  }
}
