/*
 * Holds one top-level constant, the product 60 * 24 * 7, which is 10080.
 */
package ir.ralrenia.android.repository

const val EXPIRED_DATE_FILE_TEMP = 60 * 24 * 7
