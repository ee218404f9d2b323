/*
 * Checks the user's subscription through the repository and exposes the outcome as Compose state
 * that the UI reads. checkSubscription launches a coroutine in viewModelScope that sets isLoading,
 * maps each NetworkResponse case to either subscriptionResult or errorMessage, and clears
 * isLoading after the when. For an active subscription, storeSubscription persists the latest
 * plan's dates before errorMessage is cleared.
 */
package ir.ralrenia.android.ui.payment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.model.RemainingSubscriptionTimeModel
import ir.ralrenia.android.data.preferences.SubscriptionModel
import ir.ralrenia.android.data.preferences.SubscriptionRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val repository: SubscriptionRepository
) : ViewModel() {

    /**
     * Non-null only after a Success whose body has status true and has_subscription true; every
     * other outcome resets it to null.
     */
    var subscriptionResult by mutableStateOf<RemainingSubscriptionTimeModel.Data?>(null)
        private set

    var errorMessage by mutableStateOf<String?>(null)
        private set

    var isLoading by mutableStateOf(false)
        private set

    fun checkSubscription() {
        viewModelScope.launch {
            isLoading = true
            when (val response = repository.getRemainingTime()) {

                is NetworkResponse.Success -> {
                    val result = response.body
                    // A missing body, a false status or no subscription all count as failure and
                    // show the same generic message.
                    if (result == null || !result.status || !result.data.has_subscription) {
                        subscriptionResult = null
                        errorMessage = "پرداخت شما ناموفق بود لطفا دوباره تلاش کنید."
                    } else {
                        subscriptionResult = result.data
                        if (result.data.has_subscription) {
                            storeSubscription(result.data.latestPlan)
                        }
                        errorMessage = null
                    }

                }

                is NetworkResponse.ApiError -> {
                    subscriptionResult = null
                    // Uses the server's message unless it is empty, in which case it falls back to
                    // the same generic failure text.
                    errorMessage =
                        response.body.message.ifEmpty { "پرداخت شما ناموفق بود لطفا دوباره تلاش کنید." }
                }

                is NetworkResponse.NetworkError -> {
                    subscriptionResult = null
                    errorMessage = "خطا در ارتباط با سرور. لطفاً اینترنت خود را بررسی کنید."
                }

                is NetworkResponse.UnknownError -> {
                    subscriptionResult = null
                    errorMessage = "خطای ناشناخته\u200cای رخ داده است. لطفاً دوباره تلاش کنید."
                }
            }
            // Reached after every branch, since none of them returns early.
            isLoading = false
        }
    }

    /**
     * Does nothing when latestPlan is null; otherwise saves only the plan's start and end dates.
     */
    private suspend fun storeSubscription(latestPlan: RemainingSubscriptionTimeModel.LatestPlan?) {
        latestPlan?.let {
            repository.save(
                SubscriptionModel(
                    start = it.start_date,
                    end = it.end_date
                )
            )
        }
    }
}
