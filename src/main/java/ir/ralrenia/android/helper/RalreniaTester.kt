package ir.ralrenia.android.helper

/**
 * Random values for sample data.
 */
object RalreniaTester {

    /**
     * Both ends are included, e.g. (0, 1) gives 0 or 1.
     */
    fun randomWithRange(min: Int, max: Int): Int = (min..max).random()
}
