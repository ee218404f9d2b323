/*
 * Wraps a TransactionViewModel as a no-argument function that calls fetchTransaction.
 */
package ir.ralrenia.android.ui.payment.history

private class FetchTransactionRef1(
  private val receiver: TransactionViewModel
) : Function0<Unit> {
  override operator fun invoke(): Unit = receiver.fetchTransaction()
}
