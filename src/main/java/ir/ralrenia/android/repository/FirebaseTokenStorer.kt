/*
 * When invoked, writes the token given at construction into the repository's data store.
 */
package ir.ralrenia.android.repository

internal class FirebaseTokenStorer(private val repository: AccountRepository, private val token: String) {
    suspend operator fun invoke() {
        repository.dataStore.storeFirebaseToken(token)
    }
}
