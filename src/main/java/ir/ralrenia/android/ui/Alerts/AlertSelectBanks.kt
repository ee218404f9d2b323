/*
 * Shows a searchable list of every bank returned by the DAO and hands the tapped bank to the
 * OnSelect listener. The list is loaded once when the object is constructed, so banks added
 * afterwards appear only in a new instance. Each show rebuilds the adapter and binding. The search
 * box filters through the adapter. A selection calls the listener and then closes the dialog.
 * setListener must be called before the user can pick a bank.
 */
package ir.ralrenia.android.ui.Alerts

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.databinding.DialogSelectBankBinding
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.OnSelect
import ir.ralrenia.android.ui.Adapter.AdapterBankModels

class AlertSelectBanks(private val context: Context) {
    private var onSelect: OnSelect? = null
    private var _binding: DialogSelectBankBinding?=null
    private val binding get()=_binding!!
    /**
     * Loaded in init and reused by every showSpinerDialog call on this instance.
     */
    private var banks:List<BankModel>
    private var alertDialog: AlertDialog? = null
    private var adapter:AdapterBankModels?=null

    init {
        banks = AppDatabase.getAppDatabase(context).daoBank().getAll()
    }
    fun setListener(onSelect: OnSelect?) {
        this.onSelect = onSelect
    }

    fun showSpinerDialog() {
        val dialogBuilder = AlertDialog.Builder(context)
        _binding = DialogSelectBankBinding.inflate(LayoutInflater.from(context))
        // Built anew on each show, so an earlier search filter does not carry over.
        adapter = AdapterBankModels(context,R.layout.item_bank,R.id.txt_bank,banks)
        binding.list.adapter = adapter
        dialogBuilder.setView(binding.root)
        alertDialog = dialogBuilder.create()
        alertDialog?.setCancelable(true)

        // onSelect is asserted non-null when a bank is tapped; the dialog closes after the
        // callback returns.
        adapter!!.selectListener = OnSelect {bank->
            onSelect!!.OnSelect(bank)
            alertDialog?.dismiss()
        }

        binding.searchBox.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Every change refilters using the full current query, not just the edited
                // characters.
                adapter!!.filter.filter(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable) {

            }

        })

        // Only shows a toast; no bank is added from this dialog.
        binding.imgAdd.setOnClickListener {
            Helper.showToast("برای افزودن بانک از به تنظیمات -> افزودن بانک بروید." ,context)
        }

        binding.close.setOnClickListener { alertDialog?.dismiss() }
        // Clears the binding when the dialog closes; the next show inflates a new one.
        alertDialog?.setOnDismissListener { _binding=null }
        alertDialog?.show()
    }



}
