/*
 * Shows a dialog for choosing which field to order a list by and in which direction, for either
 * the main page or the archive page. The saved pair for that page is read from the view model
 * inside a coroutine, then shown as checked radio buttons with matching captions. Row clicks
 * update currentOrder and currentSort. The radio listeners only keep a single button checked in
 * each group. The done button writes the pair back, calls the callback, logs an analytics event
 * and closes the dialog.
 */
package ir.ralrenia.android.ui.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.preferences.Order
import ir.ralrenia.android.data.preferences.Sort
import ir.ralrenia.android.databinding.DialogFragmentSortBinding
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.viewModel.FragmentSettingViewmodel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * sortPage picks which stored order/sort pair is read and written, and its enum name becomes the
 * analytics category; onSelectSort runs on done after saveOrder has been called and before
 * dismiss.
 */
@AndroidEntryPoint
class DialogFragmentSort(private val sortPage: SortPage, private val onSelectSort: () -> Unit) :
    Hilt_DialogFragmentSort() {

    private var _binding: DialogFragmentSortBinding? = null
    /**
     * Valid only between inflation in onCreateView and onDestroy; any access outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewmodel: FragmentSettingViewmodel by viewModels()

    /**
     * Defaults shown until the coroutine in onCreateView replaces them with the values saved for
     * this page.
     */
    private var currentSort = Sort.ASC
    private var currentOrder = Order.DUE_DATE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentSortBinding.inflate(inflater, container, false)

        setScreenName("dialog_sort_check")
        // Touches outside the dialog don't cancel it, so the done button is the path that saves a
        // choice.
        dialog!!.setCanceledOnTouchOutside(false)


        lifecycleScope.launch {
            // Any page other than MAIN reads the archive preferences; only MAIN reads the main
            // ones.
            if (sortPage != SortPage.MAIN) {

                currentOrder = viewmodel.getOrderArchive()
                currentSort = viewmodel.getOrderArchiveSort()
            } else {

                currentOrder = viewmodel.getOrderMain()
                currentSort = viewmodel.getOrderMainSort()
            }


            Timber.w("sort $currentSort order=$currentOrder ,page=$sortPage")

            // Captions are set before the radio buttons because their text depends only on
            // currentOrder, which has just been loaded.
            iniTexts()
            setSelected()
        }

        setupFabDoneButton()
        handleClicks()



        return binding.root
    }

    /**
     * Maps the current enums onto one radio per group; for example, a saved BANK with DESC checks
     * rdBank and rdDsc.
     */
    private fun setSelected() {
        when (currentOrder) {
            Order.DUE_DATE -> binding.rdDate.isChecked = true
            Order.AMOUNT -> binding.rdAmount.isChecked = true
            Order.BANK -> binding.rdBank.isChecked = true
            Order.NAME -> binding.rdName.isChecked = true
            Order.CHECK_NUMBER -> binding.rdCheckNumber.isChecked = true

        }

        when (currentSort) {
            Sort.ASC -> binding.rdAsc.isChecked = true
            Sort.DESC -> binding.rdDsc.isChecked = true

        }
    }

    private fun handleClicks() {
        // Dispatches on the tapped row's id, checks its radio and records the matching enum.
        // Checking the radio first fires orderCheckListener, which refreshes captions with the old
        // order. The call to iniTexts at the end is therefore what shows the new captions. For
        // example, tapping the bank row while DUE_DATE is set briefly shows payment captions, then
        // name captions.
        val itemClickListener: View.OnClickListener =object: View.OnClickListener {
            override fun onClick(v: View) {
                when (v.id) {
                    R.id.view_name -> {
                        binding.rdName.isChecked = true
                        currentOrder = Order.NAME

                    }
                    R.id.view_date -> {
                        binding.rdDate.isChecked = true
                        currentOrder = Order.DUE_DATE

                    }
                    R.id.view_bank -> {
                        binding.rdBank.isChecked = true
                        currentOrder = Order.BANK

                    }
                    R.id.view_amount -> {
                        binding.rdAmount.isChecked = true
                        currentOrder = Order.AMOUNT

                    }
                    R.id.viewCheckNumber -> {
                        binding.rdCheckNumber.isChecked = true
                        currentOrder = Order.CHECK_NUMBER

                    }
                    R.id.view_dsc -> {
                        binding.rdDsc.isChecked = true
                        currentSort = Sort.DESC
                    }
                    R.id.view_asc -> {
                        binding.rdAsc.isChecked = true
                        currentSort = Sort.ASC
                    }
                }
                // Refreshes captions after the state change. A sort-row tap also lands here,
                // although its captions don't change.
                iniTexts()
            }

        }

        // Keeps the order radio buttons mutually exclusive; listeners are detached while unchecking
        val orderCheckListener: CompoundButton.OnCheckedChangeListener =
            object :CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

                    // Listeners are detached so that the unchecking below doesn't call back into
                    // this method recursively.
                    binding.rdDate.setOnCheckedChangeListener(null)
                    binding.rdBank.setOnCheckedChangeListener(null)
                    binding.rdName.setOnCheckedChangeListener(null)
                    binding.rdAmount.setOnCheckedChangeListener(null)
                    binding.rdDate.setOnCheckedChangeListener(null)
                    binding.rdCheckNumber.setOnCheckedChangeListener(null)

                    // Clears the whole order group and then rechecks only the button that fired,
                    // so exactly one order radio stays checked.
                    binding.rdDate.isChecked = false
                    binding.rdBank.isChecked = false
                    binding.rdName.isChecked = false
                    binding.rdAmount.isChecked = false
                    binding.rdCheckNumber.isChecked = false

                    iniTexts()
                    buttonView.isChecked = true



                    // Reattaches this same listener object, which restores the state wired up
                    // further down in handleClicks.
                    binding.rdDate.setOnCheckedChangeListener(this)
                    binding.rdBank.setOnCheckedChangeListener(this)
                    binding.rdName.setOnCheckedChangeListener(this)
                    binding.rdAmount.setOnCheckedChangeListener(this)
                    binding.rdCheckNumber.setOnCheckedChangeListener(this)
                }

            }

        // Keeps the asc/desc radio buttons mutually exclusive
        val sortCheckListener: CompoundButton.OnCheckedChangeListener =
            object :CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

                    // Same detach, clear and recheck pattern as the order group, applied to the
                    // two direction radios.
                    binding.rdAsc.setOnCheckedChangeListener(null)
                    binding.rdDsc.setOnCheckedChangeListener(null)

                    binding.rdAsc.isChecked = false
                    binding.rdDsc.isChecked = false

                    buttonView.isChecked = true

                    binding.rdAsc.setOnCheckedChangeListener(this)
                    binding.rdDsc.setOnCheckedChangeListener(this)
                }

            }

        // The radios are wired only for exclusivity; currentOrder and currentSort change only
        // through the row click listener.
        binding.rdName.setOnCheckedChangeListener(orderCheckListener)
        binding.rdDate.setOnCheckedChangeListener(orderCheckListener)
        binding.rdBank.setOnCheckedChangeListener(orderCheckListener)
        binding.rdAmount.setOnCheckedChangeListener(orderCheckListener)

        binding.rdCheckNumber.setOnCheckedChangeListener(orderCheckListener)

        binding.rdAsc.setOnCheckedChangeListener(sortCheckListener)
        binding.rdDsc.setOnCheckedChangeListener(sortCheckListener)

        // Each row's id must match one branch in itemClickListener, or taps on it do nothing.
        binding.viewName.setOnClickListener(itemClickListener)
        binding.viewDate.setOnClickListener(itemClickListener)
        binding.viewBank.setOnClickListener(itemClickListener)
        binding.viewAmount.setOnClickListener(itemClickListener)
        binding.viewDsc.setOnClickListener(itemClickListener)
        binding.viewAsc.setOnClickListener(itemClickListener)
        binding.viewCheckNumber.setOnClickListener(itemClickListener)
    }

    private fun setupFabDoneButton() {

        // Steps run in a fixed order: save the pair for this page, notify the caller, log the
        // event, then dismiss.
        binding.fabDone.setOnClickListener {

            Timber.e("sort $currentSort order=$currentOrder ,page=$sortPage")
            viewmodel.saveOrder(sortPage, currentSort, currentOrder)
            onSelectSort()
            sendEvent(currentOrder, currentSort)
            dismiss()
        }
    }

    /**
     * Sends the page name as the category, a per-field action, and a label combining the field
     * with "ASC" or "DSC". For example, ARCHIVE with AMOUNT and DESC sends ("ARCHIVE", "amount",
     * "amount DSC"). CHECK_NUMBER shares the action "name" with NAME and differs only in its
     * label.
     */
    private fun sendEvent(currentOrder: Order, currentSort: Sort) {
        when (currentOrder) {
            Order.DUE_DATE -> {
                if (currentSort == Sort.DESC)
                    EventHelper.trackEvent(
                        sortPage.name, "Date Payment",
                        "Date DSC"
                    )
                else EventHelper.trackEvent(
                    sortPage.name, "Date Payment",
                    "Date ASC"
                )
            }
            Order.AMOUNT -> {
                if (currentSort == Sort.DESC)
                    EventHelper.trackEvent(
                        sortPage.name, "amount",
                        "amount DSC"
                    )
                else EventHelper.trackEvent(
                    sortPage.name, "amount",
                    "amount ASC"
                )
            }
            Order.BANK -> {
                if (currentSort == Sort.DESC)
                    EventHelper.trackEvent(
                        sortPage.name, "Bank",
                        "Bank DSC"
                    )
                else EventHelper.trackEvent(
                    sortPage.name, "Bank",
                    "Bank ASC"
                )
            }
            Order.NAME -> {
                if (currentSort == Sort.DESC)
                    EventHelper.trackEvent(
                        sortPage.name, "name",
                        "name DSC"
                    )
                else EventHelper.trackEvent(
                    sortPage.name, "name",
                    "name ASC"
                )
            }
            Order.CHECK_NUMBER -> {
                if (currentSort == Sort.DESC)
                    EventHelper.trackEvent(
                        sortPage.name, "name",
                        "checkNumber DSC"
                    )
                else EventHelper.trackEvent(
                    sortPage.name, "name",
                    "checkNumber ASC"
                )
            }

        }
    }

    /**
     * Sets the text of the two direction rows to fit the current field: txtKaheshi gets the
     * descending string and txtAfzayeshi the ascending one. Amount and check number share strings,
     * and so do bank and name.
     */
    private fun iniTexts() {
        when (currentOrder) {
            Order.DUE_DATE -> {
                binding.txtKaheshi.text = Helper.getString(context, R.string.dsc_payment)
                binding.txtAfzayeshi.text = Helper.getString(context, R.string.asc_payment)
            }
            Order.AMOUNT, Order.CHECK_NUMBER -> {
                binding.txtKaheshi.text = Helper.getString(context, R.string.dsc_amount)
                binding.txtAfzayeshi.text = Helper.getString(context, R.string.asc_amount)
            }
            Order.BANK, Order.NAME -> {
                binding.txtKaheshi.text = Helper.getString(context, R.string.dsc_name)
                binding.txtAfzayeshi.text = Helper.getString(context, R.string.asc_name)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view binding reference; later reads of binding would throw.
        _binding = null
    }

    /**
     * Selects which stored preference pair the dialog works on; its name also serves as the
     * analytics category.
     */
    enum class SortPage {
        MAIN,
        ARCHIVE

    }


}
