/*
 * Holds three composable lambdas as object fields: one draws the success screen with a fixed
 * sample subscription, one draws the failure screen with a fixed message, and one draws the
 * progress indicator.
 */
package ir.ralrenia.android.ui.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.ralrenia.android.data.network.model.RemainingSubscriptionTimeModel

// Shared composable content for the success, failure and loading states of the subscription screen
object ComposableSingletonsSubscriptionStatusScreenKt {

    /**
     * Passes a bare Modifier and a hard-coded Data instance, so nothing shown here comes from the
     * network.
     */
    internal val lambda_1: @Composable () -> Unit = {
        ShowSuccessfulScreen(
            Modifier,
            RemainingSubscriptionTimeModel.Data(true, "2025-07-13 11:09:58", null, 25, "2 ماه دیگر")
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        ShowUnsuccessfulScreen("پرداخت شما ناموفق بود لطفا دوباره تلاش کنید.")
    }

    internal val lambda_3: @Composable () -> Unit = {
        ShowProgress()
    }
}
