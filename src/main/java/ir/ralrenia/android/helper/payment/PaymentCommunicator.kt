/*
 * Declares operations for buying a product from a ComponentActivity, consuming a purchase by its
 * token, and disconnecting.
 */
package ir.ralrenia.android.helper.payment

import androidx.activity.ComponentActivity

interface PaymentCommunicator {

    fun purchaseProduct(
        productId: String,
        requestCode: Int,
        payload: String,
        activity: ComponentActivity,
        dynamicPrice: String?,
    )

    fun consumeProduct(purchaseToken: String)
    fun disconnect()
}
