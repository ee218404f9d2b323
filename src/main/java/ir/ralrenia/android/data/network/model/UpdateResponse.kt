/*
 * Moshi model of an update-check response: the JSON "data" object maps to versionData, next to a
 * message and a status flag. sampleData builds one fixed instance of it.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.Json

data class UpdateResponse(
    @Json(name = "data") val versionData: VersionData,
    val message: String,
    val status: Boolean
) {
    companion object {
        /**
         * Returns a hard-coded response with version code 80, is_forced false and is_visible true,
         * without any network call.
         */
        fun sampleData() = UpdateResponse(
            VersionData(
                80, "https://downloads.example/dl/app_latestVersion.apk",
                "https://cafebazaar.ir/app/ir.ralrenia.android/",
                "https://myket.ir/app/ir.ralrenia.android",
                "https://play.google.com/store/apps/details?id=ir.ralrenia.android&hl=en",
                false, true, "نسخه ۲.۰", "**تغییرات:**\n" +
                        "- \uD83D\uDE80 بهبود عملکرد سیستم\n" +
                        "- \uD83D\uDD12 رفع مشکلات امنیتی\n" +
                        "- \uD83D\uDD11 اضافه شدن قابلیت بازیابی رمز عبور\n" +
                        "- \uD83D\uDC64 افزودن امکان تغییر پروفایل کاربر\u202D"
            ),
            "success",
            true
        )
    }

    data class VersionData(
        val code: Int,
        val download_link: String,
        val download_link_bazaar: String,
        val download_link_myket: String,
        val download_link_google: String,
        val is_forced: Boolean,
        val is_visible: Boolean,
        val name: String,
        val description: String,
    )
}
