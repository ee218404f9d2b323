/*
 * Supplies CheckRepository objects through a method on RepModule.INSTANCE. It uses seven
 * providers: user preferences, the check DAO, the check network data access object, the
 * subscription repository, the bank and checkbook repositories, and a Context. get() resolves all
 * seven in that order and passes them to the static bindCheckRepository, which returns the
 * module's result after a null check. Because the bank and checkbook repositories come through
 * providers, asking for a CheckRepository can first build those repositories with their own
 * dependencies.
 */
package ir.ralrenia.android.repository.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.data.local.dao.CheckDao;
import ir.ralrenia.android.data.network.da.CheckDataAccess;
import ir.ralrenia.android.data.preferences.SubscriptionRepository;
import ir.ralrenia.android.data.preferences.UserPreferencesRepository;
import ir.ralrenia.android.repository.BankRepository;
import ir.ralrenia.android.repository.CheckRepository;
import ir.ralrenia.android.repository.CheckbookRepository;

/**
 * Supplies CheckRepository through RepModule.bindCheckRepository; the module reorders the
 * arguments for the CheckRepository constructor.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepModule_BindCheckRepositoryFactory implements Factory<CheckRepository> {
  // Like every field here, a provider that stays unresolved until get() runs.
  private final Provider<UserPreferencesRepository> dataStoreProvider;

  private final Provider<CheckDao> checkDaoProvider;

  private final Provider<CheckDataAccess> checkDataAccessProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  // Resolved on each get(), so creating a CheckRepository can also create a BankRepository through
  // that binding.
  private final Provider<BankRepository> bankRepositoryProvider;

  // The checkbook repository's own factory also takes a BankRepository provider. One get() here
  // may therefore ask for a bank repository twice, once directly and once through the checkbook
  // repository; whether both are the same object depends on the binding's scope.
  private final Provider<CheckbookRepository> checkbookRepositoryProvider;

  private final Provider<Context> contextProvider;

  public RepModule_BindCheckRepositoryFactory(Provider<UserPreferencesRepository> dataStoreProvider, Provider<CheckDao> checkDaoProvider, Provider<CheckDataAccess> checkDataAccessProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider, Provider<BankRepository> bankRepositoryProvider, Provider<CheckbookRepository> checkbookRepositoryProvider, Provider<Context> contextProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.checkDaoProvider = checkDaoProvider;
    this.checkDataAccessProvider = checkDataAccessProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.checkbookRepositoryProvider = checkbookRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  // Arguments are evaluated left to right, so the bank repository is requested before the
  // checkbook repository.
  @Override
  public CheckRepository get() {
    // Each call runs the module method again; the singleton scope of the binding is applied around
    // this factory.
    return bindCheckRepository(dataStoreProvider.get(), checkDaoProvider.get(), checkDataAccessProvider.get(), subscriptionRepositoryProvider.get(), bankRepositoryProvider.get(), checkbookRepositoryProvider.get(), contextProvider.get());
  }

  public static RepModule_BindCheckRepositoryFactory create(javax.inject.Provider<UserPreferencesRepository> dataStoreProvider, javax.inject.Provider<CheckDao> checkDaoProvider, javax.inject.Provider<CheckDataAccess> checkDataAccessProvider, javax.inject.Provider<SubscriptionRepository> subscriptionRepositoryProvider, javax.inject.Provider<BankRepository> bankRepositoryProvider, javax.inject.Provider<CheckbookRepository> checkbookRepositoryProvider, javax.inject.Provider<Context> contextProvider) {
    // Seven javax providers wrapped one by one, in parameter order.
    return new RepModule_BindCheckRepositoryFactory(Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(checkDaoProvider), Providers.asDaggerProvider(checkDataAccessProvider), Providers.asDaggerProvider(subscriptionRepositoryProvider), Providers.asDaggerProvider(bankRepositoryProvider), Providers.asDaggerProvider(checkbookRepositoryProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static RepModule_BindCheckRepositoryFactory create(Provider<UserPreferencesRepository> dataStoreProvider, Provider<CheckDao> checkDaoProvider, Provider<CheckDataAccess> checkDataAccessProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider, Provider<BankRepository> bankRepositoryProvider, Provider<CheckbookRepository> checkbookRepositoryProvider, Provider<Context> contextProvider) {
    // Used when the caller already holds Dagger providers; they are stored as given.
    return new RepModule_BindCheckRepositoryFactory(dataStoreProvider, checkDaoProvider, checkDataAccessProvider, subscriptionRepositoryProvider, bankRepositoryProvider, checkbookRepositoryProvider, contextProvider);
  }

  public static CheckRepository bindCheckRepository(UserPreferencesRepository dataStore, CheckDao checkDao, CheckDataAccess checkDataAccess, SubscriptionRepository subscriptionRepository, BankRepository bankRepository, CheckbookRepository checkbookRepository, Context context) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
    // null, so callers can rely on a non-null CheckRepository.
    return Preconditions.checkNotNullFromProvides(RepModule.INSTANCE.bindCheckRepository(dataStore, checkDao, checkDataAccess, subscriptionRepository, bankRepository, checkbookRepository, context));
  }
}
