/*
 * A button whose typeface is chosen by applyAAFont from the layout's language and typeFace
 * attributes.
 */
package ir.ralrenia.android.helper.View

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

/**
 * A button in the app font.
 */
class AAButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass constructor has applied buttonStyle, so this font wins over the
     * style's.
     */
    init {
        applyAAFont(attrs)
    }
}
