/*
 * Builds MainViewModel instances for Dagger from four providers: account, ads, subscription and
 * user preferences. A create overload builds the factory. Each get() draws one value from every
 * provider and hands them to newInstance, which calls the constructor, so each call returns a new
 * view model. Whether the repositories behind the providers are shared depends on their bindings.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.preferences.SubscriptionRepository;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;
import ir.ralrenia.android.repository.AccountRepository;
import ir.ralrenia.android.repository.AdsRepository;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * All four provider fields are final and assigned once in the constructor.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AdsRepository> repAdProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public MainViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdsRepository> repAdProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.repAdProvider = repAdProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Order is account, ads, subscription, preferences, which differs from
    // FragmentHomeViewModel_Factory. It must match newInstance and the constructor.
    return newInstance(accountRepositoryProvider.get(), repAdProvider.get(), subscriptionRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider. Passing Dagger Providers
   * selects the overload below, which stores them without wrapping.
   */
  public static MainViewModel_Factory create(
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<AdsRepository> repAdProvider,
      javax.inject.Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      javax.inject.Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new MainViewModel_Factory(Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(repAdProvider), Providers.asDaggerProvider(subscriptionRepositoryProvider), Providers.asDaggerProvider(userPreferencesRepositoryProvider));
  }

  public static MainViewModel_Factory create(Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdsRepository> repAdProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new MainViewModel_Factory(accountRepositoryProvider, repAdProvider, subscriptionRepositoryProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Direct constructor call for callers that already hold all four repositories.
   */
  public static MainViewModel newInstance(AccountRepository accountRepository, AdsRepository repAd,
      SubscriptionRepository subscriptionRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new MainViewModel(accountRepository, repAd, subscriptionRepository, userPreferencesRepository);
  }
}
