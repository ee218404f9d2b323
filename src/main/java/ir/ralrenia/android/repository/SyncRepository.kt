package ir.ralrenia.android.repository

/**
 * File-private, so this value is visible only within SyncRepository.kt.
 */
private const val PULL_CHECK_COUNT = 500
