/*
 * Shows a dialog where the user narrows a report by transaction type, name, bank, amount range,
 * check-number range and payment-date range, starting from the filter taken from
 * FragmentReportMain.userSelectedFilter. onCreateView wires every control first and fills the
 * controls from filter at its end. Type checkboxes write into filter as soon as they change. The
 * text fields, the bank and the dates are copied into filter only when the select button is
 * pressed with at least one type checked. That press hands filter to onFilterSet, which the host
 * must assign beforehand, and then dismisses the dialog.
 */
package ir.ralrenia.android.ui.fragments.reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener

import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar

import dagger.hilt.android.AndroidEntryPoint

import ir.ralrenia.android.R
import ir.ralrenia.android.data.FilterModel
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.toSqliteQuery
import ir.ralrenia.android.databinding.DialogFragmentSelectFilterBinding
import ir.ralrenia.android.helper.EventHelper.trackEvent
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.setupThousandSeparator
import ir.ralrenia.android.helper.mycalendar.date.DatePickerDialog
import ir.ralrenia.android.helper.mycalendar.date.DatePickerDialog.OnDateSetListener
import ir.ralrenia.android.ui.Alerts.AlertSelectBanks
import ir.ralrenia.android.ui.Animations.AnimationHelper

import timber.log.Timber

@AndroidEntryPoint
class DialogFragmentFilter : Hilt_DialogFragmentFilter() {

    private var _binding: DialogFragmentSelectFilterBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Defaults to the report screen's current filter at construction; fDate and tDate below read
     * from it at that same moment, so replacing filter afterwards does not update those two.
     */
    var filter: FilterModel = FragmentReportMain.userSelectedFilter
    private var bankModel: BankModel? = null
    /**
     * Working copies of the date bounds in epoch milliseconds, where 0 means no bound. They reach
     * filter only on select, so clearing a date and then closing the dialog leaves filter's dates
     * as they were.
     */
    private var fDate: Long = filter.fDatePayment
    private var tDate: Long = filter.tDatePayment
    private var nowCalendar: PersianCalendar? = null
    /**
     * Receives the finished filter on select; it is lateinit, so pressing select before the host
     * assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var onFilterSet: (FilterModel) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies the style when it builds its dialog, so the style has to be set
        // here in onCreate, before the view is created.
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentSelectFilterBinding.inflate(layoutInflater, container, false)
        setScreenName("dialog_select_filter")
        Timber.i("filter current ="+filter.toSqliteQuery())
        // Lets the dialog be cancelled, which closes it without calling onFilterSet.
        dialog!!.setCancelable(true)
        // Today's date gives the date picker its initial year, month and day.
        nowCalendar = PersianCalendar(System.currentTimeMillis())
        nowCalendar!!.set(PersianCalendar.HOUR_OF_DAY, 10)

        // Picking a bank in the alert keeps the chosen BankModel and shows its name with the clear
        // icon; the cast assumes the alert reports a BankModel.
        binding.txtBank.setOnClickListener(View.OnClickListener {
            val alertSelectBanks = AlertSelectBanks(requireContext())
            alertSelectBanks.setListener {
                bankModel = it as BankModel
                binding.txtBank.text = bankModel!!.name
                binding.imgCancelBank.visibility = View.VISIBLE
            }
            alertSelectBanks.showSpinerDialog()
        })

        // Clearing the bank only resets the label and bankModel, so the next select writes a null
        // bankId.
        binding.imgCancelBank.setOnClickListener(View.OnClickListener { view: View? ->
            binding.txtBank.text = ""
            bankModel = null
        })


        // Tapping a type row flips its checkbox, which in turn fires the checked-change listener
        // below, and that listener writes the flag into filter.
        val checkClickListener = View.OnClickListener { view: View? ->
            //to change type check
            when (view!!.id) {
                R.id.viewBack -> {
                    binding.cbBack.isChecked = !binding.cbBack.isChecked
                    trackEvent("Select_filter", "Select_filter_type", "Select_filter_Back")
                }
                R.id.viewGet -> {
                    binding.cbGet.isChecked = !binding.cbGet.isChecked
                    trackEvent("Select_filter", "Select_filter_type", "Select_filter_Get")
                }
                R.id.viewPass -> {
                    binding.cbPass.isChecked = !binding.cbPass.isChecked
                    trackEvent("Select_filter", "Select_filter_type", "Select_filter_Pass")
                }
                R.id.viewPay -> {
                    binding.cbPay.isChecked = !binding.cbPay.isChecked
                    trackEvent("Select_filter", "Select_filter_type", "Select_filter_Pay")
                }
                R.id.viewExpend -> {
                    binding.cbExpendi.isChecked = !binding.cbExpendi.isChecked
                    trackEvent("Select_filter", "Select_filter_type", "Select_filter_Expend")
                }
                R.id.viewRefund -> {
                    binding.cbRefund.isChecked = !binding.cbRefund.isChecked
                    trackEvent("Select_filter", "Select_filter_type", "Select_filter_Refund")
                }
            }
        }

        // Copies each checkbox state into the matching filter flag right away rather than at
        // select; ids not listed are ignored.
        val onChekedChangeListener =
            OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                when (buttonView.id) {
                    R.id.cb_back -> filter.isBack = binding.cbBack.isChecked
                    R.id.cb_get -> filter.isGet = binding.cbGet.isChecked
                    R.id.cb_pass -> filter.isPass = binding.cbPass.isChecked
                    R.id.cb_pay -> filter.isPay = binding.cbPay.isChecked
                    R.id.cb_refund -> filter.isRefund = binding.cbRefund.isChecked
                    R.id.cb_expendi -> filter.isExpend = binding.cbExpendi.isChecked
                }
            }

        binding.cbGet.setOnCheckedChangeListener(onChekedChangeListener)
        binding.cbBack.setOnCheckedChangeListener(onChekedChangeListener)
        binding.cbPass.setOnCheckedChangeListener(onChekedChangeListener)
        binding.cbPay.setOnCheckedChangeListener(onChekedChangeListener)
        binding.cbExpendi.setOnCheckedChangeListener(onChekedChangeListener)
        binding.cbRefund.setOnCheckedChangeListener(onChekedChangeListener)

        binding.viewGet.setOnClickListener(checkClickListener)
        binding.viewBack.setOnClickListener(checkClickListener)
        binding.viewPass.setOnClickListener(checkClickListener)
        binding.viewPay.setOnClickListener(checkClickListener)
        binding.viewExpend.setOnClickListener(checkClickListener)
        binding.viewRefund.setOnClickListener(checkClickListener)

        //to remove some date
        val onRemoveDate =
            View.OnClickListener { view: View? ->
                if (view!!.id == R.id.imgb_fDate) {
                    binding.imgbFDate.visibility = View.GONE
                    fDate = 0
                    binding.fDatePayment.text = ""
                } else {
                    binding.imgbTDate.visibility = View.GONE
                    tDate = 0
                    binding.tDatePayment.text = ""
                }
            }

        binding.imgbTDate.setOnClickListener(onRemoveDate)
        binding.imgbFDate.setOnClickListener(onRemoveDate)

        //choose persian date listener
        val chooseDate =
            View.OnClickListener { v: View? ->
                val mDateSetListener =
                    OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        if (v!!.id == R.id.fDatePayment) {
                            val showCalendar = PersianCalendar()
                            showCalendar.setPersianDate(year, monthOfYear, dayOfMonth)
                            // The from-date is moved to the start of the chosen day, 00:00:00.000,
                            // so transactions anywhere on that day fall inside the range.
                            fDate = showCalendar.apply { set(PersianCalendar.HOUR_OF_DAY, 0); set(PersianCalendar.MINUTE, 0); set(PersianCalendar.SECOND, 0); set(PersianCalendar.MILLISECOND, 0) }.timeInMillis
                            binding.fDatePayment.text =
                                getString(R.string.from_date) + showCalendar.persianShortDate
                            binding.imgbFDate.visibility = View.VISIBLE
                            trackEvent(
                                "Select_filter",
                                "Select_filter_type",
                                "Select_filter_From_Date_Payment"
                            )
                        } else {
                            val showCalendar = PersianCalendar()
                            showCalendar.setPersianDate(year, monthOfYear, dayOfMonth)
                            // The to-date is moved to 23:59:59 of the chosen day so the whole day
                            // is included.
                            tDate = showCalendar.apply { set(PersianCalendar.HOUR_OF_DAY, 23); set(PersianCalendar.MINUTE, 59); set(PersianCalendar.SECOND, 59) }.timeInMillis
                            binding.imgbTDate.visibility = View.VISIBLE
                            trackEvent(
                                "Select_filter",
                                "Select_filter_type",
                                "Select_filter_to_Date_Payment"
                            )
                            binding.tDatePayment.text =
                                getString(R.string.to_date) + showCalendar.persianShortDate
                        }
                    }
                // The picker always opens on today's date, not on a bound already chosen.
                val datePickerDialog = DatePickerDialog.newInstance(
                    mDateSetListener,
                    nowCalendar!!.persianYear,
                    nowCalendar!!.persianMonth,
                    nowCalendar!!.persianDay
                )
                datePickerDialog.show(parentFragmentManager, "dialog")
            }

        binding.fDatePayment.setOnClickListener(chooseDate)
        binding.tDatePayment.setOnClickListener(chooseDate)

        //to set thousand separator on amount edtText
        binding.fAmount.setupThousandSeparator()
        binding.tAmount.setupThousandSeparator()
        //filter check all parameter and return select data to host class
        binding.fabSelect.setOnClickListener(View.OnClickListener { view: View? ->
            if (binding.cbPass.isChecked || binding.cbPay.isChecked || binding.cbGet.isChecked || binding.cbBack.isChecked || binding.cbExpendi.isChecked || binding.cbRefund.isChecked) {
                // A name of fewer than two characters counts as no name filter.
                if (binding.edtName.text.toString().length > 1) {
                    filter.name = binding.edtName.text.toString()
                    trackEvent("Select_filter", "Select_filter_type", "Select_filter_Name")
                } else filter.name = null
                if (bankModel != null) {
                    filter.bankId = bankModel!!.bankID.toString()
                    trackEvent("Select_filter", "Select_filter_type", "Select_filter_Bank")
                } else filter.bankId = null
                if (binding.tAmount.text.toString().isNotEmpty()) {
                    // Separator characters added by setupThousandSeparator are stripped so the
                    // amount is a plain digit string, e.g. "1,250,000" becomes "1250000".
                    filter.tAmount = binding.tAmount.text.toString().replace("[\u066c,]".toRegex(), "")
                    trackEvent(
                        "Select_filter",
                        "Select_filter_type",
                        "Select_filter_to_Amount"
                    )
                } else filter.tAmount = null
                if (binding.fAmount.text.toString().isNotEmpty()) {
                    filter.fAmount = binding.fAmount.text.toString().replace("[\u066c,]".toRegex(), "")
                    trackEvent(
                        "Select_filter",
                        "Select_filter_type",
                        "Select_filter_From_Amount"
                    )
                } else filter.fAmount = null
                if (binding.toCheckNumber.text.toString().isNotEmpty()) {
                    filter.tCheckNumber = binding.toCheckNumber.text.toString()
                    trackEvent(
                        "Select_filter",
                        "Select_filter_type",
                        "Select_filter_to_Check_number"
                    )
                } else filter.tCheckNumber = null
                if (binding.fCheckNumber.text.toString().isNotEmpty()) {
                    filter.fCheckNumber = binding.fCheckNumber.text.toString()
                    trackEvent(
                        "Select_filter",
                        "Select_filter_type",
                        "Select_filter_from_Check_number"
                    )
                } else filter.fCheckNumber = null
                // Dates are copied every time, so a 0 here clears that bound in filter.
                filter.tDatePayment = tDate
                filter.fDatePayment = fDate
                onFilterSet(filter)
                dismiss()
            } else {
                val helper = AnimationHelper()
                helper.shake(binding.viewCheckType)
                Helper.showToast("\u0647\u06cc\u0686 \u0686\u06a9\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f\u0647", activity)
            }
        })

        //to set check that filtered
        if (filter != null) {


            //to set checkBox enable
            binding.cbBack.isChecked = filter.isBack
            binding.cbPass.isChecked = filter.isPass
            binding.cbPay.isChecked = filter.isPay
            binding.cbGet.isChecked = filter.isGet
            binding.cbExpendi.isChecked = filter.isExpend
            binding.cbRefund.isChecked = filter.isRefund

            //fill the other fields from the current filter
            binding.edtName.setText(filter.name)
            // A stored bankId is parsed with toInt and looked up to show the bank name. A
            // non-numeric id makes toInt throw. An id with no match leaves the label empty but
            // still shows the clear icon.
            val appDatabase = AppDatabase.getAppDatabase(requireContext())
            if (filter.bankId != null) {
                bankModel = appDatabase.daoBank().getBankById(filter.bankId!!.toInt())
                binding.txtBank.text = bankModel?.name
                binding.imgCancelBank.visibility = View.VISIBLE
            } else {
                binding.imgCancelBank.visibility = View.GONE
                binding.txtBank.text = ""
            }
            binding.fAmount.setText(filter.fAmount)
            binding.tAmount.setText(filter.tAmount)
            binding.fCheckNumber.setText(filter.fCheckNumber)
            binding.toCheckNumber.setText(filter.tCheckNumber)
            // Date labels are shown only for nonzero bounds, in line with 0 meaning no bound.
            if (filter.fDatePayment != 0L) {
                binding.fDatePayment.text = getString(R.string.from_date) +
                        PersianCalendar(filter.fDatePayment).getPersianShortDate()
                binding.imgbFDate.visibility = View.VISIBLE
            }

            if (filter.tDatePayment != 0L) {
                binding.imgbTDate.visibility = View.VISIBLE
                binding.tDatePayment.text = getString(R.string.to_date) +
                        PersianCalendar(filter.tDatePayment).getPersianShortDate()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


}
