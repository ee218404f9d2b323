package ir.ralrenia.android.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A confirm dialog: the confirm button runs onConfirm, the dismiss button and a tap outside run
 * onDismiss.
 */
@Composable
fun MyAlertDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    dialogTitle: String,
    dialogText: String,
    confirmBtnText: String,
    dismissBtnText: String
) {
    // The dismiss button and a tap outside both run onDismiss, so the caller cannot tell them
    // apart. Neither button hides the dialog by itself.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(dialogTitle) },
        text = { Text(dialogText) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmBtnText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismissBtnText) } }
    )
}

/**
 * A dialog with a spinner that cannot be dismissed by the user; it shows while show is true.
 */
@Composable
fun ProgressDialog(show: Boolean) {
    if (show) {
        // The onDismissRequest is empty and both dismiss flags are off, so only setting show to
        // false removes the dialog.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            Surface(shape = RoundedCornerShape(12.dp)) {
                Box(modifier = Modifier.padding(24.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * A question dialog with a submit and a cancel button; a tap outside or back runs onDismiss.
 */
@Composable
fun showDialog(
    title: String,
    desc: String,
    btnSubmitTitle: String,
    btnCancelTitle: String,
    onDismiss: () -> Unit,
    onSubmit: () -> Unit,
    onCancel: () -> Unit
) {
    // Cancel runs onCancel, which is kept apart from onDismiss for back and outside taps. The
    // caller hides the dialog by no longer composing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(desc) },
        confirmButton = { TextButton(onClick = onSubmit) { Text(btnSubmitTitle) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(btnCancelTitle) } }
    )
}
