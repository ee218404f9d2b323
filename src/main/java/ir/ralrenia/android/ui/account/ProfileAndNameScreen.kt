/*
 * Builds the last step of a new account: a header that picks and uploads a profile photo, a
 * full-name field and a register button. A picked image is checked for size, shown through
 * imageUri and uploaded at once by ProfileViewModel. The view model's uploadStatus then drives the
 * progress shown in the header. A tap on register checks the name on the screen and calls
 * updateProfile with the category id. One effect reads profileUiState and either reopens the app
 * and closes the screen or shows a snackbar.
 */
package ir.ralrenia.android.ui.account

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import ir.ralrenia.android.R
import ir.ralrenia.android.data.network.model.ErrorResponse
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.ui.component.ColorColumn
import ir.ralrenia.android.viewModel.ProfileViewModel
import kotlinx.coroutines.launch

/**
 * Last step of a new account: an optional profile photo and the full name, sent with the job
 * category chosen before. On success the user is logged in and the screen closes.
 */
@Composable
fun ProfileAndNameScreen(
    navHostController: NavHostController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    onDismiss: () -> Unit,
    selectedCategoryId: Int?,
    viewModel: ProfileViewModel = hiltViewModel(),
    modifier: Modifier = Modifier
) {
    // The context is read during composition for the picker callback and the effect, which cannot
    // read LocalContext themselves.
    val context = LocalContext.current
    var fullName by remember { mutableStateOf("") }
    // Set only when the name is blank on submit, and cleared by any edit to the field.
    var fullNameError by remember { mutableStateOf(false) }
    // Holds the last picked image that passed the size check; the header shows it whatever the
    // upload state is.
    var imageUri by remember { mutableStateOf<Uri?>(null) }
    val uploadStatus by viewModel.uploadStatus.collectAsState()
    val profileUiState by viewModel.profileUiState.collectAsState()

    // A null uri means the user closed the picker without choosing, and nothing happens then.
    val pickPhotoLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                // The image is shown first and then turned into a file and uploaded. The upload's
                // progress comes back through uploadStatus, not through this callback.
                if (viewModel.isFileSizeStandard(uri, context)) {
                    imageUri = uri
                    viewModel.uploadProfilePhoto(viewModel.uriToFile(uri, context))
                } else {
                    // The picker callback is not a coroutine, but onShowSnackbar suspends, so the
                    // snackbar is launched in the view model's scope.
                    viewModel.viewModelScope.launch {
                        showImageTooLargeSnackbar(onShowSnackbar, context)
                    }
                }
            }
        }

    // Keyed on the state, so each new state is handled once. On success the app is reopened before
    // the screen is dismissed.
    LaunchedEffect(profileUiState) {
        when (val state = profileUiState) {
            is UIState.Success -> {
                viewModel.reopenApp()
                onDismiss()
            }

            is UIState.ApiError<*> -> onShowSnackbar((state.data as ErrorResponse).getAllErrorMessages(), null)
            is UIState.Error -> onShowSnackbar(state.exception.message ?: "", null)
            is UIState.NoInternet -> onShowSnackbar(context.getString(R.string.none_network), null)
            else -> Unit
        }
    }

    ColorColumn(modifier = modifier) {
        Box(Modifier.weight(0.3f).fillMaxSize()) {
            // A tap on the header opens the system photo picker, limited to images.
            HeaderComponent(imageUri, uploadStatus, Modifier) {
                pickPhotoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }
        Column(
            modifier = Modifier
                .weight(0.7f)
                .fillMaxSize()
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(R.string.complete_name),
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onPrimary
            )
            Spacer(Modifier.height(16.dp))
            // Any edit clears the error, so the warning disappears as soon as the user starts to
            // correct the name.
            OutlinedTextField(
                value = fullName,
                onValueChange = {
                    fullName = it
                    fullNameError = false
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.full_name)) },
                placeholder = { Text(stringResource(R.string.hint_name)) },
                singleLine = true,
                isError = fullNameError,
                supportingText = if (fullNameError) {
                    { Text(stringResource(R.string.wrong_name)) }
                } else null,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    unfocusedBorderColor = MaterialTheme.colorScheme.primaryContainer,
                    unfocusedContainerColor = MaterialTheme.colorScheme.primaryContainer,
                    focusedContainerColor = MaterialTheme.colorScheme.primaryContainer
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
            )
            // The weighted spacer takes the free height and pushes the register button to the
            // bottom.
            Spacer(Modifier.weight(1f))
            Button(
                onClick = {
                    if (fullName.isBlank()) {
                        // A blank name never reaches the server; it only turns the field into its
                        // error look with the wrong-name text.
                        fullNameError = true
                    } else {
                        // The name is trimmed first, so "  ab  " is sent as "ab". A null category
                        // id is sent as 0.
                        viewModel.updateProfile(fullName.trim(), selectedCategoryId ?: 0)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = profileUiState !is UIState.Loading,
                shape = RoundedCornerShape(12.dp)
            ) {
                // The spinner replaces the text while the request runs, and the disabled button
                // blocks a second submit.
                if (profileUiState is UIState.Loading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = MaterialTheme.colorScheme.onPrimary)
                } else {
                    Text(stringResource(R.string.register))
                }
            }
        }
    }
}
