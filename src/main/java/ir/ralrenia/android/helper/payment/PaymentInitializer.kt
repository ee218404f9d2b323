/*
 * Supplies the activity and PayUtilListener that payment setup works with.
 */
package ir.ralrenia.android.helper.payment

import androidx.activity.ComponentActivity

interface PaymentInitializer {

    val activity: ComponentActivity
    val paymentListener: PayUtilListener

}
