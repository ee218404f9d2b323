/*
 * An on/off switch whose typeface is chosen by applyAAFont from the layout's language and typeFace
 * attributes.
 */
package ir.ralrenia.android.helper.View

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.SwitchCompat

/**
 * An on/off switch in the app font.
 */
class AAToggle @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    /**
     * Runs after SwitchCompat's constructor has applied switchStyle, so this font wins over the
     * style's.
     */
    init {
        applyAAFont(attrs)
    }
}
