/*
 * Shows a modal bottom sheet that tells the user their data is not being saved and offers a way to
 * register or log in. NotSaveScreen builds the sheet, with a close button on top and then a column
 * holding MainComponent and ButtonBottom. Closing the sheet, by the icon, the back key or the
 * scrim, goes through the caller's onDismiss. The button forwards the login route to
 * openScreenInFragment.
 */
package ir.ralrenia.android.ui.migration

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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import ir.ralrenia.android.R
import ir.ralrenia.android.navigation.Destination
import ir.ralrenia.android.theme.RalreniaTheme
import ir.ralrenia.android.theme.toThick
import ir.ralrenia.android.theme.preview.ComponentPreview
import ir.ralrenia.android.ui.component.BorderListComponent
import ir.ralrenia.android.ui.component.IconTitleSubTitle

import timber.log.Timber

@Composable
fun NotSaveScreen(
    navController: NavHostController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    openScreenInFragment: ((route: String) -> Unit)? = null,
) {
    // isTall starts true and nothing in this file changes it, so the sheet below is always created
    // with skipPartiallyExpanded set to true and opens fully expanded.
    val isTall: MutableState<Boolean> = remember { mutableStateOf(true) }
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = isTall.value)

    // Back-press dismissal is enabled, so the system back key ends up in onDismissRequest rather
    // than closing the host.
    val properties: ModalBottomSheetProperties = ModalBottomSheetDefaults.properties(
        shouldDismissOnBackPress = true,
    )
    // The sheet is shown for as long as this composable is in composition, so dismissing it relies
    // on the caller reacting to onDismiss by removing it.
    ModalBottomSheet(
        onDismissRequest = {
            Timber.w("onDismissRequest")
            onDismiss()
        },
        sheetState = state,
        properties = properties,
    ) {
        // navigationBarsPadding keeps the close button and the action button clear of the system
        // navigation bar, and wrapContentHeight sizes the box to its content.
        Box(
            modifier = Modifier
                .navigationBarsPadding()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The weighted spacer takes up all free width, which pushes the close button to
                // the end side of the row.
                Spacer(modifier = Modifier.weight(1f))
                // The close button calls onDismiss directly rather than going through
                // onDismissRequest, so no warning is logged on this path.
                IconButton(
                    onClick = { onDismiss() },
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 0.dp,
                    ),
                ) {
                    Icon(
                        modifier = Modifier
                            .size(32.dp),
                        painter = painterResource(R.drawable.ic_close_64px),
                        contentDescription = stringResource(R.string.close),
                    )
                }
            }
            Column(
                modifier = Modifier
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The four emoji-prefixed lines are passed in order and are rendered by
                // BorderListComponent as a bordered list.
                MainComponent(
                    modifier,
                    listOf(
                        "☁️ ذخیره شدن همه اطلاعات روی فضای ابری",
                        "📱 امکان انتقال اطلاعات به دستگاه دیگر",
                        "✅ داشتن بکاپ لحظه‌ای از اطلاعات برنامه",
                        "⚠️ از بین رفتن ریسک پاک شدن اطلاعات",
                    ),
                )
                // If openScreenInFragment is null, the safe call makes the button do nothing.
                ButtonBottom(onClick = {
                    openScreenInFragment?.invoke(Destination.RegisterAndLoginScreen.route)
                })
            }
        }
    }
}

/**
 * Full-width rounded button inside 16dp padding that fires the supplied onClick, labelled with the
 * show_details string in a thicker body style.
 */
@Composable
private fun ButtonBottom(
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
        ) {
            Text(
                text = stringResource(R.string.show_details),
                style = RalreniaTheme.typography.body.medium.toThick(),
            )
        }
    }
}

/**
 * Builds a column at least 300dp tall with an icon, title and subtitle header above the bordered
 * list. The modifier parameter is not applied; the column uses its own fresh Modifier chain.
 */
@Composable
private fun MainComponent(
    modifier: Modifier,
    list: List<String>,
) {
    Column(
        modifier = Modifier
            .heightIn(min = 300.dp)
            .padding(all = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The subtitle string is formatted with "2.2.2" as its format argument.
        IconTitleSubTitle(
            stringResource(R.string.not_save),
            stringResource(R.string.not_save_desc, "2.2.2"),
            painterResource(R.drawable.ic_not_cloud),
        )
        BorderListComponent(list)
    }
}

/**
 * Preview that passes a fresh NavController and no-op lambdas, so pressing the button or
 * dismissing the sheet has no effect here.
 */
@ComponentPreview
@Composable
private fun PMigrationScreenFirst() {
    RalreniaTheme {
        NotSaveScreen(
            rememberNavController(),
            onShowSnackbar = { _: String, _: String? -> false },
            onDismiss = {},
            openScreenInFragment = {},
        )
    }
}
