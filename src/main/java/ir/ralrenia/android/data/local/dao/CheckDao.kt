/*
 * Room data access interface centered on checks, with lookups into checks_book and banks by id.
 * The raw query members run SupportSQLiteQuery objects, such as the SimpleSQLiteQuery values
 * QueryHelper builds. The fixed queries cover counts, status lists, checkbook membership and
 * single checks. CheckAndBank results load related rows, so those reads are marked @Transaction,
 * and the Flow results emit again when the watched tables change.
 */
package ir.ralrenia.android.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.local.model.Checkbook

import kotlinx.coroutines.flow.Flow

@Dao
interface CheckDao {

    @Transaction
    @RawQuery
    fun customQuery(sortQuery: SupportSQLiteQuery): List<CheckModel.CheckAndBank>

    /**
     * Room reads the first column of the single result row, such as SUM(amount), into a Long.
     */
    @RawQuery
    fun customSumQuery(sortQuery: SupportSQLiteQuery):Long

    /**
     * Lists checks in the six non-PENDING statuses that QueryHelper handles, with the highest
     * checkId first.
     */
    @Transaction
    @Query("SELECT * FROM checks where status ='EXPEND' or status = 'PASSED' or status = 'INVALIDATED' or status = 'REFUND' or status = 'RETURNED' or status = 'GUARANTEED' ORDER BY checkId DESC")
    fun getAllCheckListDuration(
        startDate: Long,
        endDate: Long,
    ): Flow<List<CheckModel.CheckAndBank>>

    @Transaction
    @Query("SELECT * FROM checks  ORDER BY checkId DESC")
    fun getActiveCheckListDuration(
        startDate: Long,
        endDate: Long,
        statusName: String = "PENDING"
    ): Flow<List<CheckModel.CheckAndBank>>

    /**
     * Room cannot parse raw SQL to find its tables, so observedEntities tells it which tables to
     * watch before the Flow emits again.
     */
    @Transaction
    @RawQuery(observedEntities = [CheckModel.CheckAndBank::class])
    fun getAllCheckAndBankInCustomQueryWithFlow(sortQuery: SupportSQLiteQuery): Flow<List<CheckModel.CheckAndBank>>

    @Query("SELECT * FROM checks where type = :type and (dueDate >= :startDate and dueDate <= :endDate) and status = :statusName ORDER BY checkId DESC")
    fun getCheckSumDuration(
        type: Int,
        startDate: Long,
        endDate: Long,
        statusName: String = "PENDING"
    ): Flow<Long>

    @Query("SELECT * FROM checks  Where type = :type and status = :statusName")
    fun getSumAmount(type: Int, statusName: String = "PENDING"): Long

    @Query("SELECT * FROM checks  Where type = :type and status = :statusName")
    fun getLiveSumAmount(type: Int, statusName: String = "PENDING"): Flow<Long?>

    @Transaction
    @RawQuery(observedEntities = [CheckModel.CheckAndBank::class])
    fun getSumOfCheckWithCustomQuery(sortQuery: SupportSQLiteQuery): Flow<Long?>

    @Query("SELECT * FROM checks")
    fun getAll():  List<CheckModel>

    @Transaction
    @Query("SELECT * FROM checks Where checkId = :checkId")
    fun getCheck(checkId: Int): CheckModel

    /**
     * Returns true as soon as any check row exists.
     */
    @Query("SELECT EXISTS(SELECT * FROM checks)")
    suspend fun doesUserHaveData(): Boolean

    /**
     * Returns null when no check has this number. If several checks match, Room maps only the
     * first row.
     */
    @Query("SELECT * FROM checks Where checkNumber = :checkNumber ")
    fun isRepeatedCheckNumber(checkNumber: Int): CheckModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(check: CheckModel): Long

    /**
     * The default ABORT strategy makes one conflicting check fail the whole list.
     */
    @Insert
    fun addAll(checkModels: List<CheckModel>)

    /**
     * LIMIT 1 returns one matching row even when several share the id.
     */
    @Query("SELECT * FROM checks Where id = :uuid limit 1")
    fun findByUuid(uuid: String?): CheckModel

    @Query("SELECT * FROM checks_book Where id = :uuid limit 1")
    fun findCheckbookByUuid(uuid: String?): Checkbook

    @Query("SELECT * FROM banks Where id = :uuid limit 1")
    fun findBankByUuid(uuid: String?): BankModel

    @Query("SELECT * FROM checks Where checkId = :checkId")
    fun getCheckAndBank(checkId: Int): CheckModel.CheckAndBank

    @Transaction
    @Query("SELECT * FROM checks Where checkbook_id = :checkbookID")
    fun getCheckAndBankOfCheckbooks(checkbookID: Int): List<CheckModel.CheckAndBank>

    @Transaction
    @Query("SELECT * FROM checks Where checkbook_id = :checkbookID")
    fun getChecksOfCheckbooks(checkbookID: Int): List<CheckModel>

    @Update
    fun update(check: CheckModel)

    /**
     * Each check is matched by primary key, and checks with no matching row are left out.
     */
    @Update
    fun updateAll(dbChecks: List<CheckModel>)

    @Delete
    fun delete(check: CheckModel)

    @Query("DELETE FROM checks")
    fun deleteAll()

    @Query("SELECT * FROM checks Where id = :name ")
    fun findByName(name: String?): CheckModel

    /**
     * Counts only checks whose status is PENDING.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM checks Where status = 'PENDING' ")
    fun countAllChecks(): Int

    @Transaction
    @Query("SELECT * FROM checks Where checkId = :checkId")
    fun getCheckById(checkId: Int): Flow<CheckModel.CheckAndBank>

    /**
     * Returns PENDING checks due at or after the given value, with the latest due date first.
     */
    @Transaction
    @Query("SELECT * FROM checks Where status = 'PENDING' and dueDate >= :dueDate ORDER BY dueDate DESC")
    fun findFirst200UpcomingChecks(dueDate: Long, statusName: String = "PENDING"): List<CheckModel>

    /**
     * Counts checks with the given status whose dueDate is strictly earlier than the given value.
     * Passing the current time counts checks already past due.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM checks Where status = :statusName and dueDate < :dueDate")
    fun getCountOfExpiredChecks(dueDate: Long, statusName: String?  = "PENDING"): Int?
}
