package ir.ralrenia.android.helper.View

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.TypefaceSpan
import android.view.MenuItem

import ir.ralrenia.android.helper.FontCache

/**
 * Draws its text with the given Typeface, e.g. an asset font in a menu item's title.
 */
class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

    /**
     * Drawing and measuring get the same font, or widths would be measured in one font and drawn
     * in another.
     */
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {

        /**
         * Sets the app font on the item's title.
         */
        fun applyFontToMenuItem(context: Context, item: MenuItem) {
            // Without the font the title is left as it is.
            val font = FontCache.getFont(context, "iranSans.ttf") ?: return
            val title = SpannableString(item.title)
            title.setSpan(CustomTypefaceSpan("", font), 0, title.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            item.title = title
        }

        /**
         * Keeps the paint's bold or italic request by faking what the new Typeface lacks.
         */
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val oldStyle = paint.typeface?.style ?: 0
            // This gives the style bits the paint asks for but tf lacks, e.g. an old BOLD_ITALIC
            // (3) against a BOLD tf (1) leaves ITALIC (2).
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                // A negative skew slants the glyphs to the right, which imitates italic.
                paint.textSkewX = -0.25f
            }
            // Set last, because oldStyle has to be read from the paint's previous typeface.
            paint.typeface = tf
        }
    }
}
