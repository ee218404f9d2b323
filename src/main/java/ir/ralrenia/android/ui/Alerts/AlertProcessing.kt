package ir.ralrenia.android.ui.Alerts

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import ir.ralrenia.android.databinding.AlertDialogProgressWaitingBinding

/**
 * A "please wait" dialog with a title, a description and a spinner. It cannot be cancelled by
 * the user; the caller dismisses it when the work is done.
 */
class AlertProcessing(
    private val context: Context?,
    private val title: String,
    private val description: String
) {

    private var alertDialog: AlertDialog? = null

    fun show() {
        // With a null context show() does nothing, and dismiss() then has no dialog to close.
        val context = context ?: return
        val binding = AlertDialogProgressWaitingBinding.inflate(LayoutInflater.from(context))
        binding.tvDialogTitle.text = title
        binding.tvDialogDescription.text = description

        // setCancelable(false) blocks dismissal by the back button and by touching outside.
        alertDialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .setCancelable(false)
            .create()
        alertDialog?.show()
    }

    /**
     * Does nothing if show() was never called.
     */
    fun dismiss() {
        alertDialog?.dismiss()
    }
}
