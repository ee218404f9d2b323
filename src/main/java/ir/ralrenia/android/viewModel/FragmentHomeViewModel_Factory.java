/*
 * Builds FragmentHomeViewModel instances for Dagger from four repository providers kept in final
 * fields. A caller gets the factory through one of the create overloads. Each get() then pulls one
 * value from every provider and passes them to newInstance, which calls the constructor. Every
 * get() makes a new view model. Whether the repositories are shared between view models depends on
 * how each provider is bound.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.preferences.SubscriptionRepository;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;
import ir.ralrenia.android.repository.AdsRepository;
import ir.ralrenia.android.repository.CheckRepository;

public final class FragmentHomeViewModel_Factory implements Factory<FragmentHomeViewModel> {
  /**
   * The fields are final and set once, so a given factory always builds from the same four
   * providers.
   */
  private final Provider<CheckRepository> checkRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AdsRepository> repAdProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public FragmentHomeViewModel_Factory(Provider<CheckRepository> checkRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AdsRepository> repAdProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.checkRepositoryProvider = checkRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.repAdProvider = repAdProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public FragmentHomeViewModel get() {
    // Providers are read in constructor order: check, subscription, ads, preferences. Any change
    // to this argument list must stay matched to newInstance's parameters.
    return newInstance(checkRepositoryProvider.get(), subscriptionRepositoryProvider.get(), repAdProvider.get(), userPreferencesRepositoryProvider.get());
  }

  /**
   * Wraps plain javax.inject providers with Providers.asDaggerProvider so the fields hold a single
   * provider type. An argument that is already a Dagger Provider resolves to the more specific
   * overload below and is stored unwrapped.
   */
  public static FragmentHomeViewModel_Factory create(
      javax.inject.Provider<CheckRepository> checkRepositoryProvider,
      javax.inject.Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      javax.inject.Provider<AdsRepository> repAdProvider,
      javax.inject.Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new FragmentHomeViewModel_Factory(Providers.asDaggerProvider(checkRepositoryProvider), Providers.asDaggerProvider(subscriptionRepositoryProvider), Providers.asDaggerProvider(repAdProvider), Providers.asDaggerProvider(userPreferencesRepositoryProvider));
  }

  public static FragmentHomeViewModel_Factory create(
      Provider<CheckRepository> checkRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AdsRepository> repAdProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new FragmentHomeViewModel_Factory(checkRepositoryProvider, subscriptionRepositoryProvider, repAdProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Calls the constructor directly, with no providers involved, for a caller that already holds
   * all four repositories.
   */
  public static FragmentHomeViewModel newInstance(CheckRepository checkRepository,
      SubscriptionRepository subscriptionRepository, AdsRepository repAd,
      UserPreferencesRepository userPreferencesRepository) {
    return new FragmentHomeViewModel(checkRepository, subscriptionRepository, repAd, userPreferencesRepository);
  }
}
