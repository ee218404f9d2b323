/*
 * Upgrades the local Room database from schema version 1 to 2 and from 2 to 3 with raw SQL. Each
 * Migration object adds columns, and the 2 to 3 step also fills them. In 2 to 3, banks get uuid
 * and timestamp columns, random uuids, values from iranianBanksServer, and a merge of five bank
 * ids into id 12. Checks and checkbooks then get their own uuids. Last, the bank and checkbook
 * uuids are copied into the new uuid reference columns by matching the old integer ids. The
 * helpers take the open database and keep no state between calls.
 */
package ir.ralrenia.android.data.local

import android.database.Cursor
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Calendar
import java.util.UUID
import kotlin.io.use
import timber.log.Timber

/**
 * Tag for the Timber message each migration logs when it finishes.
 */
private const val TAG = "DatabaseMigrations"

object DatabaseMigrations {

    /**
     * isRegister is NOT NULL, so every existing check gets its DEFAULT 0, while sayadiNumber and
     * nationalCode start as NULL.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE checks ADD COLUMN isRegister INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE checks ADD COLUMN sayadiNumber TEXT")
            db.execSQL("ALTER TABLE checks ADD COLUMN nationalCode TEXT")
            Timber.tag(TAG).v("migration-1-2 is done")

        }
    }

    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // One millisecond timestamp is read once, so every create and update column added
            // below defaults to the same value on every existing row.
            val calendar = System.currentTimeMillis()

            //bank
            db.execSQL("ALTER TABLE  ${TABLES.Banks.tableName} ADD COLUMN bankUuid TEXT NOT NULL DEFAULT '-'")
            db.execSQL("ALTER TABLE  ${TABLES.Banks.tableName} ADD COLUMN bank_create_at REAL NOT NULL DEFAULT '${calendar}'")
            db.execSQL("ALTER TABLE  ${TABLES.Banks.tableName} ADD COLUMN bank_update_at REAL NOT NULL DEFAULT '${calendar}'")

            // rename banks and remove old ones
            initNewUuid(db, "banks", "bankID", "bankUuid")
            // Order matters here. initNewUuid first replaces the '-' default with a random uuid on
            // every bank. The listed banks then overwrite theirs with the fixed list uuid. The
            // merge runs before any bank_uuid is copied, so the merged checks and checkbooks later
            // pick up bank 12's uuid.
            updateNewBankNameAndServerUuid(db)
            removeOldBankAndMergeToSepah(db)

            //check
            db.execSQL("ALTER TABLE ${TABLES.Checks.tableName} ADD COLUMN checkUuid TEXT NOT NULL DEFAULT '-'")
            // bank_uuid and checkbook_uuid are nullable and stay NULL until the copy steps at the
            // end.
            db.execSQL("ALTER TABLE ${TABLES.Checks.tableName} ADD COLUMN checkbook_uuid TEXT")
            db.execSQL("ALTER TABLE ${TABLES.Checks.tableName} ADD COLUMN bank_uuid TEXT")
            db.execSQL("ALTER TABLE ${TABLES.Checks.tableName} ADD COLUMN check_create_at REAL NOT NULL DEFAULT '${calendar}'")
            db.execSQL("ALTER TABLE ${TABLES.Checks.tableName} ADD COLUMN check_update_at REAL NOT NULL DEFAULT '${calendar}'")
            initNewUuid(db, "checks", "id", "checkUuid")


            //checkbook
            db.execSQL("ALTER TABLE  ${TABLES.Checkbooks.tableName} ADD COLUMN checkbookUuid TEXT NOT NULL DEFAULT '-'")
            db.execSQL("ALTER TABLE  ${TABLES.Checkbooks.tableName} ADD COLUMN bank_uuid TEXT")
            db.execSQL("ALTER TABLE  ${TABLES.Checkbooks.tableName} ADD COLUMN checkbook_create_at REAL NOT NULL DEFAULT '${calendar}'")
            db.execSQL("ALTER TABLE  ${TABLES.Checkbooks.tableName} ADD COLUMN checkbook_update_at REAL NOT NULL DEFAULT '${calendar}'")
            initNewUuid(db, "checkbooks", "checkbookID", "checkbookUuid")



            //update foreign key


            updateBankUuidAllTables(database = db)
            // The checkbook copy reads the checkbookUuid values that initNewUuid filled just
            // above, so it must run after that call and after the checks columns exist.
            updateCheckbookUuidAllTables(database = db)
            Timber.tag(TAG).v("migration-2-3 is done")

        }
    }


    /**
     * Moves checks and checkbooks from bank ids 2, 20, 26, 21 and 29 to id 12, then deletes those
     * bank rows. Updating before the delete leaves no check or checkbook pointing at a deleted
     * bank. None of these five ids is a localId in iranianBanksServer, so the earlier update step
     * never writes to rows deleted here.
     */
    fun removeOldBankAndMergeToSepah(database: SupportSQLiteDatabase) {
        // checks and checkbooks of the removed banks move to Sepah (id 12)
        database.execSQL(
            """
            UPDATE ${TABLES.Checks.tableName}
            SET bank_id = 12 
            WHERE bank_id IN (2, 20, 26, 21, 29)
        """
        )
        database.execSQL(
            """
            UPDATE ${TABLES.Checkbooks.tableName}
            SET bank_id = 12 
            WHERE bank_id IN (2, 20, 26, 21, 29)
        """
        )




        database.execSQL(
            """
            DELETE FROM ${TABLES.Banks.tableName}
            WHERE bankID IN (2, 20, 26, 21, 29)
          """
        )


    }

