/*
 * Refreshes the home screen's current-month section each time the combined month and check flow
 * emits. It resets the line chart, merges the view model's get and pay checks into one list for
 * the adapter, and then updates the totals, the empty-month indicator and the size-change
 * handling.
 */
package ir.ralrenia.android.ui.fragments

import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class MonthChecksCollector(private val fragment: FragmentHome) :
    FlowCollector<Pair<PersianCalendar, List<CheckModel.CheckAndBank>>> {
    override suspend fun emit(value: Pair<PersianCalendar, List<CheckModel.CheckAndBank>>) {
        // Cancels any chart population still running before the chart is set up again for the
        // selected date, so two runs do not overlap.
        fragment.populateDataInChartJob?.cancel()
        fragment.setLineChart(fragment.selectDate)

        // A new list, with get checks first and then pay checks, is submitted on each emission;
        // for example, 2 get checks and 3 pay checks give 5 items in that order.
        val tempList = ArrayList<CheckModel.CheckAndBank>()
        tempList.addAll(fragment.viewModel.selectedGetMonthCheckListValue)
        tempList.addAll(fragment.viewModel.selectedPayMonthCheckListValue)
        Timber.i("check this month count $${tempList.size}")
        // Skipped while the adapter is null.
        fragment.adapterCurrentMonth?.submitList(tempList)
        fragment.setTotalAmountAndCountSelectedMonth()

        fragment.showIsThereChecksThisMonth()

        fragment.listOfSelectedCheckChangedSize()
    }
}
