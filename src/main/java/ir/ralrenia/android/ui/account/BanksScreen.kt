/*
 * Shows the user's banks in a two-column grid and drives add, edit and delete dialogs for them
 * through BankViewModel. BanksScreen loads the list once, collects it from the view model and
 * passes click callbacks to BankScreenComponent. Tapping the add button opens the add dialog.
 * Tapping a bank first asks the view model whether the user is logged in, then opens either the
 * edit dialog or a login bottom sheet. Each dialog handler sends requests to the view model and
 * watches its own result state (uiState for adds, uiUpdateState for updates and deletes) to close
 * itself, notify the user, or show an error. The selected bank and the edit-versus-delete flag
 * live in two file-level variables: the item click writes them and the edit handler reads them, so
 * a click must come before the edit dialog acts on them.
 */
package ir.ralrenia.android.ui.account

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.network.model.BankDataModel
import ir.ralrenia.android.data.network.model.ErrorResponse
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.MyUrls
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.navigation.Destination
import ir.ralrenia.android.theme.RalreniaTheme
import ir.ralrenia.android.ui.component.showDialog
import ir.ralrenia.android.ui.fragments.FragmentComposeBottomSheet
import ir.ralrenia.android.viewModel.BankViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the last result of isUserLogin from an item click and is reset to false when a delete is
 * submitted. The update/delete result handler reads it to pick the success message: true gives the
 * update text, false gives the delete text. It is a plain top-level variable, not Compose state,
 * so writing it never triggers recomposition and its value persists for the life of the process.
 */
private var isEdit = false
/**
 * The bank chosen by the last item click while logged in. The edit dialog renames this same object
 * in place before sending it to updateBank, and the delete dialog passes it to deleteBank. It
 * stays null until the first such click.
 */
private var updateBank:BankModel? = null

@Composable
fun BanksScreen(
    navController: NavHostController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    viewModel: BankViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    activity: FragmentActivity? = null
) {
    // Collected as Compose state, so the grid recomposes whenever the view model publishes a new
    // list.
    val listOfBanksState  = viewModel.bankList.collectAsState()
    val openAlertDialog = remember { mutableStateOf(false) }
    val openEditeAlertDialog = remember { mutableStateOf(false) }
    // The edit dialog's text is owned here rather than inside HandleAlertDialogEdite, so the item
    // click handler can clear it before opening the dialog.
    val bankNameEditText = remember { mutableStateOf("") }
    val context = LocalContext.current

    // Keyed on Unit, so the list request runs once when this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit){
        viewModel.getListOfBank()
    }

    // Both dialog handlers are always composed. They draw nothing until their open flag is true,
    // but their result effects stay active the whole time.
    HandleAlertDialogAdd(openAlertDialog,viewModel,onShowSnackbar)
    HandleAlertDialogEdite(openEditeAlertDialog,viewModel, bankNameEditText, onShowSnackbar)

    // The click launches in viewModelScope because the login check runs inside a coroutine. If
    // logged in, the bank is remembered for the edit dialog and the field starts empty rather than
    // prefilled. Otherwise the login bottom sheet is shown through the host activity's fragment
    // manager; with no activity passed, that manager is null and only an error is logged.
    BankScreenComponent(modifier, { bank , position->
       viewModel.viewModelScope.launch {
           isEdit = viewModel.isUserLogin()
           if (isEdit) {
               updateBank = bank
               bankNameEditText.value = ""
               openEditeAlertDialog.value = true
           }
           else {
               openSuggestScreen(activity?.supportFragmentManager)
           }
       }
    },{
        viewModel.viewModelScope.launch {
            openAlertDialog.value = true
        }
    }, listOfBanksState.value)

}

/**
 * Shows the not-logged-in screen in a bottom sheet, using the same route string as both the
 * sheet's content route and its fragment tag. A null manager shows nothing and only logs an error.
 */
fun openSuggestScreen(fragmentManager: FragmentManager?) {
    if (fragmentManager != null){
        FragmentComposeBottomSheet(Destination.NotLoginScreen.route).show(fragmentManager,Destination.NotLoginScreen.route)
    }else{
        Timber.e("fragmentManager in null")
    }
}

