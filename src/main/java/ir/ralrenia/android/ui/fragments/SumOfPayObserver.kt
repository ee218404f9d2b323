/*
 * Collects the view model's pay-check total into a SumOfPayCollector until cancelled.
 */
package ir.ralrenia.android.ui.fragments

class SumOfPayObserver(private val fragment: FragmentHome) {
    suspend operator fun invoke() {
        fragment.viewModel.sumOfPayChecks.collect(SumOfPayCollector(fragment))
    }
}
