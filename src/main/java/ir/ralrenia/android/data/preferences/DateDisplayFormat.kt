/*
 * Four date display formats as plain constants with no properties.
 */
package ir.ralrenia.android.data.preferences

enum class DateDisplayFormat() {
    FULL,
    MONTH,
    NUMERIC_DATE,
    NUMERIC_DATE_DASH
}
