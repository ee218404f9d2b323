/*
 * Declares a TAG constant that is private to this file.
 */
package ir.ralrenia.android.ui.payment.history

private const val TAG = "PlansViewModel"
