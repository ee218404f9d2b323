/*
 * Loads the plans once, then draws a header, the feature list and one card per plan from three
 * state flows of PlansViewModel. uiState drives the body, which is a spinner, the plans or a retry
 * button. uiOrderState follows the order started by tapping a card and disables every card while
 * that order loads. uiServerInquiryState follows a later server check. Order failures, inquiry
 * failures and inquiry success appear only as snackbars.
 */
package ir.ralrenia.android.ui.payment.plans

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ir.ralrenia.android.R
import ir.ralrenia.android.data.network.model.ErrorResponse
import ir.ralrenia.android.data.network.model.PlanResponse
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.theme.md_theme_pro
import ir.ralrenia.android.ui.component.BorderListComponent

/**
 * The subscription plans from the server with what they offer; tapping a plan makes an order and
 * starts its payment (the market, or the payment page in a browser).
 */
@Composable
fun PlansScreen(
    navHostController: NavHostController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    viewModel: PlansViewModel = hiltViewModel(),
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Each flow is collected as Compose state, so a new value recomposes the screen and restarts
    // the effect keyed on it.
    val uiState by viewModel.uiState.collectAsState()
    val uiOrderState by viewModel.uiOrderState.collectAsState()
    val uiServerInquiryState by viewModel.uiServerInquiryState.collectAsState()

    LaunchedEffect(Unit) {
        // The activity is handed over before the plans are fetched. If the context has no
        // activity, the hand-over is skipped but the fetch still runs.
        context.getActivity()?.let { viewModel.setCurrentActivity(it) }
        viewModel.fetchPlans()
    }

    // Restarts whenever the order state changes, which cancels any snackbar still waiting from the
    // previous state. Only failures are shown; Success and Loading fall to the else branch and
    // show nothing here.
    LaunchedEffect(uiOrderState) {
        when (val state = uiOrderState) {
            is UIState.ApiError<*> -> onShowSnackbar((state.data as ErrorResponse).getAllErrorMessages(), null)
            is UIState.Error -> onShowSnackbar(state.exception.message ?: "", null)
            is UIState.NoInternet -> onShowSnackbar(context.getString(R.string.none_network), null)
            else -> Unit
        }
    }

    // A successful inquiry shows the server's message, or the active premium text when the server
    // sends none. Failures are shown the same way as for orders.
    LaunchedEffect(uiServerInquiryState) {
        when (val state = uiServerInquiryState) {
            is UIState.Success -> onShowSnackbar(state.data.message ?: context.getString(R.string.active_premium), null)
            is UIState.ApiError<*> -> onShowSnackbar((state.data as ErrorResponse).getAllErrorMessages(), null)
            is UIState.Error -> onShowSnackbar(state.exception.message ?: "", null)
            is UIState.NoInternet -> onShowSnackbar(context.getString(R.string.none_network), null)
            else -> Unit
        }
    }

    // Scrolls vertically so that a long plan list stays reachable on short screens.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_pro),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = md_theme_pro
        )
        Text(
            text = stringResource(R.string.title_buy_pro),
            modifier = Modifier.padding(top = 16.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = stringResource(R.string.desc_buy_pro),
            modifier = Modifier.padding(vertical = 8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        // First and Loading both show the spinner, so the body is never empty before the first
        // fetch. Any other state, such as an error or no network, shows only a retry button that
        // fetches again.
        when (val state = uiState) {
            is UIState.Success -> {
                // Only the feature names are passed on to the bordered list.
                BorderListComponent(state.data.data.features.map { it.name })
                state.data.data.plans.forEach { plan ->
                    PlanItem(plan, isOrdering = uiOrderState is UIState.Loading) {
                        // The plan id goes to the view model as a string, together with the plan's
                        // productId.
                        viewModel.startBuyAndGetOrderId(plan.id.toString(), plan.productId)
                    }
                }
            }

            is UIState.Loading, is UIState.First -> Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(32.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }

            else -> TextButton(onClick = { viewModel.fetchPlans() }) {
                Text(stringResource(R.string.re_try))
            }
        }
    }
}

/**
 * One plan: name, badge, price and the price before the offer struck through. The default plan is
 * outlined in the pro colour.
 */
@Composable
private fun PlanItem(plan: PlanResponse.Plan, isOrdering: Boolean, onClick: () -> Unit) {
    // Clicks are ignored while isOrdering is true. Only the default plan gets a 2 dp border in the
    // pro colour; the other plans keep the card's default look.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .clickable(enabled = !isOrdering) { onClick() },
        shape = RoundedCornerShape(12.dp),
        border = if (plan.isDefault) BorderStroke(2.dp, md_theme_pro) else null
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the name column all the width left after the price column takes what
            // it needs.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = plan.name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                // The badge and offer lines appear only when the plan has them.
                plan.badge?.let {
                    Text(text = it, color = md_theme_pro, style = MaterialTheme.typography.labelMedium)
                }
                plan.offer?.let {
                    Text(text = it, style = MaterialTheme.typography.bodySmall)
                }
            }
            Column(horizontalAlignment = Alignment.End) {
                // When priceBeforeOffer is set, the old price shows struck through above the
                // current price. When it is null, only price is shown.
                plan.priceBeforeOffer?.let {
                    Text(
                        text = it,
                        textDecoration = TextDecoration.LineThrough,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Text(text = plan.price, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            }
        }
    }
}
