/*
 * Two chart choices, PIE and BAR, with no properties or behavior.
 */
package ir.ralrenia.android.data.preferences

enum class ChartPref {
    PIE,
    BAR
}
