/*
 * Builds CheckListViewModel instances for Dagger from seven dependencies: check, bank, account,
 * version and sync repositories, plus subscription and user-preference repositories. The
 * constructor stores the providers once. get then pulls one value from each provider and hands all
 * seven to newInstance in constructor order. The two create overloads differ only in the provider
 * type they accept, and the javax.inject overload wraps each argument first.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.preferences.SubscriptionRepository;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;
import ir.ralrenia.android.repository.AccountRepository;
import ir.ralrenia.android.repository.BankRepository;
import ir.ralrenia.android.repository.CheckRepository;
import ir.ralrenia.android.repository.SyncRepository;
import ir.ralrenia.android.repository.VersionRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckListViewModel_Factory implements Factory<CheckListViewModel> {
  // Each of the seven provider fields is read again on every get call and nothing is cached here,
  // so whether a repository is fresh or shared depends only on that provider's scoping.
  private final Provider<CheckRepository> checkRepositoryProvider;

  private final Provider<BankRepository> bankRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<VersionRepository> versionRepositoryProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  // The parameter order matches newInstance and the view model constructor. Every parameter type
  // is distinct, so a misordered call fails to compile instead of mixing up repositories.
  public CheckListViewModel_Factory(Provider<CheckRepository> checkRepositoryProvider,
      Provider<BankRepository> bankRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<VersionRepository> versionRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.checkRepositoryProvider = checkRepositoryProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.versionRepositoryProvider = versionRepositoryProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  // Java evaluates the arguments left to right, so the check provider is called first and the
  // user-preferences provider last. An exception from any provider stops the view model from being
  // built, and the later providers are then never called.
  @Override
  public CheckListViewModel get() {
    return newInstance(checkRepositoryProvider.get(), bankRepositoryProvider.get(), accountRepositoryProvider.get(), versionRepositoryProvider.get(), syncRepositoryProvider.get(), subscriptionRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  // Overload for javax.inject providers: each one is converted with Providers.asDaggerProvider
  // before it reaches the constructor, which keeps a single internal field type.
  public static CheckListViewModel_Factory create(
      javax.inject.Provider<CheckRepository> checkRepositoryProvider,
      javax.inject.Provider<BankRepository> bankRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<VersionRepository> versionRepositoryProvider,
      javax.inject.Provider<SyncRepository> syncRepositoryProvider,
      javax.inject.Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      javax.inject.Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new CheckListViewModel_Factory(Providers.asDaggerProvider(checkRepositoryProvider), Providers.asDaggerProvider(bankRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(versionRepositoryProvider), Providers.asDaggerProvider(syncRepositoryProvider), Providers.asDaggerProvider(subscriptionRepositoryProvider), Providers.asDaggerProvider(userPreferencesRepositoryProvider));
  }

  // Overload for providers that are already Dagger's internal type; it passes them through
  // unchanged.
  public static CheckListViewModel_Factory create(
      Provider<CheckRepository> checkRepositoryProvider,
      Provider<BankRepository> bankRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<VersionRepository> versionRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new CheckListViewModel_Factory(checkRepositoryProvider, bankRepositoryProvider, accountRepositoryProvider, versionRepositoryProvider, syncRepositoryProvider, subscriptionRepositoryProvider, userPreferencesRepositoryProvider);
  }

  // Builds the view model directly from ready repository instances, so callers can skip providers
  // entirely. get delegates here, so both paths construct the view model the same way.
  public static CheckListViewModel newInstance(CheckRepository checkRepository,
      BankRepository bankRepository, AccountRepository accountRepository,
      VersionRepository versionRepository, SyncRepository syncRepository,
      SubscriptionRepository subscriptionRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new CheckListViewModel(checkRepository, bankRepository, accountRepository, versionRepository, syncRepository, subscriptionRepository, userPreferencesRepository);
  }
}
