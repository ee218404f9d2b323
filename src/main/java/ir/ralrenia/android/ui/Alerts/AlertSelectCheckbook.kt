/*
 * Presents a two-step picker inside one dialog: first the given checkbooks, then the checks of the
 * picked checkbook read from the database, with the chosen check passed to onSelectCheck. Both
 * steps reuse the same RecyclerView and title by swapping adapters. currentPage records the
 * current step so the back key can return from checks to checkbooks. The view binding lives only
 * from showDialog until the dialog is dismissed.
 */
package ir.ralrenia.android.ui.Alerts

import android.app.AlertDialog
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.DatabaseHelper
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.local.model.CheckbookAndBank
import ir.ralrenia.android.databinding.DialogSelectCheckbookBinding
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.ui.Adapter.AdapterSelectCheckbook
import ir.ralrenia.android.ui.Adapter.AdapterSelectChecks
import timber.log.Timber

class AlertSelectCheckbook(
    private val context: Context,
    private val checkbooksList: List<CheckbookAndBank>,
    private val onSelectCheck: (CheckModel.CheckAndBank) -> Unit
) {
    private var _binding: DialogSelectCheckbookBinding? = null
    /**
     * Throws if used before showDialog or after the dialog is dismissed, because the dismiss
     * listener clears _binding.
     */
    private val binding get() = _binding!!

    private var alertDialog: AlertDialog? = null
    /**
     * 0 before any pick, 2 while checks are listed, 1 after going back from checks to checkbooks.
     */
    private var currentPage = 0
    private var sortChecks: List<CheckModel.CheckAndBank>? = null

    fun showDialog() {
        val builder =
            AlertDialog.Builder(context)
        _binding = DialogSelectCheckbookBinding.inflate(LayoutInflater.from(context))

        binding.list.layoutManager = LinearLayoutManager(context)
        builder.setView(binding.root)

        alertDialog = builder.create()

        binding.close.setOnClickListener {
            alertDialog?.dismiss()
        }

        // Back from the check list returns to the checkbook list; otherwise it closes the dialog
        alertDialog?.setOnKeyListener { _, keyCode, event ->
           Timber.i("showDialog: =${currentPage}")
            // The dialog is non-cancelable, so this listener is the only way the back key acts;
            // other keys and key-up events are still consumed by the final true.
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (currentPage == 0 || currentPage == 1) {
                    alertDialog?.dismiss()
                    return@setOnKeyListener true
                }
                currentPage = 1


                initCheckbooks()


            }
            return@setOnKeyListener true
        }
        alertDialog?.setOnDismissListener {
            _binding = null
        }
        alertDialog?.setCancelable(false)
        alertDialog?.show()

        initCheckbooks()

    }


    private fun initCheckbooks() {
        binding.txtTitle.text = Helper.getString(
            context,
            R.string.select_checkbook
        )
        val list = AdapterSelectCheckbook(
            checkbooksList,
            context
        )
        binding.list.adapter = list
        list.setOnCheckbookListener(object :
            AdapterSelectCheckbook.OnCheckbookClickListerner {
            override fun onSelect(checkBookAndBank: CheckbookAndBank) {
                binding.txtTitle.text = Helper.getString(
                    context,
                    R.string.select_check
                )
                currentPage = 2

                // The checks are read inside the click callback, with a new DatabaseHelper on each
                // selection, and kept in sortChecks for the new adapter.
                sortChecks =
                    DatabaseHelper(
                        context
                    )
                        .readChecksOFcheckbooks(checkBookAndBank!!)
                val list = AdapterSelectChecks(
                    checkBookAndBank.checkbook,
                    sortChecks!!,
                    context
                ) { check, _ ->
                    onSelectCheck(check)
                    // Closing here also fires the dismiss listener, which clears _binding, so
                    // nothing after this point may touch binding.
                    alertDialog!!.dismiss()


                }
                binding.list.adapter = list


            }


        })


    }


}