@Composable
private fun HandleAlertDialogAdd(
    openAlertDialog: MutableState<Boolean>,
    model: BankViewModel,
    onShowSnackbar: suspend (String, String?) -> Boolean
) {
    val context = LocalContext.current
    // The add dialog's text and error are kept local to this handler. Dismissing the dialog clears
    // both; a successful add clears only the text.
    val bankNameEditText = remember { mutableStateOf("") }
    val bankNameErrorMessage = remember { mutableStateOf("") }

    // The result of addBankOnline, watched by the effect below.
    val uiState = model.uiState.collectAsState()

    // A single-branch when, equivalent to an if on the open flag.
    when {
        openAlertDialog.value -> {
            AlertAddBank(
                onDismissRequest = {
                    openAlertDialog.value = false
                    bankNameEditText.value = ""
                    bankNameErrorMessage.value = ""
                },
                uiState = uiState.value,
                onConfirmation = {
                    model.isBankNameValidate(bankNameEditText.value!!) {
                        // The validator reports through this callback. An empty string means the
                        // name passed, and only then is the add request sent. Any other text
                        // becomes the field error. So a rejected name sets the error and sends
                        // nothing, while a valid name first clears any earlier error and then
                        // sends.
                        bankNameErrorMessage.value = it
                        if (it.isEmpty())model.addBankOnline(bankNameEditText.value)
                    }
                },
                bankNameEditText = bankNameEditText.value!!,
                bankNameTextValueChange = { bankNameEditText.value = it },
                bankNameErrorMessage = bankNameErrorMessage.value!!,
            )
        }
    }

    // React to the result of adding a bank
        LaunchedEffect(uiState.value) {
        // Runs on first composition and again whenever the add state value changes, even while the
        // dialog is closed. Success clears the field, closes the dialog, shows a toast and
        // requests an empty snackbar. Every failure kind only fills the field error, using a fixed
        // fallback message when no text is available.
        when (val s = uiState.value) {
            is UIState.Success -> {
                bankNameEditText.value = ""
                openAlertDialog.value = false
                Helper.showToast(R.string.bank_add_successfully, context)
                model.viewModelScope.launch {
                    // onShowSnackbar is a suspend function, so it needs a coroutine; the view
                    // model's scope is used rather than the effect's own.
                    onShowSnackbar("", "")
                }
            }

            is UIState.Error -> {
                bankNameErrorMessage.value = s.exception.message ?: "خطایی رخ داد"
            }

            is UIState.ApiError<*> -> {
                // Safe cast: if the payload is not an ErrorResponse, or the combined messages come
                // back null, the fixed fallback message is used instead.
                bankNameErrorMessage.value = (s.data as? ErrorResponse)?.getAllErrorMessages() ?: "خطایی رخ داد"
            }

            is UIState.NoInternet -> {
                bankNameErrorMessage.value = "خطایی رخ داد"
            }

            else -> Unit
        }
    }
}

