/*
 * Runs check queries beyond the fixed DAO methods, on an AppDatabase that is either the shared
 * instance or one passed in. readFilterChecks builds raw SQL from a status and a caller fragment,
 * and returns the matched rows together with their summed amount. readChecksOFcheckbooks expands a
 * checkbook into one row per check number. updateChecksOfCheckbooks copies a checkbook's bank onto
 * its stored checks.
 */
package ir.ralrenia.android.data.local

import android.content.Context
import androidx.sqlite.db.SimpleSQLiteQuery
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.local.model.CheckModel.CheckAndBank
import ir.ralrenia.android.data.local.model.Checkbook
import ir.ralrenia.android.data.local.model.CheckbookAndBank
import ir.ralrenia.android.helper.MyArrayList

class DatabaseHelper {
    private val TAG: String = javaClass.simpleName
    private var appDatabase: AppDatabase

    constructor(context: Context?) {
        appDatabase = AppDatabase.getAppDatabase(context!!)
    }

    constructor(appDatabase: AppDatabase) {
        this.appDatabase = appDatabase
    }

    /**
     * filterQuery is pasted directly after the status condition, so it must be empty or begin with
     * a space and a connective, as in " AND amount>0". checkType narrows only the PENDING case;
     * any other status matches every type. The sum query reuses the filter but reads checks alone,
     * without the banks join.
     */
    fun readFilterChecks(checkType: Int = 1, status: CheckModel.Status, filterQuery: String): MyArrayList<CheckAndBank> {
        val query: String
        val sumQuery: String

        if (status === CheckModel.Status.PENDING) {
            query = "SELECT  checks.*,banks.*  FROM checks INNER JOIN banks ON bankID = bank_id Where  type=$checkType and status='PENDING'" +
                    filterQuery + " ORDER BY dueDate DESC"

            sumQuery = "SELECT SUM(amount) FROM checks Where type=$checkType and status='PENDING'" + filterQuery
        } else {
            query = "SELECT  checks.*,banks.*  FROM checks INNER JOIN banks ON bankID = bank_id Where status='" +
                    status.name + "' " + filterQuery + " ORDER BY dueDate DESC"

            sumQuery = "SELECT SUM(amount) FROM checks Where  status='" +
                    status.name + "' " + filterQuery
        }
        val simpleSQLiteQuery1 = SimpleSQLiteQuery(query)
        val checksAndBanksList: List<CheckAndBank> = appDatabase.daoCheck().customQuery(simpleSQLiteQuery1)

        val simpleSQLiteQuery2 = SimpleSQLiteQuery(sumQuery)
        val sumAmount: Long = appDatabase.daoCheck().customSumQuery(simpleSQLiteQuery2)
        val myArrayList = MyArrayList<CheckAndBank>()
        myArrayList.addAll(checksAndBanksList)
        // The total travels on the list itself, so a caller gets the rows and their sum from one
        // call.
        myArrayList.setTotalAmount(sumAmount)
        return myArrayList
    }

    /**
     * Example: checkNumberStart 100 with checkCounts 3 gives placeholders 100, 101 and 102. A
     * stored check numbered 101 replaces the middle one, and stored checks numbered outside that
     * range are left out. Both checkbook and bank must be set, or the !! throws.
     */
    fun readChecksOFcheckbooks(checkBookAndBank: CheckbookAndBank): List<CheckAndBank> {
        val checkbook = checkBookAndBank.checkbook
        var first = checkbook!!.checkNumberStart

        var last = 0
        last = first + checkbook.checkCounts

        val checkAndBankOfCheckbooks: List<CheckAndBank> = appDatabase.daoCheck().getCheckAndBankOfCheckbooks(checkbook.checkbookID)
        val returnList: MutableList<CheckAndBank> = ArrayList()

        // one placeholder entry per check number of the checkbook
        for (i in first until last) {
            val check = CheckModel()
            check.checkbook_id = checkbook.checkbookID
            check.bank_id = checkbook.bank_id
            check.checkNumber = i
            val checkBank = CheckAndBank(checkBookAndBank.bank!!, check)
            returnList.add(checkBank)
        }

        // replace placeholders with the stored checks that have the same number
        if (checkAndBankOfCheckbooks.isNotEmpty()) {
            for (i in returnList.indices) {
                val returnItem: CheckModel = returnList[i].check
                for (j in checkAndBankOfCheckbooks.indices) {
                    val check = checkAndBankOfCheckbooks[j].check
                    // The first stored check with a matching number wins. Its checkbook_id is
                    // reset to this checkbook, and the stored object itself goes into the result.
                    if (check.checkNumber == returnItem.checkNumber) {
                        check.checkbook_id = checkbook.checkbookID
                        checkAndBankOfCheckbooks[j].check = check
                        returnList[i] = checkAndBankOfCheckbooks[j]
                        break
                    }
                }
            }
        }
        return returnList
    }

    /**
     * Every check stored under the checkbook gets the checkbook's current bank_id, written back in
     * a single updateAll call. Nothing is written when the checkbook has no checks.
     */
    fun updateChecksOfCheckbooks(targetCheckbook: Checkbook) {
        val checks: MutableList<CheckModel> = appDatabase.daoCheck().getChecksOfCheckbooks(targetCheckbook.checkbookID).toMutableList()

        if (checks.isNotEmpty()) {
            for (i in checks.indices) {
                checks[i].bank_id = targetCheckbook.bank_id
            }
            appDatabase.daoCheck().updateAll(checks)
        }
    }

}
