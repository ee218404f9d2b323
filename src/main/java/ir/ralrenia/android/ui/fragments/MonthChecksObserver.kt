/*
 * Collects the view model's combined month list into a MonthChecksCollector, suspending until
 * cancelled.
 */
package ir.ralrenia.android.ui.fragments

class MonthChecksObserver(private val fragment: FragmentHome) {
    suspend operator fun invoke() {
        fragment.viewModel.combinedList.collect(MonthChecksCollector(fragment))
    }
}
