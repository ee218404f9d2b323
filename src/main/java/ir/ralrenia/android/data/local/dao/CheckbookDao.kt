/*
 * Room data access interface for the checks_book table. It reads checkbooks alone or with their
 * bank through the CheckbookAndBank relation, either once or as a Flow. It also inserts, updates
 * and deletes checkbooks, reads the used counter and looks up a bank by id. One query writes to
 * the checks table to move a checkbook's checks to another bank.
 */
package ir.ralrenia.android.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.Checkbook
import ir.ralrenia.android.data.local.model.CheckbookAndBank

import kotlinx.coroutines.flow.Flow

@Dao
interface CheckbookDao {

    @Query("SELECT * FROM checks_book")
    fun getAll(): List<Checkbook>


    @Query("SELECT EXISTS(SELECT * FROM checks_book)")
    suspend fun doesUserHaveData(): Boolean

    @Transaction
    @Query("SELECT * FROM checks_book Where id= :checkbookID")
    fun readCheckbookAndBank(checkbookID: Int): CheckbookAndBank

    @Transaction
    @Query("SELECT * FROM checks_book Where id= :checkbookID")
    fun findCheckbookAndBankById(checkbookID: Int): Flow<CheckbookAndBank>


    /**
     * Uses a less-than-or-equal test, so isArchive = 0 returns status 0 or lower, and isArchive =
     * 1 also includes status 1 rows.
     */
    @Transaction
    @Query("SELECT * FROM checks_book where  status <= :isArchive")
    fun readAllCheckbookAndBank(isArchive: Int): Flow<List<CheckbookAndBank>>

    @Transaction
    @Query("SELECT * FROM checks_book where  status <= :isArchive")
    fun readAllCheckbookAndBankNotLive(isArchive: Int): List<CheckbookAndBank>


    /**
     * Inserts each checkbook passed in, and on a key conflict replaces the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(vararg checkbooks: Checkbook)

    @Update
    fun update(checkBook: Checkbook)

    /**
     * Changes rows in checks, not checks_book, setting bank_id on every check of that checkbook.
     * The number of changed rows is not returned.
     */
    @Query("UPDATE checks SET bank_id = :bankId  WHERE checkbook_id = :checkbookID")
    fun updateBankIdOfChecksOfCheckbooks(checkbookID: Int, bankId: Int)

    @Delete
    fun delete(checkBook: Checkbook)

    @Query("DELETE FROM checks_book")
    fun deleteAll()

    /**
     * Reads only the used column of one checkbook.
     */
    @Query("SELECT used FROM checks_book Where id = :checkbookID ")
    fun usedChecks(checkbookID: Int): Int


    @Query("SELECT * FROM checks_book Where id = :uuid ")
    fun findByUuid(uuid: String?): Checkbook

    /**
     * Counts every checkbook regardless of status.
     */
    @Query("SELECT count(*) FROM checks_book ")
    fun checkbookCount(): Int


    @Query("SELECT * FROM banks Where id = :uuid ")
    fun findBankByUuid(uuid: String?): BankModel


}
