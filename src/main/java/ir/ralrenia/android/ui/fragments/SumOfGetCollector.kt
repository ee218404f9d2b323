/*
 * Shows each emitted total of get checks, formatted, in the get field, then lets the fragment
 * choose between the bar chart and the pie chart.
 */
package ir.ralrenia.android.ui.fragments

import ir.ralrenia.android.helper.toFormatNumber
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SumOfGetCollector(private val fragment: FragmentHome) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        Timber.d("sumOfGetChecks=$value")
        // A null total passes null to setText, which leaves the field empty.
        fragment.binding.txtGet.setText(value?.toFormatNumber())

        fragment.showBarOrPiaChart()
    }
}
