package ir.ralrenia.android.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.helper.toFormatNumber

/**
 * A number pad for the check amount. It opens with the amount passed in EXTRA_AMOUNT and, on
 * done, hands the typed amount back in the same extra with RESULT_OK. The amount is shown with
 * thousand separators and, below it, written out in words.
 */
@AndroidEntryPoint
class ActivityKeypad : Hilt_ActivityKeypad() {

    private lateinit var txtAmount: AppCompatTextView
    private lateinit var txtHorof: AppCompatTextView

    /**
     * The typed digits, without separators and without leading zeros.
     */
    private var digits = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_keypad)
        setScreenName("keypad_amount")

        txtAmount = findViewById(R.id.txtAmount)
        txtHorof = findViewById(R.id.txt_horof)

        // A missing extra reads as 0.0. Amounts below 1 open an empty pad, and any fraction is
        // dropped, so 1500.75 starts as "1500".
        val amount = intent.getDoubleExtra(EXTRA_AMOUNT, 0.0)
        if (amount >= 1) digits = amount.toLong().toString()

        // The 00 and 000 keys add several digits in one press. On an empty pad they add nothing,
        // because leading zeros are trimmed.
        listOf(
            R.id.btn0 to "0", R.id.btn1 to "1", R.id.btn2 to "2", R.id.btn3 to "3",
            R.id.btn4 to "4", R.id.btn5 to "5", R.id.btn6 to "6", R.id.btn7 to "7",
            R.id.btn8 to "8", R.id.btn9 to "9", R.id.btn00 to "00", R.id.btn000 to "000"
        ).forEach { (id, text) ->
            findViewById<View>(id).setOnClickListener { append(text) }
        }

        findViewById<View>(R.id.btnClear).setOnClickListener {
            // Backspace on an empty amount leaves it empty.
            digits = digits.dropLast(1)
            showAmount()
        }
        // A long press on backspace clears the whole amount, like the clean button.
        findViewById<View>(R.id.btnClear).setOnLongClickListener {
            digits = ""
            showAmount()
            true
        }
        findViewById<View>(R.id.btnClean).setOnClickListener {
            digits = ""
            showAmount()
        }
        findViewById<View>(R.id.btnDone).setOnClickListener {
            // An empty pad returns 0.0, not the amount it was opened with.
            setResult(RESULT_OK, Intent().putExtra(EXTRA_AMOUNT, (digits.toLongOrNull() ?: 0L).toDouble()))
            finish()
        }
        findViewById<View>(R.id.title_back_arrow).setOnClickListener { finish() }

        showAmount()
    }

    private fun append(text: String) {
        // Zeros typed before any other digit are dropped, and the amount is kept to 15 digits
        // so it still fits a Long and a Double exactly.
        val next = (digits + text).trimStart('0')
        // A press that would pass the limit is refused whole: 13 digits plus "000" would make 16,
        // so nothing is added.
        if (next.length > MAX_DIGITS) return
        digits = next
        showAmount()
    }

    private fun showAmount() {
        val amount = digits.toLongOrNull() ?: 0L
        txtAmount.text = if (digits.isEmpty()) "" else amount.toFormatNumber()
        txtHorof.text = if (digits.isEmpty()) "" else toWords(amount)
    }

    companion object {
        /**
         * The amount as a Double, the same key CheckModel.toBundle uses for it.
         */
        const val EXTRA_AMOUNT = "AMOUNT"
        /**
         * Fifteen digits make at most five groups of three, one for each of the five entries of
         * SCALES.
         */
        private const val MAX_DIGITS = 15

        private val ONES = arrayOf("", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه")
        private val TEENS = arrayOf(
            "ده", "یازده", "دوازده", "سیزده", "چهارده",
            "پانزده", "شانزده", "هفده", "هجده", "نوزده"
        )
        /**
         * Entries 0 and 1 stay empty: a zero tens digit is skipped, and a tens digit of 1 goes to
         * TEENS.
         */
        private val TENS = arrayOf("", "", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود")
        private val HUNDREDS = arrayOf(
            "", "صد", "دویست", "سیصد", "چهارصد",
            "پانصد", "ششصد", "هفتصد", "هشتصد", "نهصد"
        )
        private val SCALES = arrayOf("", "هزار", "میلیون", "میلیارد", "تریلیون")

        /**
         * Writes a whole amount out in Persian words, e.g. 1250000 -> "یک میلیون و دویست و پنجاه
         * هزار".
         */
        private fun toWords(amount: Long): String {
            if (amount == 0L) return "صفر"
            val parts = ArrayList<String>()
            var rest = amount
            var scale = 0
            // Groups of three digits are taken from the right and prepended, so the largest scale
            // comes first. Zero groups add nothing, so 1000005 gives only the million and ones
            // parts.
            while (rest > 0) {
                val group = (rest % 1000).toInt()
                if (group != 0) {
                    val words = groupToWords(group)
                    parts.add(0, if (SCALES[scale].isEmpty()) words else "$words ${SCALES[scale]}")
                }
                rest /= 1000
                scale++
            }
            return parts.joinToString(" و ")
        }

        private fun groupToWords(group: Int): String {
            val words = ArrayList<String>()
            val hundreds = group / 100
            val rest = group % 100
            if (hundreds > 0) words.add(HUNDREDS[hundreds])
            when {
                rest in 10..19 -> words.add(TEENS[rest - 10])
                else -> {
                    if (rest / 10 > 0) words.add(TENS[rest / 10])
                    if (rest % 10 > 0) words.add(ONES[rest % 10])
                }
            }
            return words.joinToString(" و ")
        }
    }
}
