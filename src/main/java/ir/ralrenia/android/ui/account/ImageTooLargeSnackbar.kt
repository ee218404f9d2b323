/*
 * Shows the image-too-large message as a snackbar with no action label and ignores the returned
 * result.
 */
package ir.ralrenia.android.ui.account

import android.content.Context
import ir.ralrenia.android.R

internal suspend fun showImageTooLargeSnackbar(
    onShowSnackbar: suspend (message: String, actionLabel: String?) -> Boolean,
    context: Context
) {
    onShowSnackbar(
        context.getString(R.string.image_is_larg),
        null
    )
}
