// Not named VerificationScreen.kt: the Compose compiler names the singleton class it makes for a file after
// the file, and ComposableSingletons$VerificationScreenKt is already declared in this package.
package ir.ralrenia.android.ui.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ir.ralrenia.android.R
import ir.ralrenia.android.data.network.model.ErrorResponse
import ir.ralrenia.android.navigation.Destination
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.viewModel.VerificationOtpViewModel

/**
 * Takes the six-digit code sent to phoneNumber (typed, or read from the SMS by the view model) and
 * verifies it. A complete user is logged in and the screen closes; a new user goes on to choose a
 * job category. The code can be sent again once the countdown has ended.
 */
@Composable
fun VerificationScreen(
    navHostController: NavHostController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    phoneNumber: String?,
    onDismiss: () -> Unit,
    viewModel: VerificationOtpViewModel = hiltViewModel(),
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // These three are read straight from the view model's State values, so the screen recomposes
    // when they change. The verify lambda below captures otp from the current composition, so it
    // always sends the digits being shown.
    val otp = viewModel.otp.value
    val timerValue = viewModel.timerValue.value
    val isTimeToSend = viewModel.isTimeToSend.value
    // Both request states are collected as flows; each new value restarts the matching
    // LaunchedEffect below.
    val uiVerifyOtpState by viewModel.uiVerifyOtpState.collectAsState()
    val uiRegenerateOtpState by viewModel.uiRegenerateOtpState.collectAsState()
    // Set when the user asks to verify, so the button shows progress only for that request.
    var isVerifying by remember { mutableStateOf(false) }
    // Kept across navigation so a success already acted on is not acted on again on return.
    var successHandled by rememberSaveable { mutableStateOf(false) }

    // Keyed on phoneNumber, so the view model gets the number again only when the number passed in
    // changes, not on every recomposition.
    LaunchedEffect(phoneNumber) {
        viewModel.setPhoneNumber(phoneNumber)
    }

    // Sends a request only with exactly six digits and a known number; for example "12345" just
    // leaves isVerifying false. Resetting successHandled lets the Success of this new request be
    // acted on once.
    val verify = {
        if (otp.length == 6 && phoneNumber != null) {
            isVerifying = true
            successHandled = false
            viewModel.callVerifyPhoneNumber(phoneNumber, otp)
        } else {
            isVerifying = false
        }
    }

    // Keyed on the state value, so each new state is handled once per composition. Every finished
    // outcome clears isVerifying so the button can be pressed again.
    LaunchedEffect(uiVerifyOtpState) {
        when (val state = uiVerifyOtpState) {
            is UIState.Success -> {
                isVerifying = false
                // The view model may still hold the same Success when the user comes back to this
                // screen; the saved flag keeps that from dismissing or navigating a second time.
                if (!successHandled) {
                    successHandled = true
                    // A complete user just closes the screen; any other user is pushed on to
                    // SelectCategoryScreen, leaving this screen on the back stack.
                    if (state.data.userAndCredential.user.isComplete) {
                        onDismiss()
                    } else {
                        navHostController.navigate(Destination.SelectCategoryScreen.route)
                    }
                }
            }

            is UIState.ApiError<*> -> {
                isVerifying = false
                // The error body's messages are joined into one snackbar text.
                onShowSnackbar((state.data as ErrorResponse).getAllErrorMessages(), null)
            }

            is UIState.Error -> {
                isVerifying = false
                // Falls back to the wrong-code text when the exception carries no message.
                onShowSnackbar(state.exception.message ?: context.getString(R.string.wrong_otp), null)
            }

            is UIState.NoInternet -> {
                isVerifying = false
                onShowSnackbar(context.getString(R.string.none_network), null)
            }

            else -> Unit
        }
    }

    // Only failures of a resend need a message here; Loading is shown by the progress bar at the
    // top of the column.
    LaunchedEffect(uiRegenerateOtpState) {
        when (val state = uiRegenerateOtpState) {
            is UIState.ApiError<*> -> onShowSnackbar((state.data as ErrorResponse).getAllErrorMessages(), null)
            is UIState.Error -> onShowSnackbar(state.exception.message ?: "", null)
            is UIState.NoInternet -> onShowSnackbar(context.getString(R.string.none_network), null)
            else -> Unit
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A thin bar across the top while a new code is being requested.
        if (uiRegenerateOtpState is UIState.Loading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        Text(
            text = stringResource(R.string.verifcation_code),
            modifier = Modifier.padding(top = 32.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        // A null number is shown as an empty line.
        Text(
            text = phoneNumber ?: "",
            modifier = Modifier.padding(vertical = 8.dp),
            style = MaterialTheme.typography.bodyLarge
        )
        TextButton(
            onClick = { navHostController.popBackStack() },
            content = `ComposableSingletons$VerificationScreenKt`.`lambda-1`
        )
        // Input is cut down to digits and capped at six, so pasting "12-34 567" yields "123456".
        // The keyboard's Done key runs the same verify as the button.
        OutlinedTextField(
            value = otp,
            onValueChange = { value ->
                val code = value.filter { it.isDigit() }.take(6)
                viewModel.setOtp(code)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            label = { Text(stringResource(R.string.hint_identical_code)) },
            singleLine = true,
            textStyle = MaterialTheme.typography.titleLarge.copy(textAlign = TextAlign.Center),
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedBorderColor = MaterialTheme.colorScheme.primaryContainer,
                unfocusedContainerColor = MaterialTheme.colorScheme.primaryContainer,
                focusedContainerColor = MaterialTheme.colorScheme.primaryContainer
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { verify() })
        )
        // While the countdown runs the remaining seconds are shown; after it the code can be sent
        // again.
        if (isTimeToSend) {
            Text(
                text = "$timerValue",
                modifier = Modifier.padding(vertical = 8.dp),
                style = MaterialTheme.typography.titleMedium
            )
        } else {
            // Disabled while a resend is in flight, so a double tap sends one request. A tap does
            // nothing when there is no phone number.
            TextButton(
                onClick = { phoneNumber?.let { viewModel.callRegenerateOtp(it) } },
                enabled = uiRegenerateOtpState !is UIState.Loading
            ) {
                Text(stringResource(R.string.re_try))
            }
        }
        // The weighted spacer takes the leftover height and pushes the button to the bottom of the
        // screen.
        Spacer(modifier = Modifier.weight(1f))
        // Needs six digits and no request in flight. With a null phone number the button is still
        // enabled, but verify then only clears isVerifying.
        Button(
            onClick = { verify() },
            modifier = Modifier.fillMaxWidth(),
            enabled = otp.length == 6 && !isVerifying,
            shape = RoundedCornerShape(12.dp)
        ) {
            if (isVerifying) {
                // The spinner is sized and colored to sit in place of the button text.
                CircularProgressIndicator(modifier = Modifier.size(24.dp), color = MaterialTheme.colorScheme.onPrimary)
            } else {
                Text(stringResource(R.string.next))
            }
        }
    }
}
