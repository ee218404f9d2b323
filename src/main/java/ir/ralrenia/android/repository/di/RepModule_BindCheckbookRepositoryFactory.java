/*
 * Supplies CheckbookRepository objects from five providers: the checkbook DAO, the check DAO, the
 * checkbook network data access object, the user preferences repository and the bank repository.
 * get() resolves them in that order and passes them to bindCheckbookRepository. That method calls
 * RepModule.INSTANCE and rejects a null result. The check DAO is taken alongside the checkbook DAO
 * and the bank repository.
 */
package ir.ralrenia.android.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.local.dao.CheckDao;
import ir.ralrenia.android.data.local.dao.CheckbookDao;
import ir.ralrenia.android.data.network.da.CheckbookDataAccess;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;
import ir.ralrenia.android.repository.BankRepository;
import ir.ralrenia.android.repository.CheckbookRepository;

/**
 * Supplies CheckbookRepository through RepModule.bindCheckbookRepository.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepModule_BindCheckbookRepositoryFactory implements Factory<CheckbookRepository> {
  private final Provider<CheckbookDao> checkBookDaoProvider;

  // A second DAO from the local data layer; both DAOs are resolved on each get().
  private final Provider<CheckDao> checkDaoProvider;

  private final Provider<CheckbookDataAccess> checkbookNetworkProvider;

  private final Provider<UserPreferencesRepository> dataStoreProvider;

  // Resolving this provider can build a BankRepository, and with it the bank DAO and bank network
  // access object that its own factory needs.
  private final Provider<BankRepository> bankRepositoryProvider;

  public RepModule_BindCheckbookRepositoryFactory(Provider<CheckbookDao> checkBookDaoProvider, Provider<CheckDao> checkDaoProvider, Provider<CheckbookDataAccess> checkbookNetworkProvider, Provider<UserPreferencesRepository> dataStoreProvider, Provider<BankRepository> bankRepositoryProvider) {
    this.checkBookDaoProvider = checkBookDaoProvider;
    this.checkDaoProvider = checkDaoProvider;
    this.checkbookNetworkProvider = checkbookNetworkProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
  }

  // The five values are fetched left to right in parameter order, the local DAOs before the
  // network access object and the bank repository.
  @Override
  public CheckbookRepository get() {
    // Each call runs the module method again; the singleton scope of the binding is applied around
    // this factory.
    return bindCheckbookRepository(checkBookDaoProvider.get(), checkDaoProvider.get(), checkbookNetworkProvider.get(), dataStoreProvider.get(), bankRepositoryProvider.get());
  }

  public static RepModule_BindCheckbookRepositoryFactory create(javax.inject.Provider<CheckbookDao> checkBookDaoProvider, javax.inject.Provider<CheckDao> checkDaoProvider, javax.inject.Provider<CheckbookDataAccess> checkbookNetworkProvider, javax.inject.Provider<UserPreferencesRepository> dataStoreProvider, javax.inject.Provider<BankRepository> bankRepositoryProvider) {
    // Each of the five javax providers is wrapped with Providers.asDaggerProvider.
    return new RepModule_BindCheckbookRepositoryFactory(Providers.asDaggerProvider(checkBookDaoProvider), Providers.asDaggerProvider(checkDaoProvider), Providers.asDaggerProvider(checkbookNetworkProvider), Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(bankRepositoryProvider));
  }

  public static RepModule_BindCheckbookRepositoryFactory create(Provider<CheckbookDao> checkBookDaoProvider, Provider<CheckDao> checkDaoProvider, Provider<CheckbookDataAccess> checkbookNetworkProvider, Provider<UserPreferencesRepository> dataStoreProvider, Provider<BankRepository> bankRepositoryProvider) {
    // No wrapping here; the Dagger providers are stored as given.
    return new RepModule_BindCheckbookRepositoryFactory(checkBookDaoProvider, checkDaoProvider, checkbookNetworkProvider, dataStoreProvider, bankRepositoryProvider);
  }

  public static CheckbookRepository bindCheckbookRepository(CheckbookDao checkBookDao, CheckDao checkDao, CheckbookDataAccess checkbookNetwork, UserPreferencesRepository dataStore, BankRepository bankRepository) {
    // A null from RepModule.INSTANCE.bindCheckbookRepository becomes a NullPointerException before
    // it reaches the graph.
    return Preconditions.checkNotNullFromProvides(RepModule.INSTANCE.bindCheckbookRepository(checkBookDao, checkDao, checkbookNetwork, dataStore, bankRepository));
  }
}
