/*
 * Draws one row of a lazy transaction list. It looks up the transaction at the given index in
 * items, draws it with ItemTransaction, and puts a 1 dp full-width divider under it. EmptyScreen
 * is also drawn when the response's data list is empty. The scope argument is not used.
 */
package ir.ralrenia.android.ui.payment.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ir.ralrenia.android.data.network.model.UserTransactionResponse
import ir.ralrenia.android.data.network.model.UserTransactionResponse.Transaction
import ir.ralrenia.android.repository.UIState

class ItemContentAdapter(
  private val items: List<Transaction>,
  private val value: UIState.Success<UserTransactionResponse>
) {
  @Composable
  public operator fun invoke(scope: LazyItemScope, index: Int) {
    // The index must lie within items, or List.get throws IndexOutOfBoundsException.
    val myLastTransaction: Transaction = items.get(index)
    if (value.data.data.isEmpty()) {
      EmptyScreen()
    }
    ItemTransaction(myLastTransaction)
    Spacer(
      modifier = Modifier.height(1.dp).fillMaxWidth().background(Color(0x0F45454E))
    )
  }
}
