package ir.ralrenia.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The README's start command: Robolectric, the host, starts the app as Android does (BaseApplication, then the
 * launcher activity of the manifest), against the server stand-in; prints the screen's view tree with its texts
 * and saves a PNG of it to target/app-start.png. Not a test: the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    init {
        TestServer.start()
    }

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The !! fails at once if the manifest declares no launcher activity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
        // setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(activityClass, Intent(launch)).setup().get()
        // Runs the tasks already posted to the main looper, so their work shows in the tree and
        // the picture.
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        println("Started ${activity.javaClass.name} in ${context.javaClass.name}")
        printTree(root, "")
        // createBitmap throws on a zero width or height, for example when the view was never laid
        // out. The size is therefore at least 1×1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory. outputStream fails if target/ does not
        // exist.
        val png = File("target/app-start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${png.absolutePath}")
    }

    private fun printTree(view: View, indent: String) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Resource ids have a nonzero top byte, so ids below 0x01000000 are skipped. An id whose
        // name can't be looked up, such as NO_ID (-1), becomes null through runCatching.
        val id = if (view.id ushr 24 != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
    }
}
