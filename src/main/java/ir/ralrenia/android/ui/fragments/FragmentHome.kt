/*
 * Builds the home screen: a pie or bar chart comparing the total of received and paid checks, a
 * per-day line chart for one Persian month with previous and next arrows, the list of that month's
 * checks, cards that ask for missing permissions, and two ad banners. All data come from
 * FragmentHomeViewModel. observeList and observeAds start collectors that are handed this
 * fragment, and the internal members are the ones those collectors can call back into. Every view
 * access goes through the binding, which exists only between onCreateView and onDestroyView. Month
 * navigation, the chart fill coroutine and the arrow buttons form one loop: the arrows are
 * disabled on a press and re-enabled once the fill ends.
 */
package ir.ralrenia.android.ui.fragments

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher

import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import dagger.hilt.android.AndroidEntryPoint

import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.network.adapter.getUserProperty
import ir.ralrenia.android.data.network.adapter.toColor
import ir.ralrenia.android.data.network.adapter.PropertyType
import ir.ralrenia.android.data.network.model.AdsModel
import ir.ralrenia.android.data.preferences.ChartPref
import ir.ralrenia.android.databinding.FragmentHomeBinding
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.FontCache
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.Oreo
import ir.ralrenia.android.helper.View.WrapContentLinearLayoutManager
import ir.ralrenia.android.helper.XiaomiUtilities
import ir.ralrenia.android.helper.toFormatNumber
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.ui.Adapter.AdapterCurrentMonth
import ir.ralrenia.android.ui.Alerts.AAlerDialog
import ir.ralrenia.android.ui.activities.ActivityShowChart
import ir.ralrenia.android.ui.fragments.checkbooks.FragmentCheckbooks
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentCheck
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentShowHelp
import ir.ralrenia.android.ui.fragments.reports.FragmentReportMain
import ir.ralrenia.android.viewModel.FragmentHomeViewModel

import java.util.Calendar

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Home fragment driven by callbacks from its host. openNewFragment shows a shortcut screen under a
 * title, and the shortcut taps that build a screen pass it to openNewFragment only when it is set.
 * onSelectCommand is passed on to the check dialog and to the checkbook and report screens, so a
 * command chosen there returns to the host. startSync and adsFlow are internal, so code outside
 * the class but in this module can reach them.
 */
