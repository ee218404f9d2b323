package ir.ralrenia.android.helper.View

import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

import ir.ralrenia.android.R
import ir.ralrenia.android.helper.FontCache

/**
 * These values must equal the enum values of the language and typeFace attributes of AATextView.
 */
private const val LANGUAGE_EN = 1

private const val TYPEFACE_BOLD = 1
private const val TYPEFACE_LIGHT = 3
private const val TYPEFACE_ULTRA_LIGHT = 4

/**
 * Sets the app font from the styleable AATextView: language fa (default) uses the iranSans files
 * of assets, en uses Roboto; typeFace picks the weight (regular and medium share the regular file,
 * bold is drawn bold). A textStyle given in the layout is kept.
 */
internal fun TextView.applyAAFont(attrs: AttributeSet?) {
    // With null attrs, as for views built in code, unset attributes read 0, which means fa and
    // regular.
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AATextView)
    val language = typedArray.getInt(R.styleable.AATextView_language, 0)
    val typeFace = typedArray.getInt(R.styleable.AATextView_typeFace, 0)
    typedArray.recycle()

    val assetName = when {
        // English always uses Roboto regular; typeFace still adds bold for it, but light weights
        // apply only to fa.
        language == LANGUAGE_EN -> "Roboto-Regular.ttf"
        typeFace == TYPEFACE_LIGHT -> "iranSans_Light.ttf"
        typeFace == TYPEFACE_ULTRA_LIGHT -> "iranSans_UltraLight.ttf"
        else -> "iranSans.ttf"
    }
    // Read before setTypeface so that a layout's bold or italic survives; a null typeface counts
    // as normal.
    var style = typeface?.style ?: Typeface.NORMAL
    if (typeFace == TYPEFACE_BOLD) style = style or Typeface.BOLD
    // If getFont gives null, TextView falls back to the system font in the chosen style.
    setTypeface(FontCache.getFont(context, assetName), style)
}
