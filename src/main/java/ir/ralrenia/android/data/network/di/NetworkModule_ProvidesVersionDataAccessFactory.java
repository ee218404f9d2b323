/*
 * Produces VersionDataAccess for injection by passing a RetrofitDastecheckNetwork from its
 * provider to NetworkModule.providesVersionDataAccess. get resolves the provider and calls the
 * static helper, which invokes the module and rejects null. Nothing is cached between calls, so
 * each get asks both the provider and the module again.
 */
package ir.ralrenia.android.data.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.RetrofitDastecheckNetwork;
import ir.ralrenia.android.data.network.da.VersionDataAccess;

public final class NetworkModule_ProvidesVersionDataAccessFactory
    implements Factory<VersionDataAccess> {
  private final NetworkModule module;

  /**
   * Held unresolved so that building this factory requests nothing from the network provider.
   */
  private final Provider<RetrofitDastecheckNetwork> retrofitProvider;

  public NetworkModule_ProvidesVersionDataAccessFactory(NetworkModule module,
      Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VersionDataAccess get() {
    return providesVersionDataAccess(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesVersionDataAccessFactory create(
      NetworkModule module, Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    return new NetworkModule_ProvidesVersionDataAccessFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#providesVersionDataAccess(RetrofitDastecheckNetwork)} */
  public static VersionDataAccess providesVersionDataAccess(
      NetworkModule instance, RetrofitDastecheckNetwork retrofit) {
    // If the module yields null, a NullPointerException is thrown here rather than returning a
    // null VersionDataAccess.
    return Preconditions.checkNotNullFromProvides(instance.providesVersionDataAccess(retrofit));
  }

  /**
   * Proxies {@link NetworkModule_ProvidesVersionDataAccessFactory#NetworkModule_ProvidesVersionDataAccessFactory}
   */
  public static NetworkModule_ProvidesVersionDataAccessFactory create(NetworkModule module,
      javax.inject.Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider to match the constructor's
    // parameter type.
    return new NetworkModule_ProvidesVersionDataAccessFactory(
        module, Providers.asDaggerProvider(retrofitProvider));
  }
}
