/*
 * Replaces the stored Firebase token with the string "0" when invoked.
 */
package ir.ralrenia.android.repository

internal class FirebaseTokenResetter(private val repository: AccountRepository) {
    suspend operator fun invoke() {
        repository.dataStore.storeFirebaseToken("0")
    }
}