    /**
     * Each list entry with a localId updates the row with that bankID, setting the list's uuid,
     * name and logo URL. An entry with a null localId inserts a new row with isUserBank 0. For
     * example, localId 12 rewrites bankID 12, and each of the 3 null entries adds a row. If no row
     * has the given bankID, the UPDATE changes nothing and that bank is not added.
     */
    private fun updateNewBankNameAndServerUuid(database: SupportSQLiteDatabase) {
        // banks with a local id are updated, the rest are inserted

        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = 2024
        calendar[Calendar.MONTH] = 10
        calendar[Calendar.DAY_OF_MONTH] = 10

        iranianBanksServer.forEach {
            if (it.localId != null) {
                database.execSQL(
                    """
                            UPDATE  ${TABLES.Banks.tableName} SET
                            bankUuid = '${it.uuid}',
                            name = '${it.name}',
                            logoUrl = '${it.imageUrl}',
                            bank_update_at = '${calendar.timeInMillis.toDouble()}'
                            WHERE bankID = ${it.localId}
                        """
                )

            } else {
                database.execSQL(
                    """
                            INSERT INTO ${TABLES.Banks.tableName} (name, bankUuid, logoUrl, isUserBank, bank_create_at, bank_update_at)
                            VALUES ('${it.name}', '${it.uuid}', '${it.imageUrl}', 0,'${calendar.timeInMillis.toDouble()}', '${calendar.timeInMillis.toDouble()}')
                        """
                )

            }
        }
    }

    /**
     * One list entry. localId is the bankID of an existing row to update, or null when the bank
     * must be inserted. uuid becomes the bankUuid that checks and checkbooks later copy.
     */
    data class BankUtil(
        val name: String,
        val localId: Int?,
        val imageUrl: String,
        val uuid: String
    )

