/*
 * Displays checks, each paired with its bank, in a RecyclerView list and rebuilds the list by
 * diffing the items submitted to it. Each row shows the amount coloured by check type, the payee,
 * the description, the bank name and logo, and the due date converted through PersianCalendar. The
 * date layout and whether the check counts as pending are fixed when the adapter is built and
 * apply to every row. Taps on the row and on its menu icon look up the item at the holder's
 * current position at tap time and pass it to the caller's callbacks.
 */
package ir.ralrenia.android.ui.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.local.model.CheckModel.CheckAndBank
import ir.ralrenia.android.data.preferences.DateDisplayFormat
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.TimeUtil
import ir.ralrenia.android.helper.toFormatNumber
import ir.ralrenia.android.helper.View.AATextViewUnitMoney
import ir.ralrenia.android.helper.View.MyImageLoader
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar

/**
 * dateViewType and checkStatus are read on every bind but never change, so showing another date
 * format or status needs a new adapter instance.
 */
class AdapterCheckMain(
    private val context: Context,
    private val dateViewType: DateDisplayFormat,
    private val checkStatus: CheckModel.Status,
    private val onClickOnItem: (CheckModel.CheckAndBank) -> Unit,
    private val onClickOnMenuItem: (CheckModel.CheckAndBank, View) -> Unit,
) :
    ListAdapter<CheckAndBank, AdapterCheckMain.CheckViewHolder>(DiffCallback) {

    /**
     * Views are looked up once per holder, and the click listeners are attached here rather than
     * in onBindViewHolder, so a recycled holder is never given a second set of listeners.
     */
    inner class CheckViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txt_amount: TextView = view.findViewById(R.id.txt_amount)
        val txt_bank: TextView = view.findViewById(R.id.txt_bank)
        val txt_desc: TextView = view.findViewById(R.id.txt_desc)
        val txt_name: TextView = view.findViewById(R.id.txt_name)
        val txtUnit: AATextViewUnitMoney = view.findViewById(R.id.txtUnit)
        val txt_month_year: TextView = view.findViewById(R.id.txt_month_year)
        val txt_day: TextView = view.findViewById(R.id.txt_day)
        val txt_day_name: TextView = view.findViewById(R.id.txt_day_name)
        private val img_menu: ImageView = view.findViewById(R.id.img_menu)
        val img_bank: ImageView = view.findViewById(R.id.img_bank)
        val img_expired: ImageView = view.findViewById(R.id.img_expired)
        val txt_date_left: TextView = view.findViewById(R.id.txt_date_left)
        private val main: LinearLayout = view.findViewById(R.id.main)

        init {
            main.setOnClickListener {
                val position = absoluteAdapterPosition
                // NO_POSITION means the item was removed or a layout pass is pending; returning
                // here avoids calling getItem(-1).
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onClickOnItem(getItem(position))
            }
            img_menu.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // The menu icon is passed along so the caller can anchor something, such as a
                // popup, to it.
                onClickOnMenuItem(
                    getItem(position),
                    img_menu
                )
            }
        }
    }

    // Reference time for marking pending checks as overdue
    private val now: Long = System.currentTimeMillis()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_checks, parent, false)
        return CheckViewHolder(view)
    }

    override fun onBindViewHolder(holder: CheckViewHolder, position: Int) {
        // The item is looked up through the holder's absolute position rather than the position
        // argument.
        val item = getItem(holder.absoluteAdapterPosition)
        val check = item.check
        // Every colour is set on every bind because holders are recycled, and a value from an
        // earlier row would otherwise stay.
        holder.txt_name.setTextColor(Helper.getColor(context, R.color.md_blue_grey_800))
        // Any type other than TYPE_GET, including unknown values, gets the pay colour.
        if (check.type == CheckModel.TYPE_GET) {
            holder.txt_amount.setTextColor(Helper.getColor(context, R.color.get))
            holder.txtUnit.setTextColor(Helper.getColor(context, R.color.get))
        } else {
            holder.txt_amount.setTextColor(Helper.getColor(context, R.color.pay))
            holder.txtUnit.setTextColor(Helper.getColor(context, R.color.pay))
        }
        holder.txt_amount.text = check.amount.toFormatNumber()
        holder.txt_desc.text = check.description
        holder.txt_name.text = check.payTo
        val bank = item.bank
        holder.txt_bank.text = bank.name
        MyImageLoader.loadBankLogo(
            bank,
            holder.img_bank,
            context
        )
        val persianCalendar = PersianCalendar()
        persianCalendar.timeInMillis = check.dueDate.toLong()
        // The relative date and the overdue marker appear only when the adapter was built for
        // PENDING checks.
        if (checkStatus == CheckModel.Status.PENDING) {
            holder.txt_date_left.visibility = View.VISIBLE
            holder.txt_date_left.text = TimeUtil().getUserFriendlyDate(persianCalendar.timeInMillis)
            // now is captured once when the adapter is created, so a check that falls due while
            // the list is on screen is not marked until a new adapter is made. A due date exactly
            // equal to now is not overdue.
            if (check.dueDate < now) {
                holder.img_expired.visibility = View.VISIBLE
            } else {
                holder.img_expired.visibility = View.GONE
            }
        } else {
            // INVISIBLE keeps the label's space in the layout, so rows keep the same geometry
            // whether or not they show the relative date.
            holder.txt_date_left.visibility = View.INVISIBLE
        }
        // Only FULL fills txt_day_name and txt_month_year; the other three formats write only
        // txt_day and leave the other two views as they are.
        when (dateViewType) {
            DateDisplayFormat.FULL -> {
                holder.txt_day.text = " " + persianCalendar.persianDay.toString()

                holder.txt_day_name.text = persianCalendar.persianWeekDayName.toString()
                holder.txt_month_year.text =
                    persianCalendar.persianMonthName + " " + persianCalendar.persianYear
            }
            DateDisplayFormat.MONTH -> {
                holder.txt_day.text =
                    "${persianCalendar.persianDay}" + " " + persianCalendar.persianMonthName + " " + persianCalendar.persianYear
            }
            DateDisplayFormat.NUMERIC_DATE -> {
                holder.txt_day.text = persianCalendar.persianShortDate
            }
            DateDisplayFormat.NUMERIC_DATE_DASH -> {
                // Every "/" in the short date becomes "-", so a value of the form a/b/c is shown
                // as a-b-c.
                holder.txt_day.text = persianCalendar.persianShortDate.replace(Regex("/"), "-")
            }
        }
    }

    companion object {
        /**
         * Both callbacks use full equality, so an edited check counts as a different item, and
         * DiffUtil removes and re-inserts it rather than updating the row in place.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<CheckAndBank>() {
            override fun areItemsTheSame(oldItem: CheckAndBank, newItem: CheckAndBank): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: CheckAndBank, newItem: CheckAndBank): Boolean {
                return oldItem == newItem
            }
        }
    }
}
