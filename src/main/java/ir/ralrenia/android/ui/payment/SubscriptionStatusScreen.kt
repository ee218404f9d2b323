/*
 * Starts a subscription check once and draws one of three bodies under a close button, picked from
 * the view model's isLoading, subscriptionResult and errorMessage. SubscriptionStatusScreen owns
 * both the check and the choice, while ShowSuccessfulScreen, ShowUnsuccessfulScreen and
 * ShowProgress only draw what they are given. Each body is centred and at least 300 dp tall, so
 * going from the spinner to a result never shrinks the content area below that height.
 */
package ir.ralrenia.android.ui.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ir.ralrenia.android.R
import ir.ralrenia.android.data.network.model.RemainingSubscriptionTimeModel

/**
 * Opened by the payment deep link: asks the server for the remaining subscription time and shows
 * whether the payment made an active subscription (which the view model then stores).
 */
@Composable
fun SubscriptionStatusScreen(
    navHostController: NavHostController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    onDismiss: () -> Unit,
    viewModel: SubscriptionViewModel = hiltViewModel(),
    modifier: Modifier = Modifier
) {
    // Keyed on Unit, the check starts once when the screen enters composition, and recomposition
    // does not restart it. It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.checkSubscription()
    }

    // navigationBarsPadding keeps the close button and the body clear of the system navigation
    // bar.
    Column(
        modifier = modifier
            .navigationBarsPadding()
            .fillMaxWidth()
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The weighted spacer takes all free width, which pushes the close button to the row's
            // end edge.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                Icon(Icons.Default.Close, contentDescription = stringResource(R.string.close))
            }
        }
        // Read into locals so that result and errorMessage are smart-cast to non-null in the
        // branches that test them.
        val result = viewModel.subscriptionResult
        val errorMessage = viewModel.errorMessage
        // Branch order settles overlaps. Loading hides any earlier result or error, and a result
        // wins over an error if both are set. With neither set, as before the check begins, the
        // spinner shows. For example, isLoading false, result null and errorMessage "x" shows the
        // failure body with "x".
        when {
            viewModel.isLoading -> ShowProgress()
            result != null -> ShowSuccessfulScreen(Modifier, result)
            errorMessage != null -> ShowUnsuccessfulScreen(errorMessage)
            else -> ShowProgress()
        }
    }
}

/**
 * The active subscription: how long is left and when it ends.
 */
@Composable
fun ShowSuccessfulScreen(modifier: Modifier, data: RemainingSubscriptionTimeModel.Data) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 300.dp)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null description, accessibility services skip this icon and read the title below
        // it.
        Icon(
            painter = painterResource(R.drawable.ic_done_black_48dp),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Text(
            text = stringResource(R.string.active_premium),
            modifier = Modifier.padding(vertical = 16.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        // Each detail line appears only when the server sent that field. With both null, only the
        // icon and the title remain.
        data.time_left?.let {
            Text(text = it, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
        }
        data.expires_at?.let {
            Text(
                text = it,
                modifier = Modifier.padding(vertical = 8.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * The payment did not give an active subscription; message says why.
 */
@Composable
fun ShowUnsuccessfulScreen(message: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 300.dp)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tinted with the theme's error colour, where the success body uses the primary colour.
        Icon(
            painter = painterResource(R.drawable.ic_error_black_24dp),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colorScheme.error
        )
        Text(
            text = message,
            modifier = Modifier.padding(vertical = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Shown while the subscription is being checked.
 */
@Composable
fun ShowProgress() {
    // The box takes the same minimum height as the other bodies and centres the indicator in it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 300.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
