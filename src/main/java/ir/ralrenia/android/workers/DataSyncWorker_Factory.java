/*
 * Builds DataSyncWorker instances whose Context and WorkerParameters arrive with each call, while
 * the SyncRepository comes from a stored provider. get resolves the repository and forwards all
 * three values to newInstance. The create overloads accept either provider type and adapt
 * javax.inject ones.
 */
package ir.ralrenia.android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ir.ralrenia.android.repository.SyncRepository;

public final class DataSyncWorker_Factory {
  private final Provider<SyncRepository> repositoryProvider;

  public DataSyncWorker_Factory(Provider<SyncRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Context and workerParams are passed through unchanged. Only the repository is resolved here,
   * fetched from the provider on each call.
   */
  public DataSyncWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, repositoryProvider.get());
  }

  public static DataSyncWorker_Factory create(javax.inject.Provider<SyncRepository> repositoryProvider) {
    return new DataSyncWorker_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static DataSyncWorker_Factory create(Provider<SyncRepository> repositoryProvider) {
    return new DataSyncWorker_Factory(repositoryProvider);
  }

  public static DataSyncWorker newInstance(Context context, WorkerParameters workerParams,
      SyncRepository repository) {
    return new DataSyncWorker(context, workerParams, repository);
  }
}
