/*
 * An auto-complete field whose typeface is chosen by applyAAFont from the layout's language and
 * typeFace attributes.
 */
package ir.ralrenia.android.helper.View

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * An auto-complete text field in the app font.
 */
class AAAutoCompleteTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass constructor, so the chosen font replaces the one the default style
     * set.
     */
    init {
        applyAAFont(attrs)
    }
}
