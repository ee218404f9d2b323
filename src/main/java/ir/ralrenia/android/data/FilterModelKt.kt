@file:JvmName("FilterModelKt")

package ir.ralrenia.android.data

import ir.ralrenia.android.data.local.QueryHelper

/**
 * Return filter filterModel query
 * @see QueryHelper.getFilterQuarry
 */
fun FilterModel.toSqliteQuery() = QueryHelper.getFilterQuarry(this)
