/*
 * Maps a list index to the key that key returns for the transaction at that index.
 */
package ir.ralrenia.android.ui.payment.history

import ir.ralrenia.android.data.network.model.UserTransactionResponse.Transaction

class ItemKeyAdapter(
  private val key: (Transaction) -> Any,
  private val items: List<Transaction>
) : Function1<Int, Any> {
  override operator fun invoke(index: Int): Any = key(items.get(index))
}
