package ir.ralrenia.android.data

/**
 * Filter data class for convert to String query
 */
data class FilterModel(var name: String? = null,
                       var bankId: String? = null,
                       var fCheckNumber: String? = null,
                       var tCheckNumber: String? = null,
                       var tAmount: String? = null,
                       var fAmount: String? = null,
                       var fDatePayment: Long = 0L,
                       var tDatePayment: Long = 0L,
                       var tDateSave: Long = 0L,
                       var fDateSave: Long = 0L,
                       var isPay: Boolean = false,
                       var isGet: Boolean = false,
                       var isBack: Boolean = false,
                       var isPass: Boolean = false,
                       var isExpend: Boolean = false,
                       var isRefund: Boolean = false)
