/*
 * A WebView subclass whose three constructors mirror WebView's, each passing the given context
 * through getFixedContext first.
 */
package ir.ralrenia.android.ui.fragments.dialog

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class LollipopFixedWebView : WebView {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        getFixedContext(
            context
        ), attrs, defStyle
    )

    constructor(context: Context, attrs: AttributeSet?) : super(getFixedContext(context), attrs)
    constructor(context: Context) : super(getFixedContext(context))

    companion object {
        // Returns the context unchanged, so every constructor behaves like the matching plain
        // WebView constructor.
        private fun getFixedContext(context: Context): Context {
            return context
        }
    }
}
