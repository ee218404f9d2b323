/*
 * Handles the app rating prompt. Each button first logs an analytics event in the Comment
 * category.
 */
package ir.ralrenia.android.ui.activities

import android.content.Intent
import android.net.Uri
import android.view.View

import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentAlert

class ActivityMainRatingClickListener(
    private val commentLink: String,
    private val activity: ActivityMain
) :
    DialogFragmentAlert.ClickListener {
    override fun onClickPositive(view: View) {
        EventHelper.trackEvent(
            "Comment",
            "comment_click_pos",
            "comment_click_pos"
        )
        // This tries to open the comment link with an edit intent. If starting it throws, for
        // example because no app handles it, the error is only printed.
        val intent = Intent(Intent.ACTION_EDIT, Uri.parse(commentLink))
        try {
            activity.startActivity(intent)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // The rating is marked as asked whether or not the link opened.
        activity.viewModel.setAskForAppRating()
    }

    override fun onClickNegative(view: View) {
        EventHelper.trackEvent(
            "Comment",
            "comment_click_neg",
            "comment_click_neg"
        )
        // The activity is closed without marking the rating as asked.
        activity.finish()
    }

    override fun onClickNever(view: View) {
        EventHelper.trackEvent(
            "Comment",
            "comment_click_never",
            "comment_click_never"
        )
        // Marks the rating as asked before the activity is closed, which is what sets this choice
        // apart from the negative button.
        activity.viewModel.setAskForAppRating()
        activity.finish()
    }
}
