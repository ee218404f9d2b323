/*
 * Shows checkbooks with their bank and passes the tapped one to a listener. Each row shows the
 * title, the account number, used checks over the total count, and the bank's name and logo. A tap
 * on a row's rootView hands the item at the holder's current position to the listener set through
 * setOnCheckbookListener. That listener must be set before any row can be tapped, because onClick
 * dereferences it with !!.
 */
package ir.ralrenia.android.ui.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.CheckbookAndBank
import ir.ralrenia.android.helper.View.MyImageLoader

class AdapterSelectCheckbook(private var items: List<CheckbookAndBank>,private val ctx: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setOnCheckbookListener is called. Passing null clears it again.
     */
    private var onCheckbookClickListerner: OnCheckbookClickListerner? = null

    fun setOnCheckbookListener(onCheckbookClickListerner: OnCheckbookClickListerner?) {
        this.onCheckbookClickListerner = onCheckbookClickListerner
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are inflated with ctx's inflater, not one taken from the parent ViewGroup.
        val inflater =
            ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view : View = inflater.inflate(R.layout.item_select_checkbook,viewGroup,false)
        return ViewHolderItem(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[viewHolder.absoluteAdapterPosition]
        val checkbook = item.checkbook
        val bank=item.bank
        viewHolder as ViewHolderItem

        viewHolder.txtTitle.text = checkbook.title
        viewHolder.txtAccountNumber.text = checkbook.accountNumber
        // Shows usage as used/total: usedChecks 7 and checkCounts 25 give "7/25".
        viewHolder.txtSize.text = "${item.usedChecks}" +
                "/${checkbook.checkCounts}"
        viewHolder.txtBankName.text = bank.name.toString()
        MyImageLoader.loadBankLogo(bank ,viewHolder.imgBank,ctx)

    }

    interface OnCheckbookClickListerner {
        fun onSelect(checkBook: CheckbookAndBank)
    }

    private inner class ViewHolderItem(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val txtTitle: TextView = view.findViewById(R.id.txtTitle)
        val txtAccountNumber: TextView = view.findViewById(R.id.txtAccountNumber)
        val txtSize: TextView = view.findViewById(R.id.txtSize)
        val txtBankName: TextView = view.findViewById(R.id.txtBankName)
        val imgBank: ImageView = view.findViewById(R.id.imgBank)
        /**
         * Only rootView gets the listener, so a tap elsewhere in the row selects nothing.
         */
        private val rootView: View = view.findViewById(R.id.rootView)
        init {
            rootView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
          // The item is looked up at tap time by absoluteAdapterPosition, with no NO_POSITION
          // check before indexing items.
          onCheckbookClickListerner!!.onSelect(items[absoluteAdapterPosition])
        }
    }


}
