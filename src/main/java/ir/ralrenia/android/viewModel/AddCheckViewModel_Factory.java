/*
 * Assembles AddCheckViewModel from five repositories: checks, banks, checkbooks, user preferences
 * and subscriptions. Each dependency arrives as its own provider, which is stored at construction
 * and queried only inside get(), so no repository is fetched until a view model is requested.
 * newInstance receives the resolved objects and passes them to the constructor in the same order.
 * The create overloads mirror the constructor, and one of them adapts javax.inject providers
 * first.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.preferences.SubscriptionRepository;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;
import ir.ralrenia.android.repository.BankRepository;
import ir.ralrenia.android.repository.CheckRepository;
import ir.ralrenia.android.repository.CheckbookRepository;

public final class AddCheckViewModel_Factory implements Factory<AddCheckViewModel> {
  /**
   * The five provider fields match newInstance's parameters one to one. Adding a dependency means
   * changing the field list, the constructor, both create overloads and the get() call together.
   */
  private final Provider<CheckRepository> repCheckProvider;

  private final Provider<BankRepository> repBankProvider;

  private final Provider<CheckbookRepository> repCheckBookProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public AddCheckViewModel_Factory(Provider<CheckRepository> repCheckProvider,
      Provider<BankRepository> repBankProvider,
      Provider<CheckbookRepository> repCheckBookProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.repCheckProvider = repCheckProvider;
    this.repBankProvider = repBankProvider;
    this.repCheckBookProvider = repCheckBookProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public AddCheckViewModel get() {
    // Providers are read left to right in constructor order. Each call builds a new view model
    // from whatever instances the providers return at that moment.
    return newInstance(repCheckProvider.get(), repBankProvider.get(), repCheckBookProvider.get(), userPreferencesRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static AddCheckViewModel_Factory create(
      javax.inject.Provider<CheckRepository> repCheckProvider,
      javax.inject.Provider<BankRepository> repBankProvider,
      javax.inject.Provider<CheckbookRepository> repCheckBookProvider,
      javax.inject.Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      javax.inject.Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    // Each of the five providers is adapted on its own before being passed in constructor order.
    return new AddCheckViewModel_Factory(Providers.asDaggerProvider(repCheckProvider), Providers.asDaggerProvider(repBankProvider), Providers.asDaggerProvider(repCheckBookProvider), Providers.asDaggerProvider(userPreferencesRepositoryProvider), Providers.asDaggerProvider(subscriptionRepositoryProvider));
  }

  public static AddCheckViewModel_Factory create(Provider<CheckRepository> repCheckProvider,
      Provider<BankRepository> repBankProvider,
      Provider<CheckbookRepository> repCheckBookProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new AddCheckViewModel_Factory(repCheckProvider, repBankProvider, repCheckBookProvider, userPreferencesRepositoryProvider, subscriptionRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers working outside Dagger can use it
   * directly.
   */
  public static AddCheckViewModel newInstance(CheckRepository repCheck, BankRepository repBank,
      CheckbookRepository repCheckBook, UserPreferencesRepository userPreferencesRepository,
      SubscriptionRepository subscriptionRepository) {
    return new AddCheckViewModel(repCheck, repBank, repCheckBook, userPreferencesRepository, subscriptionRepository);
  }
}
