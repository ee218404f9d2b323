/*
 * Supplies the Retrofit CallAdapter.Factory for injection by calling
 * NetworkModule.providesNetworkCallAdapterFactory. That method takes no arguments, so this class
 * holds only the module and has a single create method with no provider overloads. Each get calls
 * the module method again.
 */
package ir.ralrenia.android.data.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class NetworkModule_ProvidesNetworkCallAdapterFactoryFactory
    implements Factory<CallAdapter.Factory> {
  private final NetworkModule module;

  public NetworkModule_ProvidesNetworkCallAdapterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return providesNetworkCallAdapterFactory(module);
  }

  /** Proxies {@link NetworkModule#providesNetworkCallAdapterFactory()} */
  public static CallAdapter.Factory providesNetworkCallAdapterFactory(NetworkModule instance) {
    // A null from the module raises a NullPointerException here instead of being handed on to
    // whatever depends on the adapter factory.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkCallAdapterFactory());
  }

  /**
   * Proxies {@link NetworkModule_ProvidesNetworkCallAdapterFactoryFactory#NetworkModule_ProvidesNetworkCallAdapterFactoryFactory}
   */
  public static NetworkModule_ProvidesNetworkCallAdapterFactoryFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvidesNetworkCallAdapterFactoryFactory(module);
  }
}
