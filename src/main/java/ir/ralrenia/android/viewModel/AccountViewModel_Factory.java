/*
 * Creates a new AccountViewModel on every get, taking the AccountRepository from the held provider
 * at that moment rather than at construction. The two create overloads accept either a
 * javax.inject or a Dagger provider. The javax one is wrapped by Providers.asDaggerProvider, so
 * both reach the same constructor.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.repository.AccountRepository;

/**
 * Builds AccountViewModel from the account repository provider.
 */
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public AccountViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AccountViewModel get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static AccountViewModel_Factory create(javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    return new AccountViewModel_Factory(Providers.asDaggerProvider(accountRepositoryProvider));
  }

  public static AccountViewModel_Factory create(Provider<AccountRepository> accountRepositoryProvider) {
    return new AccountViewModel_Factory(accountRepositoryProvider);
  }

  /**
   * Builds the view model from a repository passed in directly, with no provider involved.
   */
  public static AccountViewModel newInstance(AccountRepository accountRepository) {
    return new AccountViewModel(accountRepository);
  }
}
