/*
 * Adapts a no-argument lambda to the alert dialog's listener. Only the positive button runs it;
 * the negative and never clicks are ignored.
 */
package ir.ralrenia.android.ui.activities

import android.view.View

import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentAlert

class ActivityMainDialogClickListener(private val onClickPos: () -> Unit) :
    DialogFragmentAlert.ClickListener {
    override fun onClickPositive(view: View) {
        onClickPos.invoke()
    }

    override fun onClickNegative(view: View) {}
    override fun onClickNever(view: View) {}
}
