/*
 * A Material button whose typeface is chosen by applyAAFont from the layout's language and
 * typeFace attributes.
 */
package ir.ralrenia.android.helper.View

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.button.MaterialButton

/**
 * A Material button in the app font.
 */
class AAMaterialButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * Runs after MaterialButton's constructor has applied materialButtonStyle, so this font wins
     * over the style's.
     */
    init {
        applyAAFont(attrs)
    }
}
