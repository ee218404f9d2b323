/*
 * Produces CheckDataAccess for injection by feeding the RetrofitDastecheckNetwork from its
 * provider into NetworkModule.providesCheckDataAccess. The instance method get and the static
 * helper split the work: get resolves the dependency, and the helper invokes the module and
 * rejects null. Because no value is kept, each get performs both steps again.
 */
package ir.ralrenia.android.data.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.RetrofitDastecheckNetwork;
import ir.ralrenia.android.data.network.da.CheckDataAccess;

public final class NetworkModule_ProvidesCheckDataAccessFactory
    implements Factory<CheckDataAccess> {
  private final NetworkModule module;

  /**
   * Resolved on demand in get rather than when the factory is created.
   */
  private final Provider<RetrofitDastecheckNetwork> retrofitProvider;

  public NetworkModule_ProvidesCheckDataAccessFactory(NetworkModule module,
      Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckDataAccess get() {
    return providesCheckDataAccess(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesCheckDataAccessFactory create(
      NetworkModule module, Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    return new NetworkModule_ProvidesCheckDataAccessFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#providesCheckDataAccess(RetrofitDastecheckNetwork)} */
  public static CheckDataAccess providesCheckDataAccess(
      NetworkModule instance, RetrofitDastecheckNetwork retrofit) {
    // Calling the module through this static helper means a null result throws a
    // NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providesCheckDataAccess(retrofit));
  }

  /**
   * Proxies {@link NetworkModule_ProvidesCheckDataAccessFactory#NetworkModule_ProvidesCheckDataAccessFactory}
   */
  public static NetworkModule_ProvidesCheckDataAccessFactory create(NetworkModule module,
      javax.inject.Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    // The javax.inject provider is converted with Providers.asDaggerProvider before construction.
    return new NetworkModule_ProvidesCheckDataAccessFactory(
        module, Providers.asDaggerProvider(retrofitProvider));
  }
}
