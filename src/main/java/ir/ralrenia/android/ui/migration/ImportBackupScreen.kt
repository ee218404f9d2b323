/*
 * Shows a modal bottom sheet that walks the user through importing a backup file: picking it,
 * uploading it and waiting while the server processes it. ImportBackupScreen collects the view
 * model's screen state and progress and picks one sub-screen per state. Button presses go back to
 * the view model: the start screen opens the system file picker, and the retry buttons call either
 * the upload or the server-processing method. Each sub-screen emits a header or progress column
 * followed by a BottomButton as siblings, so they rely on the caller's Column to stack them
 * vertically.
 */
package ir.ralrenia.android.ui.migration

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ir.ralrenia.android.R
import ir.ralrenia.android.theme.RalreniaTheme
import ir.ralrenia.android.theme.preview.ComponentPreview
import ir.ralrenia.android.ui.component.CircularProgressWithPercentage
import ir.ralrenia.android.ui.component.IndeterminateCircularProgress
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hosts the import flow in a ModalBottomSheet and redraws it whenever the view model's screen
 * state changes. Dismissing the sheet by swiping, tapping outside or pressing back calls
 * onDismiss, and so does the button on the done screen. The screen state is read through
 * delegation, while progress is kept as a State object and handed down, so only the progress
 * sub-screens read its value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImportBackupScreen(
    navController: NavHostController,
    onShowSnackbar: suspend (message: String, action: String?) -> Boolean,
    viewModel: ImportBackupViewModel = hiltViewModel(),
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // Each new state from the view model recomposes the when block below and swaps the visible
    // sub-screen.
    val screenState by viewModel.screenState.collectAsState()
    // Holds a whole-number percentage; the progress sub-screens divide it by 100, so 45 draws a
    // ring that is 0.45 full.
    val progress = viewModel.progress.collectAsState()
    var showSheet by remember { mutableStateOf(false) }

    // The activity-result callback is not a coroutine and onShowSnackbar suspends, so this scope,
    // tied to the composition, is used to launch the snackbar call.
    val uploadLauncher = rememberCoroutineScope()


    // GetContent hands back the chosen content uri, or null when the user leaves the picker
    // without choosing a file.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            // File selected successfully, start upload
            viewModel.selectFile(uri)
            // The uri is passed in first and the upload is started second, so the view model has
            // been given the file before the upload is requested.
            viewModel.fileSelectedAndStartUpload()
        }
        else {
            // No file picked: report it through the snackbar
            uploadLauncher.launch {
                // The Boolean returned by the snackbar is not used, and a null action means no
                // action button is shown.
                onShowSnackbar("File selection cancelled.", null)
            }


        }
    }

    // The flag is passed as the first argument, skipPartiallyExpanded, of the sheet state.
    val sheetState = rememberModalBottomSheetState(
        showSheet,
    )
    // Back presses dismiss the sheet, which goes through onDismissRequest and so also logs a
    // warning.
    ModalBottomSheet(
        onDismissRequest = {
            Timber.w("onDismissRequest")
            onDismiss()
        },
        sheetState = sheetState,
        properties = ModalBottomSheetDefaults.properties(shouldDismissOnBackPress = true)
    ) {




        // Keeps the sheet content above the navigation bar, and the sheet only grows as tall as
        // the current sub-screen.
        Box(modifier = Modifier
            .navigationBarsPadding()
            .wrapContentHeight()

        ) {
            Column(
                modifier = Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Chooses exactly one sub-screen per ScreenState value; any retry or start action
                // leads to a new state, which recomposes this block.
                when (screenState) {
                    ImportBackupViewModel.ScreenState.UPLOAD-> {
                        ScreenUploading(progress)
                    }
                    ImportBackupViewModel.ScreenState.LOADING -> {
                        ScreenLoading()
                    }
                    ImportBackupViewModel.ScreenState.UPLOAD_FAILED -> {
                        // Retrying a failed upload calls the upload method again without opening
                        // the picker, so it works from the file given earlier through selectFile.
                        ScreenFailUpload(onClick = viewModel::fileSelectedAndStartUpload)
                    }

                    ImportBackupViewModel.ScreenState.FAILED -> {
                        ScreenFail {
                            // Processing failures are retried on the server side and do not upload
                            // the file again.
                            viewModel.retryStartMigrationAtServer()
                        }

                    }
                    ImportBackupViewModel.ScreenState.NO_INTERNET -> {
                        // A lost connection retries the upload, in the same way as UPLOAD_FAILED.
                        ScreenNoInternet(onClick = viewModel::fileSelectedAndStartUpload)
                    }
                    // PENDING and NOT_START only inform the user; their buttons have empty
                    // handlers and never change the state.
                    ImportBackupViewModel.ScreenState.PENDING -> {
                        ScreenPending()
                    }
                    ImportBackupViewModel.ScreenState.NOT_START -> {
                        ScreenNotStart()
                    }
                    ImportBackupViewModel.ScreenState.DONE -> {
                        // Finishing closes the sheet through the same onDismiss the sheet uses for
                        // its own dismissal.
                        ScreenDone(onDismiss)
                    }
                    ImportBackupViewModel.ScreenState.SERVER_PROGRESSING -> {
                        ServerProgressing(progress)
                    }
                    ImportBackupViewModel.ScreenState.FAILED_PROCESS -> {
                        ScreenServerProgress(onClick = viewModel::retryStartMigrationAtServer)
                    }

                    ImportBackupViewModel.ScreenState.START -> {
                        ScreenStart {
                            // The picker is limited to the generic binary mime type, so it lists
                            // only files the content providers report with that type.
                            launcher.launch("application/octet-stream")
                        }
                    }
                }
            }

        }
    }
}

