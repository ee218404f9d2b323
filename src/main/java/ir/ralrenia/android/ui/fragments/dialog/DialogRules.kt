/*
 * Shows the rules dialog by inflating its layout and loading an HTML string resource into the web
 * view it contains.
 */
package ir.ralrenia.android.ui.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R

@AndroidEntryPoint
class DialogRules : Hilt_DialogRules() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_rules, container, false)

        val webView = view.findViewById<LollipopFixedWebView>(R.id.webViewRules)
        // The rules text is a format string filled with 10 as its argument, and it is loaded with
        // an empty base URL and an empty history URL.
        webView.loadDataWithBaseURL("", getString(R.string.rules, 10), "text/html", "UTF-8", "")

        return view
    }
}
