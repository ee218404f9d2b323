package ir.ralrenia.android.helper.payment

/**
 * Interface definition for listeners that receive payment callbacks.
 */
interface PayUtilListener {

    /**
     * Called to notify that setup is complete.
     */
    fun connectionSucceed() {}

    /**
     * Called to notify that there was an error during the connection setup.
     *
     * @param throwable The Throwable that caused the connection to fail.
     */
    fun connectionFailed(throwable: Throwable) {}

    /**
     * Called to notify that the connection ended.
     */
    fun disconnected() {}

    /**
     * Called to notify that Payment flow was started correctly.
     */
    fun purchaseFlowBegan() {}

    /**
     * Called to notify that payment flow could not be initiated.
     */
    fun failedToBeginFlow(throwable: Throwable) {}

    /**
     * Called to notify that the given Activity instance
     * is not attached to the app activity stack.
     */
    fun activityNotAttached() {}

    /**
     * Called when the user cancels the purchase.
     */
    fun purchaseCanceled() {}

    /**
     * Called when the payment failed.
     */
    fun purchaseFailed() {}

    /**
     * Called when an item purchase is completed.
     */
    fun purchaseSucceed(payload: String, productId: String, purchaseToken: String) { }

    /**
     * Called when the user tries to buy a product from the market but
     * the market is not installed on the user's device.
     */
    fun marketNotFound() {}

    /**
     * Called when a purchase is successfully consumed.
     */
    fun consumeSucceed(purchaseToken: String, payload: String) {}

    /**
     * Called when an error occurred while consuming the purchase.
     */
    fun consumeFailed(throwable: Throwable) {}

    /**
     * Called when the user is trying to buy a product with the direct buy option.
     */
    fun directPurchaseCalledFromUtil() {}

    /**
     * Empty companion lets extension functions be attached to the interface type itself.
     */
    companion object
}
