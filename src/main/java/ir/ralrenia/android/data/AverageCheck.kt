package ir.ralrenia.android.data

/**
 * Average data class
 */
data class AverageCheck(var amount: Double = 0.0,
                        var dueDate: Double = 0.0)
