/*
 * Finds the ComponentActivity behind a Context by unwrapping its ContextWrapper layers.
 */
@file:JvmName("PlansViewModelKt")

package ir.ralrenia.android.ui.payment.plans

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

private const val TAG = "PlansViewModel"

/**
 * Follows baseContext links and returns null once it reaches a context that is not a wrapper.
 */
fun Context.getActivity(): ComponentActivity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is ComponentActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