/**
 * Draws the shared layout of the message sub-screens: an icon, a bold centred title and an
 * optional grey subtitle. heightIn(60.dp) gives the icon a minimum height of 60dp and no maximum,
 * and fillMaxWidth makes it span the sheet.
 */
@Composable
private fun Header(
    title: String?,
    painter: Painter,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Image(
            painter = painter,
            contentDescription = "icon for migration",
            Modifier
                .heightIn(60.dp)
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        )
        // A null title still takes up space as an empty line with its vertical padding.
        Text(
            text = title ?: "",
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(vertical = 8.dp),
            style = MaterialTheme.typography.titleLarge
        )

        // When subtitle is null the second text is left out entirely, so no empty line is drawn.
        if (subtitle != null)
            Text(
                text = subtitle,
                modifier = Modifier,
                color = MaterialTheme.colorScheme.outline,
                textAlign = TextAlign.Center,

                style = MaterialTheme.typography.titleMedium
            )


    }

}
/**
 * Shown for FAILED_PROCESS; the retry is wired by the caller to the server-side retry method.
 */
@Composable
fun ScreenServerProgress(
    onClick: () -> Unit
) {
    Header(
        title = "خطایی در اعتبارسنجی دیتای شما رخ داده است.",
        painter = painterResource(id = R.drawable.ic_alert),
        subtitle = " پس از بررسی توسط تیم پشتیبانی، با شما تماس خواهیم گرفت تا دیتای شما به‌طور کامل و موفقیت‌آمیز ثبت شود."
    )

    BottomButton(
        buttonText = stringResource(id = R.string.try_again),
        onClick = {
            onClick()
        }
    )
}

/**
 * Shown for NO_INTERNET; the caller wires the retry to the upload method.
 */
@Composable
fun ScreenNoInternet(
    onClick: () -> Unit
) {
    Header(
        title = "اتصال اینترنت خود را بررسی کنید.",
        painter = painterResource(id = R.drawable.ic_wifi_null) ,
        subtitle = "برای اتمام فرآیند آپلود دیتای، لطفا اتصال خود را به اینترنت چک کنید."
    )

    BottomButton(
        buttonText = stringResource(id = R.string.try_again),
        onClick = {
            onClick()
        }
    )
}
/**
 * Shown for UPLOAD_FAILED; the caller wires the retry to the upload method.
 */
