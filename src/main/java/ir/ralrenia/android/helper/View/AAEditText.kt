/*
 * A text field whose typeface is chosen by applyAAFont from the layout's language and typeFace
 * attributes.
 */
package ir.ralrenia.android.helper.View

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * A text field in the app font.
 */
class AAEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass constructor has applied editTextStyle, so this font wins over the
     * style's.
     */
    init {
        applyAAFont(attrs)
    }
}
