package ir.ralrenia.android.helper

/**
 * A list that also carries the sum of its items' amounts, as read by the query that filled it.
 */
class MyArrayList<T> : ArrayList<T>() {

    /**
     * Stays 0 until setTotalAmount is called, and adding or removing items never changes it.
     */
    private var totalAmount: Long = 0

    fun setTotalAmount(totalAmount: Long) {
        this.totalAmount = totalAmount
    }

    fun getTotalAmount(): Long = totalAmount
}
