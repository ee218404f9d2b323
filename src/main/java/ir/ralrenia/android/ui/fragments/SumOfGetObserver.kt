/*
 * Collects the view model's get-check total into a SumOfGetCollector until cancelled.
 */
package ir.ralrenia.android.ui.fragments

class SumOfGetObserver(private val fragment: FragmentHome) {
    suspend operator fun invoke() {
        fragment.viewModel.sumOfGetChecks.collect(SumOfGetCollector(fragment))
    }
}
