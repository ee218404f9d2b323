/*
 * Pairs a checkbook with its bank and a count of used checks, which defaults to 0.
 */
package ir.ralrenia.android.data.local.model

data class CheckbookAndBank(

    var bank: BankModel,
    var checkbook: Checkbook,
    var usedChecks: Int = 0
) {
    constructor() : this(BankModel(), Checkbook())
}