@Composable
private fun HandleAlertDialogEdite(
    openAlertDialog: MutableState<Boolean>,
    model: BankViewModel,
    bankNameEditText: MutableState<String>,
    onShowSnackbar: suspend (String, String?) -> Boolean
) {
    val context = LocalContext.current
    val bankNameErrorMessage = remember { mutableStateOf("") }
    val openDeleteDialog = remember { mutableStateOf(false) }
    // One shared result for both updateBank and deleteBank, so a single effect below handles both
    // outcomes.
    val uiUpdateState = model.uiUpdateState.collectAsState()

    if (openAlertDialog.value) {
        AlertEditBank(
            onDismissRequest = {
                bankNameEditText.value = ""
                bankNameErrorMessage.value = ""
                openAlertDialog.value = false
            },
            uiState = uiUpdateState.value,
            onConfirmation = {
                model.isBankNameValidate(bankNameEditText.value!!) {
                    // Same validator contract as the add dialog. On success the new name is
                    // written into the shared updateBank object itself, and that object is sent.
                    // From this point on, the in-memory model carries the new name.
                    bankNameErrorMessage.value = it
                    if (it.isEmpty()) {
                        updateBank?.name = bankNameEditText.value
                        model.updateBank(updateBank!!)
                    }
                }
            },
            bankNameEditText = bankNameEditText.value!!,
            bankNameTextValueChange = { bankNameEditText.value = it },
            bankNameErrorMessage = bankNameErrorMessage.value!!,
            onClickDelete = { openDeleteDialog.value = true }
        )

    }

    // delete bank dialog
    if (openDeleteDialog.value) {
        // A confirmation dialog stacked over the edit dialog. It closes itself on submit, while
        // the edit dialog stays open until the delete result arrives.
        showDialog(
            title = stringResource(id = R.string.bank_remove_title),
            desc = stringResource(id = R.string.bank_remove_desc),
            btnSubmitTitle = stringResource(id = R.string.bank_remove),
            btnCancelTitle = stringResource(id = R.string.cancel),
            onDismiss = { openDeleteDialog.value = false },
            onSubmit = {
                updateBank?.let {
                    // Clearing the flag before the request makes the result effect choose the
                    // delete message. With no selected bank, submit does nothing and the
                    // confirmation stays open.
                    isEdit = false
                    model.deleteBank(it)
                    openDeleteDialog.value = false
                }
            },
            onCancel = { openDeleteDialog.value = false})
    }

    // React to the result of updating or deleting a bank
    LaunchedEffect(uiUpdateState.value) {
        // Success closes the edit dialog after both an update and a delete, and reports the
        // message chosen by isEdit. Errors fill the field error. No internet only requests an
        // empty snackbar and leaves the dialog as it is.
        when (val state = uiUpdateState.value) {
            is UIState.Success -> {
                openAlertDialog.value = false

                // Example: after a logged-in click, isEdit is true, so a successful update shows
                // the update text. After a delete submit it is false, so the same Success state
                // shows the delete text.
                val msg = if (isEdit) context.getString(R.string.bank_update_successfully)
                else context.getString(R.string.bank_delete_successfully)

                Helper.showToast(msg,context)
                model.viewModelScope.launch {
                    onShowSnackbar(msg, "")
                }
            }
            is UIState.Error ->{
                bankNameErrorMessage.value = state.exception.message ?: "خطایی رخ داد"
            }
            is UIState.ApiError<*> ->{
                bankNameErrorMessage.value = (state.data as ErrorResponse).getAllErrorMessages()
            }
            is UIState.NoInternet -> {
                model.viewModelScope.launch {
                    onShowSnackbar("", "")
                }
            }
            // These states need no reaction here.
            UIState.First, UIState.Loading, UIState.ShowMessage -> Unit
        }
    }
}

/**
 * Lays out the screen as a Scaffold with an extended add button at the start edge and the bank
 * grid in the content area, padded by the Scaffold's insets. The same modifier is applied to the
 * Column, the Box and the grid card, so anything passed in is applied again at each level.
 */
@Composable
private fun BankScreenComponent(
    modifier: Modifier,
    onClickItem: (BankModel,position:Int) -> Unit,
    onClickAdd: () -> Unit,
    listOfBanksState: List<BankModel>
) {

    Scaffold(floatingActionButton = {
        ExtendedFloatingActionButton(
            text = { Text(stringResource(R.string.add_account_banks)) },
            icon = { Icon(Icons.Filled.Add, contentDescription = "") },
            onClick = {onClickAdd()},
        )
    },
        floatingActionButtonPosition = FabPosition.Start,
        content ={ paddingValues ->
            val padding = paddingValues

            Column(
                modifier = modifier
                    .padding(paddingValues = padding)
                    .fillMaxSize()) {
                // This Box is the Column's only child, so its 0.7 weight still gives it all of the
                // remaining height.
                Box(modifier = modifier
                    .weight(0.7f)
                    .fillMaxSize()) {
                    MainComponent(listOfBanksState, onClickItem,modifier = modifier)
                }
            }

        }
    )
}

/**
 * Shows the banks in a fixed two-column lazy grid inside a card with rounded top corners. Each tap
 * is forwarded with the bank and its index in the list.
 */
@Composable
private fun MainComponent(
    list: List<BankModel>,
    function: (BankModel, position: Int) -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    val state = rememberLazyGridState()

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 26.dp, topEnd = 26.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Column(modifier.padding(horizontal = 8.dp)) {
            // The 72dp bottom padding lets the last row scroll up past the floating add button.
            // The click modifier built per item is passed into BankItem, which applies it to its
            // inner Row rather than to its Card.
            LazyVerticalGrid(columns = GridCells.Fixed(2),
                state = state,
                contentPadding = PaddingValues(top = 8.dp, bottom = 72.dp),
                content = {
                    itemsIndexed(list) { index, bank ->
                        BankItem(context, bank, modifier = modifier.clickable {
                            function(bank, index)
                        })
                    }
                })
        }
    }

}

