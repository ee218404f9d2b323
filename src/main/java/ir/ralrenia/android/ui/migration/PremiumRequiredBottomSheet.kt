/*
 * Shows a modal bottom sheet that says a premium plan is needed, lists its features and offers an
 * upgrade button. PremiumRequiredScreen builds the sheet and passes a title, description and
 * feature list to PremiumContent. It also gives ButtonBottom a click handler that opens the plans
 * screen as a fragment dialog through the activity's support fragment manager, then calls
 * onDismiss. The close icon, the back press, the sheet's own dismiss request and the upgrade click
 * all end in the same onDismiss, so the caller decides when the sheet leaves composition.
 */
package ir.ralrenia.android.ui.migration

import androidx.activity.compose.LocalActivity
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
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import ir.ralrenia.android.R
import ir.ralrenia.android.navigation.Destination
import ir.ralrenia.android.theme.RalreniaTheme
import ir.ralrenia.android.ui.component.BorderListComponent
import ir.ralrenia.android.ui.component.IconTitleSubTitle
import ir.ralrenia.android.ui.fragments.FragmentComposeDialog
import timber.log.Timber

@Composable
fun PremiumRequiredScreen(
    navController: NavHostController,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded is true, so the sheet opens straight to full height with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The host activity must be a FragmentActivity, because the plans dialog below is shown
    // through its support fragment manager; any other activity type makes this cast throw.
    val activity = LocalActivity.current as FragmentActivity
    val fragmentManager = activity.supportFragmentManager

    // Keyed on Unit, so it logs once when the sheet enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { Timber.d("Bottom sheet is rendered") }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        properties = ModalBottomSheetDefaults.properties(
            shouldDismissOnBackPress = true
        )
    ) {
        Box(
            modifier = Modifier
                .navigationBarsPadding()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weighted spacer takes all the free width, pushing the close button to the
                // end of the row: right in left-to-right layouts, left in right-to-left ones.
                Spacer(Modifier.weight(1f))
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close"
                    )
                }
            }
            // Inside the Box this Column and the close row both align to TopStart, so they overlap
            // rather than stack; the content's own 16dp padding keeps its text from sitting right
            // under the button.
            Column(
                modifier = Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // There are six feature labels, written as Unicode-escaped literals rather than
                // string resources; BorderListComponent shows each one as a row.
                PremiumContent(
                    stringResource(R.string.premium_required_title),
                    stringResource(R.string.premium_required_desc),
                    listOf(
                        "\u267e\ufe0f  \u0627\u0641\u0632\u0648\u062f\u0646 \u0686\u06a9 \u0646\u0627\u0645\u062d\u062f\u0648\u062f",
                        "\ud83d\udce4 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u200c\u06af\u06cc\u0631\u06cc \u0627\u0628\u0631\u06cc \u062e\u0648\u062f\u06a9\u0627\u0631",
                        "\ud83d\udcd8 \u0627\u0641\u0632\u0648\u062f\u0646 \u062f\u0633\u062a\u0647\u200c\u0686\u06a9 \u0628\u0647\u200c\u0635\u0648\u0631\u062a \u0646\u0627\u0645\u062d\u062f\u0648\u062f",
                        "\ud83d\udeab \u0628\u062f\u0648\u0646 \u062a\u0628\u0644\u06cc\u063a\u0627\u062a",
                        "\ud83d\udd14 \u062b\u0628\u062a \u0648\u0627\u0645 \u0648 \u06cc\u0627\u062f\u0622\u0648\u0631 \u0627\u0642\u0633\u0627\u0637(\u0628\u0647\u200c\u0632\u0648\u062f\u06cc)",
                        "\ud83d\udcce \u0636\u0645\u06cc\u0645\u0647 \u0641\u0627\u06cc\u0644 \u0648 \u062a\u0635\u0648\u06cc\u0631 \u0628\u0647 \u0647\u0631 \u0686\u06a9(\u0628\u0647\u200c\u0632\u0648\u062f\u06cc)"
                    )
                )

                // Keyed on fragmentManager and onDismiss, so the handler is rebuilt only when one
                // of them changes. Otherwise the same instance survives recomposition, which lets
                // ButtonBottom's own remember keep its wrapper.
                val openPlansScreen: () -> Unit = remember(fragmentManager, onDismiss) {
                    {
                        Timber.e("Upgrade Clicked")
                        // The route string does double duty, as the dialog's destination and as
                        // its fragment tag in the manager.
                        FragmentComposeDialog(Destination.PlansScreen.route)
                            .show(fragmentManager, Destination.PlansScreen.route)
                        // The dialog is queued on the fragment manager before onDismiss runs, so
                        // the plans screen is already requested when the caller removes the sheet.
                        onDismiss() // Close the sheet
                    }
                }

                ButtonBottom(
                    openPlansScreen,
                    stringResource(R.string.upgrade_now)
                )
            }

        }
    }
}

@Preview
@Composable
fun PremiumRequiredBottomSheetPreview() {
    RalreniaTheme {
        // The no-op onDismiss means the close icon and back press do nothing in the preview.
        PremiumRequiredScreen(
            navController = rememberNavController(),
            onDismiss = {}
        )
    }
}


@Composable
fun PremiumContent(title: String, description: String, features: List<String>) {
    // heightIn keeps this block at least 300dp tall. Center arrangement then places the header and
    // list in the middle of that height when their content is shorter.
    Column(
        modifier = Modifier
            .heightIn(min = 300.dp)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconTitleSubTitle(
            title, description, painterResource(R.drawable.ic_check_plus)
        )
        // Features are drawn after the icon header, in list order.
        BorderListComponent(features)

    }
}


@Composable
fun ButtonBottom( onClick:()->Unit, label:String) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        // The shape is rebuilt on each recomposition; only the click wrapper below is remembered.
        val shape: CornerBasedShape = RoundedCornerShape(12.dp)
        // Wraps the caller's onClick with a debug log. It is keyed on onClick, so passing a new
        // handler replaces the wrapper, while passing the same one reuses it.
        val onClickrememberAction = remember (onClick) {
        {
            Timber.d("Button clicked inside ButtonBottom")
             onClick()
        }
        }
        Button(
            onClick = onClickrememberAction,
            modifier = Modifier.fillMaxWidth(),
            shape = shape
        ) {
            Text(label)
        }
    }
}
