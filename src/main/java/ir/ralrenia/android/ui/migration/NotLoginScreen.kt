/*
 * Shows a modal bottom sheet that invites a user who is not logged in to register. It lists the
 * benefits of an account and offers one button that passes the register-and-login route to
 * openScreenInFragment. The top close button and the sheet's own dismiss requests both end in
 * onDismiss. NotLoginScreen builds the sheet and its state, ButtonBottom draws the call-to-action
 * button, and MainComponent draws the header, the benefits title and the list.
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import ir.ralrenia.android.R
import ir.ralrenia.android.navigation.Destination
import ir.ralrenia.android.theme.RalreniaTheme
import ir.ralrenia.android.theme.preview.ComponentPreview
import ir.ralrenia.android.ui.component.BorderListComponent
import ir.ralrenia.android.ui.component.IconTitleSubTitle
import timber.log.Timber

@Composable
fun NotLoginScreen(
    navController: NavHostController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    openScreenInFragment: ((String) -> Unit)? = null
) {
    // Nothing here sets this flag to false, so the sheet state never gets a half-height stop and
    // the sheet opens fully expanded.
    var skipPartiallyExpanded by remember { mutableStateOf(true) }
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)
    // With back-press dismissal on, the system back key reaches onDismissRequest below just as a
    // swipe-down or a tap on the scrim does.
    val properties: ModalBottomSheetProperties =  ModalBottomSheetDefaults.properties(shouldDismissOnBackPress = true)

    // The dismiss request is logged as a warning before it is forwarded, so each way of closing
    // the sheet runs the same onDismiss callback.
    ModalBottomSheet(
        onDismissRequest = { Timber.w( "onDismissRequest"); onDismiss() },
        sheetState = modalBottomSheetState,
        properties  = properties,
    ) {
        // A Box stacks its children, so the close row is drawn over the top edge of the Column
        // instead of taking its own space above it.
        Box(
            modifier = Modifier
                .navigationBarsPadding()
                .wrapContentHeight()
            ,
        )    {
            Row(modifier = Modifier.fillMaxWidth()) {
                // The weighted spacer fills the free width and pushes the close button to the end
                // side of the row, which is the left edge in a right-to-left layout.
                Spacer(modifier = Modifier.weight(1f))
                // Tapping the button calls onDismiss directly and does not animate the sheet
                // state, so the sheet goes away only when the caller stops composing this screen.
                IconButton(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                    onClick = { onDismiss() }
                ) {
                    Icon(Icons.Default.Close, contentDescription = stringResource(R.string.close))
                }
            }
            Column(
                modifier = Modifier.wrapContentHeight()
                ){
                // The four Persian benefit lines are shown in the order given, and each begins
                // with an emoji as its bullet.
                MainComponent(
                    modifier,
                    listOf(
                        "☁️ ذخیره شدن همه اطلاعات روی فضای ابری",
                        "\uD83D\uDCF1 امکان انتقال اطلاعات به دستگاه دیگر",
                        "✅ داشتن بکاپ لحظه‌ای از اطلاعات برنامه",
                        "⚠️ از بین رفتن ریسک پاک شدن اطلاعات",
                    )
                )

                // If openScreenInFragment is null the button does nothing, and onDismiss is not
                // called here either, so the sheet stays open after navigation starts.
                ButtonBottom(
                    onClick = {
                        openScreenInFragment?.invoke(Destination.RegisterAndLoginScreen.route)
                    }
                )

            }
        }

    }

}

@Composable
private fun ButtonBottom(onClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With fillMaxWidth inside the 16 dp padding, the button spans the sheet width minus 16 dp
        // on each side.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick,
            shape = RoundedCornerShape(12.dp),
        ) { Text(stringResource(R.string.create_account_free)) }

    }

}

@Composable
private fun MainComponent(modifier: Modifier, list: List<String>) {
    // The 300 dp minimum height keeps the sheet from being very short, and the centred arrangement
    // places the content in the middle of any extra height.
    Column( modifier = Modifier
        .heightIn(min = 300.dp)
        .padding(16.dp)
        .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconTitleSubTitle(
            stringResource(R.string.not_login_suggest_to_register),
            stringResource(R.string.not_login_suggest_to_register_less_3_minute),
            painterResource(R.drawable.ic_account),
        )

        Text(
            stringResource(R.string.register_benefit),
            modifier = Modifier.padding(vertical = 16.dp),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )


        BorderListComponent(list)


    }
}

@ComponentPreview
@Composable
private fun PMigrationScreenFirst() {
    RalreniaTheme(false){

    }
}
