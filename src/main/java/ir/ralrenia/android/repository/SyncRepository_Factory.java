/*
 * Creates SyncRepository objects from seven providers: user preferences, the check, bank and
 * checkbook repositories, the sync network data access object, an Android Context and a Moshi
 * instance. The constructor only stores the providers. get() asks each provider for its value and
 * forwards all seven to newInstance, which calls the SyncRepository constructor. No instance is
 * kept, so repeated get() calls each yield a new repository, and both create overloads end in the
 * same constructor.
 */
package ir.ralrenia.android.repository;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.da.SyncDataAccess;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;

/**
 * Builds SyncRepository; the argument order follows its constructor.
 */
public final class SyncRepository_Factory implements Factory<SyncRepository> {
  /**
   * Kept as a provider rather than a value, so the preferences repository is fetched only when
   * get() runs.
   */
  private final Provider<UserPreferencesRepository> dataStoreProvider;

  private final Provider<CheckRepository> checkRepositoryProvider;

  private final Provider<BankRepository> bankRepositoryProvider;

  private final Provider<CheckbookRepository> checkbookRepositoryProvider;

  private final Provider<SyncDataAccess> networkProvider;

  /**
   * The Context comes from the graph like any other dependency; which Context it is depends on its
   * binding, not on this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public SyncRepository_Factory(Provider<UserPreferencesRepository> dataStoreProvider, Provider<CheckRepository> checkRepositoryProvider, Provider<BankRepository> bankRepositoryProvider, Provider<CheckbookRepository> checkbookRepositoryProvider, Provider<SyncDataAccess> networkProvider, Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.checkRepositoryProvider = checkRepositoryProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.checkbookRepositoryProvider = checkbookRepositoryProvider;
    this.networkProvider = networkProvider;
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SyncRepository get() {
    // Arguments are evaluated left to right, so the three repositories are requested in the order
    // check, bank, checkbook. Any side effects of creating them follow that order.
    return newInstance(dataStoreProvider.get(), checkRepositoryProvider.get(), bankRepositoryProvider.get(), checkbookRepositoryProvider.get(), networkProvider.get(), contextProvider.get(), moshiProvider.get());
  }

  public static SyncRepository_Factory create(javax.inject.Provider<UserPreferencesRepository> dataStoreProvider, javax.inject.Provider<CheckRepository> checkRepositoryProvider, javax.inject.Provider<BankRepository> bankRepositoryProvider, javax.inject.Provider<CheckbookRepository> checkbookRepositoryProvider, javax.inject.Provider<SyncDataAccess> networkProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Moshi> moshiProvider) {
    // Seven wraps, one per parameter, in the constructor's parameter order; a caller that already
    // holds Dagger providers uses the other overload and skips them.
    return new SyncRepository_Factory(Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(checkRepositoryProvider), Providers.asDaggerProvider(bankRepositoryProvider), Providers.asDaggerProvider(checkbookRepositoryProvider), Providers.asDaggerProvider(networkProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(moshiProvider));
  }

  public static SyncRepository_Factory create(Provider<UserPreferencesRepository> dataStoreProvider, Provider<CheckRepository> checkRepositoryProvider, Provider<BankRepository> bankRepositoryProvider, Provider<CheckbookRepository> checkbookRepositoryProvider, Provider<SyncDataAccess> networkProvider, Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    return new SyncRepository_Factory(dataStoreProvider, checkRepositoryProvider, bankRepositoryProvider, checkbookRepositoryProvider, networkProvider, contextProvider, moshiProvider);
  }

  /**
   * Creates the instance directly from already resolved arguments, in constructor order.
   */
  public static SyncRepository newInstance(UserPreferencesRepository dataStore, CheckRepository checkRepository, BankRepository bankRepository, CheckbookRepository checkbookRepository, SyncDataAccess network, Context context, Moshi moshi) {
    // Needs no providers, so it can build a repository from objects a caller already holds.
    return new SyncRepository(dataStore, checkRepository, bankRepository, checkbookRepository, network, context, moshi);
  }
}
