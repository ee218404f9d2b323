package ir.ralrenia.android.helper

import android.content.Context
import android.graphics.Typeface

/**
 * Keeps one Typeface per font file in assets, so a font is read from the apk only once.
 */
object FontCache {

    private val fontCache = HashMap<String, Typeface>()

    /**
     * A null context gives null, which callers pass on as "default font".
     */
    @Synchronized
    fun getFont(context: Context?, assetName: String): Typeface? {
        if (context == null) return null
        // Synchronized, so two threads never load the same asset twice. Entries are never removed.
        var typeface = fontCache[assetName]
        if (typeface == null) {
            // Throws if the asset is missing, and nothing is cached then.
            typeface = Typeface.createFromAsset(context.applicationContext.assets, assetName)
            fontCache[assetName] = typeface
        }
        return typeface
    }
}
