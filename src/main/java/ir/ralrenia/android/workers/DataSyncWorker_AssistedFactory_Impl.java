/*
 * Adapts DataSyncWorker_Factory to the DataSyncWorker_AssistedFactory interface. create forwards
 * the runtime Context and WorkerParameters to delegateFactory.get. Each static method wraps one
 * new instance in an InstanceFactory, returned either as a javax.inject Provider or as a Dagger
 * Provider. Every get on that provider yields the same wrapped instance.
 */
package ir.ralrenia.android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Passes every create call to the delegate factory, which supplies the SyncRepository.
 */
public final class DataSyncWorker_AssistedFactory_Impl implements DataSyncWorker_AssistedFactory {
  private final DataSyncWorker_Factory delegateFactory;

  /**
   * Package-private, so code outside this package obtains an instance only through the two static
   * methods.
   */
  DataSyncWorker_AssistedFactory_Impl(DataSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DataSyncWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<DataSyncWorker_AssistedFactory> create(
      DataSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DataSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DataSyncWorker_AssistedFactory> createFactoryProvider(
      DataSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DataSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
