package ir.ralrenia.android.helper

/**
 * States of a sync with the server, as shown by the sync icon of the main toolbar.
 */
enum class SyncState {
    /**
     * The declared order sets ordinal and compareTo, so add new states at the end.
     */
    IDLE, SYNCING, SUCCESS, ERROR
}
