/*
 * Builds raw SQLite text for Room's raw queries and needs no setup or call order, since it keeps
 * no state. createSortString turns the Order and Sort preferences into an ORDER BY clause.
 * getFilterQuarry turns a FilterModel into AND-joined conditions through addToQuery. The remaining
 * builders write full SELECT statements over checks joined with banks, or SUM(amount) over checks.
 * Each places the status and type condition first, then any filter text, then the sort clause, and
 * wraps the result in SimpleSQLiteQuery.
 */
package ir.ralrenia.android.data.local

import android.database.DatabaseUtils
import androidx.sqlite.db.SimpleSQLiteQuery

import ir.ralrenia.android.data.FilterModel
import ir.ralrenia.android.data.toSqliteQuery
import ir.ralrenia.android.data.local.model.CheckModel.Status
import ir.ralrenia.android.data.preferences.Order
import ir.ralrenia.android.data.preferences.Sort

object QueryHelper {



    /**
     * Each Order maps to one column and each Sort to one keyword. The result starts with a space
     * so it can follow a WHERE condition directly; for example, Order.AMOUNT with Sort.DESC gives
     * " ORDER BY amount DESC".
     */
    fun createSortString(order: Order, sort: Sort): String {
        val sortParam = when (order) {
            Order.DUE_DATE -> "dueDate"
            Order.NAME -> "payTo"
            Order.AMOUNT -> "amount"
            Order.BANK -> "name"
            Order.CHECK_NUMBER -> "checkNumber"
        }
        val ascDesc = when (sort) {
            Sort.ASC -> "ASC"
            Sort.DESC -> "DESC"
        }
        return " ORDER BY $sortParam $ascDesc"
    }

    /**
     * Each condition goes through addToQuery, so the result is either "" or text that starts with
     * " AND " and must follow an existing WHERE condition. For example, with only fAmount = 100
     * set, the result is " AND amount >='100'".
     */
    fun getFilterQuarry(filterModel: FilterModel): String {
        var name = filterModel.name
        var bankName = filterModel.bankId
        var fAmount = filterModel.fAmount
        var tAmount = filterModel.tAmount
        var fCheckNumber = filterModel.fCheckNumber
        var tCheckNumber = filterModel.tCheckNumber
        var fDatePayment = filterModel.fDatePayment
        var tDatePayment = filterModel.tDatePayment


        // sqlEscapeString wraps the value in single quotes and doubles any quote inside it, so
        // free text cannot end the literal early.
        name = if (name == null) {
            ""
        } else {
            "payTo = " + DatabaseUtils.sqlEscapeString(name) + " "
        }
        // A null bank id stays null, and addToQuery skips null the same way it skips "".
        bankName = if (bankName == null) {
            bankName
        } else {
            "bank_id = " + DatabaseUtils.sqlEscapeString(bankName) + " "
        }
        // Both bounds give an inclusive BETWEEN, and a single bound gives a one-sided comparison.
        // The amount values are put into the text without escaping.
        val amount: String? = if (tAmount == null && fAmount == null){
            null
        } else if(tAmount   != null && fAmount != null){
            "amount BETWEEN $fAmount AND $tAmount"
        } else if (fAmount != null){
            "amount >='$fAmount'"
        } else{
            "amount <= '$tAmount'"
        }
        // Dates use 0L, not null, to mean unset. For example, fDatePayment = 1000 with
        // tDatePayment = 0 gives "dueDate >= '1000'".
        val paymentDate: String? = if (tDatePayment == 0L && fDatePayment == 0L) {
            null
        } else if (tDatePayment  != 0L && fDatePayment  != 0L) {
            "dueDate BETWEEN '" + fDatePayment+ "' AND '" + tDatePayment + "'"
        } else if (tDatePayment  != 0L  ) {
            "dueDate  <='" + tDatePayment + "'"
        } else {
            "dueDate >= '" + fDatePayment+ "'"
        }


        // Check numbers follow the same rule as amount: both bounds give BETWEEN, and one bound
        // gives a one-sided comparison.
        val checkNumber: String? = if (tCheckNumber == null && fCheckNumber == null) {
            null
        } else if (tCheckNumber != null && fCheckNumber != null){
            "checkNumber BETWEEN $fCheckNumber AND $tCheckNumber"

        } else if (tCheckNumber!=null){
            "checkNumber  <='$tCheckNumber'"
        } else {
            "checkNumber >= '$fCheckNumber'"
        }

        // The order of these calls fixes the order of the conditions in the output string.
        var query = ""
        query = addToQuery(query, name)
        query = addToQuery(query, bankName)
        query = addToQuery(query, amount)
        query = addToQuery(query, paymentDate)
        query = addToQuery(query, checkNumber)


        return query
    }

