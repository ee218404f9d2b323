/*
 * Provides BankDataAccess for injection by resolving a RetrofitDastecheckNetwork and passing it to
 * NetworkModule.providesBankDataAccess. The held module and network provider are fixed at
 * construction. Every get resolves the provider again and calls the module method again, and the
 * result is checked for null before it is returned.
 */
package ir.ralrenia.android.data.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.RetrofitDastecheckNetwork;
import ir.ralrenia.android.data.network.da.BankDataAccess;

public final class NetworkModule_ProvidesBankDataAccessFactory implements Factory<BankDataAccess> {
  private final NetworkModule module;

  /**
   * The network is fetched only inside get, so building this factory requests nothing from the
   * provider.
   */
  private final Provider<RetrofitDastecheckNetwork> retrofitProvider;

  public NetworkModule_ProvidesBankDataAccessFactory(NetworkModule module,
      Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BankDataAccess get() {
    return providesBankDataAccess(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesBankDataAccessFactory create(
      NetworkModule module, Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    return new NetworkModule_ProvidesBankDataAccessFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#providesBankDataAccess(RetrofitDastecheckNetwork)} */
  public static BankDataAccess providesBankDataAccess(
      NetworkModule instance, RetrofitDastecheckNetwork retrofit) {
    // A null BankDataAccess from the module stops here with a NullPointerException instead of
    // reaching the injected class.
    return Preconditions.checkNotNullFromProvides(instance.providesBankDataAccess(retrofit));
  }

  /**
   * Proxies {@link NetworkModule_ProvidesBankDataAccessFactory#NetworkModule_ProvidesBankDataAccessFactory}
   */
  public static NetworkModule_ProvidesBankDataAccessFactory create(
      NetworkModule module, javax.inject.Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    // Adapts the javax.inject provider through Providers.asDaggerProvider.
    return new NetworkModule_ProvidesBankDataAccessFactory(
        module, Providers.asDaggerProvider(retrofitProvider));
  }
}
