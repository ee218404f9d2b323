/*
 * Lists the checks of one checkbook and reports which check was tapped. A check whose amount is
 * exactly 0.0 is drawn blank: only its number and a generic payee label show. A filled check shows
 * all its fields, with the due date as a short Persian date, and its row is tinted light blue
 * unless its status is PENDING. A tap stamps the checkbook's uuid onto the check, then passes the
 * check and the tapped view to onSelectCheck.
 */
package ir.ralrenia.android.ui.Adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.local.model.Checkbook
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.helper.toFormatNumber

/**
 * onSelectCheck defaults to null. In that case a tap does nothing.
 */
class AdapterSelectChecks(
    private var checkbook: Checkbook,
    private  var items: List<CheckModel.CheckAndBank>,
    private val ctx: Context,
    private var onSelectCheck: (( (CheckModel.CheckAndBank,View) -> Unit)?) = null
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>()

{

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view : View = inflater.inflate(R.layout.item_check, viewGroup,false)
        return ViewHolderItem(view)
    }

    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[viewHolder.absoluteAdapterPosition].check

        viewHolder as ViewHolderItem

        val checkNumber = item.checkNumber
        val amount = item.amount

        viewHolder.txtCheckNumber.text=checkNumber.toString()
        // An amount of exactly 0.0 marks an unfilled check. The comparison is exact, so 0.01
        // counts as filled.
        if (amount==0.0) {
            viewHolder.txtName.text=ctx.getString(R.string.pay_to_)
            viewHolder.txtAmount.visibility=View.GONE
            viewHolder.txtDesc.visibility=View.GONE
            viewHolder.txtUnitMoney.visibility=View.GONE
            // INVISIBLE keeps the date's space in the layout, while the other three views collapse
            // with GONE.
            viewHolder.txtDatePayment.visibility=View.INVISIBLE

            // Every branch sets a background. Holders are recycled, so a blue tint left by an
            // earlier check would otherwise stay.
            val outValue = TypedValue()
            ctx.theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                outValue,
                true
            )
            viewHolder.rootView.setBackgroundResource(outValue.resourceId)

        } else {
            viewHolder.txtAmount.text = toFormatNumber(item.amount)
            viewHolder.txtName.text = ctx.getString(R.string.pay_to_with_name, item.payTo)
            viewHolder.txtDesc.text = item.description
            // dueDate is widened to Long and used as the timestamp that PersianCalendar is built
            // from.
            val date = PersianCalendar(item.dueDate.toLong()).persianShortDate
            viewHolder.txtDatePayment.text = ctx.getString(R.string.pay_date_time, date)

            // Visibility is restored explicitly, because a recycled holder may have been bound to
            // a blank check that hid these views.
            viewHolder.txtDatePayment.visibility=View.VISIBLE
            viewHolder.txtUnitMoney.visibility=View.VISIBLE
            viewHolder.txtAmount.visibility=View.VISIBLE
            viewHolder.txtDesc.visibility=View.VISIBLE


            // Any status other than PENDING gets the blue tint.
            if (item.status != CheckModel.Status.PENDING) {
                viewHolder.rootView.setBackgroundColor(
                    Helper.getColor(
                        ctx,
                        R.color.md_blue_50
                    )
                )
            } else {
                val outValue = TypedValue()
                ctx.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    outValue,
                    true
                )
                viewHolder.rootView.setBackgroundResource(outValue.resourceId)
            }

        }
    }

    private inner class ViewHolderItem(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val txtName: TextView = view.findViewById(R.id.txtName)
        val txtAmount: TextView = view.findViewById(R.id.txtAmount)
        val txtCheckNumber: TextView = view.findViewById(R.id.txtCheckNumber)
        val txtUnitMoney: TextView = view.findViewById(R.id.txtUnitMoney)
        val txtDesc: TextView = view.findViewById(R.id.txtDesc)
        val txtDatePayment: TextView = view.findViewById(R.id.txtDatePayment)

        val rootView: View =view.findViewById(R.id.rootView)
        init {
            rootView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // apply changes the stored list item itself, so checkbook_uuid stays set on that entry
            // after the callback returns.
            onSelectCheck?.invoke(items[absoluteAdapterPosition].apply {
                check.checkbook_uuid=checkbook.checkbookUuid
            },v)

        }
    }

}