    /**
     * Only PENDING checks of the given type are returned. checkType is put into the SQL as a plain
     * number.
     */
    fun getCheckAndBankSortBySelectColumnAndOrder(
        order: Order,
        sort: Sort,
        checkType: Int,
    ): SimpleSQLiteQuery {
        //type is mandatory
        val sb: StringBuilder = StringBuilder()
        sb.append("SELECT  checks.*,banks.*  FROM checks INNER JOIN banks ON bankID = bank_id ")
        sb.append("Where type=$checkType and status='PENDING'")
        sb.append(createSortString(order, sort))
        val query = sb.toString()
        return SimpleSQLiteQuery(query)
    }

    /**
     * Status is always filtered, but type is filtered only when checkType is 0 or 1. Any other
     * value lists checks of every type with that status.
     */
    fun getArchiveCheckAndBankSortBySelectColumnAndOrder(
        checkType: Int,
        checkStatus: Status,
        order: Order,
        sort: Sort,
    ): SimpleSQLiteQuery {
        val sb: StringBuilder = StringBuilder()
        //Status mandatory, type optional
        sb.append(createSortString(order, sort))
        var query = ""

        query = if (checkType == 0 || checkType == 1) {
            "SELECT checks.*,banks.*  FROM checks INNER JOIN banks ON bankID = bank_id Where type=$checkType and status='${checkStatus.name}' "
        } else {
            "SELECT  checks.*,banks.*  FROM checks INNER JOIN banks ON bankID = bank_id Where " +
                    "status='${checkStatus.name}' "
        }
        query += sb.toString()
        return SimpleSQLiteQuery(query)
    }

    /**
     * Null or empty fields leave query unchanged; otherwise " AND field" is appended, for example
     * "" plus "x" gives " AND x".
     */
    private fun addToQuery(query: String, field: String?, ): String {
        return if (field == "" || field == null) {
            query
        } else {
            "$query AND $field"
        }
    }

    /**
     * The filter text from FilterModel.toSqliteQuery sits between the status condition and ORDER
     * BY. Only PENDING also limits by checkType; every other status ignores it.
     */
    fun buildQuarryAllCheckWithFilter(
        order: Order,
        sort: Sort,
        checkType: Int,
        checkStatus: Status,
        filterModel: FilterModel,
    ): SimpleSQLiteQuery {

        val filterQuary = filterModel.toSqliteQuery()
        val sortQuery = createSortString(order, sort)

        // The when must cover every Status value, so a new value added to Status stops compilation
        // here until it gets a branch.
        val query = when (checkStatus) {
            Status.PENDING -> {
                "SELECT checks.*,banks.* FROM checks INNER JOIN banks ON bankID = bank_id Where " +
                        " type=$checkType " +
                        "and status='${checkStatus.name}' $filterQuary $sortQuery"
            }
            Status.EXPEND,
            Status.RETURNED,
            Status.INVALIDATED,
            Status.GUARANTEED,
            Status.REFUND,
            Status.PASSED -> {
                "SELECT checks.*,banks.* FROM checks INNER JOIN banks ON bankID = bank_id Where " +
                        "status='${checkStatus.name}' $filterQuary $sortQuery"
            }
        }
        return SimpleSQLiteQuery(query)
    }

    /**
     * Uses the same status and type rule as buildQuarryAllCheckWithFilter, but sums amount over
     * checks alone, with no join or ordering. SQL SUM over zero rows yields NULL.
     */
    fun buildQuarrySumOfCheckWithFilter(
        checkType: Int,
        checkStatus: Status,
        filterModel: FilterModel,
    ): SimpleSQLiteQuery {

        val filterQuary = filterModel.toSqliteQuery()


        val query = when (checkStatus) {
            Status.PENDING -> {
                "SELECT SUM(amount) FROM checks Where " +
                        "type=$checkType " +
                        "and status='${checkStatus.name}' $filterQuary"
            }
            Status.EXPEND,
            Status.RETURNED,
            Status.INVALIDATED,
            Status.GUARANTEED,
            Status.REFUND,
            Status.PASSED -> {
                "SELECT SUM(amount) FROM checks Where " +
                        "status='${checkStatus.name}' $filterQuary"
            }
        }
        return SimpleSQLiteQuery(query)
    }

}
