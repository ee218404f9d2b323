/*
 * Hands out AccountDataAccess instances for injection. It takes a RetrofitDastecheckNetwork from a
 * provider and passes it to NetworkModule.providesAccountDataAccess. get repeats this on every
 * call with no caching in this class, and the static helper refuses a null result.
 */
package ir.ralrenia.android.data.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.RetrofitDastecheckNetwork;
import ir.ralrenia.android.data.network.da.AccountDataAccess;

public final class NetworkModule_ProvidesAccountDataAccessFactory
    implements Factory<AccountDataAccess> {
  private final NetworkModule module;

  /**
   * This provider is not asked for the network object until get needs an AccountDataAccess.
   */
  private final Provider<RetrofitDastecheckNetwork> retrofitProvider;

  public NetworkModule_ProvidesAccountDataAccessFactory(NetworkModule module,
      Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountDataAccess get() {
    return providesAccountDataAccess(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesAccountDataAccessFactory create(
      NetworkModule module, Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    return new NetworkModule_ProvidesAccountDataAccessFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#providesAccountDataAccess(RetrofitDastecheckNetwork)} */
  public static AccountDataAccess providesAccountDataAccess(
      NetworkModule instance, RetrofitDastecheckNetwork retrofit) {
    // A null from the module raises a NullPointerException here, so callers never receive a null
    // AccountDataAccess.
    return Preconditions.checkNotNullFromProvides(instance.providesAccountDataAccess(retrofit));
  }

  /**
   * Proxies {@link NetworkModule_ProvidesAccountDataAccessFactory#NetworkModule_ProvidesAccountDataAccessFactory}
   */
  public static NetworkModule_ProvidesAccountDataAccessFactory create(NetworkModule module,
      javax.inject.Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    // The javax.inject provider is adapted with Providers.asDaggerProvider to fit the constructor.
    return new NetworkModule_ProvidesAccountDataAccessFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }
}
