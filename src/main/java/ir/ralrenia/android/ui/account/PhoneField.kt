/*
 * Shows the user's phone number in a read-only outlined field that matches the other account
 * fields' rounded shape and primaryContainer colors. It holds no state and has no change callback:
 * the caller supplies phone, and the field only shows it. The keyboard options ask for a Next key,
 * and the Done handler moves focus to the given FocusRequester.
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
internal fun PhoneField(phone: String, focusRequester: FocusRequester, modifier: Modifier) {
    // The 12.dp corners match the other account fields, so the form looks uniform.
    val shape = RoundedCornerShape(12.dp)
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    // The border matches the container color, so the outline is visible only while the field has
    // focus; the focused border keeps its default color.
    val colors = OutlinedTextFieldDefaults.colors(
        unfocusedBorderColor = MaterialTheme.colorScheme.primaryContainer,
        unfocusedContainerColor = MaterialTheme.colorScheme.primaryContainer,
        focusedContainerColor = MaterialTheme.colorScheme.primaryContainer
    )
    // Unlike the other fields, this one has no onDone callback; pressing Done only moves focus.
    val keyboardActions: KeyboardActions = KeyboardActions(
        onDone = {
            focusRequester.requestFocus()
        })
    // The vertical padding is applied after fillMaxWidth, which spaces stacked fields apart
    // without narrowing their width.
    OutlinedTextField(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        value = phone,
        // The field is read-only, so edits are ignored
        onValueChange = remember { { } },
        readOnly = true,
        label = { Text(text = stringResource(R.string.phone_number)) },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        shape = shape,
        colors = colors
    )
}
