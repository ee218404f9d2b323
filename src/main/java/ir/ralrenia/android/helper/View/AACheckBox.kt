/*
 * A check box whose typeface is chosen by applyAAFont from the layout's language and typeFace
 * attributes.
 */
package ir.ralrenia.android.helper.View

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

/**
 * A check box in the app font.
 */
class AACheckBox @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass constructor has applied checkboxStyle, so this font wins over the
     * style's.
     */
    init {
        applyAAFont(attrs)
    }
}