    /**
     * Bank list applied during the 2 to 3 migration: 29 entries, 26 with distinct localIds and 3
     * without one.
     */
    val iranianBanksServer: List<BankUtil> = listOf(
        BankUtil(
            "آینده",
            1,
            "https://api.app-service.example/image/banks/ic_ayandeh.svg",
            "550e8400-e29b-446655440000-bank-id"
        ),
        BankUtil(
            "اقتصادنوین",
            3,
            "https://api.app-service.example/image/banks/ic_eghtesad_novin.svg",
            "550e8400-e29b-446655440001-bank-id"
        ),
        BankUtil(
            "ایران زمین",
            4,
            "https://api.app-service.example/image/banks/ic_iran_zamin.svg",
            "550e8400-e29b-446655440002-bank-id"
        ),
        BankUtil(
            "پارسیان",
            6,
            "https://api.app-service.example/image/banks/ic_parsian.svg",
            "550e8400-e29b-446655440003-bank-id"
        ),
        BankUtil(
            "پاسارگاد",
            5,
            "https://api.app-service.example/image/banks/ic_pasargad.svg",
            "550e8400-e29b-446655440004-bank-id"
        ),
        BankUtil(
            "پست بانک",
            7,
            "https://api.app-service.example/image/banks/ic_postbank.svg",
            "550e8400-e29b-446655440005-bank-id"
        ),
        BankUtil(
            "تجارت",
            8,
            "https://api.app-service.example/image/banks/ic_tejarat.svg",
            "550e8400-e29b-446655440006-bank-id"
        ),
        BankUtil(
            "توسعه و تعاون",
            25,
            "https://api.app-service.example/image/banks/ic_tosee_taavon.svg",
            "550e8400-e29b-446655440007-bank-id"
        ),
        BankUtil(
            "توسعه صادرات ایران",
            null,
            "https://api.app-service.example/image/banks/ic_tosee_saderat.svg",
            "550e8400-e29b-446655440008-bank-id"
        ),
        BankUtil(
            "خاورمیانه",
            null,
            "https://api.app-service.example/image/banks/ic_khavar_mianeh.svg",
            "550e8400-e29b-446655440009-bank-id"
        ),
        BankUtil(
            "دی",
            9,
            "https://api.app-service.example/image/banks/ic_dey.svg",
            "550e8400-e29b-446655440010-bank-id"
        ),
        BankUtil(
            "رفاه کارگران",
            10,
            "https://api.app-service.example/image/banks/ic_refah.svg",
            "550e8400-e29b-446655440011-bank-id"
        ),
        BankUtil(
            "سامان",
            11,
            "https://api.app-service.example/image/banks/ic_saman.svg",
            "550e8400-e29b-446655440012-bank-id"
        ),
        BankUtil(
            "سپه",
            12,
            "https://api.app-service.example/image/banks/ic_sepah.svg",
            "550e8400-e29b-446655440013-bank-id"
        ),
        BankUtil(
            "سرمایه",
            13,
            "https://api.app-service.example/image/banks/ic_sarmayeh.svg",
            "550e8400-e29b-446655440014-bank-id"
        ),
        BankUtil(
            "سینا",
            14,
            "https://api.app-service.example/image/banks/ic_sina.svg",
            "550e8400-e29b-446655440015-bank-id"
        ),
        BankUtil(
            "شهر",
            15,
            "https://api.app-service.example/image/banks/ic_shahr.svg",
            "550e8400-e29b-446655440016-bank-id"
        ),
        BankUtil(
            "صادرات ایران",
            16,
            "https://api.app-service.example/image/banks/ic_saderat.svg",
            "550e8400-e29b-446655440017-bank-id"
        ),
        BankUtil(
            "صنعت و معدن",
            null,
            "https://api.app-service.example/image/banks/ic_sanat_madan.svg",
            "550e8400-e29b-446655440018-bank-id"
        ),
        BankUtil(
            "قرض\u200cالحسنه رسالت",
            27,
            "https://api.app-service.example/image/banks/ic_resalat.svg",
            "550e8400-e29b-446655440019-bank-id"
        ),
        BankUtil(
            "قرض الحسنه مهر ایران",
            28,
            "https://api.app-service.example/image/banks/ic_mehr_iran.svg",
            "550e8400-e29b-446655440020-bank-id"
        ),
        BankUtil(
            "گردشگری",
            19,
            "https://api.app-service.example/image/banks/ic_gardeshgari.svg",
            "550e8400-e29b-446655440021-bank-id"
        ),
        BankUtil(
            "مسکن",
            22,
            "https://api.app-service.example/image/banks/ic_maskan.svg",
            "550e8400-e29b-446655440022-bank-id"
        ),
        BankUtil(
            "ملت",
            24,
            "https://api.app-service.example/image/banks/ic_mellat.svg",
            "550e8400-e29b-446655440025-bank-id"
        ),
        BankUtil(
            "ملی",
            23,
            "https://api.app-service.example/image/banks/ic_melli.svg",
            "550e8400-e29b-446655440023-bank-id"
        ),
        BankUtil(
            "کشاورزی",
            18,
            "https://api.app-service.example/image/banks/ic_keshavarzi.svg",
            "550e8400-e29b-446655440024-bank-id"
        ),
        BankUtil(
            "کارآفرین",
            17,
            "https://api.app-service.example/image/banks/ic_karafarin.svg",
            "550e8400-e29b-446655440026-bank-id"
        ),
        BankUtil(
            "مؤسسه اعتباری ملل",
            30,
            "https://api.app-service.example/image/banks/ic_melall.svg",
            "550e8400-e29b-446655440027-bank-id"
        ),
        BankUtil(
            "موسسه اعتباری نور",
            31,
            "https://api.app-service.example/image/banks/ic_noor.svg",
            "550e8400-e29b-446655440028-bank-id"
        )
    )


