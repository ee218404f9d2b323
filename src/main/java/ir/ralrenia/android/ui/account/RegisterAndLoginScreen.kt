/*
 * Runs the first step of logging in. It reads a phone number and the terms checkbox, has
 * AccountViewModel check them and request a one-time code, then moves to the verification screen.
 * The number, the checkbox and the validation message are local state, while the request's
 * progress comes from viewModel.uiState. One effect handles each new uiState: success navigates, a
 * failure shows a snackbar, and each handled state is first set back to First. The keyboard's Done
 * action and the login button share one sendCode lambda, so both follow the same checks.
 */
package ir.ralrenia.android.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ir.ralrenia.android.R
import ir.ralrenia.android.data.network.model.ErrorResponse
import ir.ralrenia.android.navigation.Destination
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.viewModel.AccountViewModel

/**
 * Asks for the mobile number and the acceptance of the terms, requests a one-time code for it and
 * goes on to the verification screen with the number once the code is sent.
 */
@Composable
fun RegisterAndLoginScreen(
    onShowSnackbar: suspend (String, String?) -> Boolean,
    navHostController: NavHostController,
    onDismiss: () -> Unit,
    viewModel: AccountViewModel = hiltViewModel(),
    modifier: Modifier = Modifier
) {
    // The context is read during composition for the effect and the terms click, which cannot read
    // LocalContext themselves.
    val context = LocalContext.current
    var phoneNumber by remember { mutableStateOf("") }
    var isTermOfUseCheck by remember { mutableStateOf(false) }
    // An empty string means there is no error. The field's error look and its supporting text both
    // follow this value.
    var errorMessage by remember { mutableStateOf("") }
    // Loading disables the login button and puts a spinner in it. The other states are handled by
    // the effect below.
    val uiState by viewModel.uiState.collectAsState()

    // The auth request sends the Firebase token, so it is fetched and stored as the screen opens.
    LaunchedEffect(Unit) {
        viewModel.generateFirebaseToken()
    }

    // Keyed on uiState, so it runs again for each new state the view model emits.
    LaunchedEffect(uiState) {
        when (val state = uiState) {
            is UIState.Success -> {
                // Back to First first, so returning from the verification screen does not
                // navigate again.
                viewModel.setFirstState()
                // The typed number is added to the route after a slash and passed on to the
                // verification screen.
                navHostController.navigate(Destination.VerificationScreen.route + "/" + phoneNumber)
            }

            is UIState.ApiError<*> -> {
                // Going back to First means that the same error coming back later is a new change
                // in state, which this effect sees again.
                viewModel.setFirstState()
                onShowSnackbar((state.data as ErrorResponse).getAllErrorMessages(), null)
            }

            is UIState.Error -> {
                // An exception without a message shows an empty snackbar text.
                viewModel.setFirstState()
                onShowSnackbar(state.exception.message ?: "", null)
            }

            is UIState.NoInternet -> {
                // No network is shown as a fixed string resource instead of an exception message.
                viewModel.setFirstState()
                onShowSnackbar(context.getString(R.string.none_network), null)
            }

            else -> Unit
        }
    }

    // isValid reports its message through the callback. When the input is valid, the old message
    // is cleared before the code is requested.
    val sendCode = {
        val isValid = viewModel.isValid(phoneNumber, isTermOfUseCheck) { errorMessage = it }
        if (isValid) {
            errorMessage = ""
            // The request's outcome arrives through uiState and is handled by the effect above,
            // not here.
            viewModel.callOtpApi(phoneNumber)
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weighted spacer pushes the close button to the end of the row.
        Row(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.weight(1f))
            // Closing calls onDismiss directly and leaves uiState as it is.
            IconButton(onClick = onDismiss) {
                Icon(Icons.Default.Close, contentDescription = stringResource(R.string.close))
            }
        }
        Icon(
            painter = painterResource(R.drawable.ic_account),
            contentDescription = null,
            modifier = Modifier.size(96.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Text(
            text = stringResource(R.string.account_login_singup),
            modifier = Modifier.padding(top = 16.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = stringResource(R.string.account_put_your_number),
            modifier = Modifier.padding(vertical = 8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        // Every change is trimmed, so a pasted " 0912 " is stored as "0912". Spaces inside the
        // number are kept.
        OutlinedTextField(
            value = phoneNumber,
            onValueChange = { phoneNumber = it.trim() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            label = { Text(stringResource(R.string.phone_number)) },
            placeholder = { Text(stringResource(R.string.hint_phone)) },
            singleLine = true,
            isError = errorMessage.isNotEmpty(),
            supportingText = if (errorMessage.isNotEmpty()) {
                { Text(errorMessage) }
            } else null,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedBorderColor = MaterialTheme.colorScheme.primaryContainer,
                unfocusedContainerColor = MaterialTheme.colorScheme.primaryContainer,
                focusedContainerColor = MaterialTheme.colorScheme.primaryContainer
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { sendCode() })
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Only the checkbox changes the acceptance flag. The text next to it opens the terms
            // instead.
            Checkbox(checked = isTermOfUseCheck, onCheckedChange = { isTermOfUseCheck = it })
            // A tap on the text opens the terms of use through the view model and does not tick
            // the box.
            Text(
                text = stringResource(R.string.term_of_use_in_login),
                modifier = Modifier.clickable { viewModel.openTermOfUse(context) },
                color = MaterialTheme.colorScheme.primary,
                textDecoration = TextDecoration.Underline,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The weighted spacer pushes the login button to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        // The button is disabled while a request is Loading, so a second tap cannot start another
        // request.
        Button(
            onClick = { sendCode() },
            modifier = Modifier.fillMaxWidth(),
            enabled = uiState !is UIState.Loading,
            shape = RoundedCornerShape(12.dp)
        ) {
            // The spinner replaces the login text while the request runs and uses onPrimary so it
            // shows up on the button's color.
            if (uiState is UIState.Loading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), color = MaterialTheme.colorScheme.onPrimary)
            } else {
                Text(stringResource(R.string.login))
            }
        }
    }
}
