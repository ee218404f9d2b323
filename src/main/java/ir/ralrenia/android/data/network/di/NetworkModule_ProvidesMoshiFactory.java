package ir.ralrenia.android.data.network.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Moshi instance. It needs only the module, so it has no provider fields.
 */
public final class NetworkModule_ProvidesMoshiFactory implements Factory<Moshi> {
  private final NetworkModule module;

  public NetworkModule_ProvidesMoshiFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    // Calls the module method again on every call; sharing one instance is left to the scoping
    // around this factory.
    return providesMoshi(module);
  }

  /**
   * Each call builds a new factory; the component decides whether to wrap it in a scoped provider.
   */
  public static NetworkModule_ProvidesMoshiFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesMoshiFactory(module);
  }

  /** Proxies {@link NetworkModule#providesMoshi()} */
  public static Moshi providesMoshi(NetworkModule instance) {
    // checkNotNullFromProvides throws if providesMoshi() returns null, so a null Moshi never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesMoshi());
  }
}
