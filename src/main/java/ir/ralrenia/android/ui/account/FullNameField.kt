/*
 * Shows the user's full name in a read-only outlined text field with the same shape, colors and
 * keyboard setup as the other account fields. The caller owns the text: fullNameTextValue is
 * displayed, and any change request is passed on to onFullNameChange. On the keyboard's Done
 * action, focus moves to the given FocusRequester before onDone runs.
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
internal fun FullNameField(
    focusRequester: FocusRequester,
    onDone: () -> Unit,
    modifier: Modifier,
    fullNameTextValue: String,
    onFullNameChange: (String) -> Unit
) {
    val shape = RoundedCornerShape(12.dp)
    // ImeAction.Done makes the keyboard show a Done key, which triggers keyboardAction below.
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done
    )
    // The border and container share primaryContainer, so the unfocused field shows no visible
    // outline.
    val colors = OutlinedTextFieldDefaults.colors(
        unfocusedBorderColor = MaterialTheme.colorScheme.primaryContainer,
        unfocusedContainerColor = MaterialTheme.colorScheme.primaryContainer,
        focusedContainerColor = MaterialTheme.colorScheme.primaryContainer
    )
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
        value = fullNameTextValue,
        onValueChange = remember(onFullNameChange) { { newText -> onFullNameChange(newText) } },
        readOnly = true,
        label = { Text(text = stringResource(R.string.full_name)) },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardAction,
        shape = shape,
        colors = colors,
    )
}
