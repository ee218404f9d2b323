/*
 * Builds a BankRepository from a local BankDao, a network BankDataAccess and a
 * UserPreferencesRepository, each supplied by its own Dagger provider. Each get call resolves all
 * three providers in that order and passes the values to newInstance, which invokes the
 * constructor. The two create overloads differ only in whether the providers must first be wrapped
 * with asDaggerProvider.
 */
package ir.ralrenia.android.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.local.dao.BankDao;
import ir.ralrenia.android.data.network.da.BankDataAccess;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;

public final class BankRepository_Factory implements Factory<BankRepository> {
  private final Provider<BankDao> localDaProvider;

  private final Provider<BankDataAccess> networkDaProvider;

  private final Provider<UserPreferencesRepository> dataStoreProvider;

  public BankRepository_Factory(Provider<BankDao> localDaProvider,
      Provider<BankDataAccess> networkDaProvider,
      Provider<UserPreferencesRepository> dataStoreProvider) {
    this.localDaProvider = localDaProvider;
    this.networkDaProvider = networkDaProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BankRepository get() {
    // Every call to get resolves each provider again. If one of them throws, the constructor never
    // runs.
    return newInstance(localDaProvider.get(), networkDaProvider.get(), dataStoreProvider.get());
  }

  public static BankRepository_Factory create(javax.inject.Provider<BankDao> localDaProvider,
      javax.inject.Provider<BankDataAccess> networkDaProvider,
      javax.inject.Provider<UserPreferencesRepository> dataStoreProvider) {
    return new BankRepository_Factory(Providers.asDaggerProvider(localDaProvider), Providers.asDaggerProvider(networkDaProvider), Providers.asDaggerProvider(dataStoreProvider));
  }

  public static BankRepository_Factory create(Provider<BankDao> localDaProvider,
      Provider<BankDataAccess> networkDaProvider,
      Provider<UserPreferencesRepository> dataStoreProvider) {
    return new BankRepository_Factory(localDaProvider, networkDaProvider, dataStoreProvider);
  }

  /**
   * The parameter order is local, network, then preferences. Because the two data-source types
   * differ, swapping them would not compile.
   */
  public static BankRepository newInstance(BankDao localDa, BankDataAccess networkDa,
      UserPreferencesRepository dataStore) {
    return new BankRepository(localDa, networkDa, dataStore);
  }
}
