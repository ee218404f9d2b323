/*
 * A Robolectric test that logs in, opens the account screen from the drawer, taps the avatar, and
 * answers the picker with a PNG written to the cache and served through the app's FileProvider. It
 * waits for the uploaded file's link to appear in the data store and checks it against the id
 * stored beside it. It then checks the server's profile and stored bytes through Device. Last, it
 * checks that the screen shows the picture and that the profile-update notification was posted.
 */
package ir.ralrenia.android.sync

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import ir.ralrenia.android.R
import ir.ralrenia.android.TestServer
import ir.ralrenia.android.banks.logIn
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.data.preferences.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * On the account screen the user picks a new avatar; it is uploaded, UpdateProfileWorker sets it as the
 * profile's avatar on the server (with its notification), and the screen shows the picked image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AvatarTest {
    init {
        TestServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Only the database is dropped after the test; nothing else is reset.
     */
    @After
    fun closeDatabase() = AppDatabase.destroyInstance()

    @Test
    fun aNewAvatarIsUploadedAndShown() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Granted before the app starts; the notification assertion at the end depends on it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = startMain()
        logIn(main, PHONE)
        (main.supportFragmentManager.findFragmentByTag("show_account") as? DialogFragment)?.dismiss()
        // Any account dialog left by the login is dismissed above, so this action opens the
        // account screen.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.action_account, 0)
        compose.waitUntil(15_000) { compose.onAllNodes(hasContentDescription("image user")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasContentDescription("image user"))[0].performClick()

        val picture = File(main.cacheDir, "avatar.png")
        // A 40 × 30 bitmap written as PNG; its byte count is compared with the server's download
        // later.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The avatar tap started an activity for a result; its intent is kept so the result goes
        // back to the same request.
        val picker = shadowOf(main).nextStartedActivityForResult
        // The authority must match the app's provider declaration, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(main, "ir.ralrenia.android.provider", picture)
        // The provider answers the size query; the bytes are read without its file descriptor, whose close needs a
        // JDK module opening (java.io) that the test JVM lacks.
        shadowOf(main.contentResolver).registerInputStreamSupplier(uri) { picture.inputStream() }
        // RESULT_OK with the file's URI as data, as a picker returns a chosen image.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))

        // A lambda, so every waitFor round reads the latest stored value.
        val link = { runBlocking { main.dataStore.data.first()[stringPreferencesKey("profile_url")] } }
        waitUpTo(30, "the avatar's link") { link() != null } // WorkManager starts the worker from the main looper
        val fileId = runBlocking { main.dataStore.data.first()[intPreferencesKey("profile_url_id")]!! }
        // The link must be the server's file/get path for the id stored with it.
        assertEquals(TestServer.server.baseUrl() + "file/get/$fileId", link())
        // Device logs in again with the same number, and its sign-in body must carry the new
        // avatar id.
        assertTrue(Device.logIn(PHONE).signIn.contains("\"avatar_file_id\":$fileId")) // the server's profile
        // Equal sizes mean the server kept the whole upload.
        assertEquals(picture.readBytes().size, Device.download("file/get/$fileId").size)
        compose.onAllNodes(hasContentDescription("profile pic"))[0].assertExists()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // Matched by the title extra against the app's update-profile string.
        assertTrue(notifications.any { it.extras.getString("android.title") == main.getString(R.string.update_profile_noty) })
    }

    private companion object {
        /**
         * The number this test logs in with, both in the app and through Device.
         */
        const val PHONE = "09120000036"
    }
}
