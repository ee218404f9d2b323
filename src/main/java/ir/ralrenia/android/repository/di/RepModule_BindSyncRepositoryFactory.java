/*
 * Builds a SyncRepository for Dagger from seven dependencies: the user preferences store, the
 * check, bank and checkbook repositories, sync data access, a Moshi instance and an Android
 * Context. The constructor stores the seven providers without calling them. get() then resolves
 * each one once, in declaration order, and passes the values to the static bindSyncRepository.
 * That method delegates to the RepModule object and throws if the result is null, so a
 * SyncRepository returned from here is never null.
 */
package ir.ralrenia.android.repository.di;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.da.SyncDataAccess;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;
import ir.ralrenia.android.repository.BankRepository;
import ir.ralrenia.android.repository.CheckRepository;
import ir.ralrenia.android.repository.CheckbookRepository;
import ir.ralrenia.android.repository.SyncRepository;

/**
 * Supplies SyncRepository through RepModule.bindSyncRepository from the check, bank and checkbook
 * repositories.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepModule_BindSyncRepositoryFactory implements Factory<SyncRepository> {
  private final Provider<UserPreferencesRepository> dataStoreProvider;

  // The check, bank and checkbook repositories are each resolved through their own provider, and
  // all three are asked again on every get() before the module method runs.
  private final Provider<CheckRepository> checkRepositoryProvider;

  private final Provider<BankRepository> bankRepositoryProvider;

  private final Provider<CheckbookRepository> checkbookRepositoryProvider;

  private final Provider<SyncDataAccess> dataAccessProvider;

  // The Moshi instance goes to the module method unchanged, along with the repositories.
  private final Provider<Moshi> moshiProvider;

  private final Provider<Context> contextProvider;

  // All seven provider types differ, so passing the arguments in the wrong order fails to compile
  // instead of silently swapping dependencies.
  public RepModule_BindSyncRepositoryFactory(Provider<UserPreferencesRepository> dataStoreProvider, Provider<CheckRepository> checkRepositoryProvider, Provider<BankRepository> bankRepositoryProvider, Provider<CheckbookRepository> checkbookRepositoryProvider, Provider<SyncDataAccess> dataAccessProvider, Provider<Moshi> moshiProvider, Provider<Context> contextProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.checkRepositoryProvider = checkRepositoryProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.checkbookRepositoryProvider = checkbookRepositoryProvider;
    this.dataAccessProvider = dataAccessProvider;
    this.moshiProvider = moshiProvider;
    this.contextProvider = contextProvider;
  }

  // The seven get() calls run left to right, so the Context is resolved last, after every
  // repository and the Moshi instance.
  @Override
  public SyncRepository get() {
    // Each call runs the module method again; the singleton scope of the binding is applied around
    // this factory.
    return bindSyncRepository(dataStoreProvider.get(), checkRepositoryProvider.get(), bankRepositoryProvider.get(), checkbookRepositoryProvider.get(), dataAccessProvider.get(), moshiProvider.get(), contextProvider.get());
  }

  // Wraps each of the seven javax.inject providers with Providers.asDaggerProvider before building
  // the factory.
  public static RepModule_BindSyncRepositoryFactory create(javax.inject.Provider<UserPreferencesRepository> dataStoreProvider, javax.inject.Provider<CheckRepository> checkRepositoryProvider, javax.inject.Provider<BankRepository> bankRepositoryProvider, javax.inject.Provider<CheckbookRepository> checkbookRepositoryProvider, javax.inject.Provider<SyncDataAccess> dataAccessProvider, javax.inject.Provider<Moshi> moshiProvider, javax.inject.Provider<Context> contextProvider) {
    return new RepModule_BindSyncRepositoryFactory(Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(checkRepositoryProvider), Providers.asDaggerProvider(bankRepositoryProvider), Providers.asDaggerProvider(checkbookRepositoryProvider), Providers.asDaggerProvider(dataAccessProvider), Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static RepModule_BindSyncRepositoryFactory create(Provider<UserPreferencesRepository> dataStoreProvider, Provider<CheckRepository> checkRepositoryProvider, Provider<BankRepository> bankRepositoryProvider, Provider<CheckbookRepository> checkbookRepositoryProvider, Provider<SyncDataAccess> dataAccessProvider, Provider<Moshi> moshiProvider, Provider<Context> contextProvider) {
    return new RepModule_BindSyncRepositoryFactory(dataStoreProvider, checkRepositoryProvider, bankRepositoryProvider, checkbookRepositoryProvider, dataAccessProvider, moshiProvider, contextProvider);
  }

  // If RepModule.bindSyncRepository returns null, checkNotNullFromProvides throws a
  // NullPointerException instead of passing the null on.
  public static SyncRepository bindSyncRepository(UserPreferencesRepository dataStore, CheckRepository checkRepository, BankRepository bankRepository, CheckbookRepository checkbookRepository, SyncDataAccess dataAccess, Moshi moshi, Context context) {
    return Preconditions.checkNotNullFromProvides(RepModule.INSTANCE.bindSyncRepository(dataStore, checkRepository, bankRepository, checkbookRepository, dataAccess, moshi, context));
  }
}
