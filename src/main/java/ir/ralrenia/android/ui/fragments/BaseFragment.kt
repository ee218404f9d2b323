package ir.ralrenia.android.ui.fragments

/**
 * Base of the report list pages; everything they need (screen name, scroll detection, the
 * scroll listener) comes from MyFragment.
 */
open class BaseFragment : MyFragment()
