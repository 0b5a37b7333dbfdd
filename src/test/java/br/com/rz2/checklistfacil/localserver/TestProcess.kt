package br.com.rz2.checklistfacil.localserver

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.work.impl.WorkManagerImpl
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.kotlin.login.views.TestAndroidKeyStore
import br.com.rz2.checklistfacil.network.auth.handler.GlobalAuthHandler
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.session.SessionRoomDatabase
import localserver.LocalServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * What a test on the local server starts from and leaves behind: what a new process would have.
 * Robolectric gives each test a new application, but the JVM's threads and the app's statics stay, and the
 * main looper's queue is dropped between tests. Work a test left running (the sync's uploads and their
 * retries, WorkManager's workers, the view models of the screens left open, which follow the process-wide
 * connectivity state, a logout's sign-out call) would reach the next test's server with this test's token,
 * and the app's 401 handling sign that test out; a main-thread task dropped half-way (Compose's dispatcher,
 * the 401 handler) would leave its flag set for good and stall the next tests' screens.
 */
object TestProcess {

    /** Before the test: the keystore the sign-in needs, and the session database opened in this application's directory. */
    fun start() {
        activities.clear()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker)
        TestAndroidKeyStore.install()
        SessionRoomDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /**
     * After the test: WorkManager's work is cancelled, the screens left open are destroyed and what the app
     * still runs ends while [server] still answers; then the user is signed out, the server stops and
     * WorkManager's instance is dropped.
     */
    fun end(server: LocalServer?) {
        try {
            workManager()?.let { wm ->
                wm.cancelAllWork().result.get()
                awaitQuiet { !wm.processor.hasWork() }
            }
            // As the system ends them: their view models' and lifecycles' coroutines end with them.
            for (activity in activities.reversed()) {
                val state = (activity as? LifecycleOwner)?.lifecycle?.currentState ?: continue
                val system = Instrumentation()
                if (state.isAtLeast(Lifecycle.State.RESUMED)) system.callActivityOnPause(activity)
                if (state.isAtLeast(Lifecycle.State.STARTED)) system.callActivityOnStop(activity)
                system.callActivityOnDestroy(activity)
            }
            awaitQuiet()
            SessionRepository.logoutUser(SessionRepository.getSession().email)
            MyApplication.setDecryptedToken("")
            awaitQuiet()
        } finally {
            server?.stop()
            TestAndroidKeyStore.uninstall()
            for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
                WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
            }
        }
    }

    /** The activities created since [start] and not destroyed yet. */
    private val activities = mutableListOf<Activity>()
    private val tracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, state: Bundle?) { activities += activity }
        override fun onActivityDestroyed(activity: Activity) { activities -= activity }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
    }

    private fun workManager() = listOf("sDelegatedInstance", "sDefaultInstance")
        .firstNotNullOfOrNull { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.get(null) as WorkManagerImpl? }

    /** Runs the main looper until it and the app's threads have stayed idle (and [done] held) for three polls. */
    private fun awaitQuiet(done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + 60_000
        var quiet = 0
        while (quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle()
            val busy = Thread.getAllStackTraces().filter { (t, stack) -> t != Thread.currentThread() && busy(stack) }
            quiet = if (busy.isEmpty() && !GlobalAuthHandler.isHandlingAuthEvent() && done()) quiet + 1 else 0
            if (System.currentTimeMillis() > end) {
                throw AssertionError("still running after the test:\n" + busy.entries.joinToString("\n") { (t, s) -> t.name + s.take(12).joinToString("") { "\n    at $it" } })
            }
            Thread.sleep(100)
        }
    }

    private val appClasses = File("target/classes")
    private val isApp = HashMap<String, Boolean>()

    /** A thread runs the app's code or an HTTP call, unless it waits for its next task first. */
    private fun busy(stack: Array<StackTraceElement>): Boolean {
        for (f in stack) {
            if (f.methodName == "getTask" || f.methodName == "tryPark" || f.className == "android.os.MessageQueue" && f.methodName == "next") return false
            if (f.className.startsWith("okhttp3.internal.connection.RealCall")) return true
            if (isApp.getOrPut(f.className) { File(appClasses, f.className.substringBefore('$').replace('.', '/') + ".class").exists() }) return true
        }
        return false
    }
}
