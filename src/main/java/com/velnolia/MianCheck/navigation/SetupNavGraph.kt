/*
 * Builds the Compose navigation graph that maps each destination route to the screen composable
 * shown for it. SetupNavGraph passes the same NavHostController, snackbar callback and dismiss
 * callback down to most screens, so navigation and messages from any screen go through the
 * caller's handlers. Two routes carry path arguments: an integer category id for the profile
 * screen and a phone number for verification. The optional fragment opener and activity reach only
 * the few screens that take them.
 */
package com.velnolia.MianCheck.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import ir.ralrenia.android.navigation.Destination
import ir.ralrenia.android.ui.account.AccountScreen
import ir.ralrenia.android.ui.account.BanksScreen
import ir.ralrenia.android.ui.account.ProfileAndNameScreen
import ir.ralrenia.android.ui.account.RegisterAndLoginScreen
import ir.ralrenia.android.ui.account.SelectCategoryScreen
import ir.ralrenia.android.ui.account.VerificationScreen
import ir.ralrenia.android.ui.migration.ImportBackupScreen
import ir.ralrenia.android.ui.migration.NotLoginScreen
import ir.ralrenia.android.ui.migration.NotSaveScreen
import ir.ralrenia.android.ui.migration.PremiumRequiredScreen
import ir.ralrenia.android.ui.payment.SubscriptionStatusScreen
import ir.ralrenia.android.ui.payment.history.TransactionHistoryScreen
import ir.ralrenia.android.ui.payment.plans.PlansScreen
import ir.ralrenia.android.ui.suggestion.UpdateScreen

/**
 * The startDestination must equal one of the route strings registered in this graph. The default
 * is the bare profile route, which needs no argument to open.
 */
@Composable
fun SetupNavGraph(
    navController: NavHostController,
    startDestination: String = Destination.ProfileAndNameScreen.route,
    onShowSnackbar: suspend (message: String, actionLabel: String?) -> Boolean,
    onDismiss: () -> Unit,
    openScreenInFragment: ((String) -> Unit)? = null,
    modifier: Modifier,
    activity: FragmentActivity? = null
) {
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        // The default startDestination is the bare ProfileAndNameScreen route, so it is
        // registered here with no category alongside the route with "/{selectedCategoryId}".
        composable(Destination.ProfileAndNameScreen.route) {
            // The onShowSnackbar callback is passed by position here, after the named controller
            // argument, so it binds to the second parameter of ProfileAndNameScreen.
            ProfileAndNameScreen(
                navHostController = navController, onShowSnackbar,
                onDismiss = onDismiss,
                selectedCategoryId = null
            )
        }
        // The category id is declared as IntType with no default, so the segment after the slash
        // is read as an Int. For example, the route ProfileAndNameScreen.route plus "/3" opens
        // this entry with selectedCategoryId set to 3, while the bare route above gives null.
        composable(
            route = Destination.ProfileAndNameScreen.route + "/{selectedCategoryId}",
            arguments = listOf(
                navArgument("selectedCategoryId") {
                    type = NavType.IntType
                }
            )
        ) { entry ->
            ProfileAndNameScreen(
                navHostController = navController, onShowSnackbar,
                onDismiss = onDismiss,
                selectedCategoryId = entry.arguments?.getInt("selectedCategoryId")
            )
        }

        // The phone number travels as a single path segment. A caller builds the route as
        // VerificationScreen.route plus "/" plus the number, and the screen receives that string,
        // or null if the arguments bundle is missing.
        composable(Destination.VerificationScreen.route+"/{phoneNumber}",
            arguments = listOf(
                navArgument("phoneNumber") {
                    type = NavType.StringType
                }
            )) { entry ->
            VerificationScreen(navHostController = navController, onShowSnackbar , phoneNumber = entry.arguments?.getString("phoneNumber") , onDismiss = onDismiss)
        }

        // SelectCategoryScreen and PlansScreen get only the controller and snackbar callback, with
        // no onDismiss.
        composable(Destination.SelectCategoryScreen.route) {
            SelectCategoryScreen(navHostController = navController, onShowSnackbar)
        }

        composable(Destination.RegisterAndLoginScreen.route) {
            RegisterAndLoginScreen(onShowSnackbar = onShowSnackbar, navHostController = navController, onDismiss = onDismiss)
        }

        composable(Destination.AccountScreen.route) {
            AccountScreen(navController, onShowSnackbar, onDismiss = onDismiss)
        }

        composable(Destination.BanksScreen.route) {
            // BanksScreen is the only screen given the activity, which stays null unless the
            // caller of SetupNavGraph supplies one.
            BanksScreen(navController = navController, onShowSnackbar, onDismiss = onDismiss ,  activity = activity)
        }

        composable(Destination.PlansScreen.route) {
            PlansScreen(navHostController = navController, onShowSnackbar)
        }


        composable(Destination.UpdateScreen.route) {
            UpdateScreen(navController = navController, onShowSnackbar, onDismiss = onDismiss)
        }

        composable(Destination.NotLoginScreen.route) {
            // NotLoginScreen and NotSaveScreen are the only screens given openScreenInFragment,
            // which may be null when the caller passes none.
            NotLoginScreen(navController = navController, onShowSnackbar = onShowSnackbar, onDismiss = onDismiss , openScreenInFragment = openScreenInFragment)
        }

        composable(Destination.NotSaveScreen.route) {
            NotSaveScreen(navController = navController, onShowSnackbar = onShowSnackbar , onDismiss = onDismiss,  openScreenInFragment = openScreenInFragment)
        }

        composable(Destination.TransactionHistoryScreen.route) {
            TransactionHistoryScreen(navController = navController, onShowSnackbar = onShowSnackbar , onDismiss = onDismiss)
        }
        composable(Destination.TestScreen.route) {

        }
        composable(Destination.ImportBackupScreen.route) {
            ImportBackupScreen(
                navController = navController,
                onShowSnackbar = onShowSnackbar,
                onDismiss = onDismiss
            )
        }

        composable(Destination.SubscriptionStatusScreen.route) {
            SubscriptionStatusScreen(
                navHostController = navController,
                onShowSnackbar = onShowSnackbar,
                onDismiss = onDismiss
            )
        }

        composable(Destination.PremiumRequiredScreen.route) {
            // PremiumRequiredScreen gets no snackbar callback, only the controller and onDismiss.
            PremiumRequiredScreen(navController = navController, onDismiss = onDismiss)
        }
    }

}
