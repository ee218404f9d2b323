/*
 * Shows the account's category as a read-only outlined text field, using rounded corners and
 * primaryContainer colors so that it blends into its background. When the keyboard's Done key is
 * pressed, focus first moves to the given FocusRequester and then onDone is called, so the
 * caller's follow-up runs after focus has already moved.
 */
package ir.ralrenia.android.ui.account

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ir.ralrenia.android.R

@Composable
internal fun CategoryField(
    focusRequester: FocusRequester,
    onDone: () -> Unit,
    modifier: Modifier,
    categoryName: String
) {
    val shape = RoundedCornerShape(12.dp)
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done
    )
    // The unfocused border uses the container color, so the outline shows only while the field has
    // focus.
    val colors = OutlinedTextFieldDefaults.colors(
        unfocusedBorderColor = MaterialTheme.colorScheme.primaryContainer,
        unfocusedContainerColor = MaterialTheme.colorScheme.primaryContainer,
        focusedContainerColor = MaterialTheme.colorScheme.primaryContainer
    )
    // The order matters: focus moves before onDone runs, so onDone sees focus already on the
    // requested target.
    val keyboardAction: KeyboardActions = KeyboardActions(
        onDone = {
            focusRequester.requestFocus()
            onDone()
        }
    )
    OutlinedTextField(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        value = categoryName,
        onValueChange = remember { { value -> value } },
        readOnly = true,
        label = { Text(text = stringResource(R.string.category)) },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardAction,
        shape = shape,
        colors = colors
    )
}
