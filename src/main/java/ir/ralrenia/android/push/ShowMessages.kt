/*
 * Holds a push message's title, content, type and link, reading type and link from a JSON object
 * and moving them to and from a Bundle used as intent extras.
 */
package ir.ralrenia.android.push

import android.os.Bundle
import org.json.JSONObject
import timber.log.Timber

class ShowMessages {
    var title: String? = null
    var content: String? = null
    var type: String? = null
    var link: String? = null

    constructor() {}
    constructor(jo: JSONObject) {
        try {
            // getString throws when a key is missing, so a payload without "type" leaves both
            // fields null because link is never read, while type without link sets only type.
            type = jo.getString(TYPE)
            link = jo.getString(LINK)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    constructor(bundle: Bundle) {
        // Bundle.getString returns null for a missing key, so this path never throws.
        type = bundle.getString(TYPE)
        link = bundle.getString(LINK)
        Timber.d("from =Bundel: " + type + " " + link)
    }

    fun ToBundel(): Bundle {
        val bundle = Bundle()
        bundle.putString(TYPE, type)
        bundle.putString(LINK, link)
        Timber.d("ToBundel: $type $link")
        return bundle
    }

    companion object {
        const val TYPE = "type"
        const val LINK = "link"
        const val TYPE_BROWSER = 0
        const val TYPE_OPEN_COMMENT = 1
        const val TYPE_UPDATE = 2
        const val TYPE_DISCOUNT = 3
    }
}