@AndroidEntryPoint
class FragmentHome(private var openNewFragment: ((title:String, FragmentReplace: MyFragment) -> Unit)? = null,
                   private var onSelectCommand:((Int, CheckModel)-> Unit),
                   internal var startSync: (() -> Unit)? = null,
                   internal val adsFlow: StateFlow<UIState<AdsModel>>
) : Hilt_FragmentHome(), View.OnClickListener {
    /**
     * Holds the view binding only while the view exists; onDestroyView sets it back to null.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so asynchronous work that touches
     * views must end with the view.
     */
    internal val binding get() = _binding!!
    /**
     * Set in initListCheckThisMonth and cleared in onDestroyView; calculateHeight dereferences it
     * with !!, so it may only run while the view exists.
     */
    internal var adapterCurrentMonth: AdapterCurrentMonth? = null
    /**
     * Starts false and becomes true only when inValidateDataAndEnableButton first runs. Until
     * then, pie, bar and line draws skip their animation; every later draw animates.
     */
    private var firstTimeShowChart = false
    /**
     * The coroutine that fills the line chart. It is kept so that choosing another month, or
     * destroying the view, can cancel a fill that is still running.
     */
    internal var populateDataInChartJob: Job? = null
    /**
     * Tracks which summary chart is showing; the chart toggle in onClick reads it to pick the
     * other one.
     */
    private var isPieChart = true
    /**
     * Month cursor shared by the arrows, the line chart and the chart tap toast. The arrows move
     * it in place by one month.
     */
    internal val selectDate = PersianCalendar()
    internal val viewModel: FragmentHomeViewModel by viewModels()
    /**
     * The list of this month's checks is cut to this many rows until the user expands it.
     */
    private val MAX_COUNT_SHOW_CHECK = 6

    /**
     * The order matters. The binding is inflated first because every later step uses it. The
     * switcher factory is installed before any month label is set. The adapter is created before
     * the observers start, so list updates find it in place.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root
        setScreenName("Home")
        iniUi()
        setOnclickListeners()
        setTextSwitcherMonth()
        initListCheckThisMonth()
        setRecyclerViewDetectScroller(binding.rcThisMonth)
        checkCanSetAnAlarm()
        viewModel.storeFirebaseToken()
        initialList()
        observeList()
        observeAds()
        return root
    }

    /**
     * Runs on Android 12 and later only, where exact alarms need separate user approval. If
     * approval is missing it shows a dialog that leads to the system setting; on older versions
     * nothing is checked.
     */
    private fun checkCanSetAnAlarm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (!alarmManager.canScheduleExactAlarms()){
                Timber.w("can canScheduleExactAlarms? ${alarmManager.canScheduleExactAlarms()}")
                dialogSetAllowAlarmManager()
            }
            else{
                Timber.i("can canScheduleExactAlarms? ${alarmManager.canScheduleExactAlarms()}")

            }
        }
    }



    /**
     * Cancelable dialog whose positive button hands the activity to Helper.openAlarmManager, so
     * the user can grant exact alarms.
     */
    private fun dialogSetAllowAlarmManager(){
        val dialog = AAlerDialog(requireContext())
        dialog.setCancelable(true)
        dialog.title = getString(R.string.alarm_is_disable)
        dialog.desc = getString(R.string.alarm_is_disable_desc)
        dialog.posText = getString(R.string.turn_off_battery_optimization_post_text)
        dialog.onPosClickListener = {
            Helper.openAlarmManager(requireActivity())
        }
        dialog.show()
    }

    /**
     * Called from onResume, so the card hides again once the user grants the exemption and
     * returns. On versions below Marshmallow the card's visibility is left unchanged. The package
     * name passed in is a fixed string.
     */
    private fun checkBatteryOptimize() {
        if (Oreo.isMarshmallow()) {
            val powerManager = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!powerManager.isIgnoringBatteryOptimizations("ir.ralrenia.android")) {
                binding.cardBattery.visibility = View.VISIBLE
                binding.btnGrantBatteryPermission.setOnClickListener { Helper.openIntentGrantBatteryPermission(requireActivity()) }
            } else {
                binding.cardBattery.visibility = View.GONE
            }
        }
    }


    /**
     * The switcher builds its two child views through this factory, one for the current month
     * label and one for the label sliding in.
     */
    private fun setTextSwitcherMonth() {
        val factory = ViewSwitcher.ViewFactory {
            // inflate the month label shown by the switcher
            val myText = LayoutInflater.from(context).inflate(R.layout.text_month_name, null) as AppCompatTextView
            myText
        }
        binding.swhMonth.setFactory(factory)
    }



    /**
     * Shows the help icon and hides the sort action for this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.findItem(R.id.action_help_icon).isVisible = true
        menu.findItem(R.id.action_sort).isVisible = false

    }

    /**
     * The help item opens a dialog that is given a URI string resource and a title resource. Every
     * item, including help, still falls through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.action_help_icon -> {
                DialogFragmentShowHelp(Helper.getString(context, R.string.uri_home)).setTitle(Helper.getString(context, R.string.uri_home_title)).show(childFragmentManager, "help")
            }
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Handles the five image buttons registered in setOnclickListeners; other ids do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {

            // Saves the new chart choice through the view model before drawing it, so the stored
            // preference and the visible chart stay the same.
            R.id.img_chart -> {
                if (isPieChart) {
                    viewModel.storeBarChartSelected()
                    EventHelper.trackEvent("Chart","Chart","bar")
                    setBarchart()
                } else {
                    viewModel.storePieChartSelected()
                    EventHelper.trackEvent("Chart","Chart","pia")
                    setPiaChart()
                }
            }
            R.id.img_showFull -> {
                EventHelper.trackEvent("Chart","Chart","full screen chart")
                startActivity(Intent(requireActivity(), ActivityShowChart::class.java))
            }

            // Disables this arrow until the chart refill re-enables it, which prevents a second
            // month change while a fill is running. The slide animations are set before the label
            // changes, so the new label enters from the right.
            R.id.img_after -> {
                Timber.e("img_after pressed")
                EventHelper.trackEvent("Chart","Chart","after")
                binding.imgAfter.isEnabled = false
                binding.swhMonth.inAnimation = AnimationUtils.loadAnimation(context,R.anim.slide_in_right)
                binding.swhMonth.outAnimation = AnimationUtils.loadAnimation(context,R.anim.slide_out_left)
                selectDate.addPersianDate(Calendar.MONTH,1)
                populateCustomSelectMonth(selectDate)
            }

            // Mirror of the next-month branch: it moves the cursor back one month and slides the
            // label in from the left.
            R.id.img_befor -> {
                Timber.e("img_after before")
                EventHelper.trackEvent("Chart","Chart","befor")
                binding.imgBefor.isEnabled = false
                binding.swhMonth.inAnimation = AnimationUtils.loadAnimation(context,R.anim.slide_in_left)
                binding.swhMonth.outAnimation = AnimationUtils.loadAnimation(context,R.anim.slide_out_right)
                selectDate.addPersianDate(Calendar.MONTH,-1)
                populateCustomSelectMonth(selectDate)
            }

            // Expands the list to show every row. The more button is then greyed and disabled,
            // because there is nothing left to expand.
            R.id.imgMore -> {
                EventHelper.trackEvent("Chart","Chart","show more list this month")
                val param = binding.rcThisMonth.layoutParams as ViewGroup.LayoutParams
                binding.imgMore.setColorFilter(Helper.getColor(requireContext(), R.color.md_grey_300))
                binding.imgMore.isEnabled = false
                param.height= ViewGroup.LayoutParams.WRAP_CONTENT
                binding.rcThisMonth.layoutParams = param
            }
        }

    }

    /**
     * Chooses between a full list and a list cut to MAX_COUNT_SHOW_CHECK rows. With 4 checks the
     * list wraps its content and the more button is greyed out. With 10 checks the height is fixed
     * to six rows and the button is enabled.
     */
    internal fun listOfSelectedCheckChangedSize() {
                val param = binding.rcThisMonth.layoutParams
                if (viewModel.checkThisMonthSize() <= MAX_COUNT_SHOW_CHECK) {
                    binding.imgMore.isEnabled = false
                    binding.imgMore.setColorFilter(Helper.getColor(requireContext(), R.color.md_grey_300))
                    param.height= ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.rcThisMonth.layoutParams = param
                } else {
                    binding.imgMore.isEnabled = true
                    binding.imgMore.setColorFilter(Helper.getColor(requireContext(), R.color.text))
                    param.height = calculateHeight()
                    binding.rcThisMonth.layoutParams = param
                }
    }

    /**
     * Six rows of the measured item height: items 120 px tall give 720 px. Before any item has
     * been measured, heightItem is 0 and 39 dp is used instead; at density 2.0 that is 78 px, so
     * 468 px.
     */
    private fun calculateHeight(): Int {
        var lastCalculateHeight = 0
        if (adapterCurrentMonth!!.heightItem != 0) {
            val heightOfItem = adapterCurrentMonth!!.heightItem
            lastCalculateHeight = (heightOfItem * MAX_COUNT_SHOW_CHECK)
        } else {
            val height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                39f,
                resources.displayMetrics
            ).toInt()
            lastCalculateHeight = (height * MAX_COUNT_SHOW_CHECK)
        }
        return lastCalculateHeight

    }


    /**
     * Rechecks the four permission cards each time the screen returns, since the user may have
     * changed a setting outside the app.
     */
    override fun onResume() {
        super.onResume()
        checkBatteryOptimize()
        isNotificationEnable()
        isOverLayEnable()
        checkXiaomiPermission()
    }

    /**
     * Asks the view model to compute the received and paid totals that the summary charts draw.
     */
    private fun initialList(){
        viewModel.getSumOfGetAndPayChecks()
    }



    /**
     * Draws both totals as two bars; bar x index 0 is received and 1 is paid, matching the order
     * of the labels and colors. With received 300 and paid 100, the labels read 75.0% and 25.0%.
     * When a total is 0 its share is set to 0 directly, so a zero divisor is never used.
     */
    private fun setBarchart() {
        Timber.d("setBarchart: ")
        isPieChart = false
        _binding?.chartPie?.let {
            binding.chartPie.visibility = View.GONE
            binding.chartBar.visibility = View.VISIBLE
            binding.imgChart.setImageResource(R.drawable.ic_pie_chart_mode)
        }
        binding.chartBar.setDescription("")
        binding.chartBar.setMaxVisibleValueCount(50)
        binding.chartBar.setTouchEnabled(false)
        binding.chartBar.setDrawGridBackground(false)
        binding.chartBar.setDrawBarShadow(false)
        binding.chartBar.legend.isEnabled = false
        val xAxis = binding.chartBar.xAxis
        xAxis.isEnabled = false
        binding.chartBar.axisRight.isEnabled = false
        val leftAxis = binding.chartBar.axisLeft
        leftAxis.typeface = FontCache.getFont(context, "iranSans_UltraLight.ttf")
        leftAxis.setAxisMinValue(0f)
        leftAxis.isEnabled = true
        leftAxis.gridColor = Color.parseColor("#d1d2d4")
        leftAxis.axisLineColor = Color.parseColor("#d1d2d4")
        leftAxis.zeroLineColor = Color.parseColor("#767676")
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        if (firstTimeShowChart) {
            binding.chartBar.animateY(600)
            binding.chartBar.legend.isEnabled = false
        }
        val entries = ArrayList<BarEntry>()
        entries.add(BarEntry(viewModel.sumOfGetChecksValue, 0))
        entries.add(BarEntry(viewModel.sumOfPayChecksValue, 1))
        // Shows the no-data text only when both totals are zero.
        if (viewModel.sumOfGetChecksValue == 0f && viewModel.sumOfPayChecksValue == 0f) binding.txtPiaChart.visibility =
            View.VISIBLE else binding.txtPiaChart.visibility = View.GONE
        val xVals = ArrayList<String?>()
        val parentageAmount =
            if (viewModel.sumOfGetChecksValue != 0f) viewModel.sumOfGetChecksValue / (viewModel.sumOfGetChecksValue + viewModel.sumOfPayChecksValue) * 100 else 0f
        val parentagePay =
            if (viewModel.sumOfPayChecksValue != 0f) viewModel.sumOfPayChecksValue / (viewModel.sumOfGetChecksValue + viewModel.sumOfPayChecksValue) * 100 else 0f
        xVals.add("دربافتی " + String.format("%.1f", parentageAmount) + "%")
        xVals.add("پرداختی " + String.format("%.1f", parentagePay) + "%")
        val colors = ArrayList<Int>()
        colors.add(Helper.getColor(requireContext(), R.color.get))
        colors.add(Helper.getColor(requireContext(), R.color.pay))
        val set1 = BarDataSet(entries, "")
        set1.colors = colors
        set1.setDrawValues(true)
        set1.valueTypeface = FontCache.getFont(context, "iranSans.ttf")
        set1.valueTextSize = 13f
        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)
        val data = BarData(xVals, dataSets)
        binding.chartBar.data = data
        binding.chartBar.invalidate()
    }

    /**
     * Draws both totals as a ring, with a hole radius of 58 inside a transparent circle of 61.
     * Taps and rotation are turned off. With both totals zero it passes explicit zeros and shows
     * the no-data text. The exact amounts are written into txtGet and txtPay.
     */
    private fun setPiaChart() {
        Timber.d("setPiaChart")
        isPieChart = true
        binding.chartBar.visibility = View.GONE
        binding.chartPie.visibility = View.VISIBLE
        binding.imgChart.setImageResource(R.drawable.ic_bar_chart_mode)
        binding.chartPie.setDescription("")
        binding.chartPie.isRotationEnabled = false
        binding.chartPie.dragDecelerationFrictionCoef = 0.95f
        binding.chartPie.setHoleColor(Color.WHITE)
        binding.chartPie.holeRadius = 58f
        binding.chartPie.transparentCircleRadius = 61f
        binding.chartPie.setHighlightPerTapEnabled(false)
        if (viewModel.sumOfGetChecksValue == 0f && viewModel.sumOfPayChecksValue == 0f) {
            setPieData(0f, 0f)
            binding.txtPiaChart.visibility = View.VISIBLE
        } else {
            setPieData(viewModel.sumOfGetChecksValue, viewModel.sumOfPayChecksValue)
            binding.txtPiaChart.visibility = View.GONE
        }
        binding.txtGet.text = viewModel.sumOfGetChecksValue.toFormatNumber()
        binding.txtPay.text = viewModel.sumOfPayChecksValue.toFormatNumber()
        if (firstTimeShowChart) {
            binding.chartPie.animateY(600, Easing.EasingOption.EaseInOutQuad)
        }
        val l = binding.chartPie.legend
        l.position = Legend.LegendPosition.BELOW_CHART_RIGHT
        l.typeface = FontCache.getFont(context, "iranSans_UltraLight.ttf")
        l.form = Legend.LegendForm.CIRCLE
    }


    /**
     * Cancels any fill still running for the previous month first, so its entries are not added to
     * a chart for the new month. It then hands the calendar to the view model as the new filter.
     */
    internal fun populateCustomSelectMonth(calendarSelect: PersianCalendar) {
        populateDataInChartJob?.cancel()
        viewModel.setFilterInput(calendarSelect)
    }

    /**
     * Shows the progress bar and the month label, then configures the line chart. It then fills
     * one paid line and one received line, both on the left axis, in a coroutine. The progress bar
     * is hidden and the arrows re-enabled only at the end of that coroutine.
     */
    internal fun setLineChart(calendarSelect: PersianCalendar) {
        Timber.i("setLineChart")
        binding.prgChart.visibility = View.VISIBLE
        binding.swhMonth.setText(calendarSelect.persianMonthName + " " + calendarSelect.persianYear)
        binding.chartLine.setDescription("")
        binding.chartLine.setTouchEnabled(true)
        binding.chartLine.setDragDecelerationFrictionCoef(0.9f)
        binding.chartLine.setScaleEnabled(true)
        binding.chartLine.setPinchZoom(true)
        val l = binding.chartLine.legend
        l.position = Legend.LegendPosition.BELOW_CHART_LEFT
        l.form = Legend.LegendForm.CIRCLE
        l.typeface = FontCache.getFont(context, "iranSans_Light.ttf")
        val xAxis = binding.chartLine.xAxis
        xAxis.typeface = FontCache.getFont(context, "iranSans_Light.ttf")
        xAxis.textSize = 14f
        xAxis.textColor = Color.GRAY
        xAxis.setDrawGridLines(true)
        xAxis.setDrawAxisLine(true)
        xAxis.spaceBetweenLabels = 1
        xAxis.axisMinValue = 1f
        xAxis.gridColor = Helper.getColor(requireContext(), R.color.md_blue_grey_200)
        xAxis.axisLineColor = Helper.getColor(requireContext(), R.color.md_blue_grey_200)
        val leftAxis = binding.chartLine.axisLeft
        leftAxis.typeface = FontCache.getFont(context, "iranSans_UltraLight.ttf")
        leftAxis.axisMinValue = 1f
        leftAxis.isEnabled = true
        leftAxis.gridColor = Helper.getColor(requireContext(), R.color.md_blue_grey_200)
        leftAxis.axisLineColor = Helper.getColor(requireContext(), R.color.md_blue_grey_200)
        leftAxis.zeroLineColor = Helper.getColor(requireContext(), R.color.md_blue_grey_600)
        val rightAxis = binding.chartLine.axisRight
        rightAxis.isEnabled = false
        rightAxis.axisMinValue = 10f
        rightAxis.setDrawGridLines(false)
        rightAxis.setDrawZeroLine(false)
        rightAxis.granularityEnabled = false
        rightAxis.gridColor = Helper.getColor(requireContext(), R.color.md_blue_grey_200)
        val xVals = ArrayList<String>()
        val yValsCompanyA = ArrayList<Entry>()
        val yValsCompanyB = ArrayList<Entry>()
        // The number of days in the selected month comes from the view model and sets how many
        // points each line gets.
        val TotalDaysOfMonth = viewModel.getSizeOfMonth(calendarSelect)
        val set1 = LineDataSet(yValsCompanyA, getString(R.string.payi))
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.color = Helper.getColor(requireContext(), R.color.pay)
        set1.setCircleColor(Helper.getColor(requireContext(), R.color.pay))
        set1.fillColor = Helper.getColor(requireContext(), R.color.pay)
        set1.setDrawCircleHole(true)
        set1.lineWidth = 2f
        set1.circleRadius = 2f
        set1.valueTextSize = 12f
        set1.setDrawCircleHole(false)
        set1.highLightColor = Color.rgb(244, 117, 117)
        val set2 = LineDataSet(yValsCompanyB, getString(R.string.geti))
        set2.axisDependency = YAxis.AxisDependency.LEFT
        set2.color = Helper.getColor(requireContext(), R.color.get)
        set2.setCircleColor(Helper.getColor(requireContext(), R.color.get))
        set2.fillColor = Helper.getColor(requireContext(), R.color.get)
        set2.setDrawCircleHole(true)
        set2.lineWidth = 2f
        set2.circleRadius = 2f
        set2.valueTextSize = 12f
        set2.setDrawCircleHole(false)
        set2.highLightColor = Color.rgb(244, 117, 117)
        // Launched on the view's lifecycle scope, so destroying the view cancels it. The job is
        // also stored so that populateCustomSelectMonth can cancel it.
        populateDataInChartJob = viewLifecycleOwner.lifecycleScope.launch {
            // An empty month draws no points, but it still hides the progress bar and re-enables
            // the arrows.
            if (viewModel.checkThisMonthSize() <= 0) {
                Timber.e("Chart dosent show, becuse there isnt any checks")
                inValidateDataAndEnableButton()
            } else {
                Timber.v("Start to populating chart ")
                // Runs from 1 to TotalDaysOfMonth + 1, so a 30-day month yields 31 x labels
                // "0".."30" and 31 entries per line; the entry built for day number n has x index
                // n, so it stands under label "n".
                for (number in 1..TotalDaysOfMonth + 1) {
                    xVals.add(number - 1, "" + (number - 1))
                    // Stops adding points once the job has been cancelled.
                    if (!isActive) break
                    // The paid line is built from the paid list and the received line from the
                    // received list; each call is given the day number.
                    yValsCompanyA.add(viewModel.extractData(viewModel.selectedPayMonthCheckListValue, number))
                    yValsCompanyB.add(viewModel.extractData(viewModel.selectedGetMonthCheckListValue, number))
                }
                Timber.v("populate chart is complete")
                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(set1) // add the datasets
                dataSets.add(set2)
                // create a data object with the datasets
                val data = LineData(xVals, dataSets)
                Timber.i("xval = ${xVals.size} dataset=${dataSets.size}")
                binding.chartLine.data = data
                // A failure while setting the value typeface is only printed, and the chart is
                // still invalidated below.
                try {
                    data.setValueTypeface(FontCache.getFont(context, "iranSans_UltraLight.ttf"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                data.setDrawValues(true)
                inValidateDataAndEnableButton()
            }
        }
    }

    /**
     * Ends every line chart fill, empty or not. It hides the progress bar, re-enables both arrows
     * and animates only from the second fill on, because firstTimeShowChart is set after the
     * check.
     */
    private suspend fun inValidateDataAndEnableButton() {
        binding.prgChart.visibility = View.GONE
        binding.imgBefor.isEnabled = true
        binding.imgAfter.isEnabled = true
        Timber.e("imgAfter make enable")
        if (firstTimeShowChart) binding.chartLine.animateY(400)
        firstTimeShowChart = true
        binding.chartLine.invalidate()
    }

    /**
     * Pie slices are added paid first and received second, matching the label and color order.
     * With received 300 and paid 100 the labels carry 25.0 and 75.0. A zero total gives 0.0 for
     * both instead of dividing by zero. Values are hidden, so only the legend shows the shares.
     */
    private fun setPieData(valueget: Float, valuePay: Float) {
        val entries = ArrayList<Entry>()
        entries.add(Entry(valuePay, 0))
        entries.add(Entry(valueget, 0))
        val xVals = ArrayList<String?>()
        val total = valueget + valuePay
        xVals.add(" پرداختی %" + String.format("%.1f", if (total != 0f) (valuePay / total) * 100 else 0f))
        xVals.add(" دریافتی %" + String.format("%.1f", if (total != 0f) (valueget / total) * 100 else 0f))
        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawValues(false)
        val colors = ArrayList<Int>()
        colors.add(Helper.getColor(requireContext(), R.color.pay))
        colors.add(Helper.getColor(requireContext(), R.color.get))
        dataSet.colors = colors
        val data = PieData(xVals, dataSet as IPieDataSet?)
        data.setValueTextColor(Color.TRANSPARENT)
        data.setDrawValues(false)
        binding.chartPie.data = data
        // Clears any highlighted slice left over from the previous data.
        binding.chartPie.highlightValues(null)
        binding.chartPie.invalidate()
    }

    /**
     * Sets the version label from the subscription state, which is read in a coroutine on the
     * view's scope. It also shows today's long Persian date, forwards the scroll direction to
     * onScrollListener and hooks up pull to refresh.
     */
    private fun iniUi() {
        viewLifecycleOwner.lifecycleScope.launch {
           val isTherSubscription = viewModel.isThereSubscription()
           isTherSubscription.let {
               if (it){
                   binding.txtVersion.text = getString(R.string.version_pro, "0.2 w beta")
                   binding.txtVersion.setTextColor(
                       Helper.getColor(requireContext(), R.color.colorAccent)
                   )
               }else{
                   binding.txtVersion.text = getString(R.string.version, "0.2 w beta")
               }
           }



            if (isTherSubscription) {
                binding.txtVersion.text = getString(R.string.version_subscribed, "0.2 w beta")
                binding.txtVersion.setTextColor(Helper.getColor(requireContext(), R.color.colorAccent))
            }
       }

        try {
            val today = PersianCalendar()
            today[Calendar.HOUR_OF_DAY] = 12
            binding.txtToday.text = today.persianLongDate.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // The scroll direction comes from comparing the new and old scrollY; equal values call
            // neither callback.
            binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    onScrollListener?.scrollDown()
                }
                if (scrollY < oldScrollY) {
                    onScrollListener?.scrollUp()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The refresh runs in the fragment's lifecycle scope, not the view's scope.
        binding.swipeRefreshLayout.setOnRefreshListener {
            lifecycleScope.launch { refreshData() }
        }
    }


    internal suspend fun refreshData() = RefreshWithDelay(this)()

    /**
     * Uses a vertical wrap-content layout manager. Tapping a row opens the detail dialog for that
     * check.
     */
    private fun initListCheckThisMonth() {
        binding.rcThisMonth.layoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapterCurrentMonth = AdapterCurrentMonth(requireContext()) { position, item ->
            openDialogCheck(item, position)
        }
        binding.rcThisMonth.adapter = adapterCurrentMonth
    }


    /**
     * The five image buttons share onClick. The permission buttons and the shortcut cards get
     * their own lambdas.
     */
    private fun setOnclickListeners() {
        binding.imgMore.setOnClickListener(this)
        binding.imgAfter.setOnClickListener(this)
        binding.imgBefor.setOnClickListener(this)
        binding.imgChart.setOnClickListener(this)
        binding.imgShowFull.setOnClickListener(this)
        binding.btnGrantOverlays.setOnClickListener {
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:ir.ralrenia.android")))
        }

        // Asks for the notification permission with request code 3. The card that holds this
        // button is only shown on Android 13 and later.
        binding.btnGrantNotification.setOnClickListener {
            val permission = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            ActivityCompat.requestPermissions(requireActivity(), permission,3)
        }

        // Every shortcut card records its event even when openNewFragment is null and no screen
        // opens.
        binding.cardAverage.setOnClickListener {
            val fragmentRaas = FragmentRaas()
            val title = getString(R.string.raas)
            openNewFragment?.let {
                Timber.i("title=$title")
                it(title,fragmentRaas)
            }
            EventHelper.storeEventPressShortcut("shortcut_averages")
        }

        binding.cardCheckbook.setOnClickListener {
            val fragmentCheckbooks = FragmentCheckbooks(onSelectCommand)
            val title = getString(R.string.action_checkbook)
            openNewFragment?.let {
                it(title,fragmentCheckbooks)
            }
            EventHelper.storeEventPressShortcut("shortcut_checkbooks")
        }

        binding.cardReport.setOnClickListener {
            val fragmentReport = FragmentReportMain(onSelectCommand)
            val title = getString(R.string.action_Export)
            openNewFragment?.let {
                it(title,fragmentReport)
            }
            EventHelper.storeEventPressShortcut("shortcut_reports")
        }

        // Opens an external page in a Custom Tab, not in a WebView inside the app.
        binding.cardInquri.setOnClickListener {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(requireContext(), Uri.parse("https://www.cbi.ir/EstelamSayad/24090.aspx"))
            EventHelper.storeEventPressShortcut("shortcut_inquiry")
        }

        // Tapping a point shows the day index, the month name of selectDate and the formatted
        // amount. Points with a value of 0 show nothing.
        binding.chartLine.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, dataSetIndex: Int, h: Highlight) {
                if (e.`val` != 0f)
                    Helper.showToast(e.xIndex.toString() + "  " + selectDate.persianMonthName + " " + e.`val`.toLong().toFormatNumber(), requireActivity())
            }
            override fun onNothingSelected() {}
        })

    }

    /**
     * On Android 13 and later, the card shows while notification permission is missing, and the
     * result is also stored in the user profile each time. On older versions no runtime permission
     * exists, so the card stays hidden.
     */
    private fun isNotificationEnable() {
        if (Oreo.tiramisu()){
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                EventHelper.storeInProfileNotyIsEnable(false)
                binding.cardNotificaiton.visibility = View.VISIBLE
            } else {
                EventHelper.storeInProfileNotyIsEnable(true)
                binding.cardNotificaiton.visibility = View.GONE
            }
        }
        else{
            binding.cardNotificaiton.visibility = View.GONE
        }
    }


    /**
     * Shows the overlay card on Marshmallow and later while the app may not draw over other apps.
     * Below that the card is always hidden.
     */
    private fun isOverLayEnable() {
        if (Oreo.isMarshmallow()) {
            if (!Settings.canDrawOverlays(requireContext())) {
                binding.cardOverLays.visibility = View.VISIBLE
            } else {
                binding.cardOverLays.visibility = View.GONE
            }
        } else {
            binding.cardOverLays.visibility = View.GONE
        }
    }


    /**
     * The binding is cleared, the fill job cancelled and the adapter dropped, so nothing keeps
     * using views that no longer exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("onDestroyView")
        _binding = null
        populateDataInChartJob?.cancel()
        adapterCurrentMonth = null
    }

    /**
     * The dialog loads the check by its id, and any command chosen in it goes straight to
     * onSelectCommand.
     */
    private fun openDialogCheck(item: CheckModel.CheckAndBank, pos: Int) {

        DialogFragmentCheck ({ command: Int, check: CheckModel ->
            onSelectCommand(command,check) } ,item.check.id)
            .show(childFragmentManager, "dialog_check")
    }


    /**
     * Each collector runs in its own coroutine. repeatOnLifecycle cancels it when the view drops
     * below STARTED and starts it again on return, so stopped screens do no UI work.
     */
    private fun observeList(){
        Timber.i("observable data are set")
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectSumOfChecks(this@FragmentHome)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.collectSelectedMonth(this@FragmentHome)
        }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectChartPreference(this@FragmentHome)
            }
        }
    }

    /**
     * Draws whichever summary chart the stored preference names. It reads the preference in a
     * coroutine because getChartSelected suspends.
     */
    internal fun showBarOrPiaChart(){
        // Launched on the view's scope: it draws on the view, so it ends with it.
        viewLifecycleOwner.lifecycleScope.launch {
            val pref =  viewModel.getChartSelected()
            when(pref){
                ChartPref.PIE -> {
                    setPiaChart()
                }
                ChartPref.BAR -> {
                    setBarchart()}
            }
        }
    }

    /**
     * Shows the selected month's received and paid sums, and the number of checks in each list.
     */
    internal fun setTotalAmountAndCountSelectedMonth(){
        binding.txtGetsAmountMonth.text = viewModel.sumOfGetChecksSelectedMonth.toFormatNumber()
        binding.txtPaysAmountMonth.text = viewModel.sumOfPayChecksSelectedMonth.toFormatNumber()

        binding.txtTotalGets.text = viewModel.selectedGetMonthCheckListValue.size.toString()
        binding.txtTotalPay.text = viewModel.selectedPayMonthCheckListValue.size.toString()
    }


    /**
     * With checks present, the line chart and month details are shown and the progress bar hidden.
     * Without checks, the chart becomes INVISIBLE instead of GONE, so it keeps its space in the
     * layout, and the no-data view is shown.
     */
    internal fun showIsThereChecksThisMonth(){
            if (viewModel.checkThisMonthSize() > 0) {
                Timber.d("showIsThereChecksThisMonth more than 0 , size=${viewModel.checkThisMonthSize()}")
                binding.viewNoData.visibility = View.GONE
                binding.prgChart.visibility = View.GONE
                binding.viewDetailMonth.visibility = View.VISIBLE
                binding.chartLine.visibility = View.VISIBLE
            } else {
                Timber.d("showIsThereChecksThisMonth is empty  , size=${viewModel.checkThisMonthSize()}")
                binding.chartLine.visibility = View.INVISIBLE
                binding.viewDetailMonth.visibility = View.GONE
                binding.viewNoData.visibility = View.VISIBLE
            }
    }


    /**
     * Collects ads only while the view is at least STARTED, through AdsFlowObserver built for this
     * fragment.
     */
    private fun observeAds() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                AdsFlowObserver(this@FragmentHome)()
            }
        }
    }


    /**
     * Only the first ad of each position is used; an empty list gives null, and that banner is
     * left unchanged.
     */
    internal fun showAds(adsState: UIState.Success<AdsModel>){
            showHomeBanner(adsState.data.adsPositions.home_banner.firstOrNull())
            showHomeBottomBanner(adsState.data.adsPositions.home_bottom.firstOrNull())
    }

    /**
     * The banner shows only when the ad targets ALL or matches the user's property. A shown ad is
     * reported as viewed once per call. Taps on the container or on the image both report the
     * click through onAdClicked, and the close button only hides the banner.
     */
    private fun showHomeBanner(homeBanner: AdsModel.HomeBanner?) {
            homeBanner?.let { ads ->

                val userPrperty = getUserProperty()
                var usrProperty = ads.property
                Timber.i("showHomeBanner usr=${userPrperty} ads=$usrProperty")
                if (ads.property == PropertyType.ALL || getUserProperty() == ads.property) {
                binding.adsHomeBanner.apply {
                    viewModel.onAdViewed(ads.id)
                    root.visibility = View.VISIBLE
                    backColour.setBackgroundColor(ads.background_color.toColor())
                    btnClose.setOnClickListener { root.visibility = View.GONE }

                    val clickAction = {
                        viewModel.onAdClicked(ads.id, ads.target_link, requireContext())
                    }

                    root.setOnClickListener { clickAction() }
                    imgAd.setOnClickListener {clickAction() }
                    Glide.with(requireContext())
                        .load(ads.image_url)
                        .fitCenter()
                        .into(binding.adsHomeBanner.imgAd)
                }
            }
        }
    }

    /**
     * Same targeting and click reporting as the top banner, plus text, an action button, a logo
     * and a title. Each optional part whose field is null is hidden.
     */
    private fun showHomeBottomBanner(homeBanner: AdsModel.HomeBottom?) {
        homeBanner?.let { ads ->

            val userPrperty = getUserProperty()
            val usrProperty = ads.property
            Timber.i("showHomeBottomBanner usr=${userPrperty} ads=${usrProperty}")

            if (ads.property == PropertyType.ALL || getUserProperty() == ads.property) {
                binding.adsHomeBottomBanner.apply {
                    viewModel.onAdViewed(ads.id)
                    root.visibility = View.VISIBLE
                    backColour.setBackgroundColor(ads.background_color.toColor())
                    btnClose.setOnClickListener { root.visibility = View.GONE }
                    val clickAction = {
                        viewModel.onAdClicked(ads.id, ads.target_link, requireContext())
                    }
                    root.setOnClickListener { clickAction() }
                    imgAd.setOnClickListener { clickAction() }
                    btnAction.setOnClickListener { clickAction() }
                    txt.text = ads.text
                    txt.setTextColor(ads.text_color.toColor())
                    // Selecting the text lets a marquee ellipsize scroll, if the layout sets one.
                    txt.isSelected = true
                    if (ads.button_text != null) {
                        btnAction.setOnClickListener { clickAction() }
                        btnAction.setTextColor(ads.button_text_color.toColor())
                        btnAction.setBackgroundColor(ads.button_color.toColor())
                        btnAction.setText(ads.button_text)
                    } else {
                        btnAction.visibility = View.GONE
                    }
                    Glide.with(requireContext())
                        .load(ads.image_url)
                        .fitCenter()
                        .into(binding.adsHomeBottomBanner.imgAd)

                    if (ads.logo_url != null) {
                        Glide.with(requireContext())
                            .load(ads.logo_url)
                            .fitCenter()
                            .into(binding.adsHomeBottomBanner.imgLogo)
                    } else {
                        binding.adsHomeBottomBanner.imgLogo.visibility = View.GONE
                    }

                    if (ads.title != null) {
                        txtTitle.text = ads.title
                        txtTitle.setTextColor(ads.title_color.toColor())
                    } else {
                        txtTitle.visibility = View.GONE
                    }
                }
            }
        }
    }

   /**
    * On MIUI the card shows while that permission is not granted, and its button opens the MIUI
    * permission manager. On other systems the card is hidden.
    */
   private fun checkXiaomiPermission() {
        if (XiaomiUtilities.isMIUI()) {
            // 10021 is a MIUI custom permission op code
            if (!XiaomiUtilities.isCustomPermissionGranted(requireContext(), 10021)) {
                binding.cardXiaomi.visibility = View.VISIBLE
                binding.btnGrantXiaomi.setOnClickListener {
                  startActivity(XiaomiUtilities.getPermissionManagerIntent(requireContext()))
                }
            }
        } else {
            binding.cardXiaomi.visibility = View.GONE
        }
    }

}
