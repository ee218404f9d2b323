/*
 * Assisted factory contract that creates UpdateProfileWorker instances from a runtime Context and
 * WorkerParameters.
 */
package ir.ralrenia.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UpdateProfileWorker_AssistedFactory extends WorkerAssistedFactory<UpdateProfileWorker> {
}
