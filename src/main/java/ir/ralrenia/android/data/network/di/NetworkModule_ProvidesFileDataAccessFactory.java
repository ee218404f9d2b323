/*
 * Supplies FileDataAccess for injection by resolving a RetrofitDastecheckNetwork from its provider
 * and passing it to NetworkModule.providesFileDataAccess. get delegates to the static
 * providesFileDataAccess helper, which is also callable directly with an explicit module and
 * network. No result is cached, so every get calls the module again.
 */
package ir.ralrenia.android.data.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.RetrofitDastecheckNetwork;
import ir.ralrenia.android.data.network.da.FileDataAccess;

public final class NetworkModule_ProvidesFileDataAccessFactory
    implements Factory<FileDataAccess> {
  private final NetworkModule module;

  /**
   * Looked up lazily inside get; constructing the factory does not touch it.
   */
  private final Provider<RetrofitDastecheckNetwork> retrofitProvider;

  public NetworkModule_ProvidesFileDataAccessFactory(NetworkModule module,
      Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FileDataAccess get() {
    return providesFileDataAccess(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesFileDataAccessFactory create(
      NetworkModule module, Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    return new NetworkModule_ProvidesFileDataAccessFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#providesFileDataAccess(RetrofitDastecheckNetwork)} */
  public static FileDataAccess providesFileDataAccess(
      NetworkModule instance, RetrofitDastecheckNetwork retrofit) {
    // Throws a NullPointerException if the module hands back null, stopping a null FileDataAccess
    // at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providesFileDataAccess(retrofit));
  }

  /**
   * Proxies {@link NetworkModule_ProvidesFileDataAccessFactory#NetworkModule_ProvidesFileDataAccessFactory}
   */
  public static NetworkModule_ProvidesFileDataAccessFactory create(NetworkModule module,
      javax.inject.Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    // Adapts the javax.inject provider into a Dagger provider.
    return new NetworkModule_ProvidesFileDataAccessFactory(
        module, Providers.asDaggerProvider(retrofitProvider));
  }
}