    /**
     * Gives each row of tableName its own random UUID. It reads the row's id from columnIdName and
     * updates only that row. columnIdName must exist in the table, or getColumnIndex returns -1
     * and the read fails. An empty table leaves nothing to update.
     */
    private fun initNewUuid(
        database: SupportSQLiteDatabase,
        tableName: String,
        columnIdName: String,
        columnUuidName: String
    ) {
        val cursor: Cursor = database.query("SELECT * FROM $tableName")
        while (cursor.moveToNext()) {
            val id: Long = cursor.getLong(cursor.getColumnIndex(columnIdName))
            val newUuid = UUID.randomUUID().toString()
            database.execSQL("UPDATE $tableName SET $columnUuidName = '$newUuid' WHERE $columnIdName = $id")
        }
        cursor.close()
    }

    /**
     * For each bank row, writes its bankUuid into bank_uuid of every check and checkbook whose
     * bank_id equals its bankID. For example, bankID 12 with uuid U sets U on all rows with
     * bank_id 12, including rows merged from the removed ids. Rows whose bank_id matches no bank
     * keep NULL.
     */
    private fun updateBankUuidAllTables(database: SupportSQLiteDatabase) {
        database.query("SELECT bankID,bankUuid FROM banks").use { cursor ->
            while (cursor.moveToNext()) {
                val bankId = cursor.getInt(cursor.getColumnIndex("bankID"))
                val bankUuid = cursor.getString(cursor.getColumnIndex("bankUuid"))
                database.execSQL("UPDATE checks SET bank_uuid ='$bankUuid' where  bank_id=$bankId ")
                database.execSQL("UPDATE checkbooks SET 'bank_uuid' ='$bankUuid' where  bank_id=$bankId ")
            }
            cursor.close()
        }
    }

    /**
     * Copies each checkbook's checkbookUuid into checks.checkbook_uuid where checkbook_id equals
     * its checkbookID. Checks with no matching checkbook keep NULL.
     */
    private fun updateCheckbookUuidAllTables(database: SupportSQLiteDatabase) {
        database.query("SELECT checkbookID,checkbookUuid FROM checkbooks").use { cursor ->
            while (cursor.moveToNext()) {
                val checkbook_id = cursor.getInt(cursor.getColumnIndex("checkbookID"))
                val uuid = cursor.getString(cursor.getColumnIndex("checkbookUuid"))

                database.execSQL(" UPDATE checks SET checkbook_uuid ='$uuid' where  checkbook_id=$checkbook_id")
            }
            cursor.close()
        }
    }


    /**
     * The helpers write "banks", "checks" and "checkbooks" as literals, so renaming a table here
     * alone would leave them on the old name.
     */
    enum class TABLES(val tableName: String) {
        Checks("checks"), Checkbooks("checkbooks"), Banks("banks")
    }
}
