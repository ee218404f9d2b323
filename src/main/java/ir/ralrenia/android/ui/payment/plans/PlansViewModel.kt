/*
 * Loads the plan list, creates an order for a chosen plan, starts a market purchase through
 * PaymentUtil, and then asks the server to consume that purchase. Three state flows expose these
 * stages separately: plans, order creation and server inquiry. setCurrentActivity has to run
 * first, since it creates payUtil and sets the lateinit activity reference that showMarketOrGetWay
 * reads. The ids are stored in fields as the flow goes on. The two-argument startBuyAndGetOrderId
 * stores productId and planId, the order request adds orderId, and purchaseSucceed adds
 * purchaseToken. consumePurchase needs all three.
 */
package ir.ralrenia.android.ui.payment.plans

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.ralrenia.android.PaymentUtil
import ir.ralrenia.android.data.network.model.MarketResponseModel
import ir.ralrenia.android.data.network.model.OrderResponse
import ir.ralrenia.android.data.network.model.PlanResponse
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.helper.isWeb
import ir.ralrenia.android.helper.payment.PayUtilListener
import ir.ralrenia.android.repository.PlanRepository
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class PlansViewModel @Inject constructor(
        private val planRepository: PlanRepository
) : ViewModel(), PayUtilListener {

    /**
     * Holds UIState.First until fetchPlans replaces it with Loading and then with the repository
     * result.
     */
    private val _uiState: MutableStateFlow<UIState<PlanResponse>> = MutableStateFlow(UIState.First)
    val uiState: StateFlow<UIState<PlanResponse>> = _uiState.asStateFlow()


    /**
     * Written only by consumePurchase, so it shows the server consumption step rather than the
     * market purchase itself.
     */
    private val _uiServerInquiryState: MutableStateFlow<UIState<MarketResponseModel>> = MutableStateFlow(UIState.First)
    val uiServerInquiryState: StateFlow<UIState<MarketResponseModel>> = _uiServerInquiryState

    /**
     * Both startBuyAndGetOrderId overloads write it, and so does purchaseFailed, so a market
     * failure shows up in the order state.
     */
    private val _uiOrderState: MutableStateFlow<UIState<OrderResponse>> = MutableStateFlow(UIState.First)
    val uiOrderState: StateFlow<UIState<OrderResponse>> = _uiOrderState

    /**
     * Reading this before setCurrentActivity throws, because it is lateinit. It is weak so the
     * view model does not keep a destroyed activity reachable.
     */
    private lateinit var currentActivity: WeakReference<ComponentActivity>
    private var payUtil: PaymentUtil? = null
    /**
     * Set by purchaseSucceed. It is one of the three values consumePurchase requires.
     */
    private var purchaseToken: String? = null

    private var orderId: String? = null

    private var productId: String? = null
    private var planId: String? = null

    /**
     * Taken from the order response and passed to purchaseProduct only when isWeb() is true;
     * otherwise null is passed.
     */
    private var zarinpalLink: String? = null

    fun fetchPlans() {
        // Loading is set synchronously, before the coroutine starts, so observers see it at once.
        _uiState.value = UIState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.value = planRepository.fetchPlan()
        }
    }


    override fun connectionSucceed() {
        super.connectionSucceed()
        Timber.i("connectionSucceed: ")
    }

    override fun connectionFailed(throwable: Throwable) {
        super.connectionFailed(throwable)
        Log.e("PlansViewModel", "connectionFailed: ", throwable)
    }

    override fun disconnected() {
        super.disconnected()
        Log.w("PlansViewModel", "disconnected: ")
    }


    /**
     * The token is saved to the field first because consumePurchase reads it from there, not from
     * this parameter.
     */
    override fun purchaseSucceed(payload: String, productId: String, purchaseToken: String) {
        super.purchaseSucceed(payload, productId, purchaseToken)
        this.purchaseToken = purchaseToken
        Timber.v("purchaseSucceed: " +
                "\n payload=$payload," +
                "\n productId=$productId" +
                " \n purchaseToken=$purchaseToken" +
                "\n order_Id=$orderId" +
                "\n this.productId=${this.productId}"
        )
        consumePurchase()
    }

    override fun purchaseCanceled() {
        super.purchaseCanceled()
        Timber.w("purchaseCanceled: ")
    }

    override fun purchaseFailed() {
        super.purchaseFailed()
        Timber.e("purchaseFailed: ")
        // Of the listener callbacks, this is the only one that updates UI state; the others only
        // log.
        _uiOrderState.value = UIState.Error(Exception("خطایی در مارکت رخ داد"))
    }

    override fun consumeSucceed(purchaseToken: String, payload: String) {
        super.consumeSucceed(purchaseToken, payload)
        Timber.i("consumeSucceed: $purchaseToken , $payload")
    }

    override fun consumeFailed(throwable: Throwable) {
        super.consumeFailed(throwable)
        Timber.e("consumeFailed: ", throwable)
    }

    override fun failedToBeginFlow(throwable: Throwable) {
        super.failedToBeginFlow(throwable)
        Timber.e("failedToBeginFlow: ", throwable)
    }

    override fun purchaseFlowBegan() {
        super.purchaseFlowBegan()
        Timber.i("purchaseFlowBegan: ")
    }

    override fun marketNotFound() {
        super.marketNotFound()
        Timber.i("bazaarNotFound: ")
    }

    override fun directPurchaseCalledFromUtil() {
        super.directPurchaseCalledFromUtil()
        Timber.i("directPurchaseCalledFromUtil: ")
    }


    override fun activityNotAttached() {
        super.activityNotAttached()
        Timber.i("activityNotAttached: ")
    }

    /**
     * Creates the payment helper for the given activity and keeps a weak reference to it
     * for starting purchases later.
     * @param activity the activity used to start the purchase flow.
     */
    fun setCurrentActivity(activity: ComponentActivity) {
        // The view model passes itself as the listener, so PaymentUtil's callbacks arrive in the
        // overrides above.
        payUtil = PaymentUtil(activity, this)
        currentActivity = WeakReference(activity)
        Timber.i("setCurrentActivity: ")
    }

    fun isMarketInstall(): Boolean {
        // Returns false when setCurrentActivity has not run yet.
        return payUtil?.isMarketInstall() ?: false
    }

    /**
     * Returns null when payUtil has not been created.
     */
    fun openMarketToDownloadInBrowser() = payUtil?.openMarket()

    fun startBuyAndGetOrderId(planId: String, productId: String) {
        // Both ids are kept so that the no-argument overload and consumePurchase can use them
        // later.
        this.productId = productId
        this.planId = planId

        _uiOrderState.value = UIState.Loading
        viewModelScope.launch {
            val result = planRepository.getOrderId(planId)
            _uiOrderState.value = result
            // On a failed result only the error state is published, and no purchase is started.
            if (result is UIState.Success) {
                orderId = result.data.order.id.toString()
                zarinpalLink = result.data.order.zarinpal
                showMarketOrGetWay()
            }
        }
    }

    fun showMarketOrGetWay() {
        viewModelScope.launch {
            // If the activity has been collected, the coroutine ends without starting a purchase
            // or changing any state.
            val activity = currentActivity.get()
            if (activity != null) {
                Timber.d("start purchase  $productId ")
                payUtil?.run {
                    purchaseProduct(
                        productId!!,
                        2299,
                        "payload-string",
                        activity,
                        if (isWeb()) zarinpalLink else null
                    )
                }
            }
        }
    }

    fun consumePurchase() {
        viewModelScope.launch {
            // For example, if purchaseSucceed arrives while orderId is still null, the else branch
            // publishes an error instead of calling the server.
            if (orderId != null && productId != null && purchaseToken != null) {
                _uiServerInquiryState.value = UIState.Loading
                val inquiryResult = planRepository.consumeMarketFromServer(
                    purchaseToken = purchaseToken!!,
                    productId = productId!!,
                    orderId = orderId!!
                )
                _uiServerInquiryState.value = inquiryResult
            } else {
                _uiServerInquiryState.value =
                    UIState.Error(Exception("خطای در گرفتن شماره سفارش رخ داد، لطفا دوباره تلاش کنید"))
                Timber.e("consumeSucceed: productId is null orderId=$orderId ,productId=$productId, purchaseToken=$purchaseToken")
            }

        }
    }

    /**
     * Retries order creation with the planId stored earlier. Unlike the two-argument version, it
     * does not update zarinpalLink, so the link from the previous order is kept.
     */
    fun startBuyAndGetOrderId() {
        viewModelScope.launch {
            if (planId != null) {
                _uiOrderState.value = UIState.Loading
                val result = planRepository.getOrderId(planId!!)
                _uiOrderState.value = result
                if (_uiOrderState.value is UIState.Success) {
                    orderId =
                        (_uiOrderState.value as UIState.Success<OrderResponse>).data.order.id.toString()
                    showMarketOrGetWay()
                }
            } else
                Timber.e("startBuyAndGetOrderId: planId is null")
        }
    }

}
