/*
 * Holds one checkbook's fields, and every new instance gets its own random UUID. The no-argument
 * constructor uses empty strings instead of nulls for the text fields.
 */
package ir.ralrenia.android.data.local.model

import java.util.UUID

data class Checkbook(
    var checkbookID: Int = 0,
    var checkbookUuid: String = UUID.randomUUID().toString(),
    var title: String? = null,
    var bank_id: Int = 0,
    var accountNumber: String? = null,
    var bankBranchName: String? = null,
    var bankBranchCode: String? = null,
    var checkNumberStart: Int = 0,
    var checkCounts: Int = 0,
    var isArchive: Int = 0,
    var bank_uuid: String? = null,
    var createAt: Double = 0.0,
    var updateAt: Double = 0.0
) {

    // Empty text fields instead of nulls for a blank checkbook
    constructor() : this(0, UUID.randomUUID().toString(), "", 0, "", "", "", 0, 0, 0)

    companion object {
        const val ACTIVE = 0
        const val ARCHIVED = 1

        // Each call returns a new random UUID in the same form as the default checkbookUuid.
        fun createUuid(): String = UUID.randomUUID().toString()
    }


}
