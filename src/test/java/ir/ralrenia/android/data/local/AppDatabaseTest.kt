/*
 * Runs the Room database in memory under Robolectric and checks each check and checkbook DAO query
 * against a small set of rows whose expected results are worked out by hand. A bank with id 1 is
 * stored before each test, every check built by the helper points at it, and the database is
 * closed after each test.
 */
package ir.ralrenia.android.data.local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.local.model.CheckModel.Status
import ir.ralrenia.android.data.local.model.Checkbook
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Room database as the app builds it (AppDatabase_Impl) stores checks and checkbooks, and the DAOs' queries
 *  return exactly the matching rows. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets the DAO calls below run directly on the test thread without
        // Room's main-thread check.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        // Every check from the helper carries bank_id 1, and the active-list query returns each
        // check with this bank, read back as "Bank".
        db.daoBank().add(BankModel(bankID = 1, name = "Bank"))
    }

    @After
    fun close() = db.close()

    private fun check(due: Double, amount: Double, type: Int = CheckModel.TYPE_GET, status: Status = Status.PENDING,
                      checkbook: Int = 0) =
        CheckModel(dueDate = due, amount = amount, type = type, status = status, bank_id = 1, checkbook_id = checkbook)

    @Test
    fun checkQueriesReturnTheMatchingRows() = runBlocking {
        val dao = db.daoCheck()
        dao.add(check(100.0, 10.0))
        dao.add(check(200.0, 20.0))
        dao.add(check(300.0, 40.0))
        // Pay check due at 200: it appears in the active list but not in the GET sum.
        dao.add(check(200.0, 80.0, type = CheckModel.TYPE_PAY))
        // Passed check due at 150: every PENDING filter drops it, so the window starting at 150
        // counts only pending rows.
        dao.add(check(150.0, 160.0, status = Status.PASSED))

        val active = dao.getActiveCheckListDuration(150, 300, "PENDING").first()
        assertEquals(listOf(200.0, 200.0, 300.0), active.map { it.check.dueDate })
        assertEquals("Bank", active.first().bank.name)
        assertEquals(5, dao.getAllCheckListDuration(0, 1000).first().size)
        // Pending GET checks due 150..300 are 20 and 40, so 60; the pay check's 80 and the passed
        // 160 are left out.
        assertEquals(60L, dao.getCheckSumDuration(CheckModel.TYPE_GET, 150, 300, "PENDING").first())
        // No date window here: all pending GET checks, 10 + 20 + 40 = 70.
        assertEquals(70L, dao.getSumAmount(CheckModel.TYPE_GET, "PENDING"))
        // Only the pending check due at 100 lies before 150.
        assertEquals(1, dao.getCountOfExpiredChecks(150, "PENDING"))
        assertEquals(listOf(160.0), dao.getAll().filter { it.status == Status.PASSED }.map { it.amount })
    }

    @Test
    fun checkbookQueriesReturnTheMatchingRows() = runBlocking {
        val dao = db.daoCheckbook()
        dao.add(Checkbook(title = "active", bank_id = 1, checkNumberStart = 100, checkCounts = 25))
        dao.add(Checkbook(title = "archived", bank_id = 1, isArchive = Checkbook.ARCHIVED))
        val active = dao.readAllCheckbookAndBankNotLive(Checkbook.ACTIVE)
        assertEquals(listOf("active"), active.map { it.checkbook.title })
        val id = dao.getAll().first { it.title == "active" }.checkbookID
        db.daoCheck().add(check(100.0, 1.0, checkbook = id))
        db.daoCheck().add(check(100.0, 1.0, checkbook = id))
        // Both checks above name this checkbook's id, so two are used.
        assertEquals(2, dao.usedChecks(id))
        assertEquals(listOf("archived"), dao.readAllCheckbookAndBankNotLive(Checkbook.ARCHIVED).map { it.checkbook.title })
    }
}
