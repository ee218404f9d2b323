/*
 * A content-type function that returns null for every item.
 */
package ir.ralrenia.android.ui.payment.history

object ItemContentTypeDefault : Function1<Any?, Any?> {
  override operator fun invoke(item: Any?): Any? = null
}