@Composable
fun ScreenFailUpload(
    onClick: () -> Unit
) {
    Header(
        title = "خطایی در آپلود فایل بک آپ رخ داد",
        painter = painterResource(id = R.drawable.ic_alert) ,
        subtitle = "خطایی در آپلود فایل رخ داد، لطفا دوباره تلاش کنید"
    )

    BottomButton(
        buttonText = stringResource(id = R.string.try_again),
        onClick = {
            onClick()
        }
    )
}

/**
 * Shown for FAILED; the caller wires the retry to the server-side retry method.
 */
@Composable
private fun ScreenFail(
    onClick: () -> Unit
) {
    Header(
        title = "خطا در اپلود فایل بک آپ",
        painter = painterResource(id = R.drawable.ic_alert) ,
        subtitle = "خطایی در پردازش دیتای، لطفا دوباره تلاش کنید"
    )

    BottomButton(
        buttonText = stringResource(id = R.string.try_again),
        onClick = {
            onClick()
        }
    )
}

/**
 * Shown for NOT_START; the wait button has an empty handler and does nothing.
 */
@Composable
fun ScreenNotStart() {
    Header(
        title = "دیتای شما دریافت شد،",
        painter = painterResource(id = R.drawable.baseline_cloud_sync_24) ,
        subtitle = "به زودی فرآیند ثبت چک‌ها در سامانه آغاز می‌شود لطفا در همین صفحه باقی بمانید."
    )

    BottomButton(
        onClick = {},
        buttonText = stringResource(id = R.string.wait)
    )
}

/**
 * Shown for PENDING; its wait button has an empty handler, like the one in ScreenNotStart.
 */
@Composable
fun ScreenPending() {
    Header(
        title = "به زودی دیتای شما در فضای ابری ثبت می‌شود",
        painter = painterResource(id = R.drawable.baseline_sync_problem_24),
        subtitle = "دیتای شما در سرور دریافت شد و به زودی فرآیند وارد کردن دیتای شما آغاز می‌شود. لطفا از ارسال دوباره فایل خود داری کنید."
    )

    BottomButton(
        onClick = {},
        buttonText = stringResource(id = R.string.wait)
    )
}

/**
 * Shown for START; pressing the import button is the only path in this screen that opens the file
 * picker.
 */
@Composable
fun ScreenStart(
    onClick: () -> Unit
) {
    Header(
        title = "وارد کردن دیتا از فایل پشتیبانی",
        painter = painterResource(id = R.drawable.ic_clouds),
        subtitle = "برای وارد کردن چک‌ها از نسخه قبلی لطفا فایل پشتیبان مورد نظر خود را انتخاب کنید."
    )

    BottomButton(
        buttonText = stringResource(id = R.string.import_backup),
        onClick = {
            onClick()
        }
    )
}

/**
 * Shown for DONE; the finish label is a literal here, while the other buttons read theirs from
 * string resources.
 */
@Composable
fun ScreenDone(
    onClick: () -> Unit
) {
    Header(
        title = "دیتای با شما با موفقیت ثبت شد",
        painter = painterResource(id = R.drawable.ic_cloud_done),
        subtitle = "دیتای شما در سرور ابری با موفقیت ذخیره شد و شما می‌توانید در هر دستگاهی آخرین دیتای را دریافت کنید."
    )

    BottomButton(
        buttonText = "پایان",
        onClick = onClick
    )
}

/**
 * Replaces the Header layout with a determinate progress ring while the file uploads. The State
 * itself is passed in, not its value, so the reads happen inside this function.
 */
@Composable
private fun ScreenUploading(
    progress: State<Int>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {

        // Converts the percentage to the 0 to 1 fraction the ring draws, so 100 fills it
        // completely; the value is not clamped, so a number above 100 is passed through as a
        // fraction above 1.
        CircularProgressWithPercentage(progress = progress.value / 100f)

        Text(
            text = "در حال بارگذاری",
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(vertical = 8.dp),
            style = MaterialTheme.typography.titleLarge
        )

        Text(
            text = "لطفا تا پایان بارگذاری دیتا از این صحفه خارج نشوید",
            modifier = Modifier,
            color = MaterialTheme.colorScheme.outline,
            textAlign = TextAlign.Center,

            style = MaterialTheme.typography.titleMedium
        )
    }


    // The upload cannot be cancelled from here: the button is only a wait label with an empty
    // handler.
    BottomButton(
        onClick = {},
        buttonText = stringResource(id = R.string.wait)
    )
}


