/*
 * Shows a compact list of checks, each with its amount, its payee, and a colour strip for its
 * type. On binding position 0 it stores that row's view height in heightItem for callers to read.
 * Taps send both the position and the item to an optional listener.
 */
package ir.ralrenia.android.ui.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.CheckModel.CheckAndBank
import ir.ralrenia.android.helper.toFormatNumber

/**
 * With no listener, which is the default null, taps are ignored.
 */
class AdapterCurrentMonth(
    private val context: Context,
    private val onItemClickListener: ((Int, CheckAndBank) -> Unit)? = null,
) :
    ListAdapter<CheckAndBank, AdapterCurrentMonth.MyViewHolder>(DiffCallback) {

    /**
     * Stays 0 until position 0 is bound. It can still be 0 after that if the row had not yet been
     * laid out when it was bound, since a view's height is 0 before layout.
     */
    var heightItem: Int = 0

    private val inflate: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflating with a null parent drops the layout_* attributes on the layout's root, so
        // RecyclerView supplies default layout params.
        val v = inflate.inflate(R.layout.item_check_short, null)
        return MyViewHolder(v)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var txt_amount: TextView = itemView.findViewById(R.id.txt_amount)
        var txt_name: TextView = itemView.findViewById(R.id.txt_name)
        var colorCheck: View = itemView.findViewById(R.id.piaAndLineChart)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Skips taps on rows that were removed or are waiting for layout, so getItem never
            // receives NO_POSITION.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            onItemClickListener?.invoke(absoluteAdapterPosition, getItem(absoluteAdapterPosition))
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val check = getItem(position).check
        // Type 0 gets the pay colour and every other value gets the get colour.
        if (check.type == 0) {
            holder.colorCheck.setBackgroundColor(ContextCompat.getColor(context, R.color.pay))
        } else {
            holder.colorCheck.setBackgroundColor(ContextCompat.getColor(context, R.color.get))
        }
        // Remember the row height, taken from the first item
        if (position == 0) {
            heightItem = holder.itemView.height
        }
        holder.txt_amount.text = check.amount.toFormatNumber()
        holder.txt_name.text = check.payTo
    }

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<CheckAndBank>() {
            // Only the check field is compared, so a change in the bank alone is not seen as a
            // change and the row is not rebound.
            override fun areItemsTheSame(oldItem: CheckAndBank, newItem: CheckAndBank): Boolean =
                oldItem.check == newItem.check

            override fun areContentsTheSame(oldItem: CheckAndBank, newItem: CheckAndBank): Boolean =
                oldItem.check == newItem.check
        }
    }
}
