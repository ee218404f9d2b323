/*
 * Handles the counterparty dialog. A chosen name goes to the view model's check-to-spend
 * conversion, and then the activity's success message is set.
 */
package ir.ralrenia.android.ui.activities

import android.view.View

import ir.ralrenia.android.R
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentCounterParty

class ActivityMainCounterPartyListener(private val activity: ActivityMain) :
    DialogFragmentCounterParty.ClickListener {
    /**
     * The name may be null and is passed on unchanged.
     */
    override fun onSelectName(person: String?) {
        activity.viewModel.convertCheckToSpend(person)
        activity.successMessage = activity.getString(R.string.check_save_expend)
    }

    override fun onClickNegative(view: View) {}
    override fun onClickPositive(view: View) {}
}
