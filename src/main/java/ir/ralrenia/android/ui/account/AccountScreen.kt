/*
 * Shows the signed-in user's account page: a header with the profile picture, which can be tapped
 * to pick and upload a new photo, above a card with the name, phone, category and a log-out
 * button. AccountScreen collects four flows from ProfileViewModel and reacts to each in its own
 * LaunchedEffect. On first composition it loads the profile, fills the name and category once that
 * profile arrives, swaps in an uploaded image link, and on log-out leaves the screen through
 * reopenApp and onDismiss. HeaderComponent draws from the upload state and the current image URI,
 * while MainComponent reads the phone number straight from the profile state. A picked photo must
 * pass the view model's size check before it is turned into a file and uploaded.
 */
package ir.ralrenia.android.ui.account

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import ir.ralrenia.android.R
import ir.ralrenia.android.data.network.model.FileLinkResponse
import ir.ralrenia.android.data.network.model.ProfileModel
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.repository.AccountRepository
import ir.ralrenia.android.theme.RalreniaTheme
import ir.ralrenia.android.ui.component.ColorColumn
import ir.ralrenia.android.ui.component.MyAlertDialog
import ir.ralrenia.android.ui.component.ProgressDialog
import ir.ralrenia.android.viewModel.ProfileViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Screen entry point; the view model comes from Hilt by default, and the snackbar callback is
 * suspend, so it is only called from coroutines (effects or the launch below).
 */
@Composable
fun AccountScreen(
    navController: NavHostController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    onDismiss: () -> Unit,
    viewModel: ProfileViewModel = hiltViewModel(),
    modifier: Modifier = Modifier
) {
    // Local UI state kept with remember, so it survives recomposition but not a configuration
    // change; the profile effects below refill the name and category.
    var userFullName by remember { mutableStateOf("") }
    var categoryName by remember { mutableStateOf("") }
    // Image shown in the header; set from the stored profile URI, a freshly picked photo, or the
    // server link after an upload succeeds, whichever happened last.
    var imageUri by remember {
        mutableStateOf<Uri?>(null)
    }
    var openAlertDialog by remember { mutableStateOf(false) }
    var showPrgDialog by remember { mutableStateOf(false) }
    // Each collected flow triggers recomposition on a new value, and the keyed effects below
    // restart when their key changes.
    val uploadStatus by viewModel.uploadStatus.collectAsState()
    val profileImageState by viewModel.profileImageState.collectAsState()
    val profileUiState by viewModel.profileUiState.collectAsState()
    val logOutUiState by viewModel.logOutUiState.collectAsState()
    val context = LocalContext.current
    // The photo picker returns a null URI when the user backs out without choosing, and that case
    // is ignored.
    val pickPhotoLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                // The size check runs before anything else; a photo that fails it leaves imageUri
                // unchanged and nothing is uploaded.
                val isFileSizeStandard = viewModel.isFileSizeStandard(uri, context)
                if (isFileSizeStandard) {
                    // The local URI is set before the upload starts, and the header shows it
                    // whenever the upload state is neither Loading nor Progress.
                    imageUri = uri
                    val convertUriToFile = viewModel.uriToFile(uri, context)
                    viewModel.uploadProfilePhoto(convertUriToFile)
                } else {
                    // The picker callback is not a coroutine, so the suspend snackbar helper is
                    // started in the view model's scope.
                    viewModel.viewModelScope.launch {
                        showImageTooLargeSnackbar(onShowSnackbar, context)
                    }
                }
            }
        }

    // Keyed on Unit, so it runs once each time the screen enters composition: it asks for the
    // profile, then overwrites imageUri with the view model's stored profile URI.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.showUserProfile()
        imageUri = viewModel.getProfileUri()
    })

    // Both Success and Error end with reopenApp followed by onDismiss, so a log-out attempt leaves
    // this screen whatever its outcome; on error the snackbar waits for its result before that
    // happens.
    LaunchedEffect(key1 = logOutUiState) {
        when (logOutUiState) {
            is UIState.Success -> {
                Helper.showToast(R.string.log_out_successfull, context)
                viewModel.reopenApp()
                onDismiss()
            }

            is UIState.Error -> {
                // logOutUiState is a delegated property, so Kotlin cannot smart-cast it and an
                // explicit cast is needed even inside the matching branch.
                val message = (logOutUiState as UIState.Error).exception.message
                onShowSnackbar(message ?: "", null)
                viewModel.reopenApp()
                onDismiss()
            }

            else -> {}
        }
    }

    LaunchedEffect(profileUiState) {
        // Clearing the flag first means every state other than Loading, including Error and any
        // unmatched one, hides the progress dialog.
        showPrgDialog = false
        when (profileUiState) {
            is UIState.Success -> {
                // A null first name becomes an empty string; the category is the name of the first
                // job in jobsList, or the fixed Persian fallback text when the list is empty or
                // that name is null.
                userFullName = (profileUiState as UIState.Success<ProfileModel>).data.data.user.first_name ?: ""
                categoryName =
                    (profileUiState as UIState.Success<ProfileModel>).data.data.user.jobsList.firstOrNull()?.jobs?.name ?: "انتخاب نشده است"
            }

            is UIState.Error -> {
                // A missing exception message is shown as an empty snackbar text with no action
                // label.
                onShowSnackbar((profileUiState as UIState.Error).exception.message ?: "", null)
            }

            is UIState.Loading -> {
                showPrgDialog = true
            }

            else -> {}
        }

    }



    // Only Success changes anything: the returned file link is parsed into a Uri that replaces the
    // header image, and other states keep the current image.
    LaunchedEffect(key1 = profileImageState) {
        when (profileImageState) {
            is UIState.Success -> {
                imageUri =
                    Uri.parse((profileImageState as UIState.Success<FileLinkResponse>).data.fileLink)
            }


            else -> {}
        }

    }


    // Splits the height 30/70 between the header and the account card through the column's
    // weights.
    ColorColumn(modifier = modifier) {

        Box(Modifier.weight(0.3f).fillMaxSize()) {
            // Tapping the header opens the system picker restricted to images only, so videos
            // cannot be chosen.
            HeaderComponent(imageUri, uploadStatus, modifier) {
                pickPhotoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }
        Box(modifier.weight(0.7f).fillMaxSize()) {

            // profileUiState is passed by position among named arguments, which Kotlin allows
            // because it sits in its own parameter position (sixth).
            MainComponent(
                onClickExitAccount = { openAlertDialog = true },
                onDone = { },
                fullNameTextValue = userFullName,
                fullNameTextValueChange = { newName -> },
                modifier = modifier,
                profileUiState,
                categoryName = categoryName
            )
        }

    }





    // The confirmation dialog takes priority, so the progress dialog is hidden while it is open;
    // confirming only starts the log-out, and its result comes back through logOutUiState.
    if (openAlertDialog) {
        MyAlertDialog(
            onDismiss = { openAlertDialog = false },
            onConfirm = {
                viewModel.logOutAccount()
                openAlertDialog = false
            },
            dialogTitle = "خروج از حساب کاربری",
            dialogText = "با خروج از حساب کاربری تمامی اطلاعات شما شامل چک‌ها، دسته‌چک‌ها و بانک‌ها، از روی این دستگاه پاک‌ می‌شود",
            confirmBtnText = "خروج از حساب کاربری",
            dismissBtnText = "بیخیال"
        )
    } else if (showPrgDialog) {
        // Shown only while the profile request is in the Loading state.
        ProgressDialog(true)
    }


}

