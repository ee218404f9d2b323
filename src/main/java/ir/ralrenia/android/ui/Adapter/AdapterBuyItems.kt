/*
 * Lists purchase options as rows. Each row takes its title from items and its icon from the icons
 * entry at the same index, and the icon is tinted with the accent color.
 */
package ir.ralrenia.android.ui.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import ir.ralrenia.android.R
import ir.ralrenia.android.helper.Helper

/**
 * icons needs at least as many entries as items, because getView indexes it by row position.
 */
class AdapterBuyItems(context: Context, resource: Int, items: Array<String>, private val icons: IntArray) : ArrayAdapter<String>(context, resource, items) {

    private val inflate: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, v: View?, parent: ViewGroup): View {
        // Inflates a new row on every call; the recycled view v is ignored.
        val view = inflate.inflate(R.layout.item_buy, null)
        val item = getItem(position)


        if (item != null) {
            val txtTitle = view.findViewById<AppCompatTextView>(R.id.txt_title)
            val imgLogo = view.findViewById<ImageView>(R.id.img_logo)
            txtTitle.text = item
            imgLogo.setImageResource(icons[position])
            imgLogo.setColorFilter(Helper.getColor(context, R.color.colorAccent))
        }
        return view
    }
}
