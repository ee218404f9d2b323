/*
 * Implements the assisted factory interface by delegating to an UpdateProfileWorker_Factory, which
 * supplies the AccountRepository while the caller supplies the Context and WorkerParameters. The
 * two static methods each wrap a new implementation in an InstanceFactory. One returns it as a
 * javax.inject provider and the other as a dagger.internal provider.
 */
package ir.ralrenia.android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UpdateProfileWorker_AssistedFactory_Impl implements UpdateProfileWorker_AssistedFactory {
  private final UpdateProfileWorker_Factory delegateFactory;

  UpdateProfileWorker_AssistedFactory_Impl(UpdateProfileWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UpdateProfileWorker create(Context context, WorkerParameters workerParams) {
    // Each call yields a new worker, and delegateFactory.get pulls the repository from its
    // provider at that moment.
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<UpdateProfileWorker_AssistedFactory> create(
      UpdateProfileWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UpdateProfileWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<UpdateProfileWorker_AssistedFactory> createFactoryProvider(
      UpdateProfileWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UpdateProfileWorker_AssistedFactory_Impl(delegateFactory));
  }
}
