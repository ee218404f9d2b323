/*
 * Defines the app's navigation targets as a closed set of singleton objects. Each one pairs a
 * route string that addresses a screen with a string resource id for its label and an optional
 * icon. Callers reach a screen by its route, or through passParams when a single query argument
 * has to go with it.
 */
package ir.ralrenia.android.navigation

import androidx.compose.ui.graphics.vector.ImageVector
import ir.ralrenia.android.R

/**
 * name holds an Android string resource id (R.string), not display text, so it must be resolved
 * against resources before showing; none of the objects below pass an icon, so it is null for each
 * of them.
 */
sealed class Destination(
    val route: String,
    val name: Int,
    val icon: ImageVector? = null
) {
    /**
     * The route with one query parameter, e.g. "SavePayFragment?command=save".
     */
    fun passParams(key: String, value: String): String = "$route?$key=$value"

    object NotSaveScreen : Destination("NotSaveScreen", R.string.not_save)
    object ImportBackupScreen : Destination("ImportBackupScreen", R.string.import_backup)
    /**
     * The route is "BankScreen", not the object's name, so anything matching routes must compare
     * against the route property rather than the class name.
     */
    object BanksScreen : Destination("BankScreen", R.string.bank_)
    object PlansScreen : Destination("ShowPlansScreen", R.string.pro)
    object AccountScreen : Destination("AccountScreen", R.string.account)
    object TransactionHistoryScreen :
        Destination("TransactionHistoryScreen", R.string.transaction_history)

    object RegisterAndLoginScreen :
        Destination("RegisterAndLoginScreen", R.string.account)

    object NotLoginScreen :
        Destination("NotLoginScreen", R.string.register)

    object VerificationScreen :
        Destination("VerificationScreen", R.string.verificaiton)

    object UpdateScreen :
        Destination("UpdateScreen", R.string.update)

    /**
     * The route names a bottom sheet while the object is called a screen; it is the route string
     * that gets matched.
     */
    object PremiumRequiredScreen :
        Destination("PremiumRequiredBottomSheet", R.string.upgrade_now)

    object SubscriptionStatusScreen :
        Destination("SubscriptionStatusBottomSheetScreen", R.string.subscription_status)

    object TestScreen :
        Destination("TestScreen", R.string.ok)

    object ProfileAndNameScreen :
        Destination("ProfileAndNameScreen", R.string.profile_fill_name)

    object SelectCategoryScreen :
        Destination("SelectCategoryScreen", R.string.job_category)

    object SaveIncomeFragment :
        Destination("SaveIncomeFragment", R.string.get)

    object SavePayFragment :
        Destination("SavePayFragment", R.string.pay)
}