/**
 * A stateless add dialog: all text, error and result state come from the caller. While the state
 * is Loading, both buttons are disabled and two progress indicators appear, one in the field and
 * one in a chip. The keyboard Done action calls the same confirmation as the add button.
 */
@Composable
private fun AlertAddBank(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    bankNameEditText: String,
    bankNameTextValueChange: (String) -> Unit,
    bankNameErrorMessage: String,
    uiState: UIState<BankDataModel>
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirmation, enabled = uiState !is UIState.Loading) {
                Text(stringResource(R.string.add))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest, enabled = uiState !is UIState.Loading) {
                Text(stringResource(R.string.cancel))
            }
        },
        icon = { Icon(Icons.Filled.Add, contentDescription = null) },
        title = { Text(stringResource(R.string.add_account_banks)) },
        text = {
            Column {
                OutlinedTextField(
                    value = bankNameEditText,
                    onValueChange = bankNameTextValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.bank_name)) },
                    trailingIcon = {
                        if (uiState is UIState.Loading) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp))
                        }
                    },
                    isError = bankNameErrorMessage.isNotEmpty(),
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.primaryContainer,
                        unfocusedContainerColor = MaterialTheme.colorScheme.primaryContainer,
                        unfocusedBorderColor = MaterialTheme.colorScheme.primaryContainer
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            onConfirmation()
                        }
                    )
                )

                // The error chip appears only for non-empty text, matching the field's error flag.
                // Tapping the chip does nothing.
                if (bankNameErrorMessage.isNotEmpty()) {
                    AssistChip(
                        onClick = {},
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(bankNameErrorMessage) },
                        leadingIcon = { Icon(Icons.Filled.Warning, contentDescription = null) },
                        colors = AssistChipDefaults.assistChipColors(
                            labelColor = MaterialTheme.colorScheme.error,
                            leadingIconContentColor = MaterialTheme.colorScheme.error
                        )
                    )
                }

                if (uiState is UIState.Loading) {
                    AssistChip(
                        onClick = {},
                        modifier = Modifier.fillMaxWidth(),
                        label = { CircularProgressIndicator() }
                    )
                }
            }
        }
    )
}


/**
 * Same field, error and Loading behaviour as the add dialog, but with an edit title and a delete
 * icon that only reports the tap to the caller. The modifier parameter is used only for the
 * title's weight, so the title fills the row and pushes the icon to the end.
 */
@Composable
private fun AlertEditBank(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    bankNameEditText: String,
    bankNameTextValueChange: (String) -> Unit,
    bankNameErrorMessage: String,
    uiState: UIState<BankDataModel>,
    modifier: Modifier=Modifier,
    onClickDelete: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirmation, enabled = uiState !is UIState.Loading) {
                Text(stringResource(R.string.edite))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest, enabled = uiState !is UIState.Loading) {
                Text(stringResource(R.string.cancel))
            }
        },
        icon = { Icon(Icons.Default.Edit, contentDescription = null) },
        title = {
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.edite_bank), modifier = modifier.weight(1f))
                IconButton(onClick = { onClickDelete.invoke() }) {
                    Icon(Icons.Filled.Delete, contentDescription = stringResource(id = R.string.bank_remove_title))
                }
            }
                },
        text = {
            Column {
                OutlinedTextField(
                    value = bankNameEditText,
                    onValueChange = bankNameTextValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.bank_name)) },
                    trailingIcon = {
                        if (uiState is UIState.Loading) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp))
                        }
                    },
                    isError = bankNameErrorMessage.isNotEmpty(),
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.primaryContainer,
                        unfocusedContainerColor = MaterialTheme.colorScheme.primaryContainer,
                        unfocusedBorderColor = MaterialTheme.colorScheme.primaryContainer
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            onConfirmation()
                        }
                    )
                )

                if (bankNameErrorMessage.isNotEmpty()) {
                    AssistChip(
                        onClick = {},
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(bankNameErrorMessage) },
                        leadingIcon = { Icon(Icons.Filled.Warning, contentDescription = null) },
                        colors = AssistChipDefaults.assistChipColors(
                            labelColor = MaterialTheme.colorScheme.error,
                            leadingIconContentColor = MaterialTheme.colorScheme.error
                        )
                    )
                }

                if (uiState is UIState.Loading) {
                    AssistChip(
                        onClick = {},
                        modifier = Modifier.fillMaxWidth(),
                        label = { CircularProgressIndicator() }
                    )
                }
            }
        }
    )
}

