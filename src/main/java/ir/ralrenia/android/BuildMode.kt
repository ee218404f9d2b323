/*
 * Sets the build type at compile time to BUILD_TYPE.WEB.
 */
package ir.ralrenia.android

import ir.ralrenia.android.helper.BUILD_TYPE

class BuildMode {
    companion object {
        val CURRENT_BUILD_TYPE = BUILD_TYPE.WEB;
    }
}
