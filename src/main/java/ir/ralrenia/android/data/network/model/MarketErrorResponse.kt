/*
 * Models a failed market request and flattens its per-field validation errors into one display
 * string.
 */
package ir.ralrenia.android.data.network.model

data class MarketErrorResponse(
    val errors: Errors,
    val message: String,
    val status: Boolean = false
) {

    /**
     * Starts with message and appends the first error of each non-null field in fixed order, each
     * ending in a newline; e.g. message "Invalid" with product_id ["bad id"] gives "Invalid\nbad
     * id\n".
     */
    fun getErrorText(): String {
        var errorText = this.message + "\n"

        if (errors.product_id != null)
            // A non-null but empty list makes first() throw NoSuchElementException.
            errorText += errors.product_id.first() + "\n"

        if (errors.package_name != null)
            errorText += errors.package_name.first() + "\n"

        if (errors.purchase_token != null)
            errorText += errors.purchase_token.first() + "\n"

        if (errors.user_plan_id != null)
            errorText += errors.user_plan_id.first() + "\n"

        return errorText
    }

    data class Errors(
        val product_id: List<String>? = null,
        val package_name: List<String>? = null,
        val purchase_token: List<String>? = null,
        val user_plan_id: List<String>? = null
    )
}
