package ir.ralrenia.android.ui.fragments.dialog

/**
 * Base of the small settings dialogs; a MyDialogFragment, so setScreenName is at hand.
 */
open class BaseDialogFragment : MyDialogFragment()
