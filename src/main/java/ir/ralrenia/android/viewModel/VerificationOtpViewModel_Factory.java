/*
 * Builds VerificationOtpViewModel instances for Dagger. Each get call pulls an application Context
 * and an AccountRepository from the two stored providers and passes them to the view model's
 * constructor. The static create overloads accept either javax.inject or dagger.internal providers
 * and adapt the former. newInstance constructs the view model from values that are already
 * resolved.
 */
package ir.ralrenia.android.viewModel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.repository.AccountRepository;

public final class VerificationOtpViewModel_Factory implements Factory<VerificationOtpViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public VerificationOtpViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public VerificationOtpViewModel get() {
    // Both providers are queried on every call and nothing is cached here, so whether the context
    // or repository is shared depends on how those providers are scoped.
    return newInstance(applicationContextProvider.get(), accountRepositoryProvider.get());
  }

  public static VerificationOtpViewModel_Factory create(
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so that both create
    // overloads reach the same constructor.
    return new VerificationOtpViewModel_Factory(Providers.asDaggerProvider(applicationContextProvider), Providers.asDaggerProvider(accountRepositoryProvider));
  }

  public static VerificationOtpViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new VerificationOtpViewModel_Factory(applicationContextProvider, accountRepositoryProvider);
  }

  public static VerificationOtpViewModel newInstance(Context applicationContext,
      AccountRepository accountRepository) {
    return new VerificationOtpViewModel(applicationContext, accountRepository);
  }
}
