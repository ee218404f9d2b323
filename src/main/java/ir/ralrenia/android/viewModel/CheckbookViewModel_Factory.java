/*
 * Builds CheckbookViewModel instances for Dagger from checkbook, bank and account repositories.
 * The constructor stores the three providers once. Each get call asks them for values in that
 * order and hands the results to newInstance, which calls the view model constructor. The two
 * create overloads differ only in the provider type they accept.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.repository.AccountRepository;
import ir.ralrenia.android.repository.BankRepository;
import ir.ralrenia.android.repository.CheckbookRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckbookViewModel_Factory implements Factory<CheckbookViewModel> {
  private final Provider<CheckbookRepository> checkbookRepositoryProvider;

  private final Provider<BankRepository> bankRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public CheckbookViewModel_Factory(Provider<CheckbookRepository> checkbookRepositoryProvider,
      Provider<BankRepository> bankRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.checkbookRepositoryProvider = checkbookRepositoryProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  // Arguments are evaluated left to right, so the checkbook provider runs first and the account
  // provider last. If any provider throws, no view model is built.
  @Override
  public CheckbookViewModel get() {
    return newInstance(checkbookRepositoryProvider.get(), bankRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider, so the stored fields always
  // hold Dagger's internal provider type.
  public static CheckbookViewModel_Factory create(
      javax.inject.Provider<CheckbookRepository> checkbookRepositoryProvider,
      javax.inject.Provider<BankRepository> bankRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    return new CheckbookViewModel_Factory(Providers.asDaggerProvider(checkbookRepositoryProvider), Providers.asDaggerProvider(bankRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider));
  }

  public static CheckbookViewModel_Factory create(
      Provider<CheckbookRepository> checkbookRepositoryProvider,
      Provider<BankRepository> bankRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new CheckbookViewModel_Factory(checkbookRepositoryProvider, bankRepositoryProvider, accountRepositoryProvider);
  }

  // Constructs the view model directly from ready repositories. get funnels through here, so both
  // paths build the view model identically.
  public static CheckbookViewModel newInstance(CheckbookRepository checkbookRepository,
      BankRepository bankRepository, AccountRepository accountRepository) {
    return new CheckbookViewModel(checkbookRepository, bankRepository, accountRepository);
  }
}
