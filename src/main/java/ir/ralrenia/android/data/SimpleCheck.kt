package ir.ralrenia.android.data

/**
 * Simple version of check data class
 */
data class SimpleCheck(var amount: Double = 0.0,
                       var dueDate: Double = 0.0)
