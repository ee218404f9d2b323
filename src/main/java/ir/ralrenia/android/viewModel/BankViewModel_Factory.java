/*
 * Builds BankViewModel instances for Dagger from a bank repository and an account repository. The
 * constructor stores both providers once. Each get call then asks the bank provider and then the
 * account provider for a value, and passes both to newInstance, which calls the view model
 * constructor directly.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.repository.AccountRepository;
import ir.ralrenia.android.repository.BankRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BankViewModel_Factory implements Factory<BankViewModel> {
  private final Provider<BankRepository> bankRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public BankViewModel_Factory(Provider<BankRepository> bankRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  // Each call builds a new view model. The providers decide whether the repositories are fresh or
  // shared, because this factory caches nothing.
  @Override
  public BankViewModel get() {
    return newInstance(bankRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  // Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider, so a single
  // constructor and field type serve both kinds of provider.
  public static BankViewModel_Factory create(
      javax.inject.Provider<BankRepository> bankRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    return new BankViewModel_Factory(Providers.asDaggerProvider(bankRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider));
  }

  public static BankViewModel_Factory create(Provider<BankRepository> bankRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new BankViewModel_Factory(bankRepositoryProvider, accountRepositoryProvider);
  }

  public static BankViewModel newInstance(BankRepository bankRepository,
      AccountRepository accountRepository) {
    return new BankViewModel(bankRepository, accountRepository);
  }
}
