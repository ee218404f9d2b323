/*
 * Backs a searchable list of BankModel entries for an AdapterView, showing each bank's name and
 * logo. The full list, items, is never changed. ItemFilter builds a matching subset, and getCount
 * and getView read only that subset, filteredItems, which starts out as the full list. A click on
 * a row reports its model through selectListener.
 */
package ir.ralrenia.android.ui.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.helper.OnSelect
import ir.ralrenia.android.helper.View.MyImageLoader

import java.util.Locale

/**
 * groupid is the row layout that getView inflates, and i is passed on only to ArrayAdapter.
 */
class AdapterBankModels(private val context: Context, private val groupid: Int, i: Int, private val items: List<BankModel>) : ArrayAdapter<BankModel>(context, i, items) {
    private val mFilter = ItemFilter()
    private val inflater = LayoutInflater.from(context)
    var selectListener: OnSelect? = null
    private var filteredItems: List<BankModel> = items

    override fun getCount(): Int {
        return filteredItems.size
    }


    override fun getView(position: Int, v: View?, parent: ViewGroup): View {
        var view: View? = v
        if (view == null) {
            view = inflater.inflate(groupid, parent, false)
        }

        val model = filteredItems[position]

        if (model != null) {
            val txtBank = view!!.findViewById<AppCompatTextView>(R.id.txt_bank)
            val imgBank = view.findViewById<ImageView>(R.id.img_bank)
            if (txtBank != null) MyImageLoader.loadBankLogo(model, imgBank, context)

            txtBank.text = model.name
        }

        view!!.setOnClickListener { if (selectListener != null) selectListener!!.OnSelect(model) }
        return view
    }

    override fun getFilter(): Filter {
        return mFilter
    }

    private inner class ItemFilter : Filter() {

        override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
            // The query is lowercased but the bank names are not. For example, typing "Bank"
            // becomes "bank", which matches a name containing "bank" but not one containing
            // "Bank". An empty query matches every item.
            val s = constraint.toString().lowercase(Locale.getDefault())
            val results = FilterResults()
            val filterList = ArrayList<BankModel>(items.size)
            items.indices
                    .filter { items[it].name!!.contains(s) }
                    .forEach { filterList.add(items[it]) }

            results.values = filterList
            results.count = filterList.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: Filter.FilterResults) {
            // Swaps in the new visible subset and redraws the list. Because items is untouched,
            // clearing the query brings back every entry.
            filteredItems = results.values as ArrayList<BankModel>
            notifyDataSetChanged()
        }
    }
}
