/*
 * Declares four named levels: Success, Warning, Error and Normal.
 */
package ir.ralrenia.android.ui.component

enum class Priority {
    Success, Warning, Error, Normal
}
