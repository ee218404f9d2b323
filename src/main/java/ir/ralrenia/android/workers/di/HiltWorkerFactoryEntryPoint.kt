package ir.ralrenia.android.workers.di

import androidx.hilt.work.HiltWorkerFactory

/**
 * Entry-point so the [androidx.hilt.work.HiltWorkerFactory] can be fetched.
 */
interface HiltWorkerFactoryEntryPoint {
    /**
     * Returns the Hilt-built factory that creates injected workers for WorkManager.
     */
    fun workerFactory(): HiltWorkerFactory
}
