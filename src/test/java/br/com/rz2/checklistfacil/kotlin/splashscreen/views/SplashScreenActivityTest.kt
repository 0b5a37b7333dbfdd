/*
 * Tests the splash's hand-off to sign-in under Robolectric, whose main looper stays paused until
 * idled, so delayed work posted by the splash runs only when a test advances the clock. One test
 * lets the wait finish and follows the started intent into LoginActivity; the other tears the
 * splash down first and expects no activity to start.
 */
package br.com.rz2.checklistfacil.kotlin.splashscreen.views

import android.os.Looper
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.time.Duration

/** The start: the application comes up, the splash waits its 5 + 2 seconds and opens the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    @Test
    fun splashOpensSignInScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        ShadowBuild.setTags("release-keys")
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        // Eight seconds is one more than the 5 + 2 second wait, so the delayed start has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        // Building LoginActivity from the captured intent checks that sign-in accepts it without
        // finishing at once.
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertFalse(login.isFinishing)
    }

    @Test
    fun backPressedDuringTheWaitOpensNoSignInScreen() {
        ShadowBuild.setTags("release-keys")
        val controller = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val splash = controller.get()

        // Back on the splash closes it before its wait is over.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))

        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
