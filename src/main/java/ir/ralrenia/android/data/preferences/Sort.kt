/*
 * Two direction constants, ASC and DESC, with no properties or behavior.
 */
package ir.ralrenia.android.data.preferences

enum class Sort {
    ASC, DESC
}
