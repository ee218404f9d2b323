/*
 * Builds an AccountRepository from eight dependencies, each taken from its own Dagger provider
 * that is held from construction onward. Each get call asks every provider once and passes the
 * results in a fixed order to newInstance, which calls the constructor. Whether a later call gets
 * the same objects back depends on how each provider was bound. The create overloads accept either
 * Dagger or javax.inject providers, and newInstance also builds a repository directly from ready
 * values without any providers.
 */
package ir.ralrenia.android.repository;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.network.da.AccountDataAccess;
import ir.ralrenia.android.data.network.da.FileDataAccess;
import ir.ralrenia.android.data.preferences.SubscriptionRepository;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;

import kotlinx.coroutines.CoroutineScope;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AccountDataAccess> networkAccountProvider;

  private final Provider<UserPreferencesRepository> dataStoreProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * The CoroutineScope and Context below are passed on as given; this factory neither creates nor
   * cancels nor replaces them.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FileDataAccess> fileDataAccessProvider;

  /**
   * get calls this provider too, so SyncRepository has to be resolvable whenever an
   * AccountRepository is requested.
   */
  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public AccountRepository_Factory(Provider<AccountDataAccess> networkAccountProvider,
      Provider<UserPreferencesRepository> dataStoreProvider, Provider<Moshi> moshiProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<Context> contextProvider,
      Provider<FileDataAccess> fileDataAccessProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.networkAccountProvider = networkAccountProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.moshiProvider = moshiProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.contextProvider = contextProvider;
    this.fileDataAccessProvider = fileDataAccessProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public AccountRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor
    // parameter order. If any provider throws, the constructor never runs and no partial
    // repository is built.
    return newInstance(networkAccountProvider.get(), dataStoreProvider.get(), moshiProvider.get(), coroutineScopeProvider.get(), contextProvider.get(), fileDataAccessProvider.get(), syncRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static AccountRepository_Factory create(
      javax.inject.Provider<AccountDataAccess> networkAccountProvider,
      javax.inject.Provider<UserPreferencesRepository> dataStoreProvider,
      javax.inject.Provider<Moshi> moshiProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FileDataAccess> fileDataAccessProvider,
      javax.inject.Provider<SyncRepository> syncRepositoryProvider,
      javax.inject.Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider so that both overloads
    // store the same field types. The argument order must match the constructor's parameter order.
    return new AccountRepository_Factory(Providers.asDaggerProvider(networkAccountProvider), Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(fileDataAccessProvider), Providers.asDaggerProvider(syncRepositoryProvider), Providers.asDaggerProvider(subscriptionRepositoryProvider));
  }

  public static AccountRepository_Factory create(Provider<AccountDataAccess> networkAccountProvider,
      Provider<UserPreferencesRepository> dataStoreProvider, Provider<Moshi> moshiProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<Context> contextProvider,
      Provider<FileDataAccess> fileDataAccessProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new AccountRepository_Factory(networkAccountProvider, dataStoreProvider, moshiProvider, coroutineScopeProvider, contextProvider, fileDataAccessProvider, syncRepositoryProvider, subscriptionRepositoryProvider);
  }

  /**
   * Position matters: AccountDataAccess comes first and SubscriptionRepository last. The values
   * are handed to the constructor unchanged.
   */
  public static AccountRepository newInstance(AccountDataAccess networkAccount,
      UserPreferencesRepository dataStore, Moshi moshi, CoroutineScope coroutineScope,
      Context context, FileDataAccess fileDataAccess, SyncRepository syncRepository,
      SubscriptionRepository subscriptionRepository) {
    return new AccountRepository(networkAccount, dataStore, moshi, coroutineScope, context, fileDataAccess, syncRepository, subscriptionRepository);
  }
}
