package ir.ralrenia.android.helper

/**
 * Hands back the item the user picked; callers cast it to the type their list holds.
 */
fun interface OnSelect {
    /**
     * The item may be null, so a cast to a non-null type can throw.
     */
    fun OnSelect(item: Any?)
}
