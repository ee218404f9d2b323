/*
 * Declares four top-level integer constants for use elsewhere in this package.
 */
package ir.ralrenia.android.repository

const val AD_SEND_VIEW_AFTER_MORE_THAN = 7
const val AD_SEND_CLICK_AFTER_MORE_THAN = 1

const val AD_VIEW_REFRESH_LIMIT_PER_VIEW = 7
const val AD_DAY_REFRESH_EXPIRED_PER_DAY = 3
