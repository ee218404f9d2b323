/*
 * Builds ProfileViewModel instances from a single account-repository provider. Each get() reads
 * that provider once and constructs a new view model through newInstance.
 */
package ir.ralrenia.android.viewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.repository.AccountRepository;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public ProfileViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(
      javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    // A javax.inject provider is wrapped with Providers.asDaggerProvider. A Dagger Provider
    // resolves to the overload below and is stored as given.
    return new ProfileViewModel_Factory(Providers.asDaggerProvider(accountRepositoryProvider));
  }

  public static ProfileViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new ProfileViewModel_Factory(accountRepositoryProvider);
  }

  /**
   * Builds the view model directly from an account repository the caller already has.
   */
  public static ProfileViewModel newInstance(AccountRepository accountRepository) {
    return new ProfileViewModel(accountRepository);
  }
}
