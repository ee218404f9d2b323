/*
 * Draws a line chart of one Persian month's check amounts per day, with up to four series (pay,
 * get, pass, back) chosen through a filter dialog. onCreate configures the chart once in
 * setLineChart, then sends currentCheckDate to the view model and observes its month list. Redraws
 * happen in that observer, which calls setData to rebuild every enabled series from the view
 * model's per-status lists. The filter and the date picker both change state and send the date
 * again instead of drawing directly. extractData reuses currentCheckDate as a scratch calendar, so
 * its time after setData depends on the last check it read.
 */
package ir.ralrenia.android.ui.activities

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.databinding.ActivtiyShowChartBinding
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.mycalendar.date.DatePickerDialog
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.helper.toFormatNumber
import ir.ralrenia.android.ui.Alerts.AlertSelectCheckStatus
import ir.ralrenia.android.viewModel.ActivityShowChartViewModel
import timber.log.Timber

@AndroidEntryPoint
class ActivityShowChart : Hilt_ActivityShowChart() {


    /**
     * Set in onCreate and cleared in onDestroy; binding throws if used outside that span.
     */
    private var _binding: ActivtiyShowChartBinding? = null
    private val binding get() = _binding!!

    /**
     * Filled by setData and read only by the value-selected toast, so the toast names the month
     * that was last drawn.
     */
    private var currentMonthName: String? = null
    /**
     * Stays null until the filter dialog is first confirmed; every dismiss call is null-safe for
     * that reason.
     */
    private var progress: ProgressDialog? = null
    /**
     * The month shown and sent to the view model, and also the working calendar that extractData
     * overwrites while summing.
     */
    private var currentCheckDate = PersianCalendar()
    private var isFirst = true
    private val viewModel: ActivityShowChartViewModel by viewModels()

