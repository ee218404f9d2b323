/*
 * Backs the main screen with checks on login, reminder tips, usage limits and subscriptions, and
 * with the ad banner. Most queries are suspend functions that return one value from the account,
 * subscription or preference repositories, while actions launch in viewModelScope and return at
 * once. The ads flow starts as First, turns to Loading when getAds is called, and then holds
 * whatever state the ads repository returns. Ad clicks and views are reported to the ads
 * repository, and a click also opens the ad's link in another app.
 */
package ir.ralrenia.android.viewModel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.ralrenia.android.data.network.model.AdsModel
import ir.ralrenia.android.data.preferences.SubscriptionRepository
import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.navigation.Destination
import ir.ralrenia.android.repository.AccountRepository
import ir.ralrenia.android.repository.AdsRepository
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.ui.fragments.FragmentComposeBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val repAd: AdsRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    ) : ViewModel() {

    private var _ads: MutableStateFlow<UIState<AdsModel>> = MutableStateFlow(UIState.First)
    val ads=_ads.asStateFlow()

    suspend fun isLogin(): Boolean {
        return accountRepository.getIsUserLogin()
    }

    suspend fun isCheckReminderTipsShowed(): Boolean {
        return userPreferencesRepository.getIsDialogCheckReminderTipsShowed().first()
    }

    fun storeNotFirstTimeShowingReminder() {
        viewModelScope.launch {
            userPreferencesRepository.saveDailyCheckReminder()
        }
    }

    suspend fun isUsageLimitReached(): Boolean {
        return subscriptionRepository.isUsageLimitReached()
    }

    /**
     * A new check may be entered unless the monthly free quota is used up without a subscription.
     */
    suspend fun canEnterCheckCount(): Boolean = !isUsageLimitReached()

    /**
     * Rebuilds the main fragment so its lists are read again.
     */
    fun refreshChecks() = accountRepository.reopenApp()

    suspend fun getAddedCheckCounter(): Int {
       return subscriptionRepository.getCheckCounter()
    }

    suspend fun isThereSubscription(): Boolean {
        val subscriptions =  subscriptionRepository.getSubscriptions()
        return subscriptions.isBoughtAndActiveSubscription()
    }

    /**
     * The bottom sheet is built around the not-logged-in route and added to the fragment manager
     * under the tag suggestToLogin.
     */
    fun showSuggestToRegister(activity: FragmentActivity){
        FragmentComposeBottomSheet(rootName = Destination.NotLoginScreen.route)
            .show(activity.supportFragmentManager, "suggestToLogin")
    }


    fun getAds(){
        // Loading is set before the coroutine starts, so collectors see it at once while the
        // request is still pending.
        _ads.update { UIState.Loading }
        viewModelScope.launch {
            _ads.update { repAd.getAds() }
            subscriptionRepository.debugPrintData()
        }
    }

    /**
     * The steps run in order inside one coroutine: the click is reported first, then the link is
     * opened, then the click event is logged.
     */
    fun onAdClicked(adId: Int,targetLink:String,context: Context) {
        viewModelScope.launch {
            repAd.handleAdClick(adId)
            openUrl(targetLink,context)
            EventHelper.clickAdd(adId)
        }
    }
    fun onAdViewed(adId: Int) {
        viewModelScope.launch {
            repAd.handleAdView(adId)

        }
    }

    /**
     * If no installed app handles ACTION_VIEW for the parsed URI, startActivity throws
     * ActivityNotFoundException.
     */
    private fun openUrl(url: String, context: Context) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        )
    }

}
