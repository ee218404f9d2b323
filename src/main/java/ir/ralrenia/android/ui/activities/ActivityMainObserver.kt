/*
 * Wraps a lambda as a LiveData observer that forwards each value to it.
 */
package ir.ralrenia.android.ui.activities

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ActivityMainObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two wrappers are equal when both are FunctionAdapter observers around the same lambda, so a
     * fresh wrapper matches an existing registration.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    }

    /**
     * The hash follows the lambda so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
