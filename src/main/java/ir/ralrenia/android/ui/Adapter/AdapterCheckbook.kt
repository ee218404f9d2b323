/*
 * Lists checkbooks, each with its bank, in a RecyclerView and diffs the items submitted to it.
 * Each row shows the checkbook's title, account number, branch name and code, bank name and logo,
 * and a used-versus-total check count. Tapping a row passes the checkbook at the holder's current
 * position to the caller's callback.
 */
package ir.ralrenia.android.ui.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.CheckbookAndBank
import ir.ralrenia.android.helper.View.MyImageLoader

class AdapterCheckbook(
    private val ctx: Context,
    private val onSelectCheckBook: (CheckbookAndBank) -> Unit,
) : ListAdapter<CheckbookAndBank, RecyclerView.ViewHolder>(DiffCallback) {

    private var txtTitle: AppCompatTextView? = null

    fun setTitleTextView(txtTitle: AppCompatTextView?) {
        this.txtTitle = txtTitle
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderItem(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_checkbook, viewGroup, false)
        )
    }

    /**
     * The item comes from the holder's absolute position, not from the position argument.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(viewHolder.absoluteAdapterPosition)
        val checkbook = item.checkbook
        val bank = item.bank
        // The cast holds because onCreateViewHolder creates only ViewHolderItem.
        val mh = viewHolder as ViewHolderItem
        mh.txtTitle.text = checkbook.title
        mh.txtAccountNumber.text = checkbook.accountNumber
        mh.txtBranchName.text = " " + checkbook.bankBranchName
        mh.txtBankBranch.text = " " + checkbook.bankBranchCode
        mh.txtBankName.text = bank.name
        // Shows used checks over capacity; for example, usedChecks 3 and checkCounts 25 give
        // "3/25".
        mh.txtCheckNumbers.text = "${item.usedChecks}/${checkbook.checkCounts}"
        MyImageLoader.loadBankLogo(bank, mh.imgBank, ctx)
    }

    /**
     * The class is inner so that the click listener can reach getItem and onSelectCheckBook, and
     * it looks up the views once per holder.
     */
    private inner class ViewHolderItem(view: View) : RecyclerView.ViewHolder(view) {
        val txtTitle: TextView
        val txtBranchName: TextView
        val txtAccountNumber: TextView
        val txtBankBranch: TextView
        val txtBankName: TextView
        val txtCheckNumbers: TextView
        val imgBank: ImageView

        init {
            txtTitle = view.findViewById(R.id.txtTitle)
            txtBranchName = view.findViewById(R.id.txtBranchName)
            txtAccountNumber = view.findViewById(R.id.txtAccountNumber)
            txtBankBranch = view.findViewById(R.id.txtBankBranch)
            txtBankName = view.findViewById(R.id.txtBankName)
            // The count text lives in the view with id txtSize.
            txtCheckNumbers = view.findViewById(R.id.txtSize)
            imgBank = view.findViewById(R.id.imgBank)
            view.findViewById<View>(R.id.rootView).setOnClickListener {
                // NO_POSITION means the row was removed or a layout pass is pending; returning
                // here avoids calling getItem(-1).
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onSelectCheckBook(
                    getItem(absoluteAdapterPosition)
                )
            }
        }
    }

    companion object {
        /**
         * Full equality in both callbacks means an edited checkbook is removed and re-inserted
         * rather than updated in place.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<CheckbookAndBank>() {
            override fun areItemsTheSame(oldItem: CheckbookAndBank, newItem: CheckbookAndBank): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: CheckbookAndBank, newItem: CheckbookAndBank): Boolean =
                oldItem == newItem
        }
    }
}
