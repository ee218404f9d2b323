/*
 * Builds a PlanRepository for Dagger from the user preferences store, plan data access and the
 * subscription repository. The three providers are stored at construction and read only inside
 * get(). get() forwards their values to the static bindPlanRepository, which delegates to the
 * RepModule object and turns a null result into an exception.
 */
package ir.ralrenia.android.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.da.PlanDataAccess;
import ir.ralrenia.android.data.preferences.SubscriptionRepository;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;
import ir.ralrenia.android.repository.PlanRepository;

/**
 * Supplies PlanRepository through RepModule.bindPlanRepository.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepModule_BindPlanRepositoryFactory implements Factory<PlanRepository> {
  private final Provider<UserPreferencesRepository> dataStoreProvider;

  private final Provider<PlanDataAccess> planDataAccessProvider;

  // Resolved last in get(), after preferences and plan data access.
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public RepModule_BindPlanRepositoryFactory(Provider<UserPreferencesRepository> dataStoreProvider, Provider<PlanDataAccess> planDataAccessProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.planDataAccessProvider = planDataAccessProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  // Each provider's get() is called once per call here, in the order preferences, plan data
  // access, subscription repository.
  @Override
  public PlanRepository get() {
    // Each call runs the module method again; the singleton scope of the binding is applied around
    // this factory.
    return bindPlanRepository(dataStoreProvider.get(), planDataAccessProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static RepModule_BindPlanRepositoryFactory create(javax.inject.Provider<UserPreferencesRepository> dataStoreProvider, javax.inject.Provider<PlanDataAccess> planDataAccessProvider, javax.inject.Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new RepModule_BindPlanRepositoryFactory(Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(planDataAccessProvider), Providers.asDaggerProvider(subscriptionRepositoryProvider));
  }

  // Takes Dagger's own Provider type and stores the providers as given, without wrapping.
  public static RepModule_BindPlanRepositoryFactory create(Provider<UserPreferencesRepository> dataStoreProvider, Provider<PlanDataAccess> planDataAccessProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new RepModule_BindPlanRepositoryFactory(dataStoreProvider, planDataAccessProvider, subscriptionRepositoryProvider);
  }

  // Lets callers build a PlanRepository from instances they already hold, without a factory; the
  // null check still applies.
  public static PlanRepository bindPlanRepository(UserPreferencesRepository dataStore, PlanDataAccess planDataAccess, SubscriptionRepository subscriptionRepository) {
    return Preconditions.checkNotNullFromProvides(RepModule.INSTANCE.bindPlanRepository(dataStore, planDataAccess, subscriptionRepository));
  }
}
