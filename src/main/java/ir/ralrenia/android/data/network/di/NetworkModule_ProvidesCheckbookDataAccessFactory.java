/*
 * Creates CheckbookDataAccess values for injection. It obtains a RetrofitDastecheckNetwork from a
 * provider and passes it to NetworkModule.providesCheckbookDataAccess. The module and provider are
 * stored once in the constructor. Each get call resolves the network and invokes the module anew,
 * and a null result is rejected by the static helper before it is returned.
 */
package ir.ralrenia.android.data.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.RetrofitDastecheckNetwork;
import ir.ralrenia.android.data.network.da.CheckbookDataAccess;

public final class NetworkModule_ProvidesCheckbookDataAccessFactory
    implements Factory<CheckbookDataAccess> {
  private final NetworkModule module;

  /**
   * Kept as a provider so the network is requested only when a CheckbookDataAccess is actually
   * needed.
   */
  private final Provider<RetrofitDastecheckNetwork> retrofitProvider;

  public NetworkModule_ProvidesCheckbookDataAccessFactory(NetworkModule module,
      Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckbookDataAccess get() {
    return providesCheckbookDataAccess(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesCheckbookDataAccessFactory create(
      NetworkModule module, Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    return new NetworkModule_ProvidesCheckbookDataAccessFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#providesCheckbookDataAccess(RetrofitDastecheckNetwork)} */
  public static CheckbookDataAccess providesCheckbookDataAccess(
      NetworkModule instance, RetrofitDastecheckNetwork retrofit) {
    // A null return from the module triggers a NullPointerException, so injected code can rely on
    // a non-null CheckbookDataAccess.
    return Preconditions.checkNotNullFromProvides(instance.providesCheckbookDataAccess(retrofit));
  }

  /**
   * Proxies {@link NetworkModule_ProvidesCheckbookDataAccessFactory#NetworkModule_ProvidesCheckbookDataAccessFactory}
   */
  public static NetworkModule_ProvidesCheckbookDataAccessFactory create(NetworkModule module,
      javax.inject.Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider to match the stored field
    // type.
    return new NetworkModule_ProvidesCheckbookDataAccessFactory(
        module, Providers.asDaggerProvider(retrofitProvider));
  }
}
