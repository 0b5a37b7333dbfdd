/*
 * Runs the app's real start-up under Robolectric with native graphics. It resolves the package's
 * launcher intent, or names the splash activity when the package has none, and takes it through
 * setup. It then advances the main looper eight seconds so the splash's delayed work runs, and
 * builds whatever activity the splash started. That screen's view tree is written as indented
 * text, and drawn into a PNG under target/start.
 */
package br.com.rz2.checklistfacil

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import java.io.File
import java.time.Duration

/**
 * The host: starts the app as its launcher does (MyApplication, then the manifest's launcher activity),
 * lets the splash's timers run, follows it to the next screen and writes that screen to target/start
 * (view tree as text, and a PNG). Run with `-Dtest=StartApp` (see README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Release-keys tags make the build look like a release device.
        ShadowBuild.setTags("release-keys") // a release device: the splash's root check runs and passes
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, "br.com.rz2.checklistfacil.kotlin.splashscreen.views.SplashScreenActivity")
        val splash = start(launch)

        // idleFor moves the looper clock forward, so every post delayed by up to eight seconds
        // runs now. Without it the splash would have started nothing, and the next line fails with
        // the error message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        val next = shadowOf(splash).nextStartedActivity
            ?: error("${splash.javaClass.name} started nothing (finishing=${splash.isFinishing})")
        val screen = start(next)
        shadowOf(Looper.getMainLooper()).idle()

        val out = File("target/start").apply { mkdirs() }
        val decor = screen.window.decorView
        val text = StringBuilder("${screen.javaClass.name}\n")
        dump(decor, 0, text)
        File(out, "sign-in.txt").writeText(text.toString())
        // The bitmap takes the decor view's laid-out size; createBitmap throws if the width or
        // height is 0.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File(out, "sign-in.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("StartApp: ${screen.javaClass.name} written to ${out.absolutePath}")
    }

    /**
     * Loads the class named by the intent's component and builds it through setup (create, start,
     * resume, visible). An intent with no component fails on the !!.
     */
    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Writes one line per view, indented two spaces per depth level, then recurses into the
     * children in order, so the text mirrors the tree. For example, a child of the decor view is
     * printed at depth 1 with two spaces.
     */
    private fun dump(view: View, depth: Int, out: StringBuilder) {
        // An id with no resource entry name falls back to hex (a view id of 16 prints as 0x10); a
        // view with no id prints "-".
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }
            .getOrDefault("0x" + Integer.toHexString(view.id)) else "-"
        // Any visibility other than VISIBLE or INVISIBLE prints as gone.
        val visibility = when (view.visibility) { View.VISIBLE -> "visible"; View.INVISIBLE -> "invisible"; else -> "gone" }
        out.append("  ".repeat(depth)).append(view.javaClass.name).append(" id=").append(id).append(' ').append(visibility)
            .append(' ').append(view.width).append('x').append(view.height)
        if (view is TextView) {
            out.append(" text=\"").append(view.text).append('"')
            if (!view.hint.isNullOrEmpty()) out.append(" hint=\"").append(view.hint).append('"')
        }
        out.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }
}
