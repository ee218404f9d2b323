package ir.ralrenia.android.viewModel

/**
 * Log tag for this file, kept as a compile-time constant.
 */
private const val TAG = "ProfileViewModel"