/**
 * Same layout as ScreenUploading, but the ring shows the server's processing progress during
 * SERVER_PROGRESSING.
 */
@Composable
private fun ServerProgressing(
    progress: State<Int>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {

        CircularProgressWithPercentage(progress = progress.value / 100f)


        Text(
            text = "در حال پردازش توسط سرور ابری",
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(vertical = 8.dp),
            style = MaterialTheme.typography.titleLarge
        )

        Text(
            text = "لطفا تا پایان بارگذاری دیتای از این صحفه خارج نشوید،",
            modifier = Modifier,
            color = MaterialTheme.colorScheme.outline,
            textAlign = TextAlign.Center,

            style = MaterialTheme.typography.titleMedium
        )
    }


    BottomButton(
        onClick = {},
        buttonText = stringResource(id = R.string.wait)
    )
}



/**
 * Used for LOADING, when no percentage is available, so it shows an indeterminate spinner in place
 * of a ring.
 */
@Composable
fun ScreenLoading() {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {

        IndeterminateCircularProgress()

        Text(
            text = "در حال بارگذاری دیتای",
            modifier = Modifier
                .padding(vertical = 8.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,

            style = MaterialTheme.typography.titleLarge
        )

        Text(
            text = "لطفا تا پایان بارگذاری دیتای از این صحفه خارج نشوید",
            modifier = Modifier,
            color = MaterialTheme.colorScheme.outline,
            textAlign = TextAlign.Center,

            style = MaterialTheme.typography.titleMedium
        )
    }

    BottomButton(
        onClick = {},
        buttonText = stringResource(id = R.string.wait)
    )

}

/**
 * Every sub-screen ends with this button: full width, with 16dp padding on each side and 12dp
 * rounded corners. Screens that only ask the user to wait pass an empty handler, so pressing the
 * button does nothing.
 */
@Composable
private fun BottomButton(
    buttonText: String,
    onClick: () -> Unit,
) {
    Column (
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(12.dp)
        ) {
            Text(buttonText)
        }
    }
}

/**
 * Preview only; the empty lambda means the import button does nothing in the preview.
 */
@ComponentPreview
@Composable
private fun PScreenStart() {
    RalreniaTheme {
        ScreenStart {

        }
    }
}

@ComponentPreview
@Composable
private fun PScreenNotStart() {
    RalreniaTheme {
        ScreenNotStart( )
    }
}

@ComponentPreview
@Composable
private fun PScreenPending() {
    RalreniaTheme {
        ScreenPending( )
    }
}

@ComponentPreview
@Composable
private fun PScreenNoInternet() {
    RalreniaTheme {
        ScreenNoInternet() {

        }
    }
}

@ComponentPreview
@Composable
private fun PScreenDone() {
    RalreniaTheme {
        ScreenDone() {

        }
    }
}

@ComponentPreview
@Composable
private fun PScreenFailUpload() {
    RalreniaTheme {
        ScreenFailUpload() {

        }
    }
}

@ComponentPreview
@Composable
private fun PScreenLoading() {
    RalreniaTheme {
        ScreenLoading( )
    }
}

@ComponentPreview
@Composable
private fun PScreenServerProgress() {
    RalreniaTheme {
        ScreenServerProgress ({})
    }
}

/**
 * ScreenUploading emits its column and its button as siblings, so the preview wraps them in a
 * Column, as the sheet does, to stack them.
 */
@ComponentPreview
@Composable
private fun PScreenUploading() {
    // A derivedStateOf with a constant gives a fixed State<Int>, so the ring previews at 80
    // percent, drawn as 0.8 of a full circle.
    val progress = derivedStateOf { 80 }
    RalreniaTheme {
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ScreenUploading( progress)
        }
    }

}

@ComponentPreview
@Composable
private fun PScreenServerProgressing() {
    // A value of 5 previews the ring almost empty, at 0.05 of a circle, to show how the start of
    // server processing looks.
    val progress = derivedStateOf { 5 }
    RalreniaTheme {
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ServerProgressing( progress)
        }
    }

}