/**
 * Draws the round profile picture, or upload progress in its place, plus a status line underneath,
 * choosing both from the upload state.
 */
@Composable
internal fun HeaderComponent(
    uri: Uri?,
    state: AccountRepository.UploadUiState,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Logs the upload state at warning level on every recomposition of the header.
    Timber.w("current State= $state")

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                // Profile image container
                Box(
                    modifier = Modifier
                        .size(150.dp)
                        .background(MaterialTheme.colorScheme.primary, CircleShape)
                        .clickable { onClick() },
                    contentAlignment = Alignment.Center
                ) {
                    // Show circular progress if uploading
                    if (state is AccountRepository.UploadUiState.Progress) {
                        // Determinate ring; the percentage is read on a 0–100 scale, so 45 draws
                        // 0.45 of the circle and the label reads "45%".
                        CircularProgressIndicator(
                            progress = state.percentage / 100f,
                            modifier = Modifier.size(150.dp),
                            color = MaterialTheme.colorScheme.onPrimary,
                            strokeWidth = 4.dp,
                            backgroundColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.1f)
                        )

                        // Progress percentage text
                        Text(
                            text = "${state.percentage}%",
                            modifier = modifier.padding(vertical = 16.dp),
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.titleLarge
                        )
                    } else if (state is AccountRepository.UploadUiState.Loading) {
                        // Loading has no percentage, so an indeterminate spinner fills the circle
                        // instead.
                        CircularProgressIndicator(
                            modifier = Modifier.size(150.dp),
                            color = MaterialTheme.colorScheme.onPrimary,
                            strokeWidth = 4.dp
                        )

                        // Loading text
                        Text(
                            text = "درحال بارگذاری",
                            modifier = modifier.padding(vertical = 16.dp),
                            color = MaterialTheme.colorScheme.onPrimary,
                            style = MaterialTheme.typography.titleSmall
                        )
                    } else {
                        // Outside an upload, a known URI (local or remote) is loaded with Coil and
                        // cropped to the circle; otherwise the camera drawable is shown as a
                        // placeholder.
                        if (uri != null) {
                            AsyncImage(
                                model = uri,
                                contentDescription = "profile pic",
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(CircleShape),
                                contentScale = ContentScale.Crop
                            )

                        } else {
                            // Camera icon when there is no profile image
                            Image(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .aspectRatio(
                                        ratio = 2f
                                    ).clip(CircleShape),
                                painter = painterResource(
                                    id = R.drawable.ic_camera
                                ),
                                contentDescription = "image user"
                            )
                        }

                    }
                }
            }

            // Status text based on state
            when (state) {

                is AccountRepository.UploadUiState.Loading -> {
                    // An empty Text still takes one line of height plus padding, so the header
                    // keeps roughly the same size while loading.
                    Text(
                        text = "",
                        modifier = modifier.padding(vertical = 16.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.titleSmall
                    )
                }

                is AccountRepository.UploadUiState.Complete -> {
                    Text(
                        text = "اپلود انجام شد",
                        modifier = modifier.padding(vertical = 16.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.titleSmall
                    )
                }

                is AccountRepository.UploadUiState.Error -> {
                    // The upload error message is put into the fixed Persian prefix and centred,
                    // since it may wrap.
                    val message = state.message
                    Text(
                        text = " خطایی رخ داد:  $message",
                        modifier = modifier.padding(vertical = 16.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleSmall
                    )
                }

                is AccountRepository.UploadUiState.Progress -> {
                    Text(
                        text = "درحال بارگذاری",
                        modifier = modifier.padding(vertical = 16.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.titleSmall
                    )
                }

                else -> {
                    // Any other upload state shows the upload_profile string resource prompt.
                    Text(
                        text = stringResource(id = R.string.upload_profile),
                        modifier = modifier.padding(vertical = 16.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
        }
    }


}

/**
 * Lays out the account card: the title, three field rows, and the exit button pinned under a
 * weighted spacer.
 */
@Composable
internal fun MainComponent(
    onClickExitAccount: () -> Unit,
    onDone: () -> Unit,
    fullNameTextValue: String,
    fullNameTextValueChange: (String) -> Unit,
    modifier: Modifier,
    profileUiState: UIState<ProfileModel>,
    categoryName: String

) {
    // A single FocusRequester is created and passed to all three fields, so they share one focus
    // target.
    val (focusRequester) = FocusRequester.createRefs()
    val colors: CardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)

    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(
            topStart = 26.dp,
            topEnd = 26.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
        colors = colors
    ) {
        // The phone number is only known once the profile has loaded; Loading, Error or a null
        // mobile all give an empty string. The smart cast works here because profileUiState is a
        // plain parameter.
        val mobile: String = if (profileUiState is UIState.Success)
            profileUiState.data.data.user.mobile ?: "" else ""
        Column(
            modifier = modifier.padding(all = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column {
                // Spacing and sizes in this card reuse the caller's modifier rather than a fresh
                // Modifier, so anything it carries is applied to each of these children too.
                Spacer(modifier.height(16.dp))

                Text(
                    text = stringResource(R.string.account),
                    fontWeight = FontWeight(600),
                    style = MaterialTheme.typography.titleLarge
                )

                // Each field sits in its own full-width Surface with 12.dp corners.
                Column(modifier = Modifier.fillMaxWidth()) {
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp)
                    ) {
                        FullNameField(
                            focusRequester,
                            onDone,
                            modifier,
                            fullNameTextValue,
                            fullNameTextValueChange
                        )
                    }

                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp)
                    ) {
                        // The phone field receives the derived mobile string and the shared focus
                        // requester.
                        PhoneField(mobile, focusRequester, modifier)
                    }

                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp)
                    ) {
                        // categoryName arrives already resolved by AccountScreen, including its
                        // fallback text.
                        CategoryField(
                            focusRequester, onDone, modifier,
                            categoryName
                        )
                    }
                }


                // Takes the remaining height in the column, pushing the exit button toward the
                // bottom.
                Spacer(modifier.weight(1f))

                // The button does not log out by itself; it calls onClickExitAccount, which in
                // AccountScreen opens the confirmation dialog. Its error colours mark it as a
                // destructive action.
                ElevatedButton(
                    onClick = { onClickExitAccount() },
                    modifier = modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                        .padding(vertical = 16.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.elevatedButtonColors(
                        containerColor = MaterialTheme.colorScheme.errorContainer,
                        contentColor = MaterialTheme.colorScheme.error
                    )
                ) {
                    ExitAccountLabel()
                }
            }
        }
    }


}


/**
 * Design-time preview on a Pixel 4 with the Persian locale, wrapped in the app theme.
 */
@Preview(name = "Account", showSystemUi = true, device = Devices.PIXEL_4, locale = "fa")
@Composable
private fun PMian() {
    RalreniaTheme {
        PMianContent()
    }
}

/**
 * Same preview set-up for the progress variant of the content.
 */
@Preview(name = "ِAccount Progress", showSystemUi = true, device = Devices.PIXEL_4, locale = "fa")
@Composable
private fun PMianProgress() {
    RalreniaTheme {
        PMianProgressContent()
    }
}
