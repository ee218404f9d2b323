/*
 * Encrypts and decrypts strings with a Tink AES-256-GCM primitive and returns Base64 text, so
 * results can be stored as strings. The keyset is loaded or created once, when the singleton is
 * built. It is kept in a private shared-preferences file and wrapped by an Android Keystore master
 * key. Both methods return an empty string instead of throwing when the operation fails.
 */
package ir.ralrenia.android.data.preferences

import android.content.Context
import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AeadKeyTemplates
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EncryptionHelper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * This is built eagerly in the constructor, so keystore or keyset errors surface when the
     * singleton is first injected.
     */
    private val aead: Aead = getOrCreateAead(context)

    fun encrypt(plainText: String): String {
        return try {
            // Null associated data binds the ciphertext only to the key, so decrypt must also pass
            // null.
            val encrypted = aead.encrypt(plainText.toByteArray(StandardCharsets.UTF_8), null)
            Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
            ""
        }
    }

    fun decrypt(cipherText: String): String {
        return try {
            // DEFAULT decoding also accepts the NO_WRAP output of encrypt. Malformed Base64 throws
            // IllegalArgumentException, which is caught below.
            val encrypted = Base64.decode(cipherText, Base64.DEFAULT)
            val decrypted = aead.decrypt(encrypted, null)
            String(decrypted, StandardCharsets.UTF_8)
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
            ""
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            ""
        }
    }

    private fun getOrCreateAead(context: Context): Aead {
        // Registers the AEAD key types so the template and getPrimitive can resolve them.
        AeadConfig.register()
        val keysetHandle = AndroidKeysetManager.Builder()
            .withSharedPref(context, KEYSET_NAME, PREFERENCE_FILE)
            .withKeyTemplate(AeadKeyTemplates.AES256_GCM)
            .withMasterKeyUri(MASTER_KEY_URI)
            .build()
            .keysetHandle
        return keysetHandle.getPrimitive(Aead::class.java)
    }

    companion object {

        private const val KEYSET_NAME = "ralrenia_master_keyset"
        private const val PREFERENCE_FILE = "ralrenia_master_key_preference"
        private const val MASTER_KEY_URI = "android-keystore://ralrenia_master_key"
    }
}
