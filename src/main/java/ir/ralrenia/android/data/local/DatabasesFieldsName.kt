/*
 * Constants for table and column names in the banks and checks tables, matching names used in the
 * migrations' raw SQL.
 */
package ir.ralrenia.android.data.local

object DatabasesFieldsName {
    const val TABLE_BANKS = "banks"

    const val COLUMN_BANK_NAME = "name"

    const val COLUMN_BANK_id = "bank_id"

    const val TABLE_CHECKS = "checks"

    const val COLUMN_CHECK_NUMBER = "checkNumber"

    const val COLUMN_AMOUNT = "amount"

    const val COLUMN_PAY_TO = "payTo"

    const val COLUMN_DUE_DATE = "dueDate"
}
