/*
 * A radio button whose typeface is chosen by applyAAFont from the layout's language and typeFace
 * attributes.
 */
package ir.ralrenia.android.helper.View

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A radio button in the app font.
 */
class AARadioButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass constructor has applied radioButtonStyle, so this font wins over
     * the style's.
     */
    init {
        applyAAFont(attrs)
    }
}
