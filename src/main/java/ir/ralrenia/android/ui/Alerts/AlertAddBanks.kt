/*
 * Shows a dialog that either adds a new bank or edits the one passed to setTargetBankModel. The
 * mode is fixed when showSpinnerDialog runs: it chooses the title, the button text and whether the
 * remove icon is shown. Saving writes through the bank DAO, tracks an event, notifies the optional
 * ChangeDataListener and then closes the dialog. Removal first opens a DialogFragmentAlert
 * confirmation, and only its positive button deletes. Both the target and the listener are read
 * again when a button is clicked.
 */
package ir.ralrenia.android.ui.Alerts

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.databinding.AlertAddBankBinding
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.ui.activities.ActivityMain
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentAlert
import timber.log.Timber

class AlertAddBanks(private val context: Context) {
    private var _binding: AlertAddBankBinding?=null
    private val binding get()=_binding!!
    private lateinit var alertDialog: AlertDialog

    private var targetBankModel:BankModel?=null
    fun showSpinnerDialog() {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(context)

        _binding = AlertAddBankBinding.inflate(LayoutInflater.from(context))
        dialogBuilder.setView(binding.root)

        alertDialog = dialogBuilder.create()
        alertDialog.setCancelable(false)

        if (targetBankModel!=null){
            binding.edtBankName.setText(targetBankModel!!.name)
            // Puts the cursor after the prefilled name, for example at 5 for "Mellat"; this
            // assumes name is non-null.
            binding.edtBankName.setSelection(targetBankModel!!.name!!.length)
            binding.txtTitle.text= Helper.getString(context, R.string.edite_bank)
            binding.btnAdd.text = Helper.getString(context, R.string.edite_bank)

            // Only banks the user added can be removed here; built-in banks can be renamed but not
            // deleted.
            if (targetBankModel!=null&&targetBankModel!!.isUserBank){
                binding.imgRemve.visibility = View.VISIBLE
            }else{
                binding.imgRemve.visibility = View.GONE
            }
        }else{
            binding.txtTitle.text= Helper.getString(context, R.string.add_bank)
            binding.btnAdd.text = Helper.getString(context, R.string.add_bank)
            binding.imgRemve.visibility = View.GONE
        }

        binding.btnAdd.setOnClickListener {
            // The name is not trimmed: "a" is rejected with a toast, while "ab" or two spaces are
            // accepted.
            val bankName = binding.edtBankName.text!!.toString()
            if (bankName.length>1){
                val db = AppDatabase.getAppDatabase(context)
                if (targetBankModel==null){
                    // New banks get the default logo name and are flagged as user banks, so a
                    // later edit offers removal.
                    val model = BankModel(name = bankName, logoUrl = BankModel.DEFAULT_BANK_PIC_NAME, isUserBank = true)
                    EventHelper.storeNewBank(bankName)
                    Timber.e("bankName=$bankName")
                    db.daoBank().add(model)
                    EventHelper.trackEvent("Bank", "bank_add", "bank_add")
                }else{
                    // The caller's model is changed in place and also marked as a user bank, so
                    // editing a built-in bank makes it removable.
                    targetBankModel!!.name = bankName
                    targetBankModel!!.isUserBank = true
                    db.daoBank().update(targetBankModel!!)
                    EventHelper.trackEvent("Bank", "bank_edit", "bank_edit")

                }

                // Listeners hear about the change only after the DAO write and before the dialog
                // closes.
                if (changeDataListener!=null){
                    changeDataListener!!.OnDataChange()
                }
                alertDialog.dismiss()
            }else{
                Helper.showToast(Helper.getString(context, R.string.bank_name_wrong), context)
            }
        }

        binding.imgRemve.setOnClickListener {
            // Negative and never do nothing, so cancelling the confirmation leaves the edit dialog
            // open.
            val alert = DialogFragmentAlert()
            alert.setTitle(Helper.getString(context, R.string.bank_remove_title))
            alert.setDesc(Helper.getString(context, R.string.bank_remove_desc))
            alert.setPosText(Helper.getString(context, R.string.bank_remove))

            alert.setListener(object : DialogFragmentAlert.ClickListener{
                override fun onClickPositive(view: View) {
                    // Deletes the bank that was shown, notifies the listener and closes the edit
                    // dialog as well.
                    AppDatabase.getAppDatabase(context).daoBank().delete(targetBankModel!!)
                    if (changeDataListener!=null){
                        changeDataListener!!.OnDataChange()
                    }
                    EventHelper.trackEvent("Bank", "bank_remove", "bank_remove")
                    alertDialog.dismiss()
                }

                override fun onClickNegative(view: View) {
                }

                override fun onClickNever(view: View) {

                }
            })

            // Needs ActivityMain.myFragmentManager to be set, because it is asserted non-null.
            alert.show(ActivityMain.myFragmentManager!!,"removeBank")
        }

        // Drops the binding so that later access through binding fails rather than touching stale
        // views.
        alertDialog.setOnDismissListener {
            _binding=null
        }

        binding.btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Optional, and read at click time, so it may be set before or after the dialog is shown.
     */
    private var changeDataListener:ChangeDataListener?=null
    interface ChangeDataListener{
        fun OnDataChange()
    }
    fun setOnChengeListener(changeDataListener: ChangeDataListener?){
        this.changeDataListener = changeDataListener
    }

    fun setTargetBankModel(targetBankModel: BankModel?){
        this.targetBankModel = targetBankModel
    }

}
