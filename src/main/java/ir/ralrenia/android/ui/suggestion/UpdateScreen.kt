/*
 * Shows a modal bottom sheet that announces a new app version and offers an update button.
 * UpdateScreen asks the view model for update data once, watches its state, and works out whether
 * the sheet may be closed. ContentUpdateScreen then lays out an optional close icon, the version
 * details from MainComponent once the state is a success, and the update button, which calls the
 * view model's openMarketApp. While the data is loading, or when the version is forced, the close
 * icon is hidden and dismiss requests are ignored.
 */
package ir.ralrenia.android.ui.suggestion

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import ir.ralrenia.android.R
import ir.ralrenia.android.data.network.model.UpdateResponse
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.theme.RalreniaTheme
import ir.ralrenia.android.theme.preview.ComponentPreview
import ir.ralrenia.android.ui.component.IconTitleSubTitle
import ir.ralrenia.android.viewModel.UpdateViewModel
import timber.log.Timber

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpdateScreen(
  navController: NavHostController,
  onShowSnackbar: suspend (String, String?) -> Boolean,
  modifier: Modifier = Modifier,
  model: UpdateViewModel = hiltViewModel(),
  onDismiss: () -> Unit,
) {
  // Reading value from collectAsState makes this composable recompose each time the view model
  // emits a new state.
  val state = model.updateVersionState.collectAsState().value
  // Kept in remember so that, while it stays true, the sheet opens straight to full height with no
  // half-expanded stop.
  val skipPartiallyExpandedState = remember { mutableStateOf(true) }
  // Keyed on Unit, so getUpdate runs once when the screen enters composition and not again on
  // recomposition.
  LaunchedEffect(Unit) {
    model.getUpdate()
  }
  // The sheet may only be closed when the update is not forced
  val itCanClose = when (state) {
    is UIState.Success -> state.data.versionData.is_forced.not()
    else -> false
  }
  // Refusing every change to Hidden means swipes and sheet state changes can never hide the sheet,
  // even for optional updates. Closing relies on the onDismiss callback instead.
  val sheetState = rememberModalBottomSheetState(
    skipPartiallyExpanded = skipPartiallyExpandedState.value,
    confirmValueChange = {
      it != SheetValue.Hidden
    }
  )
  // The back key does not dismiss the sheet, so a forced update cannot be skipped that way.
  val properties = ModalBottomSheetDefaults.properties(shouldDismissOnBackPress = false)
  // A dismiss request reaches onDismiss only when itCanClose is true. For a forced version, or
  // while the state is anything but Success, the request is logged and the sheet stays open.
  ModalBottomSheet(
    onDismissRequest = {
      Timber.i("itCanClose=$itCanClose onDismissRequest")
      if (itCanClose) {
        Timber.w("onDismissRequest")
        onDismiss()
      }
    },
    sheetState = sheetState,
    dragHandle = null,
    properties = properties
  ) {
    // The caller's modifier is passed on to MainComponent, not to the outer Box.
    ContentUpdateScreen(state, onDismiss, itCanClose, model::openMarketApp, modifier)
  }
}

@Composable
private fun ContentUpdateScreen(
  state: UIState<UpdateResponse>,
  onDismiss: () -> Unit,
  canClose: Boolean,
  onUpdate: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Box(
    modifier = Modifier
      .navigationBarsPadding()
      .wrapContentHeight()
  ) {
    // The close icon calls onDismiss directly, skipping the onDismissRequest check, so it is drawn
    // only when closing is allowed.
    if (canClose) {
      IconButton(onClick = { onDismiss.invoke() }) {
        Icon(
          painter = painterResource(R.drawable.baseline_close),
          contentDescription = null
        )
      }
    }
    Column(
      modifier = Modifier.wrapContentHeight()
    ) {

      // States other than Success draw no details, yet the update button below is still shown.
      when (state) {
        is UIState.Success -> MainComponent(modifier, state)
        else -> {

        }
      }
      button {
        onUpdate.invoke()
      }
    }
  }
}

/**
 * Puts a full-width, rounded update button inside 16dp padding and passes clicks straight to
 * onClick.
 */
@Composable
private fun button(onClick: () -> Unit) {
  Column(
    modifier = Modifier.padding(16.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    val shape = RoundedCornerShape(12.dp)
    Button(
      onClick = onClick,
      modifier = Modifier.fillMaxWidth(),
      shape = shape,
    ) {
      Text("آپدیت")
    }
  }
}

@Composable
private fun MainComponent(
  modifier: Modifier,
  success: UIState.Success<UpdateResponse>,
) {
  // heightIn sets a 300dp minimum height, so the sheet keeps its size for short descriptions.
  Column(
    modifier = Modifier
      .heightIn(300.dp)
      .padding(16.dp)
      .fillMaxWidth(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    IconTitleSubTitle(
      stringResource(R.string.new_version_released),
      stringResource(id = R.string.new_version, success.data.versionData.name),
      painterResource(R.drawable.ic_checkman_logo))
    val scrollState = rememberScrollState()
    // The description box has a fixed height of 200dp. Long release notes scroll inside it through
    // scrollState instead of making the sheet taller.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .border(
          BorderStroke(
            width = 2.dp,
            color = MaterialTheme.colorScheme.primary.copy(alpha = .1f)
          ),
          shape = RoundedCornerShape(22.dp)
        )
        .height(200.dp)
        .padding(16.dp),
    ) {
      Text(
        modifier = Modifier
          .fillMaxSize()
          .verticalScroll(scrollState),
        text = success.data.versionData.description,
        style = MaterialTheme.typography.bodyMedium
      )
    }

  }

}



@ComponentPreview
@Composable
private fun PMigrationScreenFirst() {
  // The preview renders UpdateScreen inside the app theme, with a snackbar callback that always
  // returns true and an empty dismiss lambda.
  RalreniaTheme {
    UpdateScreen(rememberNavController(), { _, _ -> true }) {}
  }
}
