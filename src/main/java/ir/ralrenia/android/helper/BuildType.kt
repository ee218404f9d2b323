package ir.ralrenia.android.helper

import ir.ralrenia.android.BuildMode
import timber.log.Timber

/**
 * The store a build is made for; marketName is the name the server expects for that store's
 * orders, and toString() (the constant's name) is what analytics records as "market".
 */
enum class BUILD_TYPE(val marketName: String) {
    /**
     * Renaming a constant changes toString() and so the "market" value that analytics records.
     */
    MYKET("myket"), BAZAAR("bazaar"), WEB("web")
}

/**
 * Fixed in BuildMode at build time, so every branch on it gives the same result for the whole run.
 */
fun currentType(): BUILD_TYPE = BuildMode.CURRENT_BUILD_TYPE

fun isMyket(): Boolean = currentType() == BUILD_TYPE.MYKET

/**
 * Runs block only in the Myket build.
 */
fun isMyket(block: () -> Unit) {
    if (isMyket()) block()
}

fun isWeb(): Boolean = currentType() == BUILD_TYPE.WEB

fun printCurrentBuildType() {
    Timber.i("current build type=${currentType()} market=${currentType().marketName}")
}
