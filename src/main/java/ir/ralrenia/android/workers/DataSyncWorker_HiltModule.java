/*
 * Adds DataSyncWorker's assisted factory to a Dagger map of worker factories keyed by the worker's
 * fully qualified class name string, so the worker can be looked up by that name.
 */
package ir.ralrenia.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface DataSyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("ir.ralrenia.android.workers.DataSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      DataSyncWorker_AssistedFactory factory);
}
