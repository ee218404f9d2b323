package ir.ralrenia.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.AverageCheck
import ir.ralrenia.android.data.SimpleCheck
import ir.ralrenia.android.databinding.FragmentRaasBinding
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.TimeUtil
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.ui.Adapter.AdapterAverage
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentAddSampleCheck
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentShowHelp
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * The average due-date calculator ("raas-giri"): the user adds checks (amount and due date), and
 * the first row shows their sum and the amount-weighted average due date, counted in days from
 * today. Nothing is stored; the list lives as long as this fragment.
 */
@AndroidEntryPoint
class FragmentRaas : Hilt_FragmentRaas() {

    private var _binding: FragmentRaasBinding? = null
    /**
     * The binding is non-null only between onCreateView and onDestroyView, and reading it outside
     * that span throws.
     */
    private val binding get() = _binding!!

    /**
     * Row 0 is the AverageCheck once a check is added; before that the only row is a String that
     * stands for "no data".
     */
    private val items: MutableList<Any> = ArrayList()
    private var adapter: AdapterAverage? = null

    /**
     * The day the average is counted from: today, at 10:00 like the checks added here.
     */
    private val originDate = PersianCalendar().apply {
        this[PersianCalendar.HOUR_OF_DAY] = 10
        this[PersianCalendar.MINUTE] = 0
        this[PersianCalendar.SECOND] = 0
        this[PersianCalendar.MILLISECOND] = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRaasBinding.inflate(inflater, container, false)
        setScreenName("Raas")

        // items outlives the view, so a recreated view keeps the added checks. The "no data" row
        // is added only to an empty list.
        if (items.isEmpty()) items.add(getString(R.string.no_data))
        adapter = AdapterAverage(items).apply {
            fragmentMannager = childFragmentManager
            orginDate = originDate
        }
        binding.rclRaas.layoutManager = LinearLayoutManager(requireContext())
        binding.rclRaas.adapter = adapter

        binding.fabRaas.setOnClickListener { openAddCheck() }
        handleMenu()
        return binding.root
    }

    private fun openAddCheck() {
        val dialog = DialogFragmentAddSampleCheck()
        dialog.listener = { check -> addCheck(check) }
        dialog.show(childFragmentManager, "add")
    }

    private fun addCheck(check: SimpleCheck) {
        // The old summary row and the "no data" row go; the summary is made again from all checks.
        items.removeAll { it !is SimpleCheck }
        items.add(check)
        // The summary is added after the new check so it counts it, and it goes at index 0, the
        // row reserved for it.
        items.add(0, raasgiri(items, originDate))
        adapter?.notifyDataSetChanged()
    }

    private fun handleMenu() {
        val menuHost: MenuHost = requireActivity()
        // Tied to the view lifecycle: the provider is removed with the view and is active only
        // while resumed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // The item is not inflated here. It must already be in the host's menu, and a
                // missing item is skipped.
                menu.findItem(R.id.action_help_icon)?.isVisible = true
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_help_icon) {
                    DialogFragmentShowHelp(Helper.getString(requireContext(), R.string.uri_raasi_check))
                        .setTitle(Helper.getString(context, R.string.uri_raasi_check_title))
                        .show(parentFragmentManager, "helpRaas")
                    return true
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // items is kept, so the checks last until the fragment itself is gone.
        adapter = null
        _binding = null
    }

    companion object {
        /**
         * The amount-weighted average due date of the SimpleChecks in items (other rows are
         * skipped): each check's days from originDate times its amount, summed and divided by the
         * total amount, rounded to whole days and added to originDate. The result carries the
         * total amount; with no amount it is originDate itself.
         */
        fun raasgiri(items: MutableList<Any>, originDate: PersianCalendar): AverageCheck {
            val timeUtil = TimeUtil()
            var total = 0.0
            var weightedDays = 0.0
            for (check in items.filterIsInstance<SimpleCheck>()) {
                val days = timeUtil.getElapsedDaysBetweenTwoDates(check.dueDate.toLong(), originDate.timeInMillis)
                total += check.amount
                weightedDays += check.amount * days
            }
            // A new calendar is made, so originDate, which the adapter also holds, is never moved.
            val averageDate = PersianCalendar(originDate.timeInMillis)
            // A total of 0, as with no checks, skips the division. For example, 1000 due in 10
            // days and 3000 due in 30 days give (10000 + 90000) / 4000 = 25 days and a total of
            // 4000.
            if (total > 0) averageDate.add(Calendar.DAY_OF_MONTH, (weightedDays / total).roundToInt())
            return AverageCheck(total, averageDate.timeInMillis.toDouble())
        }
    }
}
