/*
 * Calls the given snackbar callback with a fixed message and a null second argument, and ignores
 * its Boolean result.
 */
package ir.ralrenia.android.ui.migration

class ShowInvalidFileSnackbar(private val onShowSnackbar: suspend (String, String?) -> Boolean) {
    suspend operator fun invoke() {
        onShowSnackbar("فایل مورد نظر نامعتبر است، دوباره انتخاب کنید", null)
    }
}
