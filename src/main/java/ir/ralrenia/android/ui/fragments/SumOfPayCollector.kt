/*
 * Shows each emitted total of pay checks, formatted, in the pay field, then updates the chart
 * choice and the custom month view.
 */
package ir.ralrenia.android.ui.fragments

import ir.ralrenia.android.helper.toFormatNumber
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SumOfPayCollector(private val fragment: FragmentHome) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        Timber.d("sumOfPayChecks=$value")
        fragment.binding.txtPay.setText(value?.toFormatNumber())

        fragment.showBarOrPiaChart()

        // Only the pay total, not the get total, repopulates the custom month selection for the
        // selected date.
        fragment.populateCustomSelectMonth(fragment.selectDate)
    }
}
