// Not named SelectCategoryScreen.kt: the Compose compiler names the singleton class it makes for a file after
// the file, and ComposableSingletons$SelectCategoryScreenKt is already declared in this package.
package ir.ralrenia.android.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ir.ralrenia.android.R
import ir.ralrenia.android.data.network.model.ErrorResponse
import ir.ralrenia.android.navigation.Destination
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.viewModel.ProfileViewModel

/**
 * A job category as the category list shows it; isSelected marks it chosen whatever the selected
 * ids say.
 */
data class SelectableCategory(
    val id: Int,
    val name: String,
    val isSelected: Boolean = false
)

/**
 * Sample categories for the previews.
 */
val fackCategoryItems = listOf(
    SelectableCategory(1, "Trade"),
    SelectableCategory(2, "Services"),
    SelectableCategory(3, "Manufacturing"),
    SelectableCategory(22, "Construction")
)

/**
 * Lists the job categories from the server; the chosen one is passed on to the name screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectCategoryScreen(
    navHostController: NavHostController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    viewModel: ProfileViewModel = hiltViewModel(),
    modifier: Modifier = Modifier
) {
    /**
     * The context is read here during composition because the effect below is not composable and
     * cannot read LocalContext itself.
     */
    val context = LocalContext.current
    val categoryUiState by viewModel.categoryUiState.collectAsState()
    /**
     * Holds at most one id, because every tap replaces the set with setOf(it.id). It starts empty,
     * which keeps the Next button disabled until the first tap.
     */
    var selectedCatId by remember { mutableStateOf(setOf<Int>()) }

    /**
     * The Unit key runs the fetch once when the screen enters composition, not on every
     * recomposition.
     */
    LaunchedEffect(Unit) {
        viewModel.fetchCategorizes()
    }

    /**
     * Keyed on the state, so each new error state shows one snackbar. The ApiError payload is cast
     * to ErrorResponse. An Error whose exception has no message shows an empty text.
     */
    LaunchedEffect(categoryUiState) {
        when (val state = categoryUiState) {
            is UIState.ApiError<*> -> onShowSnackbar((state.data as ErrorResponse).getAllErrorMessages(), null)
            is UIState.Error -> onShowSnackbar(state.exception.message ?: "", null)
            is UIState.NoInternet -> onShowSnackbar(context.getString(R.string.none_network), null)
            else -> Unit
        }
    }

    /**
     * The app bar sits on top, the list area takes all the remaining height through weight(1f),
     * and the Next button stays at the bottom.
     */
    Column(modifier = modifier.fillMaxSize()) {
        TopAppBar(
            title = `ComposableSingletons$SelectCategoryScreenKt`.`lambda-2`,
            actions = `ComposableSingletons$SelectCategoryScreenKt`.`lambda-1`
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Success shows the list, and Loading or First shows a spinner. Every other state,
            // such as an error or no network, shows a retry button that fetches the list again.
            when (val state = categoryUiState) {
                is UIState.Success -> {
                    // Null data gives an empty list. The server's isChecked flag becomes
                    // isSelected, so the server can mark a category as chosen.
                    val items = state.data?.categoryItems.orEmpty()
                        .map { SelectableCategory(it.id, it.name, it.isChecked) }
                    LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                        // The index is compared with lastIndex, so only the last row is drawn
                        // without a divider under it.
                        itemsIndexed(items) { index, item ->
                            ItemCategoryComponent(
                                modifier = Modifier,
                                categoryItem = item,
                                selectedCatId = selectedCatId,
                                index == items.lastIndex,
                                index,
                                onClickCategoryItem = { selectedCatId = setOf(it.id) }
                            )
                        }
                    }
                }

                is UIState.Loading, is UIState.First -> CircularProgressIndicator()

                else -> TextButton(onClick = { viewModel.fetchCategorizes() }) {
                    // The retry button is the only way to recover after a failure; the fetch in
                    // the effect runs once only.
                    Text(stringResource(R.string.re_try))
                }
            }
        }
        // Builds the route from the chosen id, so id 22 gives the ProfileAndNameScreen route
        // followed by "/22". The first() call relies on the button being enabled only when the set
        // is not empty.
        Button(
            onClick = {
                navHostController.navigate(
                    Destination.ProfileAndNameScreen.route + "/" + selectedCatId.first()
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            enabled = selectedCatId.isNotEmpty(),
            shape = RoundedCornerShape(12.dp)
        ) {
            Text(stringResource(R.string.next))
        }
    }
}

/**
 * One row of the category list: a radio mark, shown on when the item is selected or its id is in
 * selectedCatId, and the name. isLastItem leaves out the divider under the row; index is the
 * row's place in the list.
 */
@Composable
fun ItemCategoryComponent(
    modifier: Modifier,
    categoryItem: SelectableCategory,
    selectedCatId: Set<Int>,
    isLastItem: Boolean,
    index: Int,
    onClickCategoryItem: (SelectableCategory) -> Unit
) {
    // Either the server flag or the local set of ids is enough to show the row as selected.
    val isSelected = categoryItem.isSelected || categoryItem.id in selectedCatId
    Column(modifier = modifier.fillMaxWidth()) {
        // The whole row is clickable, so a tap on the name selects the category just as a tap on
        // the radio does.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClickCategoryItem(categoryItem) }
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The radio reports the same item as the row does, so both taps go through the same
            // callback.
            RadioButton(selected = isSelected, onClick = { onClickCategoryItem(categoryItem) })
            Text(
                text = categoryItem.name,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // Leaves out the divider under the last row so the list does not end with a line.
        if (!isLastItem) {
            HorizontalDivider()
        }
    }
}
