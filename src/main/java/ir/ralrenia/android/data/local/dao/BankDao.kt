/*
 * Room data access interface for the banks table. It reads banks as lists, single rows or an
 * observable Flow, inserts and updates them, and deletes them by entity, by uuid or all at once.
 * Suspend members run as coroutines, and Room rejects the blocking ones on the main thread unless
 * configured otherwise.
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

import kotlinx.coroutines.flow.Flow

@Dao
interface BankDao {

    @Query("SELECT * FROM banks  ")
    fun getAll(): List<BankModel>

    /**
     * EXISTS yields 1 when any bank row exists, which Room maps to true.
     */
    @Query("SELECT EXISTS(SELECT * FROM banks)")
    suspend fun doesUserHaveData(): Boolean

    @Query("SELECT * FROM banks Where uuid = :uuid ")
    fun findByUuid(uuid: String?): BankModel

    @Query("SELECT * FROM banks")
    fun getUserAllBanks(): List<BankModel>

    @Query("select * from banks where bankID= :bankId")
    fun getBankById(bankId: Int): BankModel

    /**
     * On a key conflict, REPLACE deletes the old row and inserts the new one. The returned Long is
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(bank: BankModel): Long

    /**
     * The default ABORT strategy means one conflicting bank fails the whole insert.
     */
    @Insert
    fun addAll(bankModels: List<BankModel>)

    @Update
    fun update(bankModel: BankModel)

    @Delete
    fun delete(bank: BankModel)

    @Query("DELETE FROM banks")
    fun deleteAll()

    @Query("DELETE FROM banks WHERE uuid = :uuid")
    suspend fun deleteBankByUuid(uuid: String?)

    /**
     * Returns null when no bank has that uuid.
     */
    @Transaction
    @Query("Select * from banks where uuid = :uuid")
    fun getBankByUuid(uuid: String?): BankModel?

    @Query("Select * from banks where uuid = :uuid")
    suspend fun updateBankByUuid(uuid: String?, name: String, updateAt: Double)

    /**
     * The Flow emits again whenever the banks table changes.
     */
    @Transaction
    @Query("SELECT * FROM banks ")
    fun getAllBanks(): Flow<List<BankModel>>
}
