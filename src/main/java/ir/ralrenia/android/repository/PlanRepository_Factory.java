/*
 * Creates PlanRepository objects for the dependency graph. The graph hands in three providers
 * once. Each get() call then asks them for a network data access object, the user preferences
 * repository and the subscription repository, and passes the three to the PlanRepository
 * constructor. Nothing is cached here, so every get() builds a new repository. The two create
 * overloads differ only in whether the providers need wrapping first.
 */
package ir.ralrenia.android.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.da.PlanDataAccess;
import ir.ralrenia.android.data.preferences.SubscriptionRepository;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;

/**
 * Builds PlanRepository from its network API, the preferences and the subscription repository.
 */
public final class PlanRepository_Factory implements Factory<PlanRepository> {
  /**
   * Read on every get() and never at construction, so the dependency is resolved only when a
   * repository is actually needed.
   */
  private final Provider<PlanDataAccess> networkDaProvider;

  private final Provider<UserPreferencesRepository> dataStoreProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public PlanRepository_Factory(Provider<PlanDataAccess> networkDaProvider, Provider<UserPreferencesRepository> dataStoreProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.networkDaProvider = networkDaProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public PlanRepository get() {
    // Java evaluates these arguments left to right, so the network provider is asked first and the
    // subscription provider last.
    return newInstance(networkDaProvider.get(), dataStoreProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static PlanRepository_Factory create(javax.inject.Provider<PlanDataAccess> networkDaProvider, javax.inject.Provider<UserPreferencesRepository> dataStoreProvider, javax.inject.Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    // Each javax provider is wrapped with Providers.asDaggerProvider so the constructor can store
    // the Dagger provider type.
    return new PlanRepository_Factory(Providers.asDaggerProvider(networkDaProvider), Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(subscriptionRepositoryProvider));
  }

  public static PlanRepository_Factory create(Provider<PlanDataAccess> networkDaProvider, Provider<UserPreferencesRepository> dataStoreProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new PlanRepository_Factory(networkDaProvider, dataStoreProvider, subscriptionRepositoryProvider);
  }

  /**
   * Creates the instance directly from already resolved arguments, in constructor order.
   */
  public static PlanRepository newInstance(PlanDataAccess networkDa, UserPreferencesRepository dataStore, SubscriptionRepository subscriptionRepository) {
    return new PlanRepository(networkDa, dataStore, subscriptionRepository);
  }
}
