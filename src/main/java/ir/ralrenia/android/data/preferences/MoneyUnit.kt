/*
 * Three money units, each carrying a display name in Persian.
 */
package ir.ralrenia.android.data.preferences

enum class MoneyUnit(val unitName: String) {
    OFF(""), IRR("ریال"), IRT("تومان")
}
