/*
 * Builds UpdateProfileWorker instances from a per-call Context and WorkerParameters plus an
 * AccountRepository taken from a stored provider. UpdateProfileWorker_AssistedFactory_Impl calls
 * get here. The create overloads accept either provider type and adapt javax.inject providers
 * through Providers.asDaggerProvider. newInstance constructs a worker directly from the given
 * values.
 */
package ir.ralrenia.android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.repository.AccountRepository;

public final class UpdateProfileWorker_Factory {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public UpdateProfileWorker_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public UpdateProfileWorker get(Context context, WorkerParameters workerParams) {
    // The repository is requested from the provider on every call, so whether workers share it
    // depends on that provider's scope.
    return newInstance(context, workerParams, accountRepositoryProvider.get());
  }

  public static UpdateProfileWorker_Factory create(
      javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    return new UpdateProfileWorker_Factory(Providers.asDaggerProvider(accountRepositoryProvider));
  }

  public static UpdateProfileWorker_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new UpdateProfileWorker_Factory(accountRepositoryProvider);
  }

  public static UpdateProfileWorker newInstance(Context context, WorkerParameters workerParams,
      AccountRepository accountRepository) {
    return new UpdateProfileWorker(context, workerParams, accountRepository);
  }
}
