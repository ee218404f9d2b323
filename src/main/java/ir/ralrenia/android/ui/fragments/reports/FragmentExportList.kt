/*
 * Lists exported HTML reports found in the Reports folder under BaseApplication.DIR_APP_BACK.
 * onCreateView sets up the RecyclerView and the empty-state text, and initList rebuilds the list
 * on every onResume, so reports exported while away appear on return. An empty folder shows the
 * empty-state text instead of the list.
 */
package ir.ralrenia.android.ui.fragments.reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import ir.ralrenia.android.BaseApplication
import ir.ralrenia.android.R
import ir.ralrenia.android.helper.View.WrapContentLinearLayoutManager
import ir.ralrenia.android.ui.Adapter.AdapterRecyclerReports

import java.io.File

@AndroidEntryPoint
class FragmentExportList : Hilt_FragmentExportList() {

    private var recyclerView: RecyclerView? = null
    private var txtNoReport: AppCompatTextView? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v =
            inflater.inflate(R.layout.fragment_list_export, container, false)
        setScreenName("Export_file_list")
        recyclerView = v.findViewById(R.id.lit_reposts)
        val mLayoutManager: WrapContentLinearLayoutManager =
            WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.setLayoutManager(mLayoutManager)
        setRecyclerViewDetectScroller(recyclerView)
        txtNoReport = v.findViewById(R.id.txt_no_report)
        return v
    }

    override fun onResume() {
        super.onResume()
        initList()
    }

    /**
     * Collects the names of files containing ".html" with that part removed, e.g. "sales.html"
     * gives "sales", and hands them to AdapterRecyclerReports.
     */
    private fun initList() {
        try {
            val ms = ArrayList<String>()
            val directory: File = File(BaseApplication.DIR_APP_BACK, "/Reports")
            // Creates the folder if needed; listFiles returns null when the path cannot be read,
            // which leaves the list empty.
            directory.mkdirs()
            val files = directory.listFiles()
            if (files != null) {
                for (element in files) {
                    if (element.name.contains(".html")) {
                        ms.add(element.name.replace(".html".toRegex(), ""))
                    }
                }
            }
            if (ms.size == 0) {
                txtNoReport!!.visibility = View.VISIBLE
                recyclerView!!.visibility = View.GONE
            } else {
                val adapter = AdapterRecyclerReports(requireContext(), ms, childFragmentManager)
                recyclerView!!.adapter = adapter
                txtNoReport!!.visibility = View.GONE
                recyclerView!!.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
