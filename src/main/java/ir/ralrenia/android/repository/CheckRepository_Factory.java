/*
 * Builds a CheckRepository from seven dependencies. Two of them, BankRepository and
 * CheckbookRepository, are themselves repositories, so resolving a CheckRepository also resolves
 * them through whatever providers were passed in. Each get call queries the providers in
 * constructor order and passes the values to newInstance. The create overloads accept either
 * Dagger or javax.inject providers, and newInstance builds directly from values.
 */
package ir.ralrenia.android.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.local.dao.CheckDao;
import ir.ralrenia.android.data.network.da.CheckDataAccess;
import ir.ralrenia.android.data.preferences.SubscriptionRepository;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;

public final class CheckRepository_Factory implements Factory<CheckRepository> {
  private final Provider<UserPreferencesRepository> dataStoreProvider;

  /**
   * The factory below for CheckbookRepository also takes a BankRepository provider, so a single
   * CheckRepository request asks for a BankRepository at both levels.
   */
  private final Provider<BankRepository> bankRepositoryProvider;

  private final Provider<CheckbookRepository> checkbookRepositoryProvider;

  private final Provider<CheckDao> localDaProvider;

  private final Provider<CheckDataAccess> networkProvider;

  /**
   * The Context is passed through as given; which Context it is depends on the provider supplied.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public CheckRepository_Factory(Provider<UserPreferencesRepository> dataStoreProvider,
      Provider<BankRepository> bankRepositoryProvider,
      Provider<CheckbookRepository> checkbookRepositoryProvider, Provider<CheckDao> localDaProvider,
      Provider<CheckDataAccess> networkProvider, Provider<Context> contextProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.checkbookRepositoryProvider = checkbookRepositoryProvider;
    this.localDaProvider = localDaProvider;
    this.networkProvider = networkProvider;
    this.contextProvider = contextProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public CheckRepository get() {
    // The providers are queried left to right in constructor order. A failure in any of them,
    // including building BankRepository or CheckbookRepository, stops the build before the
    // constructor runs.
    return newInstance(dataStoreProvider.get(), bankRepositoryProvider.get(), checkbookRepositoryProvider.get(), localDaProvider.get(), networkProvider.get(), contextProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static CheckRepository_Factory create(
      javax.inject.Provider<UserPreferencesRepository> dataStoreProvider,
      javax.inject.Provider<BankRepository> bankRepositoryProvider,
      javax.inject.Provider<CheckbookRepository> checkbookRepositoryProvider,
      javax.inject.Provider<CheckDao> localDaProvider,
      javax.inject.Provider<CheckDataAccess> networkProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    // Wrapping with asDaggerProvider keeps a single field type for both creation paths. The
    // argument order must still match the constructor's.
    return new CheckRepository_Factory(Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(bankRepositoryProvider), Providers.asDaggerProvider(checkbookRepositoryProvider), Providers.asDaggerProvider(localDaProvider), Providers.asDaggerProvider(networkProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(subscriptionRepositoryProvider));
  }

  public static CheckRepository_Factory create(Provider<UserPreferencesRepository> dataStoreProvider,
      Provider<BankRepository> bankRepositoryProvider,
      Provider<CheckbookRepository> checkbookRepositoryProvider, Provider<CheckDao> localDaProvider,
      Provider<CheckDataAccess> networkProvider, Provider<Context> contextProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new CheckRepository_Factory(dataStoreProvider, bankRepositoryProvider, checkbookRepositoryProvider, localDaProvider, networkProvider, contextProvider, subscriptionRepositoryProvider);
  }

  /**
   * Takes ready values in a fixed order: preferences, bank, checkbook, local DAO, network,
   * Context, then subscription. No provider is involved.
   */
  public static CheckRepository newInstance(UserPreferencesRepository dataStore,
      BankRepository bankRepository, CheckbookRepository checkbookRepository, CheckDao localDa,
      CheckDataAccess network, Context context,
      SubscriptionRepository subscriptionRepository) {
    return new CheckRepository(dataStore, bankRepository, checkbookRepository, localDa, network, context, subscriptionRepository);
  }
}