/**
 * The previews use the Loading state, so the disabled buttons and both progress indicators are
 * visible.
 */
@Preview
@Composable
private fun PAlertAddBank() {

        RalreniaTheme {
            AlertAddBank(
                onDismissRequest = {},
                onConfirmation = {},
                bankNameEditText = "",
                bankNameTextValueChange = {},
                bankNameErrorMessage = "",
                uiState = UIState.Loading
            )
        }
}

@Preview
@Composable
private fun PAlertEditBank() {

    RalreniaTheme {
        AlertEditBank(
            onDismissRequest = {},
            onConfirmation = {},
            bankNameEditText = "",
            bankNameTextValueChange = {},
            bankNameErrorMessage = "",
            uiState = UIState.Loading,
            onClickDelete = {}
        )
    }
}


/**
 * Two previews of one item: one with the Persian locale and one in night mode.
 */
@Preview(locale = "fa", name = "item:Fa:Light")
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, name = "item:En:Dark")
@Composable
private fun PBankItem() {
    val context = LocalContext.current
    RalreniaTheme {
        BankItem(context, BankModel(1,"","بانک سامان","bank_saman"))
    }
}

@Preview(locale = "fa",name = "main:screen:Fa:Light")
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, name = "main:screen:En:Dark")
@Composable
private fun PBankScreenComponent() {
    RalreniaTheme {
        BankScreenComponent(Modifier,{ _, _ ->}, {}, listOfBanksState = getFakeList())
    }
}

/**
 * Draws one bank as a card holding its logo and a single-line name.
 */
@Composable
private fun BankItem(
    context: Context,
    bank: BankModel,
    modifier: Modifier = Modifier
) {
    val imageLoader = ImageLoader.Builder(context).components { add(SvgDecoder.Factory()) }.build()
    // Use the remote logo when its URL is valid, otherwise the bundled placeholder
    val bankDrawable: Any? = if (MyUrls.isValidUrl(bank.logoUrl)) bank.logoUrl else context.getDrawable(R.drawable.bank_0)
    // The Card's own click handler is empty. The real click arrives through the caller's modifier,
    // which is applied to the inner Row.
    Card(
        modifier = Modifier
            .padding(4.dp)
            .clip(MaterialTheme.shapes.medium)
            .clickable { },
    ) {
        Row(
            modifier = modifier
                .padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
                // The request always uses the SVG decoder, whether it receives a remote URL or the
                // bundled drawable. The bundled placeholder shows until loading finishes.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(bankDrawable)
                        .decoderFactory(SvgDecoder.Factory())
                        .build(),
                    contentDescription = bank.name,
                    modifier = Modifier
                        .size(48.dp)
                        .padding(6.dp),
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(id = R.drawable.bank_0)

                )
            // A null name shows a fixed fallback label. Long names are cut to one line and end
            // with an ellipsis.
            Text(
                text = bank.name?:"بانک",
                modifier = Modifier.padding(2.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * Sample banks used only by the screen preview. The last constructor argument mixes plain
 * identifiers with one full URL.
 */
private fun getFakeList(): List<BankModel> {
    return listOf(
        BankModel(1,"","بانک آینده دوست و آشنا و خرید قوامین","bank_ayande"),
        BankModel(2,"","انصار","bank_ansar"),
        BankModel(3,"","اقتصاد نوین","bank_eghtesad"),
        BankModel(4,"","ایران زمین","bank_iranzamin"),
        BankModel(5,"","پاسارگاد","https://api.sample-host.example/image/banks/ic_mellat.svg"),
        BankModel(6,"","پارسیان","bank_parsian"),
        BankModel(7,"","پست بانک","bank_post"),
        BankModel(8,"","تجارت","bank_tejarat")
    )
}
