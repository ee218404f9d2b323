/*
 * Loads the checks dated inside a chosen Persian calendar month and sorts them by status for a
 * chart screen. A month given to setFilterInput reaches the _selectedDate observer, which turns it
 * into first and last instants in milliseconds and calls loadData. loadData collects the
 * repository flow, refills the four per-status lists on each emission and then posts the whole
 * list to selectedMonthCheckList, so observers that read the lists after the post see the same
 * emission.
 */
package ir.ralrenia.android.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.local.model.CheckModel.CheckAndBank
import ir.ralrenia.android.data.local.model.CheckModel.Status.*
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.repository.CheckRepository
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ActivityShowChartViewModel @Inject constructor(
    internal val checkRepository: CheckRepository,
) : ViewModel() {

    /**
     * Holds pending checks whose type is not TYPE_GET; all four lists here are cleared and
     * refilled on every emission of the current query.
     */
    var selectedPayMonthCheckListValue: MutableList<CheckAndBank> = mutableListOf()
    var selectedGetMonthCheckListValue: MutableList<CheckAndBank> = mutableListOf()
    var selectedPassMonthCheckListValue: MutableList<CheckAndBank> = mutableListOf()
    var selectedBackMonthCheckListValue: MutableList<CheckAndBank> = mutableListOf()

    /**
     * Starts as an empty list so observers get a value before the first query emits.
     */
    internal val _selectedMonthCheckList = MutableLiveData<List<CheckAndBank>>(emptyList())
    val selectedMonthCheckList: MutableLiveData<List<CheckAndBank>>
        get() = _selectedMonthCheckList

    private val _selectedDate = MutableLiveData<PersianCalendar>()

    /**
     * Holds the collection for the latest month so a new load can cancel it; without this,
     * emissions from two months could interleave in the same lists.
     */
    private var loadJob: Job? = null

    init {
        // observeForever is never removed, so the observer lives as long as this ViewModel; each
        // new month starts a fresh load, which cancels the previous collection.
        _selectedDate.observeForever { month ->
            viewModelScope.launch {
                val f = findFirstDayOMonth(month!!)
                val l = findLastDayOMonth(month!!)
                loadData(f, l)
            }
        }
    }

    internal fun loadData(startTime: Long, endTime: Long) {
        // Cancelling first means only the newest date range writes into the lists and the
        // LiveData.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            async {
                checkRepository.getAllChecksBetweenDates(startTime, endTime)
                    .collect { list: List<CheckAndBank> ->
                        selectedGetMonthCheckListValue.clear()
                        selectedPayMonthCheckListValue.clear()
                        selectedBackMonthCheckListValue.clear()
                        selectedPassMonthCheckListValue.clear()
                        list.forEach {
                            when (it.check.status) {
                                // Refunded, expended, guaranteed and invalidated checks are only
                                // logged and go into no list, though they stay in the posted full
                                // list.
                                REFUND -> Timber.w("There is refund list to add")
                                RETURNED -> selectedBackMonthCheckListValue.add(it)
                                EXPEND -> Timber.w("There is EXPEND list to add")
                                PENDING -> {
                                    if (it.check.type == CheckModel.TYPE_GET) {
                                        // type 1 is a received check
                                        selectedGetMonthCheckListValue.add(it)
                                    } else {
                                        // any other type is a paid check
                                        selectedPayMonthCheckListValue.add(it)
                                    }
                                }
                                GUARANTEED -> Timber.w("There is GUARANTEED list to add")
                                PASSED -> selectedPassMonthCheckListValue.add(it)
                                INVALIDATED -> Timber.w("There is INVALIDATED list to add")
                            }
                        }
                        // postValue hands the list to the main thread, so it works from whatever
                        // thread the collection runs on; observers receive every check in the
                        // range, not one bucket.
                        _selectedMonthCheckList.postValue(list)
                    }
            }
        }
    }

    fun setFilterInput(selectedMonth: PersianCalendar) {
        // setValue must run on the main thread; it fires the init observer, which starts a load
        // for this month.
        _selectedDate.value = selectedMonth
    }

    internal fun findFirstDayOMonth(cal_: PersianCalendar): Long {
        val cal = PersianCalendar()
        cal.setPersianDate(cal_.persianYear, cal_.persianMonth, 1)
        // The range starts on day 1 at the calendar's minimum hour, with minute and second at
        // zero.
        cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY))
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        Timber.i("find check from " + cal.persianShortDateTimeForLog)
        return cal.getTimeInMillis()
    }

    internal fun findLastDayOMonth(cal_: PersianCalendar): Long {
        val cal = PersianCalendar()
        // day 1 of the month
        cal.setPersianDate(cal_.persianYear, cal_.persianMonth, 1)
        // how many days are in the month
        val dayOfMonth = getSizeOfMonth(cal)
        // set right day of month after know how many days are in the month
        cal.setPersianDate(cal_.persianYear, cal_.persianMonth, dayOfMonth)
        // The range ends on the month's last day at the maximum hour with minute and second at
        // zero, e.g. 23:00:00 on day 29 of the twelfth month in a common year.
        cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY))
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        Timber.i("find check to " + cal.persianShortDateTimeForLog)
        return cal.getTimeInMillis()
    }

    /**
     * persianMonth is treated as zero-based: adding 1 gives months 1 to 6 with 31 days, 7 to 11
     * with 30, and 12 with 30 in a leap year or 29 otherwise; e.g. persianMonth 11 in a non-leap
     * year gives 29.
     */
    fun getSizeOfMonth(calendar: PersianCalendar): Int {
        return (calendar.persianMonth + 1).let {
            if (it > 6) {
                if (it == 12) {
                    if (calendar.isPersianLeapYear) {
                        30
                    } else
                        29
                } else
                    30
            } else
                31
        }
    }

}
