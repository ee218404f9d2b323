/*
 * Holds one check record as a mutable data class with Double-typed dates, a Status value and a
 * pay-or-get type drawn from companion constants.
 */
package ir.ralrenia.android.data.local.model

import java.util.UUID

data class CheckModel(
    var id: Int = 0,
    var checkUuid: String = UUID.randomUUID().toString(),
    var dueDate: Double = 0.0,
    var saveDate: Double = 0.0,
    var amount: Double = 0.0,
    var payTo: String? = null,
    var phoneNumber: String? = null,
    var checkNumber: Int = 0,
    var description: String? = null,
    var alarmTime: String? = ALARM_OFF_TIME,
    var counterparty: String? = null,
    var type: Int = TYPE_PAY,
    var status: Status = Status.PENDING,
    var reminderDay: Int = 0,
    var changeDate: Double = 0.0,
    var bank_id: Int = 0,
    var checkbook_id: Int = 0,
    var checkbook_uuid: String? = null,
    var bank_uuid: String? = null,
    var isRegister: Boolean = false,
    var sayadiNumber: String? = null,
    var nationalCode: String? = null,
    var createAt: Double = 0.0,
    var updateAt: Double = 0.0
) {
    /**
     * Pairs a check with a non-null BankModel.
     */
    data class CheckAndBank(
        var bank: BankModel,
        var check: CheckModel
    )

    enum class Status {
        PENDING, RETURNED, PASSED, REFUND, EXPEND, GUARANTEED, INVALIDATED
    }

    companion object {
        const val ALARM_OFF_TIME: String = "00:0"
        const val TYPE_PAY: Int = 0
        const val TYPE_GET: Int = 1
        /**
         * Returns the same UUID string form that checkUuid gets by default, freshly random on each
         * call.
         */
        fun createNewUuid(): String {
            return UUID.randomUUID().toString()
        }
    }
}
