/*
 * Shows a user's subscription purchase history inside a modal bottom sheet.
 * TransactionHistoryScreen asks the view model for data once on entry and collects its uiState.
 * Under a fixed title from AppBar it swaps in one body per state: a spinner, an error or
 * no-connection panel with a retry button, an empty panel, or a scrolling list. Every retry button
 * calls the same fetchTransaction, so the view model owns loading and the screen only reacts to
 * the state it publishes. Each list row turns server timestamps into Persian calendar dates and
 * decides active or expired by comparing the end date with the device clock.
 */
package ir.ralrenia.android.ui.payment.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import ir.ralrenia.android.R
import ir.ralrenia.android.data.network.helpers.Converter
import ir.ralrenia.android.data.network.model.ErrorResponse
import ir.ralrenia.android.data.network.model.UserTransactionResponse
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.helper.toFormatNumber
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.theme.RalreniaTheme

import timber.log.Timber

/**
 * Hosts the whole history sheet. The view model defaults to a Hilt instance from the current
 * ViewModelStoreOwner, so callers normally pass only the navigation and dismiss arguments.
 */
@Composable
fun TransactionHistoryScreen(
    navController: NavHostController,
    onShowSnackbar:  suspend (String, String?) -> Boolean,

    viewModel: TransactionViewModel = hiltViewModel(),
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // collectAsState with no initial value reads the view model's StateFlow, so each newly
    // published UIState recomposes the when block below.
    val state = viewModel.uiState.collectAsState()
    val showSheet = remember { mutableStateOf(false) }

    // showSheet.value is false when this is first composed, so the sheet may rest at a partially
    // expanded height until the user drags it further.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = showSheet.value)


    // Keyed on Unit, the fetch runs when the sheet enters composition and not on recomposition.
    // Later fetches come only from the retry buttons in the failure bodies.
    LaunchedEffect(Unit) {
        viewModel.fetchTransaction()
    }

    // A swipe down or an outside tap only logs a warning and calls onDismiss. The caller must
    // remove this composable from composition for the sheet to actually go away.
    ModalBottomSheet(
        onDismissRequest = {
            Timber.w("onDismissRequest")
            onDismiss()
        },

        sheetState = sheetState,
        properties = ModalBottomSheetDefaults.properties()
    ) {
        // navigationBarsPadding keeps the content above the system navigation bar, and
        // wrapContentHeight lets the sheet size itself to whichever body is showing.
        Box(
            modifier = Modifier
                .navigationBarsPadding()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.wrapContentHeight()
            ) {
                AppBar()
                // The is-checks use star projections because generic arguments are erased at
                // runtime. The casts then assume ApiError carries an ErrorResponse and Success
                // carries a UserTransactionResponse, so the view model must emit those payload
                // types or reading data in the child screens throws ClassCastException.
                when (val uiState = state.value) {
                    is UIState.ApiError<*> -> ApiFailedScreen(
                        uiState as UIState.ApiError<ErrorResponse>,
                        viewModel::fetchTransaction
                    )
                    is UIState.Error -> FailedScreen(uiState, viewModel::fetchTransaction)

                    // These two states draw nothing under the title, so the sheet shows only the
                    // heading.
                    UIState.First, UIState.ShowMessage -> Unit
                    UIState.Loading -> LoadingScreen()
                    UIState.NoInternet -> NoInternetScreen(viewModel::fetchTransaction)
                    is UIState.Success<*> -> ListOfTransaction(uiState as UIState.Success<UserTransactionResponse>)
                }

            }

        }
    }

}

@Composable
fun AppBar() {
    Text(
        text = stringResource(id = R.string.transaction_history),
        modifier = Modifier.padding(vertical = 16.dp).fillMaxWidth(),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge
    )
}

/**
 * Shares the 250 dp minimum height used by the failure, no-internet, empty and list bodies, so
 * switching between states keeps the sheet at least that tall.
 */
