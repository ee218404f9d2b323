/*
 * Five ordering fields, each paired with a Persian display title.
 */
package ir.ralrenia.android.data.preferences

enum class Order(val title: String) {
    DUE_DATE("تاریخ سررسید"),
    NAME("نام"),
    AMOUNT("مبلغ"),
    BANK("نام بانک"),
    CHECK_NUMBER("شماره چک")
}
