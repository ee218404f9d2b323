/*
 * Shows a list of checks in a RecyclerView. Each row's layout and holder are chosen from the
 * runtime class of its item: an AverageCheck summary row, a SimpleCheck row, or a placeholder row
 * for a String. Dates and day counts are measured against orginDate, which must be set before any
 * row binds. Tapping a SimpleCheck row opens DialogFragmentAddSampleCheck on fragmentMannager. The
 * dialog's result replaces the tapped item, and the item at index 0 is rebuilt with
 * FragmentRaas.raasgiri.
 */
package ir.ralrenia.android.ui.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import ir.ralrenia.android.R
import ir.ralrenia.android.data.AverageCheck
import ir.ralrenia.android.data.SimpleCheck
import ir.ralrenia.android.helper.TimeUtil
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.helper.toFormatNumber
import ir.ralrenia.android.ui.fragments.FragmentRaas
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentAddSampleCheck

class AdapterAverage(private val items: MutableList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are view-type codes returned by getItemViewType and switched on in onCreateViewHolder
     * and onBindViewHolder. An item of any other class gets -1 and falls into the no-data layout.
     */
    private val ITEMS = 10
    private val RAASI = 12
    private val NO_DATA = 13
    /**
     * Must be set before a SimpleCheck row is tapped, because it is force-unwrapped when the
     * dialog is shown.
     */
    var fragmentMannager: FragmentManager? = null
    /**
     * Reference date for every row: each bound row shows the whole days between its due date and
     * this date. The !! in binding throws if this is still null.
     */
    var orginDate: PersianCalendar? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view: View?
        val holder: RecyclerView.ViewHolder
        when {
            viewType == RAASI -> {
                view = inflater.inflate(R.layout.item_raasi, viewGroup, false)
                holder = ViewHolderRaasi(view)
            }
            viewType == ITEMS -> {
                view = inflater.inflate(R.layout.item_raas_items, viewGroup, false)
                holder = ViewHolderItem(view)
            }
            else -> {
                view = inflater.inflate(R.layout.item_raas_nodata, viewGroup, false)
                holder = ViewHolderItem(view)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * For example, a list [AverageCheck, SimpleCheck, SimpleCheck] gives the types 12, 10 and 10.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is AverageCheck -> RAASI
            items[position] is SimpleCheck -> ITEMS
            items[position] is String -> NO_DATA
            else -> -1
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // NO_DATA and unknown rows are not bound, so they show their layout exactly as inflated.
        when (viewHolder.itemViewType) {
            RAASI -> populateRaasiItem(viewHolder as ViewHolderRaasi, position)
            ITEMS -> populateItems(viewHolder as ViewHolderItem, position)
        }
    }


    private fun populateItems(holder: ViewHolderItem, position: Int) {
        val check = items[position] as SimpleCheck
        // dueDate is converted to Long and is used in the same unit as orginDate.timeInMillis,
        // since both go into getElapsedDaysBetweenTwoDates.
        val date = PersianCalendar(check.dueDate.toLong())
        holder.txt_date?.setText(date.persianShortDate)
        holder.txt_amount?.setText(toFormatNumber(check.amount))
        // Appends a unit suffix, padded with spaces, to the day count.
        holder.txtNumber?.setText(TimeUtil().getElapsedDaysBetweenTwoDates(check.dueDate.toLong(), orginDate!!.timeInMillis).toString() + "  روز  ")
    }


    private fun populateRaasiItem(holder: ViewHolderRaasi, position: Int) {
        // Starts from a default AverageCheck, so a failed cast binds the row from default values
        // instead of throwing.
        var check = AverageCheck()
        try {
            check = items[position] as AverageCheck
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val date = PersianCalendar(check.dueDate.toLong())
        val amountS = toFormatNumber(check.amount)
        holder.txt_date.setText(date.persianShortDate)
        holder.txt_amount.text = amountS
        // Produces the same text as populateItems, but builds it with String.format instead of
        // string concatenation.
        holder.txtNumber.text = String.format("%s  روز  ", TimeUtil().getElapsedDaysBetweenTwoDates(check.dueDate.toLong(), orginDate!!.timeInMillis))
    }

    private inner class ViewHolderItem internal constructor(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val txt_date: TextView? = view.findViewById(R.id.txt_date)
        val txt_amount: TextView? = view.findViewById(R.id.txt_amount)
        val txtNumber: TextView? = view.findViewById(R.id.txt_number)
        private val main: View = view.findViewById(R.id.main_raas)

        init {
            main.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Uses absoluteAdapterPosition so the tap reads the item currently at this holder's
            // index in items.
            if (items[absoluteAdapterPosition] is SimpleCheck) {
                val check = DialogFragmentAddSampleCheck()
                check.currentCheck = items[absoluteAdapterPosition] as SimpleCheck
                // On save, the edited check p replaces the tapped one at the same index. The first
                // item is then removed and recomputed by FragmentRaas.raasgiri over the remaining
                // list, so the whole step relies on index 0 holding the summary. Only the edited
                // row and row 0 are redrawn.
                check.listener = { p ->
                    items.removeAt(absoluteAdapterPosition)
                    items.add(absoluteAdapterPosition, p)
                    if (items.size > 0) items.removeAt(0)
                    items.add(0, FragmentRaas.raasgiri(items, orginDate!!))
                    notifyItemChanged(absoluteAdapterPosition)
                    notifyItemChanged(0)
                }
                check.show(fragmentMannager!!, "add")
            }
        }

    }

    /**
     * Holder for the AverageCheck summary row. Unlike ViewHolderItem, it has no click handling.
     */
    private inner class ViewHolderRaasi internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        val txt_date: TextView = view.findViewById(R.id.txt_date)
        val txt_amount: TextView = view.findViewById(R.id.txt_amount)
        val txtNumber: TextView = view.findViewById(R.id.txt_number)
    }
}
