/*
 * Assisted factory contract that creates DataSyncWorker instances from a runtime Context and
 * WorkerParameters.
 */
package ir.ralrenia.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DataSyncWorker_AssistedFactory extends WorkerAssistedFactory<DataSyncWorker> {
}
