/*
 * A dialog that collects an amount and a Persian-calendar due date, then passes a new SimpleCheck
 * to the caller's listener. The date label, the date picker callback and the done button all share
 * the selectDate calendar. It starts at the current time and is replaced by the existing check's
 * due date when currentCheck is set. currentCheck must be assigned before the view is created,
 * because it is read only in onCreateView.
 */
package ir.ralrenia.android.ui.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.SimpleCheck
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.View.AAEditText
import ir.ralrenia.android.helper.cleanCommaToDouble
import ir.ralrenia.android.helper.setupThousandSeparator
import ir.ralrenia.android.helper.toFormatNumber
import ir.ralrenia.android.helper.mycalendar.date.DatePickerDialog
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.ui.Animations.AnimationHelper

@AndroidEntryPoint
class DialogFragmentAddSampleCheck : Hilt_DialogFragmentAddSampleCheck(){
    /**
     * Receives the built check when done is tapped; if it is null, the dialog still dismisses
     * without reporting anything.
     */
    var listener: ((SimpleCheck) -> Unit)? = null
    /**
     * When non-null, the dialog is in edit mode: its amount and due date prefill the fields after
     * the click handlers are wired.
     */
    var currentCheck: SimpleCheck? = null
    private var selectDate: PersianCalendar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_add_s_check, container, false)
        // The dialog can only be closed through the done button or back, not by tapping outside
        // it.
        dialog!!.setCanceledOnTouchOutside(false)
        setScreenName("dialog_Check_Add_Raasi")

        // The default date is the current moment, with its time of day kept as is unless a date is
        // picked.
        selectDate = PersianCalendar()
        val edtAmount = view.findViewById<AAEditText>(R.id.edt_amount)
        val txtDate = view.findViewById<AppCompatTextView>(R.id.txt_date)
        val fabDone = view.findViewById<FloatingActionButton>(R.id.fab_done)


        txtDate.text = getString(R.string.date_payment) + selectDate!!.persianShortDate
        txtDate.setOnClickListener {
            // The callback reads the selectDate property when it runs, so it also updates the
            // calendar that replaces the default in edit mode.
            val callback = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                selectDate!!.setPersianDate(year, monthOfYear, dayOfMonth)
                // the picked day is stored at 10:00 sharp
                selectDate!![PersianCalendar.HOUR_OF_DAY] = 10
                selectDate!![PersianCalendar.MINUTE] = 0
                selectDate!![PersianCalendar.MILLISECOND] = 0
                selectDate!![PersianCalendar.SECOND] = 0
                txtDate.text = getString(R.string.date_payment) + selectDate!!.persianShortDate
            }
            // The picker opens on the date currently held, so editing starts from the check's
            // existing due date.
            DatePickerDialog.newInstance(callback, selectDate!!.persianYear, selectDate!!.persianMonth, selectDate!!.persianDay).show(
                    parentFragmentManager,
                    "txt_date_payment"
            )
        }

        fabDone.setOnClickListener {
            val amount = edtAmount.text.toString().cleanCommaToDouble()
            // Zero or negative amounts are rejected with a shake and a toast, and the dialog stays
            // open.
            if (amount > 0) {
                // The due date is the calendar's epoch milliseconds stored as a Double.
                val newSCheck = SimpleCheck(amount, selectDate!!.timeInMillis.toDouble())
                listener?.invoke(newSCheck)
                dismiss()
            } else {
                val animationHelper = AnimationHelper()
                animationHelper.shake(edtAmount as View)
                Helper.showToast(Helper.getString(context, R.string.wrong_amount), activity)
            }
        }

        edtAmount.setupThousandSeparator()

        if (currentCheck != null) {
            edtAmount.setText(currentCheck?.let{ it.amount.toFormatNumber() })
            // The property is replaced, not mutated; the click handlers above read the property
            // when they run, so they see this new calendar.
            selectDate = PersianCalendar(currentCheck!!.dueDate.toLong())
            txtDate.text = getString(R.string.date_payment) + selectDate!!.persianShortDate
        }


        return view
    }
}
