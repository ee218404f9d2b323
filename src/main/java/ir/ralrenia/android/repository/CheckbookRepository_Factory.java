/*
 * Builds a CheckbookRepository from two local DAOs, a network CheckbookDataAccess, a
 * UserPreferencesRepository and a BankRepository, each held as a Dagger provider. get resolves
 * them in constructor order and hands the values to newInstance. The create overloads differ only
 * in wrapping javax.inject providers. It needs the same BankRepository type that the
 * CheckRepository factory above also requires.
 */
package ir.ralrenia.android.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.local.dao.CheckDao;
import ir.ralrenia.android.data.local.dao.CheckbookDao;
import ir.ralrenia.android.data.network.da.CheckbookDataAccess;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;

public final class CheckbookRepository_Factory implements Factory<CheckbookRepository> {
  private final Provider<CheckbookDao> checkbookLocalProvider;

  /**
   * CheckDao is also a CheckRepository dependency, so both repositories draw on that DAO through
   * their own providers.
   */
  private final Provider<CheckDao> checksLocalProvider;

  private final Provider<CheckbookDataAccess> networkProvider;

  private final Provider<UserPreferencesRepository> dataStoreProvider;

  private final Provider<BankRepository> bankRepositoryProvider;

  public CheckbookRepository_Factory(Provider<CheckbookDao> checkbookLocalProvider,
      Provider<CheckDao> checksLocalProvider, Provider<CheckbookDataAccess> networkProvider,
      Provider<UserPreferencesRepository> dataStoreProvider,
      Provider<BankRepository> bankRepositoryProvider) {
    this.checkbookLocalProvider = checkbookLocalProvider;
    this.checksLocalProvider = checksLocalProvider;
    this.networkProvider = networkProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
  }

  @Override
  public CheckbookRepository get() {
    // Each call resolves all five providers again, in order: the checkbook DAO first and
    // BankRepository last, matching the constructor.
    return newInstance(checkbookLocalProvider.get(), checksLocalProvider.get(), networkProvider.get(), dataStoreProvider.get(), bankRepositoryProvider.get());
  }

  public static CheckbookRepository_Factory create(
      javax.inject.Provider<CheckbookDao> checkbookLocalProvider,
      javax.inject.Provider<CheckDao> checksLocalProvider,
      javax.inject.Provider<CheckbookDataAccess> networkProvider,
      javax.inject.Provider<UserPreferencesRepository> dataStoreProvider,
      javax.inject.Provider<BankRepository> bankRepositoryProvider) {
    // Each argument is wrapped so the stored fields share the Dagger provider type.
    return new CheckbookRepository_Factory(Providers.asDaggerProvider(checkbookLocalProvider), Providers.asDaggerProvider(checksLocalProvider), Providers.asDaggerProvider(networkProvider), Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(bankRepositoryProvider));
  }

  public static CheckbookRepository_Factory create(
      Provider<CheckbookDao> checkbookLocalProvider, Provider<CheckDao> checksLocalProvider,
      Provider<CheckbookDataAccess> networkProvider,
      Provider<UserPreferencesRepository> dataStoreProvider,
      Provider<BankRepository> bankRepositoryProvider) {
    return new CheckbookRepository_Factory(checkbookLocalProvider, checksLocalProvider, networkProvider, dataStoreProvider, bankRepositoryProvider);
  }

  /**
   * Two DAO types sit side by side: CheckbookDao must come first and CheckDao second. Because the
   * types differ, swapping them would not compile.
   */
  public static CheckbookRepository newInstance(CheckbookDao checkbookLocal, CheckDao checksLocal,
      CheckbookDataAccess network, UserPreferencesRepository dataStore,
      BankRepository bankRepository) {
    return new CheckbookRepository(checkbookLocal, checksLocal, network, dataStore, bankRepository);
  }
}
