/*
 * Builds parts of the account screen: the label of the logout button and two preview layouts. The
 * previews put the header over the main part, with fixed sample state and callbacks that do
 * nothing.
 */
package ir.ralrenia.android.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.ralrenia.android.R
import ir.ralrenia.android.repository.AccountRepository
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.ui.component.ColorColumn

/**
 * Label of the logout button: an exit icon and the log-out text.
 */
@Composable
internal fun ExitAccountLabel() {
    // Centres the icon and the text both ways, so the label stays in the middle of whatever button
    // holds it.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the text next to it already says what the
        // button does.
        Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null)
        Text(text = stringResource(R.string.log_out), modifier = Modifier.padding(horizontal = 8.dp))
    }
}

/**
 * The account screen's layout without a view model, for the previews: no image, idle upload.
 */
@Composable
internal fun PMianContent() {
    AccountContentPreview(AccountRepository.UploadUiState.First)
}

/**
 * The account screen's layout while a photo upload is at 45%.
 */
@Composable
internal fun PMianProgressContent() {
    AccountContentPreview(AccountRepository.UploadUiState.Progress(45))
}

/**
 * Lays out the account screen the same way for both previews, showing only the given upload state.
 */
@Composable
private fun AccountContentPreview(uploadStatus: AccountRepository.UploadUiState) {
    ColorColumn(modifier = Modifier) {
        // The weights 0.3 and 0.7 split the column's height, so the header gets three tenths and
        // the main part gets the rest.
        Box(Modifier.weight(0.3f).fillMaxSize()) {
            // The image is null and the click does nothing, so the header shows no photo and
            // ignores taps.
            HeaderComponent(null, uploadStatus, Modifier) {}
        }
        Box(Modifier.weight(0.7f).fillMaxSize()) {
            // The main part gets an empty name and category, a profile state of First and no-op
            // callbacks.
            MainComponent(
                onClickExitAccount = {},
                onDone = {},
                fullNameTextValue = "",
                fullNameTextValueChange = {},
                modifier = Modifier,
                profileUiState = UIState.First,
                categoryName = ""
            )
        }
    }
}
