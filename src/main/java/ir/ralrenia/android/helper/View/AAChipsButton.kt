package ir.ralrenia.android.helper.View

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * A clickable chip label in the app font; the list screen swaps its background and text colour to show the selected chip.
 */
class AAChipsButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Based on textViewStyle, so the theme gives it no button background or minimum size.
        applyAAFont(attrs)
    }
}
