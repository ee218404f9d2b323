/*
 * Keeps the home screen's state: the received and paid totals from the check repository, and the
 * active checks of a selected Persian month, split into received and paid lists with a sum for
 * each. A call to setFilterInput writes a LiveData that is observed forever; each new date is
 * turned into first-day and last-day timestamps, and a fresh collection of active checks between
 * them starts. That collection refills the per-month lists and sums and then publishes the whole
 * list, which combinedList pairs with the date. It also stores chart and Firebase token
 * preferences, builds per-day chart entries, and records ad clicks and views.
 */
package ir.ralrenia.android.viewModel

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.github.mikephil.charting.data.Entry
import com.google.firebase.messaging.FirebaseMessaging

import dagger.hilt.android.lifecycle.HiltViewModel

import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.preferences.ChartPref
import ir.ralrenia.android.data.preferences.SubscriptionRepository
import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.repository.AdsRepository
import ir.ralrenia.android.repository.CheckRepository
import ir.ralrenia.android.ui.fragments.FragmentHome
import ir.ralrenia.android.ui.fragments.MonthChecksObserver
import ir.ralrenia.android.ui.fragments.SumOfGetObserver
import ir.ralrenia.android.ui.fragments.SumOfPayObserver

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class FragmentHomeViewModel @Inject constructor(
    private val checkRepository: CheckRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val repAd: AdsRepository,
    internal val userPreferencesRepository: UserPreferencesRepository


    ) : ViewModel() {

    /**
     * Both totals start at 0 and only change on non-null repository values, so a null emission
     * leaves the last total in place.
     */
    private val _sumOfGetChecks = MutableStateFlow(0L)
    private val _sumOfPayChecks = MutableStateFlow(0L)
    /**
     * loadData rewrites these before it updates _selectedMonthCheckList, so a collector of that
     * flow reads sums and lists that already match the new list.
     */
    var sumOfGetChecksSelectedMonth = 0L
    var sumOfPayChecksSelectedMonth = 0L
    /**
     * These lists are cleared and refilled in place on every month emission, so anyone holding the
     * same reference sees the new contents.
     */
    var selectedPayMonthCheckListValue: MutableList<CheckModel.CheckAndBank> = ArrayList()
    var selectedGetMonthCheckListValue: MutableList<CheckModel.CheckAndBank> = ArrayList()
    private val _selectedMonthCheckList = MutableStateFlow<List<CheckModel.CheckAndBank>>(emptyList())
    /**
     * It has no initial value, so combinedList emits nothing and no month loads until
     * setFilterInput is first called.
     */
    private val _selectedDate = MutableLiveData<PersianCalendar>()
    /**
     * Holds the running month collection so that a new date can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * combineTransform waits until both sources have a value, then emits again whenever either
     * changes. Right after a date change it can pair the new date with the previous month's list
     * until loadData publishes the new one.
     */
    val combinedList: Flow<Pair<PersianCalendar, List<CheckModel.CheckAndBank>>> =
        combineTransform(_selectedDate.asFlow(), getSelectedMonthCheckList()) { date, list ->
            emit(Pair(date, list))
        }
    init {
        // observeForever needs no lifecycle owner and keeps observing for the life of this object;
        // every new date starts a new loadData collection in viewModelScope, which replaces the
        // earlier one.
        _selectedDate.observeForever { newDate ->
            Timber.e( "date is change newDate=${newDate.persianShortDate}")

            loadData(findFirstDayOMonth(newDate),findLastDayOMonth(newDate))
        }
    }


    val sumOfGetChecks: StateFlow<Long> get() = _sumOfGetChecks.asStateFlow()

    val sumOfGetChecksValue: Float get() = _sumOfGetChecks.value.toFloat()

    val sumOfPayChecks: StateFlow<Long> get() = _sumOfPayChecks.asStateFlow()

    val sumOfPayChecksValue: Float get() = _sumOfPayChecks.value.toFloat()

    fun getSelectedMonthCheckList(): StateFlow<List<CheckModel.CheckAndBank>> {
        return _selectedMonthCheckList.asStateFlow()
    }

    fun checkThisMonthSize(): Int = getSelectedMonthCheckList().value.size


    /**
     * sum of GetChecks & PayChecks
     */
    fun getSumOfGetAndPayChecks() {
        Timber.v("*** start to get sum of check **")
        // The two totals are collected independently; each call launches two more collectors that
        // run until viewModelScope is cancelled.
        viewModelScope.launch {
            checkRepository.getSumOfGetChecks().collect { value ->
                value?.let { newValue ->
                    _sumOfGetChecks.update { newValue }
                }
            }
        }
        viewModelScope.launch {
            checkRepository.getSumOfPayChecks().collect { value ->
                value?.let { newValue ->
                    _sumOfPayChecks.update { newValue }
                }
            }
        }
    }

    /**
     * Shows the received and paid totals on the fragment while collected.
     */
    suspend fun collectSumOfChecks(fragment: FragmentHome) = coroutineScope {
        // Both observers run concurrently, and this call suspends until the caller's scope is
        // cancelled.
        launch { SumOfGetObserver(fragment)() }
        launch { SumOfPayObserver(fragment)() }
    }

    /**
     * Shows the selected month's checks, totals and chart on the fragment while collected.
     */
    suspend fun collectSelectedMonth(fragment: FragmentHome) = MonthChecksObserver(fragment)()

    /**
     * Redraws the fragment's pie or bar chart whenever the stored chart choice changes.
     */
    suspend fun collectChartPreference(fragment: FragmentHome) =
        userPreferencesRepository.chart.collect { fragment.showBarOrPiaChart() }

    private fun loadData(startTimestamp: Long, endTimestamp: Long) {
        // Cancelling the earlier job stops a previous month's emissions from overwriting the lists
        // and sums of the month now selected.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Only the upstream repository flow runs on IO; the collect block runs in
            // viewModelScope, on the main dispatcher.
            checkRepository.getActiveChecksBetweenDates(startTimestamp,endTimestamp).flowOn(Dispatchers.IO).collect { allChecks: List<CheckModel.CheckAndBank> ->

                //reset values
                sumOfPayChecksSelectedMonth = 0
                // Each emission carries the month's full list, so the sums are rebuilt from zero
                // instead of added to the previous totals.
                sumOfGetChecksSelectedMonth = 0

                //clear list
                selectedGetMonthCheckListValue.clear()
                selectedPayMonthCheckListValue.clear()

                allChecks.forEach { check ->
                    when (check.check.type) {
                        // Every type other than TYPE_GET counts as paid.
                        CheckModel.TYPE_GET -> {
                            selectedGetMonthCheckListValue.add(check)
                            sumOfGetChecksSelectedMonth += check.check.amount.toLong()
                        }

                        else -> {
                            selectedPayMonthCheckListValue.add(check)
                            sumOfPayChecksSelectedMonth += check.check.amount.toLong()
                        }
                    }
                }

                Timber.i( "total size= ${allChecks.size}")
                // This is published last, after the lists and sums are filled.
                _selectedMonthCheckList.update { allChecks }

            }
        }
    }

    fun setFilterInput(selectedMonth: PersianCalendar) {
        Timber.v( "setFilterInput is update")
        _selectedDate.value = selectedMonth     //calling re calculate input min and max
    }

    private fun findFirstDayOMonth(inputCalendar: PersianCalendar): Long {
        // The hour, minute and second are set to 00:00:00 on day 1 of the input's Persian year and
        // month, which gives the inclusive lower bound for loadData.
        val startMonthCalendar = PersianCalendar()
        startMonthCalendar.setPersianDate(
            inputCalendar.persianYear,
            inputCalendar.persianMonth,
            1
        )

        // Set the starting day to the 1st day of the selected month
        startMonthCalendar.setPersianDate(
            inputCalendar.persianYear,
            inputCalendar.persianMonth,
            1
        )

        startMonthCalendar.set(Calendar.HOUR_OF_DAY, 0)
        startMonthCalendar.set(Calendar.MINUTE, 0)
        startMonthCalendar.set(Calendar.SECOND, 0)
        Timber.i( "find check from ${startMonthCalendar.persianShortDateTimeForLog}")

        return startMonthCalendar.timeInMillis
    }

    private fun findLastDayOMonth(inputCalendar: PersianCalendar): Long {
        val endMonthCalendar = PersianCalendar()

        //correct date
        endMonthCalendar.setPersianDate(inputCalendar.persianYear,inputCalendar.persianMonth, 30)

        endMonthCalendar.setPersianDate(inputCalendar.persianYear,inputCalendar.persianMonth,getSizeOfMonth(endMonthCalendar))
        // 23:59:59 on the last day becomes the upper bound; for example, Esfand in a non-leap year
        // ends on day 29.
        endMonthCalendar.set(Calendar.HOUR_OF_DAY, 23)
        endMonthCalendar.set(Calendar.MINUTE, 59)
        endMonthCalendar.set(Calendar.SECOND, 59)
        Timber.i( "find check to ${endMonthCalendar.persianShortDateTimeForLog}")

        return endMonthCalendar.timeInMillis
    }

    fun getSizeOfMonth(calendar: PersianCalendar): Int {
        // persianMonth is zero-based. Index 0 to 5 gives 31 days, index 6 to 10 gives 30, and
        // index 11 gives 29, or 30 in a leap year.
        val month = calendar.persianMonth + 1
        return when {
            month <= 6 -> 31
            month == 12 && !calendar.isPersianLeapYear -> 29
            else -> 30
        }
    }


    /**
     * fetch the firebase token and store it in preferences; "0" is stored if fetching fails
     */
    fun storeFirebaseToken() {
        Timber.i("create firebaseToken token")
            // Both listeners launch in viewModelScope because storeFirebaseToken suspends. On
            // failure "0" is stored in place of a token.
            FirebaseMessaging.getInstance().token.addOnSuccessListener (
                fun(token: String) {
                    viewModelScope.launch {
                        userPreferencesRepository.storeFirebaseToken(token)
                    }
                }).addOnFailureListener(fun(e: Exception) {
                viewModelScope.launch {
                    userPreferencesRepository.storeFirebaseToken("0")
                }
                e.printStackTrace()
                Timber.e(e, "createFirebaseToken: ")
            })
    }


    /**
     * Builds one chart Entry for Persian day i: the value is the sum of amounts of the checks due
     * on that day, and the x index is i. For example, checks due on days 3, 3 and 5 with amounts
     * 100, 200 and 50 give 300 for i=3 and 0 for i=4.
     */
    fun extractData(list: List<CheckModel.CheckAndBank>, i: Int): Entry {
        var sumOfChecks: Long = 0

        try {
            if (!list.isEmpty()) {
                for (j in 0 until list.size) {
                    // Each due date is read as epoch milliseconds and converted to a Persian day
                    // of the month.
                    if (i == PersianCalendar(list[j].check.dueDate.toLong()).persianDay) {

                        //safe provide
                        if (list.isEmpty()) break

                        sumOfChecks += list[j].check.amount.toLong()
                    }
                }
            }
        } catch (e: Exception) {
            // If a conversion throws, the sum gathered so far is still returned.
            Timber.e(e)
        }
        return Entry(sumOfChecks.toFloat(), i)
    }

    suspend fun isThereSubscription(): Boolean {
        // Suspends while the subscriptions are read.
        return subscriptionRepository.getSubscriptions().isBoughtAndActiveSubscription()
    }

    fun onAdClicked(adId: Int, targetLink: String, context: Context) {
        viewModelScope.launch {
            // The click is recorded before the link opens and the event is sent; if handleAdClick
            // throws, neither of those later steps runs.
            repAd.handleAdClick(adId)
            openUrl(targetLink, context)
            EventHelper.clickAdd(adId)
        }
    }

    fun onAdViewed(adId: Int){
        viewModelScope.launch { repAd.handleAdView(adId) }

    }

    private fun openUrl(targetLink: String, context: Context) {
        // The ACTION_VIEW intent is resolved by whichever app handles the link's URI scheme.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(targetLink))
        context.startActivity(intent)
    }

    /**
     * store barChart selected status
     *
     */
    fun storeBarChartSelected() {
        // Writing this preference makes the chart flow emit, which redraws the chart through
        // collectChartPreference.
        viewModelScope.launch { userPreferencesRepository.storeChartSelected(ChartPref.BAR) }

    }

    /**
     * store pieChart selected status
     *
     */
    fun storePieChartSelected() {
        viewModelScope.launch { userPreferencesRepository.storeChartSelected(ChartPref.PIE) }

    }

    suspend fun getChartSelected(): ChartPref {
        val selectedChartFlow = userPreferencesRepository.chart
        // first() suspends until the chart flow has a value, then stops collecting.
        return selectedChartFlow.first()
    }
}
