package ir.ralrenia.android.ui.fragments.dialog

/**
 * Base of the check-details dialogs; a MyDialogFragment, so it logs its screen name and can be
 * held wherever a MyDialogFragment is expected.
 */
open class DialogFragmentBase : MyDialogFragment()