    /**
     * Series switches read in setData: pay and get start on, pass and back start off.
     */
    private var isPass = false
    private var isBack = false
    private var isPay = true
    private var isGet = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivtiyShowChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setScreenName("landscape_chart")
        // Label is the month name, two spaces, then the year; onClickDate builds the same text.
        binding.txtDate.text =
            String.format("%s  %d", currentCheckDate.persianMonthName, currentCheckDate.persianYear)
        iniOnClicks()
        // The chart is configured before observation starts, so setData always writes into a
        // prepared chart.
        setLineChart()
        viewModel.setFilterInput(currentCheckDate)
        observData()

    }

    private fun iniOnClicks() {
        binding.imgBackArrow.setOnClickListener {
            finish()
        }
        binding.onClickFilter.setOnClickListener {
            showDialogSelectFilter()
        }
        binding.onClickDate.setOnClickListener {
            onClickDate()
        }
    }


    private fun showDialogSelectFilter() {
        // The dialog starts from the current switches and returns all four new values at once.
        AlertSelectCheckStatus(isPay, isGet, isPass, isBack) { _ispay, _isget, _ispass, _isBuck ->
            isPay = _ispay
            isGet = _isget
            isPass = _ispass
            isBack = _isBuck
            progress = ProgressDialog(this@ActivityShowChart)
            // This is the dialog that the observer closes, either in its empty branch or at the
            // end of setData.
            progress = ProgressDialog.show(this@ActivityShowChart, null, resources.getString(R.string.processing), true)

            // The new switches are read only inside setData, so nothing changes on screen until
            // the observer runs it again after this call.
            viewModel.setFilterInput(currentCheckDate)

        }.show(this@ActivityShowChart)
    }

    /**
     * An empty list clears the old chart and closes the progress dialog opened by the filter.
     */
    private fun observData() {

        viewModel.selectedMonthCheckList.observe(this) {
            Timber.i("selectedMonthCheckList=" + it.size)
            // The emitted list is only tested for size; setData reads the four per-status lists
            // from the view model instead.
            if (it.size > 0) {
                setData()
            } else {
                binding.chartLine.clear()
                progress?.dismiss()
            }
        }
    }

    private fun setLineChart() {
        binding.chartLine.setDescription("")

        binding.chartLine.setNoDataTextDescription("You need to provide data for the chart.")

        // enable touch gestures
        binding.chartLine.setTouchEnabled(true)

        // enable scaling and dragging
        binding.chartLine.dragDecelerationFrictionCoef = 0.9f

        binding.chartLine.setDragEnabled(true)
        binding.chartLine.setScaleEnabled(true)
        binding.chartLine.setDrawGridBackground(false)
        // Dragging across the chart moves the highlight, which fires the value-selected listener
        // below.
        binding.chartLine.isHighlightPerDragEnabled = true

        // if disabled, scaling can be done on x- and y-axis separately
        binding.chartLine.setPinchZoom(true)


        // get the legend
        val l = binding.chartLine.legend
        // The legend stays hidden, so the styling below has no visible effect unless it is
        // enabled.
        l.isEnabled = false


        l.form = Legend.LegendForm.CIRCLE
        l.typeface = Typeface.createFromAsset(assets, "iranSans_Light.ttf")
        l.textSize = 11f
        l.textColor = Color.WHITE
        l.position = Legend.LegendPosition.BELOW_CHART_LEFT

        val xAxis = binding.chartLine.xAxis

        xAxis.typeface = Typeface.createFromAsset(assets, "iranSans_UltraLight.ttf")

        xAxis.textSize = 18f
        xAxis.textColor = Color.GRAY
        xAxis.setDrawGridLines(true)
        xAxis.setDrawAxisLine(true)
        xAxis.setSpaceBetweenLabels(0)
        xAxis.setAxisMinValue(1f)
        xAxis.gridColor = "#ffd1d2d4".toColorInt()


        val leftAxis = binding.chartLine.axisLeft
        leftAxis.isEnabled = true
        leftAxis.typeface = Typeface.createFromAsset(assets, "iranSans_UltraLight.ttf")
        leftAxis.textSize = 16f
        // The left axis starts at zero and is the only axis shown; every data set depends on it.
        leftAxis.setAxisMinValue(0f)
        leftAxis.gridColor = "#ffd1d2d4".toColorInt()
        leftAxis.axisLineColor = "#ffd1d2d4".toColorInt()
        leftAxis.zeroLineColor = "#767676".toColorInt()


        val rightAxis = binding.chartLine.axisRight
        // The right axis is hidden; its settings matter only if it is enabled.
        rightAxis.isEnabled = false
        rightAxis.setAxisMinValue(0f)
        rightAxis.setDrawGridLines(true)
        rightAxis.setDrawZeroLine(false)
        rightAxis.setGranularityEnabled(false)

        binding.chartLine.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, dataSetIndex: Int, h: Highlight) {

                // Days with a zero total give no toast; for example, an entry with x index 12 and
                // value 2500000 shows 12, the month name, and the amount formatted by
                // toFormatNumber.
                if (e.`val` != 0.0f) {
                    Helper.showToast(
                        e.xIndex.toString() + "  " + currentMonthName + "\n" + e.`val`.toLong()
                            .toFormatNumber(),
                        this@ActivityShowChart
                    )
                }

            }

            override fun onNothingSelected() {

            }

        })
    }


    private fun setData() {
        // Read before any extractData call, because extractData overwrites currentCheckDate's
        // time.
        currentMonthName = currentCheckDate.persianMonthName
        val _valsPay = ArrayList<Entry>()
        val _valsGet = ArrayList<Entry>()
        val _valsPass = ArrayList<Entry>()
        val _valsBuck = ArrayList<Entry>()
        val xVals: ArrayList<String> = ArrayList()
        val lineDataSets: ArrayList<LineDataSet> = ArrayList()

        // Read before the loop for the same reason: the loop changes currentCheckDate.
        val maxEntries = viewModel.getSizeOfMonth(currentCheckDate)

        (1..maxEntries + 1).forEach { number ->
            xVals.add(number - 1, (number - 1).toString())

            // Each call scans the whole status list, so building one series costs days times
            // checks.
            if (isPay) _valsPay.add(extractData(viewModel.selectedPayMonthCheckListValue, number))
            if (isGet) _valsGet.add(extractData(viewModel.selectedGetMonthCheckListValue, number))
            if (isBack) _valsBuck.add(extractData(viewModel.selectedBackMonthCheckListValue, number))
            if (isPass) _valsPass.add(extractData(viewModel.selectedPassMonthCheckListValue, number))
        }

        // Each enabled switch adds one set, in the order pay, get, pass, back. Each set takes its
        // line, circle and fill color from its own color resource.
        if (isPay) {
            // create a dataset and give it a type
            val set1 = LineDataSet(_valsPay, "DataSet 1")
            set1.axisDependency = YAxis.AxisDependency.LEFT

            set1.color = Helper.getColor(applicationContext, R.color.pay)
            set1.setCircleColor(Helper.getColor(applicationContext, R.color.pay))


            set1.setDrawCircleHole(true)
            set1.lineWidth = 2f
            set1.circleRadius = 0.7f
            set1.setValueTextSize(12f)

            set1.circleRadius = 3.2f
            set1.setDrawCircleHole(false)
            set1.fillColor = Helper.getColor(applicationContext, R.color.pay)
            // All four series share this highlight color.
            set1.highLightColor = Color.rgb(244, 117, 117)
            lineDataSets.add(set1) // add the datasets

        }

        if (isGet) {

            val set2 = LineDataSet(_valsGet, "DataSet 2")
            set2.axisDependency = YAxis.AxisDependency.LEFT

            set2.setColor(Helper.getColor(applicationContext, R.color.get))
            set2.setCircleColor(Helper.getColor(applicationContext, R.color.get))

            set2.setDrawCircleHole(true)
            set2.lineWidth = 2f

            set2.circleRadius = 0.6f
            set2.setValueTextSize(12f)

            set2.circleRadius = 3f
            set2.setDrawCircleHole(false)
            set2.fillColor = Helper.getColor(applicationContext, R.color.get)
            set2.highLightColor = Color.rgb(244, 117, 117)
            lineDataSets.add(set2)
        }

        if (isPass) {

            val set3 = LineDataSet(_valsPass, "DataSet 3")
            set3.setAxisDependency(YAxis.AxisDependency.LEFT)

            set3.setColor(Helper.getColor(applicationContext, R.color.pass))
            set3.setCircleColor(Helper.getColor(applicationContext, R.color.pass))

            set3.setDrawCircleHole(true)
            set3.setLineWidth(2f)


            set3.circleRadius = 0.8f

            set3.setValueTextSize(12f)

            set3.circleRadius = 3.4f

            set3.setDrawCircleHole(false)
            set3.setFillColor(Helper.getColor(applicationContext, R.color.pass))
            set3.setHighLightColor(Color.rgb(244, 117, 117))
            lineDataSets.add(set3)
        }

        if (isBack) {
            val set4 = LineDataSet(_valsBuck, "DataSet 4")
            set4.setAxisDependency(YAxis.AxisDependency.LEFT)


            set4.setColor(Helper.getColor(applicationContext, R.color.back))
            set4.setCircleColor(Helper.getColor(applicationContext, R.color.back))


            set4.setDrawCircleHole(true)
            set4.setLineWidth(2f)
            set4.setCircleRadius(0.9f)
            set4.setValueTextSize(12f)

            set4.circleRadius = 3.6f

            set4.setDrawCircleHole(false)
            set4.setFillColor(Helper.getColor(applicationContext, R.color.back))
            set4.setHighLightColor(Color.rgb(244, 117, 117))
            lineDataSets.add(set4)
        }

        // create a data object with the datasets
        Timber.i("xval = " + xVals.size + " dataset=" + lineDataSets.size)
        // If every switch is off, the chart gets the labels with no data sets.
        val data = LineData(xVals, lineDataSets)
        data.setValueTypeface(Typeface.createFromAsset(assets, "iranSans_UltraLight.ttf"))
        data.setDrawValues(true)

        // set data
        binding.chartLine.data = data

        // draw points over time
        binding.chartLine.animateY(200)
        // Closes the filter's progress dialog once the new data is on the chart.
        progress?.dismiss()

    }

    /**
     * Sums the amounts of all checks whose due date falls on the given Persian day of the month.
     * Only the day is compared, not the month or the year. For example, two checks due on day 5
     * for 100 and 250 give Entry(350f, 5). An empty list gives a zero entry for that day.
     */
    private fun extractData(listAllChecks: List<CheckModel.CheckAndBank>, day: Int): Entry {
        var total = 0L
        if (listAllChecks.isNotEmpty()) {
            for (i in listAllChecks.indices) {
                // dueDate is parsed as epoch milliseconds and written into the shared calendar to
                // get its Persian day.
                currentCheckDate.timeInMillis = listAllChecks[i].check.dueDate.toLong()
                if (day == currentCheckDate.persianDay) {
                    total += listAllChecks[i].check.amount.toLong()
                    Timber.i("name=" + listAllChecks[i].check.payTo)
                }
            }
        }
        // In this chart API the value comes first and the x index second.
        return Entry(total.toFloat(), day)
    }

    private fun onClickDate() {
        // The picker opens on currentCheckDate. On selection it moves that date, updates the
        // label, and asks the view model for the new month; the redraw then comes from the
        // observer.
        val datePickerDialog = DatePickerDialog.newInstance(
            { _ , year, monthOfYear, dayOfMonth ->

                currentCheckDate.setPersianDate(year, monthOfYear, dayOfMonth)

                binding.txtDate.text =
                    currentCheckDate.persianMonthName + "  " + currentCheckDate.persianYear
                viewModel.setFilterInput(currentCheckDate)

            },
            currentCheckDate.persianYear,
            currentCheckDate.persianMonth,
            currentCheckDate.persianDay
        )

        datePickerDialog.show(supportFragmentManager, "showChart")
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the progress dialog from outliving the activity window.
        _binding = null
        if (progress != null)
            progress!!.dismiss()
    }

}
