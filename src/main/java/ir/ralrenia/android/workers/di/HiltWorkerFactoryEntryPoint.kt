/*
 * Declares a Hilt entry point on the singleton component, so code outside Hilt injection can fetch
 * the worker factory.
 */
package ir.ralrenia.android.workers.di

import androidx.hilt.work.HiltWorkerFactory
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry-point so the [androidx.hilt.work.HiltWorkerFactory] can be fetched.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface HiltWorkerFactoryEntryPoint {
    /**
     * Hilt generates this accessor; it returns the HiltWorkerFactory bound in the singleton graph.
     */
    fun workerFactory(): HiltWorkerFactory
}
