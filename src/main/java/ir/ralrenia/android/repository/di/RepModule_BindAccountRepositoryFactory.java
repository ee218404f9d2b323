/*
 * Supplies AccountRepository objects by calling a method on the RepModule object's INSTANCE
 * instead of a constructor. Eight providers are stored at construction. get() asks each for its
 * value, in parameter order, and passes the values to the static bindAccountRepository, which
 * delegates to the module and rejects a null result. The repository is built from the account and
 * file network data access objects, user preferences, Moshi, a coroutine scope, a Context, the
 * sync repository and the subscription repository.
 */
package ir.ralrenia.android.repository.di;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.da.AccountDataAccess;
import ir.ralrenia.android.data.network.da.FileDataAccess;
import ir.ralrenia.android.data.preferences.SubscriptionRepository;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;
import ir.ralrenia.android.repository.AccountRepository;
import ir.ralrenia.android.repository.SyncRepository;

import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies AccountRepository through RepModule.bindAccountRepository; the coroutine scope comes
 * from the unscoped scope provider, so it is not shared.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepModule_BindAccountRepositoryFactory implements Factory<AccountRepository> {
  // All eight fields hold providers, not values, so nothing is created until get() runs.
  private final Provider<AccountDataAccess> accountDataAccessProvider;

  private final Provider<UserPreferencesRepository> dataStoreProvider;

  private final Provider<Moshi> moshiProvider;

  // Asked again on every get(), so each repository built here receives whatever scope object this
  // provider returns at that moment.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FileDataAccess> fileDataAccessProvider;

  // Resolving this provider during get() can create a SyncRepository, with all of its own
  // dependencies, before the account repository exists.
  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public RepModule_BindAccountRepositoryFactory(Provider<AccountDataAccess> accountDataAccessProvider, Provider<UserPreferencesRepository> dataStoreProvider, Provider<Moshi> moshiProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<Context> contextProvider, Provider<FileDataAccess> fileDataAccessProvider, Provider<SyncRepository> syncRepositoryProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.accountDataAccessProvider = accountDataAccessProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.moshiProvider = moshiProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.contextProvider = contextProvider;
    this.fileDataAccessProvider = fileDataAccessProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  // Provider values are fetched left to right in the order of the module method's parameters, then
  // checked for null by bindAccountRepository.
  @Override
  public AccountRepository get() {
    // Each call runs the module method again; the singleton scope of the binding is applied around
    // this factory.
    return bindAccountRepository(accountDataAccessProvider.get(), dataStoreProvider.get(), moshiProvider.get(), coroutineScopeProvider.get(), contextProvider.get(), fileDataAccessProvider.get(), syncRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  // Adapter overload that wraps each javax provider with Providers.asDaggerProvider before storing
  // it.
  public static RepModule_BindAccountRepositoryFactory create(javax.inject.Provider<AccountDataAccess> accountDataAccessProvider, javax.inject.Provider<UserPreferencesRepository> dataStoreProvider, javax.inject.Provider<Moshi> moshiProvider, javax.inject.Provider<CoroutineScope> coroutineScopeProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<FileDataAccess> fileDataAccessProvider, javax.inject.Provider<SyncRepository> syncRepositoryProvider, javax.inject.Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new RepModule_BindAccountRepositoryFactory(Providers.asDaggerProvider(accountDataAccessProvider), Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(fileDataAccessProvider), Providers.asDaggerProvider(syncRepositoryProvider), Providers.asDaggerProvider(subscriptionRepositoryProvider));
  }

  // Takes Dagger providers as they are, with no wrapping.
  public static RepModule_BindAccountRepositoryFactory create(Provider<AccountDataAccess> accountDataAccessProvider, Provider<UserPreferencesRepository> dataStoreProvider, Provider<Moshi> moshiProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<Context> contextProvider, Provider<FileDataAccess> fileDataAccessProvider, Provider<SyncRepository> syncRepositoryProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new RepModule_BindAccountRepositoryFactory(accountDataAccessProvider, dataStoreProvider, moshiProvider, coroutineScopeProvider, contextProvider, fileDataAccessProvider, syncRepositoryProvider, subscriptionRepositoryProvider);
  }

  // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
  // returns null, so a caller never receives a null repository from this factory.
  public static AccountRepository bindAccountRepository(AccountDataAccess accountDataAccess, UserPreferencesRepository dataStore, Moshi moshi, CoroutineScope coroutineScope, Context context, FileDataAccess fileDataAccess, SyncRepository syncRepository, SubscriptionRepository subscriptionRepository) {
    // RepModule's single INSTANCE holds the method, and the arguments keep the order given here.
    return Preconditions.checkNotNullFromProvides(RepModule.INSTANCE.bindAccountRepository(accountDataAccess, dataStore, moshi, coroutineScope, context, fileDataAccess, syncRepository, subscriptionRepository));
  }
}
