/*
 * Holds the subscription start and end as server time strings and converts them to numeric
 * timestamps on every call. isBoughtAndActiveSubscription needs a positive end that is not before
 * now. isSubscriptionExpired is true for a zero end or one earlier than now.
 */
package ir.ralrenia.android.data.preferences

import ir.ralrenia.android.data.network.helpers.Converter

data class SubscriptionModel(
    val start: String?,
    val end: String?
) {

    fun start() = Converter.convertServerTimeToTimeStamp(start)
    fun end() = Converter.convertServerTimeToTimeStamp(end)

    fun isBoughtAndActiveSubscription(): Boolean {
        val end = end()
        // An end exactly equal to the current time still counts as active.
        val isBoughtAndActiveSubscription = end > 0 && end >= System.currentTimeMillis()
        if (isBoughtAndActiveSubscription){
            printSubscriptionDate()
        }
        return isBoughtAndActiveSubscription
    }

    fun isSubscriptionExpired(): Boolean {
        val end = end()
        return end == 0.0 || end < System.currentTimeMillis()
    }

    private fun printSubscriptionDate() {
    }

}
