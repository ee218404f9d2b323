/*
 * Maps a list index to a content type by passing the transaction at that index to contentType.
 */
package ir.ralrenia.android.ui.payment.history

import ir.ralrenia.android.data.network.model.UserTransactionResponse.Transaction

class ItemContentTypeAdapter(
  private val contentType: (Transaction) -> Any?,
  private val items: List<Transaction>
) : Function1<Int, Any?> {
  override operator fun invoke(index: Int): Any? = contentType(items.get(index))
}
