/*
 * Supplies BankRepository objects from a local bank DAO, a bank network data access object and the
 * user preferences repository. get() resolves the three providers and hands the values to
 * bindBankRepository. That method delegates to RepModule.INSTANCE and rejects a null result, so
 * the graph never receives a null BankRepository from here.
 */
package ir.ralrenia.android.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.local.dao.BankDao;
import ir.ralrenia.android.data.network.da.BankDataAccess;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;
import ir.ralrenia.android.repository.BankRepository;

/**
 * Supplies BankRepository through RepModule.bindBankRepository from the bank DAO, its network API
 * and the preferences.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepModule_BindBankRepositoryFactory implements Factory<BankRepository> {
  // The local DAO and the network access object arrive as separate providers and stay unresolved
  // until get().
  private final Provider<BankDao> bankDaoProvider;

  private final Provider<BankDataAccess> networkDaoProvider;

  private final Provider<UserPreferencesRepository> dataStoreProvider;

  public RepModule_BindBankRepositoryFactory(Provider<BankDao> bankDaoProvider, Provider<BankDataAccess> networkDaoProvider, Provider<UserPreferencesRepository> dataStoreProvider) {
    this.bankDaoProvider = bankDaoProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  // Providers are asked in the order DAO, network, preferences, which matches the module method's
  // parameter list.
  @Override
  public BankRepository get() {
    // Each call runs the module method again; the singleton scope of the binding is applied around
    // this factory.
    return bindBankRepository(bankDaoProvider.get(), networkDaoProvider.get(), dataStoreProvider.get());
  }

  public static RepModule_BindBankRepositoryFactory create(javax.inject.Provider<BankDao> bankDaoProvider, javax.inject.Provider<BankDataAccess> networkDaoProvider, javax.inject.Provider<UserPreferencesRepository> dataStoreProvider) {
    // Each javax provider is adapted with Providers.asDaggerProvider; the overload below skips
    // this step.
    return new RepModule_BindBankRepositoryFactory(Providers.asDaggerProvider(bankDaoProvider), Providers.asDaggerProvider(networkDaoProvider), Providers.asDaggerProvider(dataStoreProvider));
  }

  public static RepModule_BindBankRepositoryFactory create(Provider<BankDao> bankDaoProvider, Provider<BankDataAccess> networkDaoProvider, Provider<UserPreferencesRepository> dataStoreProvider) {
    return new RepModule_BindBankRepositoryFactory(bankDaoProvider, networkDaoProvider, dataStoreProvider);
  }

  public static BankRepository bindBankRepository(BankDao bankDao, BankDataAccess networkDao, UserPreferencesRepository dataStore) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepModule.INSTANCE.bindBankRepository(bankDao, networkDao, dataStore));
  }
}
