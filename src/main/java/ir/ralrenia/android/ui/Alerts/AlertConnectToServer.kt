/*
 * Shows a server-connection dialog with a title and description. When tryAgainText is non-null,
 * the progress view is hidden and a retry button and close icon are shown instead. The retry
 * button calls onClickTryButton but does not dismiss, so the caller decides when the dialog
 * closes. isCancelable defaults to false.
 */
package ir.ralrenia.android.ui.Alerts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import ir.ralrenia.android.databinding.AlertDialogProgressServerBinding

class AlertConnectToServer (
    private val title:String,
    private val description:String,
    private val tryAgainText:String?,
    private val isCancelable:Boolean =false,
    private val onClickTryButton:(()->Unit)?
) {

    private var alertDialog: AlertDialog? = null


    fun show(context: Context) {

        val dialogBuilder = AlertDialog.Builder(context)
        val binding = AlertDialogProgressServerBinding.inflate(LayoutInflater.from(context))

        binding.txtDesc.text = description
        binding.txtTitle.text = title

        // With tryAgainText null, progress, retry and close keep the visibility set in the layout.
        if (tryAgainText!=null){
            binding.btnTryAgain.visibility = View.VISIBLE
            binding.prg.visibility =View.GONE
            binding.btnTryAgain.text = tryAgainText
            binding.btnTryAgain.setOnClickListener {
                if (onClickTryButton!=null)
                    onClickTryButton()
            }

            binding.imgClose.visibility = View.VISIBLE
            binding.imgClose.setOnClickListener { dismiss() }
        }


        dialogBuilder.setView(binding.root)
        alertDialog = dialogBuilder.create()
        alertDialog?.setCancelable(isCancelable)
        alertDialog?.show()


    }

    /**
     * Does nothing if show() has not run yet.
     */
    fun dismiss(){
        if (alertDialog!=null)
        alertDialog!!.dismiss()
    }
}
