/*
 * Shows a non-cancelable dialog with four switches preset from the constructor flags. The confirm
 * button reports the four switch states through onSelectFilter and then closes the dialog. The
 * flags are only read in show, and dismiss closes the dialog reference that show stores.
 */
package ir.ralrenia.android.ui.Alerts

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import ir.ralrenia.android.databinding.PopupSelectFilterBinding

class AlertSelectCheckStatus(
    private var isPay: Boolean = true,
    private var isGet: Boolean = true,
    private var isPass: Boolean = false,
    private var isBack: Boolean = false,
    private val onSelectFilter: (payIsChecked: Boolean, getIsChecked: Boolean, passIsChecked : Boolean,backIsChecked :Boolean) -> Unit
) {
    private var alertDialog: AlertDialog? = null

    fun show(context: Context) {
        val builder = AlertDialog.Builder(context)
        val binding = PopupSelectFilterBinding.inflate(LayoutInflater.from(context))


        binding.apply {
            btnYes.setOnClickListener {

                // Arguments are read in the order shwGet, shwPay, shwPass, shwBack, matching how
                // the switches are preset below, so the switch preset from isPay comes back as the
                // first argument.
                onSelectFilter(shwGet.isChecked, shwPay.isChecked,shwPass.isChecked,shwBack.isChecked)
                dismiss()

            }


            shwGet.isChecked = isPay
            shwPay.isChecked = isGet
            shwPass.isChecked = isPass
            shwBack.isChecked = isBack
        }

        builder.setView(binding.root)

        alertDialog = builder.create()
        alertDialog?.apply {
            setCancelable(false)

        }
        alertDialog?.show()

    }

    fun dismiss(){
        alertDialog?.dismiss()
    }

}
