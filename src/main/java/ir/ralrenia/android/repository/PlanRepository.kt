/*
 * Wraps the plan, purchase and transaction endpoints of PlanDataAccess and turns each
 * NetworkResponse into a UIState for callers. Every public method uses the same mapping: a Success
 * with a body becomes UIState.Success, a Success with a null body becomes an Error, ApiError is
 * passed on with its body, NetworkError becomes a fixed no-connection Error, and UnknownError is
 * printed and wrapped. A 401 ApiError also writes a false login flag through
 * UserPreferencesRepository before returning. consumeMarketFromServer also saves the returned
 * plan's start and end dates through SubscriptionRepository before it reports success.
 */
package ir.ralrenia.android.repository

import androidx.datastore.preferences.core.Preferences
import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.da.PlanDataAccess
import ir.ralrenia.android.data.network.model.MarketResponseModel
import ir.ralrenia.android.data.network.model.OrderResponse
import ir.ralrenia.android.data.network.model.PlanResponse
import ir.ralrenia.android.data.network.model.UserTransactionResponse
import ir.ralrenia.android.data.preferences.SubscriptionModel
import ir.ralrenia.android.data.preferences.SubscriptionRepository
import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.helper.isMyket
import javax.inject.Inject
import timber.log.Timber

class PlanRepository @Inject constructor(
    private val networkDa: PlanDataAccess,
    private val dataStore: UserPreferencesRepository,
    private val subscriptionRepository: SubscriptionRepository
) {

    suspend fun fetchPlan(): UIState<PlanResponse> {

        when (val response = networkDa.listOfPlans()) {
            is NetworkResponse.Success -> {
                return if (response.body == null) {
                    // A successful status with a null body is still reported as an Error, so
                    // callers never receive Success with null data.
                    UIState.Error(Exception("something is wrong "))
                } else {
                    UIState.Success(response.body)
                }
            }

            is NetworkResponse.ApiError -> {
                // The login flag is cleared first and the ApiError is still returned, so the
                // caller gets the error body even after the user has been marked logged out.
                if (response.code == 401) storeLogOutData()
                return UIState.ApiError(response.body)
            }

            is NetworkResponse.NetworkError -> return UIState.Error(Exception("No internet connection"))

            is NetworkResponse.UnknownError -> {
                // The stack trace is printed, and the original throwable becomes the cause of the
                // returned Exception.
                response.error.printStackTrace()

                return UIState.Error(Exception(response.error))
            }
        }
    }

    /**
     * Reports a finished store purchase to the server and, on success, persists the subscription
     * period it returns; purchaseToken, productId and orderId are forwarded unchanged.
     */
    suspend fun consumeMarketFromServer(
        purchaseToken: String,
        productId: String,
        orderId: String
    ): UIState<MarketResponseModel> {

        // isMyket() picks consumeMyket or consumeBazaar; both get the same arguments, including
        // the fixed package-name literal, so result has the same NetworkResponse type either way.
        val result =
            if (isMyket()) {
                networkDa.consumeMyket(
                    purchaseToken,
                    productId,
                    "ir.ralrenia.android",
                    orderId
                )
            } else {
                networkDa.consumeBazaar(
                    purchaseToken,
                    productId,
                    "ir.ralrenia.android",
                    orderId
                )
            }


        when (result) {
            is NetworkResponse.Success -> {
                return if (result.body == null) {
                    UIState.Error(Exception("something is wrong "))
                } else {
                    // The dates are stored before Success is returned, so if storePurchase throws,
                    // the exception leaves this method and the caller never sees Success.
                    val start = result.body.plan.startDate
                    val end = result.body.plan.endDate
                    storePurchase(start, end)
                    UIState.Success(result.body)
                }
            }

            is NetworkResponse.ApiError -> {
                if (result.code == 401) storeLogOutData()
                return UIState.ApiError(result.body)
            }

            is NetworkResponse.NetworkError -> return UIState.Error(Exception("No internet connection"))

            is NetworkResponse.UnknownError -> {
                result.error.printStackTrace()
                return UIState.Error(Exception(result.error))
            }
        }
    }

    /**
     * Sends planId together with the marketName of currentType(); the response is mapped like the
     * other calls, including the logout on 401.
     */
    suspend fun getOrderId(planId: String): UIState<OrderResponse> {

        val marketType = ir.ralrenia.android.helper.currentType().marketName
        when (val response = networkDa.getOrderId(planId, marketType)) {
            is NetworkResponse.Success -> {
                return if (response.body == null) {
                    UIState.Error(Exception("something is wrong "))
                } else {
                    UIState.Success(response.body)
                }
            }

            is NetworkResponse.ApiError -> {
                if (response.code == 401) storeLogOutData()
                return UIState.ApiError(response.body)
            }

            is NetworkResponse.NetworkError -> {
                return UIState.Error(Exception("No internet connection"))
            }

            is NetworkResponse.UnknownError -> {
                response.error.printStackTrace()
                return UIState.Error(Exception(response.error))
            }
        }
    }

    /**
     * Logs the dates at warning level and passes the server's strings to SubscriptionModel without
     * parsing them here.
     */
    private suspend fun storePurchase(start: String, end: String) {
        Timber.w("So Now purchase is complete start=$start ,end=$end")
        subscriptionRepository.save(SubscriptionModel(start, end))
    }

    /**
     * Writes false through storeIsLogin and returns the Preferences that call produces; every
     * caller in this class ignores that value.
     */
    private suspend fun storeLogOutData(): Preferences {
        return dataStore.storeIsLogin(false)
    }

    /**
     * Fetches the user's transactions with the same mapping as fetchPlan, including the logout on
     * 401.
     */
    suspend fun fetchUserTransaction(): UIState<UserTransactionResponse> {

        when (val response = networkDa.listOfUserTransactions()) {
            is NetworkResponse.Success -> {
                return if (response.body == null) {
                    UIState.Error(Exception("something is wrong "))
                } else {
                    UIState.Success(response.body)
                }
            }

            is NetworkResponse.ApiError -> {
                if (response.code == 401) storeLogOutData()
                return UIState.ApiError(response.body)
            }

            is NetworkResponse.NetworkError -> return UIState.Error(Exception("No internet connection"))

            is NetworkResponse.UnknownError -> {
                response.error.printStackTrace()

                return UIState.Error(Exception(response.error))
            }
        }
    }

}
