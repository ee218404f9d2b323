/*
 * Builds an HTML report of the user's checks and saves it as a file from a small dialog. The
 * dialog offers a file name, prefilled from today's Persian date. On confirm, a coroutine runs
 * writeChart, which adds a heading and a table from getCheckList for each category the filter
 * enables, and then createReportFile writes the result into a Reports folder. setFilter must run
 * before confirm, because writeChart dereferences filter and listOfChecks with !!. writeChart also
 * sets firstCloum, which getCheckList copies into each table, so the tables rely on writeChart
 * running first.
 */
package ir.ralrenia.android.ui.fragments.reports

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.BaseApplication
import ir.ralrenia.android.R
import ir.ralrenia.android.data.FilterModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.MyArrayList
import ir.ralrenia.android.helper.View.AAButton
import ir.ralrenia.android.helper.toFormatNumber
import ir.ralrenia.android.ui.Alerts.AlertProcessing
import ir.ralrenia.android.viewModel.FragmentSettingViewmodel
import java.io.File
import java.io.FileWriter
import java.io.IOException
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class DialogFragmentCreateReport
    : Hilt_DialogFragmentCreateReport(), View.OnClickListener {
    // Runs on the UI thread after the file is written; it must be assigned before the user
    // confirms, or reading the lateinit throws.
    lateinit var onCreateFileDone: () -> Unit
    // Stays null until setFilter builds it from the filter and a context.
    private var listOfChecks: FragmentReportMain.ListOfChecks? = null
    private var filter: FilterModel? = null
    // Filled from R.array.cloums in onCreateView; the header row reads indices 0 through 7, so the
    // array needs at least eight entries.
    private lateinit var cloums: Array<String>
    private val viewmodel: FragmentSettingViewmodel by viewModels()
    // Contains markup and is concatenated unescaped into the closing comment block of the page.
    private val footer = "نرم افزار اندرویدی مدیریت و یادآوری  <b>چک\u200cمن</b> <br> <a href=\"https://reports-app.example\">reports-app.example</a>"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called here in onCreate, before the view and dialog are created, so the
        // no-title style and theme take effect.
        @StyleRes val theme = R.style.FragmentDialog
        setStyle(STYLE_NO_TITLE, theme)
    }

    @SuppressLint("ResourceType", "Deprecation")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView =
            inflater.inflate(R.layout.fragment_export_html, container, false)


        setScreenName("dialog_create_report")

        // Taps outside the dialog no longer close it, so only the two buttons can dismiss it.
        dialog!!.setCanceledOnTouchOutside(false)
        val edt = rootView.findViewById<AppCompatEditText>(R.id.edt_name)
        val btnYes = rootView.findViewById<AAButton>(R.id.btn_yes)
        val btnNo = rootView.findViewById<AAButton>(R.id.btn_no)
        cloums = resources.getStringArray(R.array.cloums)

        // Each slash becomes a dash and each space an underscore, so the default name contains no
        // path separator when it is later used as a file name.
        val date = PersianCalendar(System.currentTimeMillis())
            .persianShortDate.replace(Regex("/"), "-").replace(Regex(" "), "_")
        edt.setText(date)
        // Places the caret after the prefilled text, so the user can append to it.
        edt.setSelection(date.length)
        btnYes.setOnClickListener {
            val name = edt.text.toString()

            // Names of two characters or fewer are rejected with a toast: "ab" fails and "abc"
            // passes. No other checks are made on the name.
            if (name.length > 2) {
                val dialog = AlertProcessing(
                    context, getString(R.string.stay_relax),
                    getString(R.string.creating_report)
                )
                dialog.show()
                // writeChart is a suspend function and must run in a coroutine. The order is:
                // build the HTML, write the file, dismiss this dialog, then on the UI thread call
                // the callback and close the processing alert.
                lifecycleScope.launch {
                    val ss = writeChart()
                    // The extension is always appended, so "abc" is saved as abc.html.
                    createReportFile("$name.html", ss)
                    Timber.d("File is Created")
                    dismiss()
                    requireActivity().runOnUiThread {
                        onCreateFileDone()
                        dialog.dismiss()
                    }
                }

            } else {
                Helper.showToast(
                    resources.getString(R.string.wrong_name), requireContext()
                )
            }


        }
        // The fragment's onClick only dismisses, so the cancel button closes the dialog without
        // writing anything.
        btnNo.setOnClickListener(this)

        return rootView
    }


    // Replaces ASCII digits with Arabic-Indic digits; on failure the input is returned unchanged
    fun convertToPersianNumbers(englishNumber: String): String {
        // The parameter is shadowed by a var so that, if the loop throws, the catch falls through
        // and the original text is returned.
        var englishNumber: String = englishNumber
        try {
            val persianNumbers = charArrayOf(
                '\u0660', '\u0661', '\u0662', '\u0663', '\u0664',
                '\u0665', '\u0666', '\u0667', '\u0668', '\u0669'
            )
            val builder = StringBuilder()
            for (i in 0 until englishNumber.length) {
                if (Character.isDigit(englishNumber[i])) {
                    builder.append(persianNumbers[englishNumber[i] - '0'])
                } else {
                    builder.append(englishNumber[i])
                }
            }
            englishNumber = builder.toString()
        } catch (e: Exception) {
            e.printStackTrace()

        }
        return englishNumber
    }


    // Registered only on btnNo.
    override fun onClick(view: View) {
        dismiss()
    }

    // Builds the per-category lists from the filter right away, so the report reflects the data at
    // this call and not at confirm time.
    fun setFilter(filter: FilterModel, context: Context) {
        this.filter = filter
        listOfChecks = FragmentReportMain.ListOfChecks(filter, context)

    }


    // Returns a complete HTML document: the static head and page title, then sections for get,
    // pay, back, pass, refund and expend in that fixed order, each only if its flag is set, then
    // the footer.
    internal suspend fun writeChart(): String {
        var model: String
        val footerContent = Helper.getAppUrl()
        // The CSS fixes a width for each of the eight li cells in .row. Each row is laid out right
        // to left, so the first cell appears rightmost.
        val resultDivTableAndHeader = ("<!DOCTYPE html><html><head><meta charset=\"UTF-8\">    <title>گزارش چک ها</title>    <style type=\"text/css\">        * {            font-family: Tahoma;            direction: ltr !important;            color: #3f3f3f;        }        html. body {            height: 100%;        }        .main{            padding: 15px;            background: #fff!important;        }        .table {            display: block;            width: 1275px;            margin: auto auto;            border: 2px solid #0277BD;            border-radius: 4px;        }        .comment {            display: block;            margin: auto auto;            text-align: center !important;            padding: 20px;        }        .content {            display: block;            text-align: center !important;            margin: auto auto;            padding: 0px 16px;        }        .content-header {         display: block;        margin: auto auto;        text-align: right;        color: #EF6C00;        font-weight: bold;        font-size: 22px;        width: 1275px;        padding: 25px 0px;}        a {            color: #EF6C00;        }        .row {            display: flex;            justify-content: flex-end;            margin: auto auto;            direction: rtl;            text-align: center;            flex-direction: row;            border-top: 2px solid #0277BD;        }        .row-bottom {            display: flex;            justify-content: flex-end;            margin: auto auto;            direction: rtl;            text-align: right;            flex-direction: row;            border-top: 2px solid #0277BD;        }        .row-bottom li {            display: inline-block;            text-align: right !important;            padding: 10px;            border-left: 1px solid #0277BD;            font-weight: bold;            border-right: 1px solid #0277BD;        }        .row-bottom li:nth-child(1) {            width: 125px;            max-width: 125px;            min-width: 125px;            border-left: 2px solid #0277BD;            color: #0277BD;        }        .row-bottom li:nth-child(2) {            width: 125px;            max-width: 125px;            min-width: 125px;            color: #0277BD;        }        .row li {            display: inline-block;            text-align: right !important;            padding: 10px;            border-left: 1px solid #0277BD;            border-right: 1px solid #0277BD;        }        .row:nth-child(1) li {            background: #0277BD;            color: #fff;            font-size: 17px;            font-weight: bold;        }        .row li:nth-child(1) {            width: 100px;            max-width: 100px;            min-width: 100px;        }        .row li:nth-child(2) {            width: 125px;            max-width: 125px;            min-width: 125px;        }        .row li:nth-child(3) {            width: 250px;            max-width: 250px;            min-width: 250px;        }        .row li:nth-child(4) {            width: 125px;            max-width: 125px;            min-width: 125px;        }                  .p15{            width: 1275px;            margin: auto auto;            padding-right: 30px!important;        }        .row li:nth-child(5) {            width: 125px;            max-width: 125px;            min-width: 125px;        }        .row li:nth-child(6) {            width: 125px;            max-width: 125px;            min-width: 125px;        }        .row li:nth-child(7) {            width: 125px;            max-width: 125px;            min-width: 125px;        }        .row li:nth-child(8) {            width: 125px;            max-width: 125px;            min-width: 125px;        }        .row:nth-child(odd) {            background: #fff;        }        .row:nth-child(even) {            background: #EEEEEE;        }        .not-found{            background: #fff;            border: 2px solid #0277BD;            text-align: center;            border-radius: 5px;            font-weight: bold;            color: #3f3f3f;        }</style></head><body>" +
                "<div class=\"main\">" +
                "  <h3 class=\"content\">گزارش چک ها</h3 >" +
                "  <div class=\"p15\"> ")
        // The currency unit name is inserted into the amount column heading.
        val money = viewmodel.getUnitMoney()
        val currency = money.unitName
        // Header row shared by every check table
        firstCloum =
            ("<div class=\"table\" >" +

                    "                     <ul class=\"row\">" +

                    "                                      <li>" + cloums[7] +
                    "</li>                                     <li>" + cloums[6] +
                    "</li>                                     <li> " + cloums[5] +
                    "</li>                                     <li> " + cloums[4] +
                    "</li>                                     <li>" + cloums[3] +
                    "</li>                                     <li>" + cloums[2] +
                    "</li>                                     <li> (" + cloums[1] + " (" + currency +
                    "</li>                                     <li>" + cloums[0] +
                    "</li></ul>")
        // Heading cells are emitted from cloums[7] down to cloums[0], matching getCheckList's cell
        // order. So cloums[7] heads the check number cell and cloums[0] heads the payTo cell.
        model = resultDivTableAndHeader

        // The flags are independent. If all are false, the page has only the title and footer,
        // with no tables.
        if (filter!!.isGet) {
            val get =
                resources.getString(R.string.geti)
            model += getHeader(get)
            model += getCheckList(listOfChecks!!.checkGet)
        }
        if (filter!!.isPay) {
            val pay =
                resources.getString(R.string.payi)
            model += getHeader(pay)
            model += getCheckList(listOfChecks!!.checkPay)
        }

        if (filter!!.isBack) {
            val back = resources.getString(R.string.back)
            model += getHeader(back)
            model += getCheckList(listOfChecks!!.checkBack)
        }
        if (filter!!.isPass) {
            val pass = resources.getString(R.string.pass)
            model += getHeader(pass)
            model += getCheckList(listOfChecks!!.checkPass)
        }
        if (filter!!.isRefund) {
            val retund = resources.getString(R.string.Refundi)
            model += getHeader(retund)
            model += getCheckList(listOfChecks!!.checkRefund)
        }
        if (filter!!.isExpend) {
            val expend = resources.getString(R.string.expendi)
            model += getHeader(expend)
            model += getCheckList(listOfChecks!!.checkExpend)
        }


        // Closes the p15 container opened in the static head.
        model += "</div>"

        // The final div closes the main container before body and html end; footerContent becomes
        // the download link's href.
        val date =
            "<div class=\"comment\">$footer" +
                    "<br><br> دانلود از : <a href=\"" + footerContent +
                    "\">لینک دانلود </a></div>" + "</div> </body></html>"
        model += date
        return model
    }

    // Category heading, placed before each category's table.
    private fun getHeader(tableTitle: String): String {
        return "<h3 class=\"content-header\">$tableTitle</h3>"
    }

    // Box shown instead of a table when a category has no checks.
    private fun getNotFound(): String {
        val notFound = "        <div class=\"not-found\">\n" +
                "                 <p>هیچ چکی یافت نشد</p>\n" +
                "        </div>"
        return notFound
    }

    // Each check becomes one eight-cell row appended after firstCloum, followed by a total row and
    // the closing tag of the table div.
    private suspend fun getCheckList(checkList: MyArrayList<CheckModel.CheckAndBank>): String {
        var info = ""
        info = firstCloum
        // An empty list returns only the not-found box, with no header row, no total and no table
        // div.
        if (checkList.size == 0)
            return getNotFound() + ""

        var bu = StringBuilder(info)
        for (model in checkList) {
            val check = model.check
            Timber.d(check.payTo)
            // dueDate and saveDate are passed as longs to PersianCalendar, which is also built
            // from System.currentTimeMillis() above, so they are treated as millisecond
            // timestamps.
            val checkDueDate = PersianCalendar(check.dueDate.toLong())
            val checkSaveDate = PersianCalendar(check.saveDate.toLong())
            val checkNumber = convertToPersianNumbers(check.checkNumber.toString())
            // A null phone number becomes an empty cell.
            val phoneNumber = convertToPersianNumbers(check.phoneNumber ?: "")
            val desc = check.description
            val saveDate = convertToPersianNumbers(
                checkSaveDate.persianShortDate
            )
            val dueDate = convertToPersianNumbers(
                checkDueDate.persianShortDate
            )
            // Only digit characters are converted, so any separators from toFormatNumber pass
            // through unchanged.
            val mablaghAdadi = convertToPersianNumbers(
                check.amount.toFormatNumber()
            )
            bu.append(
                " <ul class=\"row\">" +
                        "  <li >" + checkNumber + "</li>" +
                        "<li>" + phoneNumber + "</li>" +
                        "<li>" + desc + "</li>" +
                        "<li>" + saveDate + "</li>" +
                        "<li>" + dueDate + "</li>" +
                        "<li>" + model.bank.name + "</li>" +
                        "<li>" + mablaghAdadi + "</li>" +
                        "<li>" + check.payTo + "</li>" +
                        "</ul>"
            )
        }

        // getTotalAmount sums the same list the rows were built from, so the total matches the
        // rows shown.
        var totalAmount = convertToPersianNumbers(
            checkList.getTotalAmount().toFormatNumber()
        )
        // The unit is fetched again for each table, and its name follows the total.
        val moneyUnit = viewmodel.getUnitMoney()

        bu.append(
            " <ul class=\"row-bottom\">" +
                    "  <li><b>" + totalAmount + "</b>" +
                    "   " + moneyUnit.unitName + " </li>" +
                    "<li><b> :جمع کل  </b></li>" +
                    "</ul>"
        )
        // Closes the table div opened at the start of firstCloum.
        bu.append("</div>")

        return bu.toString()
    }

    // Empty until writeChart assigns it; a getCheckList call before that would produce rows with
    // no header row and no opening table div.
    private var firstCloum = ""

    private val TAG = "CreateReport"

    // Writes the report into the Reports folder under BaseApplication.DIR_APP_BACK. A file with
    // the same name is overwritten, because FileWriter is opened without append.
    internal fun createReportFile(name: String, reportContent: String) {


        try {

            // mkdir creates only the last level, so DIR_APP_BACK must already exist; otherwise the
            // folder is not created and the write fails.
            val appFolder = File(BaseApplication.DIR_APP_BACK, "/Reports")
            if (!appFolder.exists()) {
                appFolder.mkdir()
            }

            val file = File(appFolder, name)

            // FileWriter uses the platform default charset, which on Android is UTF-8, matching
            // the meta charset in the page head.
            val writer = FileWriter(file)
            writer.append(reportContent)
            writer.flush()
            writer.close()
        } catch (e: IOException) {
            // An IOException is printed and swallowed, so the caller still logs success, dismisses
            // the dialog and runs onCreateFileDone.
            e.printStackTrace()
        }

    }
}
