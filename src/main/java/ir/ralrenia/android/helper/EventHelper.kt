/*
 * Turns app actions and counts into analytics records. trackEvent is the one path that reaches
 * both Firebase and AppMetrica, and storeEventPressShortcut goes through it. The other events
 * (checks, checkbooks, new banks, ad clicks) each build a fresh Bundle and go to Firebase alone.
 * The user-property setters turn their numbers or flags into text and all pass through
 * setUserProperty, so they also reach Firebase only.
 */
package ir.ralrenia.android.helper

import android.os.Bundle

import io.appmetrica.analytics.AppMetrica

import ir.ralrenia.android.BaseApplication
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.local.model.Checkbook

import kotlin.jvm.JvmStatic

import timber.log.Timber

/**
 * Sends analytics events and user properties. Everything goes through
 * BaseApplication.mFirebaseAnalytics, so it may be used only after BaseApplication.onCreate.
 */
object EventHelper {

    /**
     * Firebase accepts only letters, digits and underscores in event names, so other characters
     * become underscores; AppMetrica gets the names as they are.
     */
    @JvmStatic
    fun trackEvent(category: String, action: String, label: String?) {
        val bundle = Bundle()
        bundle.putString("action", action)
        bundle.putString("label", label)
        // Only the category names the event; action and label travel as parameters, e.g. category
        // "Add Check" is logged as Add_Check with action and label in the bundle.
        BaseApplication.mFirebaseAnalytics.logEvent(toEventName(category), bundle)
        // AppMetrica gets one attribute keyed by the action, and a null label is sent as an empty
        // string.
        AppMetrica.reportEvent(category, mapOf(action to (label ?: "")))
        Timber.v("trackEvent: category=$category action=$action label=$label")
    }

    @JvmStatic
    fun storeCheck(check: CheckModel) {
        val bundle = Bundle()
        bundle.putInt("type", check.type)
        bundle.putString("status", check.status.name)
        bundle.putDouble("amount", check.amount)
        // Sent as the text "true" or "false": true whenever alarmTime differs from
        // CheckModel.ALARM_OFF_TIME.
        bundle.putString("has_alarm", (check.alarmTime != CheckModel.ALARM_OFF_TIME).toString())
        bundle.putInt("reminder_day", check.reminderDay)
        BaseApplication.mFirebaseAnalytics.logEvent("store_check", bundle)
    }

    @JvmStatic
    fun storeCheckBook(checkbook: Checkbook) {
        val bundle = Bundle()
        bundle.putInt("bank_id", checkbook.bank_id)
        bundle.putInt("check_counts", checkbook.checkCounts)
        bundle.putInt("is_archive", checkbook.isArchive)
        BaseApplication.mFirebaseAnalytics.logEvent("store_checkbook", bundle)
    }

    @JvmStatic
    fun storeNewBank(bankName: String) {
        val bundle = Bundle()
        bundle.putString("bank_name", bankName)
        BaseApplication.mFirebaseAnalytics.logEvent("new_bank", bundle)
    }

    //region user properties

    @JvmStatic
    fun storeTotalBank(count: Int) {
        setUserProperty("total_bank", count.toString())
    }

    @JvmStatic
    fun storeTotalActiveCheckBooks(count: Double) {
        // toInt drops any fraction, so 3.0 is stored as "3" and 2.9 as "2".
        setUserProperty("total_checkbooks", count.toInt().toString())
    }

    /**
     * checkType 1 is a received check, any other a paid one.
     */
    @JvmStatic
    fun storeProfileCountActiveChecks(checkType: Int, count: Int) {
        val name = if (checkType == CheckModel.TYPE_GET) "count_active_get" else "count_active_pay"
        setUserProperty(name, count.toString())
    }

    @JvmStatic
    fun storeProfileCountArchiveChecks(status: CheckModel.Status, count: Int) {
        // The property name is the status constant's name in lower case after "count_", so each
        // archive status keeps its own count.
        setUserProperty("count_${status.name.lowercase()}", count.toString())
    }

    @JvmStatic
    fun storeProfileAmountArchiveChecks(status: CheckModel.Status, amount: Double) {
        // toLong drops the fraction, e.g. 1500.75 is stored as "1500".
        setUserProperty("amount_${status.name.lowercase()}", amount.toLong().toString())
    }

    @JvmStatic
    fun storeInProfileNotyIsEnable(isEnable: Boolean) {
        setUserProperty("notification_enable", isEnable.toString())
    }

    @JvmStatic
    fun reportUserData(isSubscribed: Boolean, isLimited: Boolean) {
        setUserProperty("is_subscribed", isSubscribed.toString())
        setUserProperty("is_limited", isLimited.toString())
    }

    //endregion

    @JvmStatic
    fun storeEventPressShortcut(shortcutName: String) {
        // Goes through trackEvent, so the press reaches both services and Firebase logs it as the
        // event Shortcut.
        trackEvent("Shortcut", "press_shortcut", shortcutName)
    }

    @JvmStatic
    fun clickAdd(adId: Int) {
        val bundle = Bundle()
        bundle.putInt("ad_id", adId)
        BaseApplication.mFirebaseAnalytics.logEvent("click_ad", bundle)
    }

    private fun setUserProperty(name: String, value: String) {
        // User properties take text values, which is why every caller converts its number or flag
        // first.
        BaseApplication.mFirebaseAnalytics.setUserProperty(name, value)
    }

    private fun toEventName(category: String): String {
        // Spaces at the ends are removed before replacing, so " Add Check " becomes "Add_Check"
        // and not "_Add_Check_"; each other bad character becomes its own underscore, so "a-b c"
        // gives "a_b_c".
        return category.trim().replace(Regex("[^A-Za-z0-9_]"), "_")
    }
}
