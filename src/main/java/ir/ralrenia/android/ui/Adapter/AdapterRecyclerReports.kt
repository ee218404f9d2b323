/*
 * Lists saved report names and lets the user open, share or delete the matching HTML file. Each
 * row shows a bare name. On a click, the holder turns its current position into a path under
 * BaseApplication.DIR_APP_BACK plus "/Reports" and routes by the clicked view's id. Deletion goes
 * through a DialogFragmentAlert on the held fragmentManager, and removeAnItem keeps listOfFileName
 * in step with the rows already announced to RecyclerView.
 */
package ir.ralrenia.android.ui.Adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import ir.ralrenia.android.BaseApplication
import ir.ralrenia.android.R
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentAlert
import java.io.File
import timber.log.Timber

/**
 * listOfFileName is edited in place by removeAnItem, so the list object passed in shrinks along
 * with the adapter.
 */
class AdapterRecyclerReports(
    val ctx: Context,
    private  val listOfFileName: MutableList<String>,
    private var fragmentManager: FragmentManager
) : RecyclerView.Adapter<AdapterRecyclerReports.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_exports, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        val fileName = listOfFileName[viewHolder.absoluteAdapterPosition]

        viewHolder.txt_name.text = fileName

    }
    override fun getItemCount(): Int {
       return listOfFileName.size
    }

/**
 * Being inner gives the holder ctx, listOfFileName, fragmentManager and removeAnItem of the
 * adapter. One listener serves all four click targets, and onClick tells them apart by id.
 */
inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view),View.OnClickListener {
    val txt_name: TextView = view.findViewById(R.id.txt_name)
    private val img_remove: ImageButton = view.findViewById(R.id.imgb_remove)
    private val img_share: ImageButton = view.findViewById(R.id.imgb_share)
    init {
        // Clicks on this root view and on the item view both fall to the else branch and open the
        // report.
        val root = view.findViewById<View>(R.id.main)
       view.setOnClickListener(this)
        img_remove.setOnClickListener(this)
        img_share.setOnClickListener(this)
        root.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        // A holder whose row was just removed, or is not yet laid out, reports NO_POSITION.
        // Returning here keeps listOfFileName from being indexed with -1.
        if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
        // Stored names carry no extension: the name "march" maps to "march.html" in the Reports
        // folder.
        val reportFileName = listOfFileName[absoluteAdapterPosition] + ".html"

        val currentFile =
            File(BaseApplication.DIR_APP_BACK + "/Reports" + File.separator + reportFileName)

        when (v.id) {
            R.id.imgb_share -> {
                // The authority is the package name plus ".provider". getUriForFile throws if no
                // FileProvider with that authority covers the file's folder.
                val reportFileUri = FileProvider.getUriForFile(ctx,ctx.packageName+".provider", currentFile)
                shareReport(currentFile, reportFileUri)
            }

            R.id.imgb_remove -> removeReport(currentFile)

            else -> openReport(currentFile)
        }
    }

    /**
     * Nothing is deleted until the positive button is pressed. The negative and "never" buttons
     * leave both the file and the row as they are.
     */
    private fun removeReport(currentFile: File) {
           DialogFragmentAlert()
            .setTitle(Helper.getString(ctx, R.string.dialog_delet_title))
            .setDesc(Helper.getString(ctx, R.string.dialog_remove_desc))
            .setPosText(Helper.getString(ctx, R.string.remove))
            .setListener(object : DialogFragmentAlert.ClickListener {
                override fun onClickPositive(view: View) {
                    currentFile.delete()
                    // The position is read when the button is pressed, not when the dialog opened.
                    // A holder that has left the list yields -1, which sends removeAnItem to its
                    // else branch.
                    removeAnItem(absoluteAdapterPosition)
                    Helper.showToast(
                        Helper.getString(ctx, R.string.remove_report), ctx
                    )
                }

                override fun onClickNegative(view: View) {}
                override fun onClickNever(view: View) {}
            })
            .show(fragmentManager, "show")
    }
}

    private fun openReport(currentFile: File) {
        val fileUri = FileProvider.getUriForFile(ctx,"ir.ralrenia.android.provider", currentFile)
        // The read grant lets the viewing app open the content URI built from the fixed authority.
        val intent = Intent(Intent.ACTION_VIEW, fileUri).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        ctx.startActivity(intent)
    }

    private fun shareReport(currentFile: File, reportFileUri: Uri) {

        Timber.i("onClick: currentFile=$currentFile")

        // A missing file and a failed chooser launch end in the same R.string.no_found toast.
        if (currentFile.exists()) {
            val shareReportIntent = Intent(Intent.ACTION_SEND)
            shareReportIntent.type = "text/*"
            shareReportIntent.putExtra(Intent.EXTRA_STREAM, reportFileUri)
            try {
                ctx. startActivity(
                    Intent.createChooser(
                        shareReportIntent, "برای اشتراک گذاری یکی را انتخاب کنید"
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Helper.showToast(R.string.no_found,ctx)
            }
        } else Helper.showToast(R.string.no_found,ctx)
    }

    /**
     * With a valid position, for example 3 of 5 rows, index 3 is dropped and notifyItemRemoved(3)
     * animates only that row. For -1, the last name is dropped instead and every row is rebound
     * through notifyDataSetChanged.
     */
    fun removeAnItem(position : Int) {
        if (position !=-1) {
            listOfFileName.removeAt(position)
           notifyItemRemoved(position)
        }else {
            listOfFileName.removeAt(itemCount-1)
            notifyDataSetChanged()
        }
    }
    }
