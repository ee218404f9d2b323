/*
 * Declares the Room database over checks, banks and checkbooks and hands out one shared instance.
 * getAppDatabase builds it lazily under a lock on the companion. buildDatabase opens the file
 * named by DB_NAME with main-thread queries allowed and a destructive fallback on version changes.
 * destroyInstance closes the database and clears the field, so the next getAppDatabase call builds
 * a fresh one.
 */
package ir.ralrenia.android.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import ir.ralrenia.android.data.local.dao.BankDao
import ir.ralrenia.android.data.local.dao.CheckDao
import ir.ralrenia.android.data.local.dao.CheckbookDao
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.local.model.Checkbook
import java.io.IOException
import timber.log.Timber

/**
 * Raising the version with no migration registered drops and recreates all three tables, because
 * of the destructive fallback in buildDatabase.
 */
@Database(entities = [CheckModel::class, BankModel::class, Checkbook::class], version = 5, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun daoBank(): BankDao
    abstract fun daoCheck(): CheckDao

    abstract fun daoCheckbook(): CheckbookDao

    companion object {
        private const val TAG: String = "AppDatabase"
        const val DB_NAME = "checkman.db"

        private const val DIR_APP = "/data/data/ir.ralrenia.android/databases/"
        const val DIR_ROOM_DATABASE: String = "$DIR_APP"

        @JvmStatic
        @Volatile
        private var instance: AppDatabase? = null

        // می توان از مقدار آرگومان context فقط applicationContext را برای ایجاد ماند
        // تا از نشت و ریت حافظه جلوگیری شود
        @JvmStatic
        fun getAppDatabase(context: Context): AppDatabase {
            // The second null check inside synchronized keeps two threads that both saw null from
            // each building a database, and @Volatile makes the stored instance visible to other
            // threads.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).apply {
                    instance = this
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun destroyInstance() {
            if (instance?.isOpen == true) {
                instance?.close()
                Timber.i("Database was open and closed")
            }
            instance = null
            Timber.i("Database was destroyed")
        }


        private fun buildDatabase(context: Context): AppDatabase {
            Timber.i("reOpen Database")
            instance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DB_NAME)
                .allowMainThreadQueries()
                // if upgrade db then old db will destroy
                .fallbackToDestructiveMigration()
                .build()
            return instance!!
        }

    }
}
