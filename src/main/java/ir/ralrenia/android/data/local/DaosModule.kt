/*
 * Dagger module that resolves BankDao, CheckDao and CheckbookDao by calling the matching accessor
 * on an injected AppDatabase, so a class can depend on one DAO rather than the whole database.
 */
package ir.ralrenia.android.data.local

import dagger.Module
import dagger.Provides
import ir.ralrenia.android.data.local.dao.BankDao
import ir.ralrenia.android.data.local.dao.CheckDao
import ir.ralrenia.android.data.local.dao.CheckbookDao

@Module
object DaosModule {
    @Provides
    fun providesBankDao(database: AppDatabase): BankDao {
        return database.daoBank()
    }

    @Provides
    fun providesCheckDao(database: AppDatabase): CheckDao {
        return database.daoCheck()
    }

    @Provides
    fun providesCheckBookDao(database: AppDatabase): CheckbookDao {
        return database.daoCheckbook()
    }
}