@Composable
fun LoadingScreen() {
    Column(
        modifier = Modifier
            .heightIn(min = 250.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(modifier = Modifier.size(64.dp))
        Text(
            text = stringResource(id = R.string.connect_to_internet),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.titleLarge
        )
    }
}

/**
 * Shows the exception's message as its headline, and the button hands the click straight to the
 * caller's retry function.
 */
@Composable
fun FailedScreen(e: UIState.Error, function: () -> Unit) {
    Column(
        modifier = Modifier
            .heightIn(min = 250.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_alert),
            contentDescription = "Alertm",
            modifier = Modifier.size(64.dp)
        )
        Text(
            text = e.exception.message.toString(),
            modifier = Modifier.padding(16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        OutlinedButton(onClick = function) {
            Text(
                text = stringResource(id = R.string.re_try),
                modifier = Modifier.padding(16.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

/**
 * Same layout as FailedScreen, but with a fixed wifi icon and text instead of an exception
 * message.
 */
@Composable
fun NoInternetScreen(function: () -> Unit) {
    Column(
        modifier = Modifier
            .heightIn(min = 250.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_wifi_null),
            contentDescription = "Alertm",
            modifier = Modifier.size(64.dp)
        )
        Text(
            text = stringResource(id = R.string.no_internet_connection),
            modifier = Modifier.padding(16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        OutlinedButton(onClick = function) {
            Text(
                text = stringResource(id = R.string.re_try),
                modifier = Modifier.padding(16.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

/**
 * Shows the server's top-level message in bold, then the combined field errors from
 * getAllErrorMessages, then a retry button wired to the caller's function.
 */
@Composable
fun ApiFailedScreen(e: UIState.ApiError<ErrorResponse>, function: () -> Unit) {

    Column(
        modifier = Modifier
            .heightIn(min = 250.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_alert),
            contentDescription = "Something wrong in server ",
            modifier = Modifier.size(64.dp)
        )
        Text(
            text = "${e.data.message}",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = e.data.getAllErrorMessages(),
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        OutlinedButton(onClick = function) {
            Text(
                text = stringResource(id = R.string.re_try),
                modifier = Modifier.padding(16.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

}


/**
 * success.data is the response wrapper and its data is the list of transactions. An empty list
 * shows EmptyScreen instead of a blank list.
 */
@Composable
fun ListOfTransaction(success: UIState.Success<UserTransactionResponse>) {
    if (success.data.data.isEmpty()) {
        EmptyScreen()
    } else {
        LazyColumn(
            modifier = Modifier
                .heightIn(min = 250.dp)
                .fillMaxWidth(),
        ) {
            // Rows are requested by index with no key, so the list identifies them by position.
            // LazyColumn composes only the rows that are on screen.
            items(success.data.data.size) { i ->
                ItemTransaction(transaction = success.data.data[i])
            }
        }
    }
}

/**
 * Draws one purchase row. All dates and the active or expired status are worked out on every
 * composition, because nothing here is remembered.
 */
@Composable
fun ItemTransaction(transaction: UserTransactionResponse.Transaction) {

    // The purchase date keeps the time of day, while the start and end dates below show only the
    // date.
    val purchaseDate = PersianCalendar(
        Converter
            .convertServerTimeToTimeStamp(transaction.created_at).toLong()
    ).getPersianShortDateShortTime()

    val startDate = PersianCalendar(
        Converter
            .convertServerTimeToTimeStamp(transaction.start_date).toLong()
    ).getPersianShortDate()

    val endDate = PersianCalendar(
        Converter
            .convertServerTimeToTimeStamp(transaction.end_date).toLong()
    ).getPersianShortDate()

    val currentTime = System.currentTimeMillis()
    // end_date is converted again and compared as a millisecond value with the device clock, so
    // the converter must return milliseconds. For example, an end of 5,000 with now at 6,000 gives
    // expired and the gray label. Because the test is strict less-than, an end exactly equal to
    // now still counts as active. The status changes only when this row recomposes.
    val isExpired = Converter.convertServerTimeToTimeStamp(transaction.end_date).toLong() < currentTime
    val status = if (isExpired) "منقضی‌شده" else "فعال"
    // An active status uses the same dark green as the fixed payment label below.
    val statusColor = if (isExpired) Color.Gray else Color(0xFF2E7D32)


    // Try to parse transaction.plan.price to Long, fallback if null
    val persianCurrencyNumber = transaction.plan.price.toLongOrNull()?.toFormatNumber() ?: "نامشخص"
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_check_plus),
                contentDescription = "icon",
                modifier = Modifier
                    .size(40.dp)
                    .padding(end = 8.dp)
            )
            // weight(1f) gives the name and purchase date all remaining width, which pushes the
            // price text to the end of the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = "اشتراک ${transaction.plan.name}",
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.SemiBold
                )

                Text(
                    text = "تاریخ خرید: $purchaseDate",
                    style = MaterialTheme.typography.bodySmall,
                    color = Color.Gray
                )
            }
            // The price "150000" parses and is formatted by toFormatNumber, while "12.5", an empty
            // string or any non-digit text fails toLongOrNull and shows the fallback word. The
            // trailing letter is added in either case.
            Text(
                text = "$persianCurrencyNumber ت",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Medium
            )
        }

        Spacer(
            modifier = Modifier.height(8.dp)
        )

        // Dates
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // The start and end labels both use weight(1f), so they split the row's width in half.
            Text(
                text = "شروع: $startDate",
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.weight(1f)
            )
            Text(
                text = "پایان: $endDate",
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.weight(1f)
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        Row(
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = "وضعیت پرداخت: ",
                style = MaterialTheme.typography.bodyMedium
            )
            // This payment label is a constant and is not read from the transaction, so every
            // listed row shows it.
            Text(
                text = "پرداخت‌شده",
                style = MaterialTheme.typography.bodyMedium,
                color = Color(0xFF2E7D32),
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.width(16.dp))
            Text(
                text = "وضعیت اشتراک: ",
                style = MaterialTheme.typography.bodyMedium
            )
            // status and statusColor both come from the same isExpired test, so the text and its
            // color always agree.
            Text(
                text = status,
                style = MaterialTheme.typography.bodyMedium,
                color = statusColor,
                fontWeight = FontWeight.Bold
            )
        }

    }
}


/**
 * Shown by ListOfTransaction when the response holds no transactions. It has no retry button.
 */
@Composable
fun EmptyScreen() {
    Column(
        modifier = Modifier
            .heightIn(min = 250.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.baseline_money_off_24),
            contentDescription = "Alertm",
            modifier = Modifier.size(64.dp)
        )
        Text(
            text = stringResource(id = R.string.no_found_transaction),
            modifier = Modifier.padding(16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )

    }
}

/**
 * PreviewLightDark renders this preview twice, once in light theme and once in dark theme.
 */
@PreviewLightDark
@Composable
private fun PFailedScreen() {
    RalreniaTheme {
        FailedScreen(
            e = UIState.Error(Exception("اینترنت دانفر")),
            function = {}
        )
    }
}

@Preview
@Composable
private fun PApiErrorScreen() {
    RalreniaTheme {
        ApiFailedScreen(
            e = UIState.ApiError(data = ErrorResponse(
                message = "خطا در سرور",
                errors = ErrorResponse.Errors()
            )),
            function = {}
        )
    }
}

@Preview
@Composable
private fun PNoInternetScreen() {
    RalreniaTheme {
        NoInternetScreen {

        }
    }
}

@Preview
@Composable
private fun PEmptyScreenScreen() {
    RalreniaTheme {
        EmptyScreen()
    }
}


/**
 * The sample response has its list replaced with an empty one, so this preview renders the
 * EmptyScreen branch rather than any ItemTransaction rows.
 */
@Preview
@Composable
private fun PListOfTransactionScreen() {
    RalreniaTheme {
        ListOfTransaction(
            success = UIState.Success(UserTransactionResponse.sample.copy(data = emptyList())),

        )
    }
}


@Preview
@Composable
private fun PLoading() {
    RalreniaTheme {
        LoadingScreen()
    }
}
