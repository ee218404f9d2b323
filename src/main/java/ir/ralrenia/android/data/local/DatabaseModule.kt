/*
 * Dagger module that provides the app database, built by AppDatabase.getAppDatabase from the
 * application context, as a singleton.
 */
package ir.ralrenia.android.data.local

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
internal class DatabaseModule {

    @Provides
    @Singleton
    fun providesAppDatabase(@ApplicationContext context: Context): AppDatabase {
        return AppDatabase.getAppDatabase(context = context)
    }

}
