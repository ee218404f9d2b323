package ir.ralrenia.android.ui.fragments

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.local.model.toBundle
import ir.ralrenia.android.navigation.Destination
import ir.ralrenia.android.ui.activities.ActivityAdd
import ir.ralrenia.android.viewModel.MainViewModel

/**
 * Opens the form a save route names (SaveIncomeFragment: a received check, SavePayFragment: a
 * paid one) and reports how it ended: "done" when a check was saved, "cancel" otherwise.
 */
fun FragmentActivity.openFragmentByBottomSheetDialog(
    route: String,
    viewModel: MainViewModel,
    onResult: (String) -> Unit
) {
    // Any route that does not start with the income route, the pay route included, becomes a paid
    // check.
    val type =
        if (route.startsWith(Destination.SaveIncomeFragment.route)) CheckModel.TYPE_GET else CheckModel.TYPE_PAY
    // Declared before assignment so that the result callback can refer to its own launcher.
    var launcher: ActivityResultLauncher<Intent>? = null
    // Registered on the spot (not in onCreate), so it has to be unregistered by hand once the
    // result is in.
    launcher = activityResultRegistry.register(
        "openFragmentByBottomSheetDialog:$route",
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        launcher?.unregister()
        // Any result code other than RESULT_OK, including the one a back press gives, reports
        // "cancel".
        onResult(if (result.resultCode == Activity.RESULT_OK) "done" else "cancel")
    }
    launcher.launch(
        Intent(this, ActivityAdd::class.java)
            .putExtra(ActivityAdd.EXTRA_ACTION, ActivityAdd.ACTION_NEW)
            .putExtras(CheckModel(type = type).toBundle())
    )
}
