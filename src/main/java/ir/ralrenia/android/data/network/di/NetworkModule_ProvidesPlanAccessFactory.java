package ir.ralrenia.android.data.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.RetrofitDastecheckNetwork;
import ir.ralrenia.android.data.network.da.PlanDataAccess;

/**
 * Provides PlanDataAccess for injection. get takes a RetrofitDastecheckNetwork from its provider
 * and passes it to NetworkModule.providesPlanAccess through the static helper. The helper rejects
 * a null result. The module and provider are fixed at construction, and each get repeats the
 * lookup and module call.
 */
public final class NetworkModule_ProvidesPlanAccessFactory implements Factory<PlanDataAccess> {
  private final NetworkModule module;

  /**
   * The network is requested from this provider only when get runs.
   */
  private final Provider<RetrofitDastecheckNetwork> retrofitProvider;

  public NetworkModule_ProvidesPlanAccessFactory(NetworkModule module,
      Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlanDataAccess get() {
    return providesPlanAccess(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesPlanAccessFactory create(
      NetworkModule module, Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    return new NetworkModule_ProvidesPlanAccessFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#providesPlanAccess(RetrofitDastecheckNetwork)} */
  public static PlanDataAccess providesPlanAccess(
      NetworkModule instance, RetrofitDastecheckNetwork retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null for
    // PlanDataAccess.
    return Preconditions.checkNotNullFromProvides(instance.providesPlanAccess(retrofit));
  }

  /**
   * Proxies {@link NetworkModule_ProvidesPlanAccessFactory#NetworkModule_ProvidesPlanAccessFactory}
   */
  public static NetworkModule_ProvidesPlanAccessFactory create(NetworkModule module,
      javax.inject.Provider<RetrofitDastecheckNetwork> retrofitProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider so the constructor can
    // store it.
    return new NetworkModule_ProvidesPlanAccessFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }
}
