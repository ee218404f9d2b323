/*
 * Handles purchases by opening a payment web page in an external app instead of using an in-app
 * billing flow. purchaseProduct reads the page address from dynamicPrice and passes it to
 * openPurchaseUrl, which sends a VIEW intent through the constructor's activity. Failures come
 * back through paymentListener.
 */
package ir.ralrenia.android

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.ComponentActivity
import ir.ralrenia.android.helper.payment.PayUtilListener
import ir.ralrenia.android.helper.payment.PaymentCommunicator
import ir.ralrenia.android.helper.payment.PaymentInitializer
import timber.log.Timber

class PaymentUtil (override val activity: ComponentActivity, override val paymentListener: PayUtilListener) :PaymentInitializer, PaymentCommunicator {


    override fun purchaseProduct(
        productId: String,
        requestCode: Int,
        payload: String,
        activity: ComponentActivity,
        dynamicPrice: String?
    ) {
        // A null dynamicPrice throws at the !! and ends in purchaseFailed. Launch failures are
        // caught inside openPurchaseUrl, so they do not reach this catch.
        try {
            // dynamicPrice carries the payment page address
            Timber.i("start payment in browser address=${dynamicPrice}");
            openPurchaseUrl(dynamicPrice!!)
        }catch (ex:Exception){
            ex.printStackTrace();
            paymentListener.purchaseFailed();
        }


    }

    override fun consumeProduct(purchaseToken: String) {

    }

    override fun disconnect() {

    }


    /**
     * When no installed app can handle the URL, the user sees a toast and the listener gets
     * marketNotFound instead of purchaseFailed.
     */
    private  fun openPurchaseUrl(url :String){
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            // NEW_TASK opens the payment page in its own task, apart from the app's back stack.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            activity.startActivity(intent)
        }catch (ex:Exception){
            // تعیین پیام پیش‌فرض
            Toast.makeText(activity, "No app found to open the URL.", Toast.LENGTH_SHORT).show()
            paymentListener.marketNotFound();
        }

    }

   /**
    * Unlike openPurchaseUrl, this method does not catch a failed launch, so the exception reaches
    * the caller.
    */
   public  fun openMarket(){
       val intent = Intent(Intent.ACTION_VIEW).apply {
           data = Uri.parse("https://store.example")
       }
       activity.startActivity(intent)
    }

    fun isMarketInstall(): Boolean {
        return true;
    }
}
