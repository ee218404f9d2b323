package ir.ralrenia.android.helper

import android.util.Patterns
import android.webkit.URLUtil

object MyUrls {

    /**
     * True only for a full http(s) address; drawable names and empty text give false.
     */
    fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        // Both checks must pass, since isNetworkUrl only looks at the http or https prefix.
        return URLUtil.isNetworkUrl(url) && Patterns.WEB_URL.matcher(url).matches()
    }
}
