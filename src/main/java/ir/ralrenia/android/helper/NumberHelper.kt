package ir.ralrenia.android.helper

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Latin digits grouped by commas, without decimals, e.g. 1250000.0 -> "1,250,000"; callers that
 * want Persian digits convert the result themselves.
 */
private fun numberFormat() = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US))

/**
 * The pattern has no fraction digits, so DecimalFormat rounds half-even: 2.5 gives "2" and 3.5
 * gives "4".
 */
fun toFormatNumber(number: Double): String = numberFormat().format(number)

// JvmName keeps it apart from the top-level toFormatNumber(Double) on the JVM.
@JvmName("doubleToFormatNumber")
fun Double.toFormatNumber(): String = toFormatNumber(this)

fun Long.toFormatNumber(): String = numberFormat().format(this)

fun Float.toFormatNumber(): String = numberFormat().format(this.toDouble())

/**
 * Reads a number typed with thousand separators; an empty or unreadable text gives 0.0.
 */
fun String.cleanCommaToDouble(): Double = replace(",", "").trim().toDoubleOrNull() ?: 0.0

/**
 * Regroups the typed digits with commas after every change and keeps the cursor at the end.
 */
fun EditText.setupThousandSeparator() {
    val editText = this
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val clean = s.toString().replace(",", "")
            if (clean.isEmpty()) return
            // Text that is not a whole number is left as typed, e.g. "12.5" or a value above
            // Long.MAX_VALUE.
            val number = clean.toLongOrNull() ?: return
            val formatted = number.toFormatNumber()
            // When the text is already grouped, nothing is written, so each change is rewritten
            // only once.
            if (formatted == s.toString()) return
            // The watcher is removed while writing, so setText does not call it again.
            editText.removeTextChangedListener(this)
            editText.setText(formatted)
            // The cursor always goes to the end, even after an edit in the middle of the number.
            editText.setSelection(formatted.length)
            editText.addTextChangedListener(this)
        }
    })
}
