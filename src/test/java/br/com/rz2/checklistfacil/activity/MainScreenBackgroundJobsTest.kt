/*
 * End-to-end Robolectric tests of the work the main screen starts after sign-in and the first
 * update, run against a local server seeded from a JSON file. setUp records uncaught exceptions,
 * starts the test process, initializes WorkManager, sends a sticky battery broadcast and clears
 * two MyApplication statics, and only then starts the server; tearDown ends the process with that
 * server. Each test reaches the main screen through signInAndUpdate and startMain. run() hands
 * matching enqueued WorkSpecs to WorkManager's processor from one worker thread, and waitFor polls
 * the main looper and a condition until a deadline.
 */
package br.com.rz2.checklistfacil.activity

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import app.ui.binding.LoginFormBinding
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.bottomsheets.UpdateSelectBottomSheet
import br.com.rz2.checklistfacil.kotlin.updatedata.views.UpdateSchedulesActivity
import br.com.rz2.checklistfacil.repository.local.ScheduleLocalRepository
import br.com.rz2.checklistfacil.kotlin.login.views.EnvironmentItemSelectedListener
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity
import br.com.rz2.checklistfacil.localserver.TestProcess
import br.com.rz2.checklistfacil.kotlin.services.AppCloseDetectService
import br.com.rz2.checklistfacil.kotlin.updatedata.views.NewUpdateDataActivity
import br.com.rz2.checklistfacil.repository.local.LogEventLocalRepository
import br.com.rz2.checklistfacil.services.MessagingService
import br.com.rz2.checklistfacil.session.config.utils.UserConfig
import br.com.rz2.checklistfacil.utils.Preferences
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import java.nio.file.Path
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import localserver.LocalServer
import location3.ConnectivityChecker
import validation.brazil.isToday
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The background jobs the main screen starts once ana has signed in on the local server and the
 * first update has opened it: the work it enqueues is run by WorkManager's own processor, as a
 * device's scheduler would run it.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenBackgroundJobsTest {

    private lateinit var server: LocalServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A copy-on-write list, because exceptions can be added from any thread while the test reads
     * the list.
     */
    private val uncaught = CopyOnWriteArrayList<Throwable>()
    /**
     * One thread for WorkManager database reads and processor starts in run(), kept off the main
     * thread the test runs on.
     */
    private val worker = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        // A crash on any background thread is recorded rather than lost, and the push test
        // requires the record to stay empty.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        TestProcess.start()
        // The app's start-up provider sets WorkManager up on a device.
        androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().build())
        // Sticky intent with level 80 on scale 100, so code reading the last battery broadcast
        // sees 80 percent.
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100))
        // A new process: the daily-log settings are not loaded yet.
        for (name in listOf("sendDailyLog", "updateSchedulesMenu")) MyApplication::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        // The seed path is relative to the test's working directory.
        server = LocalServer(Path.of("../stubs/server/seed.json"), 8787)
        server.start()
    }

    @After
    fun tearDown() {
        TestProcess.end(server)
    }

    @Test
    fun aNewPushTokenReachesTheServerAndAWorkflowPushOpensTheMainScreen() {
        signInAndUpdate()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        // onNewToken is called directly, as the messaging callback would be; the server's
        // pushTokens map must then map the account's email to the new token.
        service.onNewToken("fcm-token-A")
        waitFor { serverField<Map<String, String>>("pushTokens")["ana@padaria.example"] == "fcm-token-A" }

        // The gcm.n. keys give the RemoteMessage a notification part with this title and body
        // alongside the workflow data fields.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "workflow"); putString("id", "31"); putString("step_id", "2"); putString("evaluation_id", "4001")
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Fluxo pendente"); putString("gcm.n.body", "Etapa 2")
        }))
        // single() requires exactly one posted notification, and its PendingIntent's saved intent
        // is what tapping it would start.
        val tap = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
        val main = startMain(tap)
        assertFalse(main.isFinishing)
        // Comparing against an empty list puts any recorded exception into the failure message.
        assertEquals(listOf<Throwable>(), uncaught.toList())
    }

    @Test
    fun theMainScreenQueuesTheRecoveryWorkersAndTheyRun() {
        startMain(signInAndUpdate())
        // Each worker must have at least one enqueued run, and every run must end SUCCEEDED.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), run("RecoveryFilesWorker"))
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), run("RecoveryActionPlansWorker"))
    }

    @Test
    fun theMainScreenQueuesTheHardDeleteOfOldChecklistsOnceADay() {
        startMain(signInAndUpdate())
        // This run is finished when the hard-delete date preference is written, not when the
        // processor lets go of the work.
        run("OfflineQueueWorker") { Preferences.getDatePreference(Preferences.KEY_HARD_DELETE_CHECKLISTS_DATE) != null }
        // The stored date must fall on the current day.
        assertTrue(Preferences.getDatePreference(Preferences.KEY_HARD_DELETE_CHECKLISTS_DATE).isToday())
    }

    @Test
    fun theDailyDatabaseDumpTheMainScreenSchedulesReachesTheServer() {
        // Remote config turns the daily log on for every user (what the console would serve).
        @Suppress("UNCHECKED_CAST")
        (FirebaseRemoteConfig::class.java.getDeclaredField("activated").apply { isAccessible = true }.get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>)
            .putAll(mapOf("android_send_daily_log" to "true", "android_send_daily_log_all_enabled" to "true"))
        // The finally block turns the daily log off and clears the activated values written above,
        // so later tests see no overrides.
        try {
            startMain(signInAndUpdate())
            // Done once the server's sent map holds a body with a backups array under key 101.
            run("SyncDatabaseDump") { serverField<Map<Long, JsonObject>>("sent")[101L]?.has("backups") == true }
            // The first backup must ask for 180 days to expire, compared as a string.
            assertEquals("180", serverField<Map<Long, JsonObject>>("sent")[101L]!!.getAsJsonArray("backups")[0].asJsonObject.get("days_to_expire").asString)
        } finally {
            MyApplication.setSendDailyLog(false)
            (FirebaseRemoteConfig::class.java.getDeclaredField("activated").apply { isAccessible = true }.get(FirebaseRemoteConfig.getInstance()) as MutableMap<*, *>).clear()
        }
    }

    @Test
    fun theDrawersUpdateDataOffersTheSchedulesUpdateWhereRemoteConfigListsTheCompanyAndItStoresTheSchedules() {
        // The remote config's activated values are written through reflection, so reads return
        // them without a fetch.
        @Suppress("UNCHECKED_CAST")
        val rc = FirebaseRemoteConfig::class.java.getDeclaredField("activated").apply { isAccessible = true }.get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
        // A comma-separated list of company ids, which must include the signed-in user's company
        // for the schedules option to appear.
        rc["android_update_schedules_menu_ids"] = "3,7"
        try {
            val main = startMain(signInAndUpdate())
            // The company schedules another checklist for ana after her first update.
            serverField<JsonObject>("seed").getAsJsonArray("schedules").add(serverField<JsonObject>("seed").getAsJsonArray("schedules")[0].asJsonObject.deepCopy().apply { addProperty("id", 502); addProperty("uuid", "502") })
            // Runs the drawer's update-data action as a tap would, and idle lets the sheet's show
            // transaction commit.
            main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.n_7f0a04de)!!.menu.performIdentifierAction(R.id.action_update_data, 0)
            shadowOf(Looper.getMainLooper()).idle()
            // single() requires exactly one update sheet.
            val sheet = main.supportFragmentManager.fragments.filterIsInstance<UpdateSelectBottomSheet>().single()
            (sheet.view!!.findViewById<android.widget.TextView>(R.id.n_7f0a06fe)!!).also { assertEquals("Agendamentos", it.text.toString()) }.performClick()
            // The sheet's option starts the schedules screen from the main activity, whose
            // recorded intent builds it here.
            val screen = Robolectric.buildActivity(UpdateSchedulesActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            // Once the screen hosts a fragment, the stored schedules must be the seeded one and
            // the added copy: 501 and 502 after sorting.
            waitFor { screen.supportFragmentManager.fragments.isNotEmpty() }
            assertEquals(listOf(501, 502), ScheduleLocalRepository().all.map { it.id }.sorted())
        } finally {
            rc.clear()
        }
    }

    @Test
    fun theMainScreenRefreshesTheUserConfigFromTheServer() {
        // The user is signed in and updated, but the main screen is not started yet, so the
        // refresh it triggers is the one under test.
        val update = signInAndUpdate()
        // The flag is still false after the first update, before the server's config changes.
        assertFalse(UserConfig.getBoolean("incrementalUpdate", false))
        // Every seeded user's config gets the flag, so the change is present whichever account the
        // refresh reads.
        for (u in serverField<JsonObject>("seed").getAsJsonArray("users")) u.asJsonObject.getAsJsonObject("config").addProperty("incrementalUpdate", true)
        // The device's network is up and validated, and the system tells the app's network callback so.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(caps).addCapability(it) }
        // The active network is given the INTERNET and VALIDATED capabilities.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // refresh runs after the capabilities change, so the checker reads them before the main
        // screen starts.
        ConnectivityChecker.refresh()
        startMain(update)
        // Passes once the refreshed config has been stored with the flag true.
        waitFor { UserConfig.getBoolean("incrementalUpdate", false) }
    }

    @Test
    fun theMainScreenStartsTheCloseDetectionWhichLogsTheAppsClose() {
        startMain(signInAndUpdate())
        // Consumes started services in order until it reaches the close-detect service. The
        // sequence ends at null, and first then throws if no such service was started.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == AppCloseDetectService::class.java.name }
        // onTaskRemoved is the callback the system makes when the app's task is removed from
        // recents.
        Robolectric.buildService(AppCloseDetectService::class.java, started).create().get().onTaskRemoved(Intent())
        // Filtering to "Close app" entries and comparing against a one-element list requires
        // exactly one such log.
        assertEquals(listOf("Close app"), LogEventLocalRepository(app).dao.queryForAll().map { it.action }.filter { it == "Close app" })
    }

    @Test
    fun aLongEvaluationNumberInTheSchedulesFilterIsAppliedAsNoNumber() {
        val main = startMain(signInAndUpdate())
        (MainActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(main) as app.ui.binding.MainScreenBinding2)
            .bottomNavigation.selectedItemId = R.id.scheduledChecklistsFragment
        shadowOf(Looper.getMainLooper()).idle()
        // Eleven digits exceed Int's maximum of 2147483647, which has ten, so the number cannot be
        // read as an Int.
        main.findViewById<android.widget.EditText>(R.id.editTextScheduleSearch)!!.setText("12345678901")
        main.findViewById<View>(R.id.button_filter)!!.performClick()
        assertTrue(Preferences.getBooleanPreference(Preferences.KEY_FILTER_SCHEDULE))
        // The filter is saved as on, but the evaluation id is stored as 0.
        assertEquals(0, Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_EVALUATION_ID))
    }

    private fun signInAndUpdate(): Intent {
        // Build tags are set to release-keys before the login screen reads the device build.
        ShadowBuild.setTags("release-keys")
        // Selects the environment at position 1 before the login screen is built.
        EnvironmentItemSelectedListener().onItemSelected(null, null, 1, 1L)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The form binding is a private field, so it is read through reflection.
        val form = LoginActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(login) as LoginFormBinding
        form.emailInput.setText("ana@padaria.example")
        form.submitButton.performClick()
        // The email goes first, and the password field must become visible before the password is
        // typed.
        waitFor { form.passwordLayout.visibility == View.VISIBLE }
        form.passwordInput.setText("ana-senha-1")
        form.submitButton.performClick()
        // peek leaves the intent in place for the next line to consume.
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(NewUpdateDataActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        // The update screen opens the main screen after its closing animation: the clock runs on.
        waitFor(90) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); shadowOf(screen).peekNextStartedActivity() != null }
        // This is the intent the update screen started, which startMain requires to name
        // MainActivity.
        return shadowOf(screen).nextStartedActivity
    }

    private fun startMain(intent: Intent): MainActivity {
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Drains the main looper for two seconds of wall time, sleeping 50 ms between passes, so
        // work that background threads post on start can land.
        val end = System.currentTimeMillis() + 2000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        return main
    }

    /** Runs the enqueued work of the worker class with WorkManager's processor; returns its states once [done] holds. */
    private fun run(simpleName: String, done: (() -> Boolean)? = null): List<WorkInfo.State> {
        val wm = WorkManagerImpl.getInstance(app)
        // Runs on the worker thread. Matching on "." plus simpleName keeps a class whose name
        // merely ends in the same letters from being picked, and only ENQUEUED specs are taken.
        val specs = worker.submit<List<androidx.work.impl.model.WorkSpec>> {
            val dao = wm.workDatabase.workSpecDao()
            // Setting the last enqueue time to 0 makes any initial delay count as elapsed, and
            // startWork hands each spec to the processor with its generation.
            dao.getAllWorkSpecIds().mapNotNull { dao.getWorkSpec(it) }.filter { it.workerClassName.endsWith(".$simpleName") && it.state == WorkInfo.State.ENQUEUED }
                .onEach { dao.setLastEnqueueTime(it.id, 0); wm.processor.startWork(StartStopToken(WorkGenerationalId(it.id, it.generation))) }
        }.get()
        // Fails if the main screen enqueued no work of that class.
        assertTrue("$simpleName enqueued", specs.isNotEmpty())
        // Waits up to 40 s. With no condition given, it waits until the processor holds none of
        // the specs.
        waitFor(40) { if (done != null) done() else specs.none { wm.processor.isEnqueued(it.id) } }
        // Final states are read from the work database on the worker thread.
        return specs.map { s -> worker.submit<WorkInfo.State> { wm.workDatabase.workSpecDao().getState(s.id) }.get() }
    }

    /**
     * Reads a private server field through reflection. The cast to T is unchecked, so a wrong type
     * fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> serverField(name: String): T = LocalServer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(server) as T

    /**
     * Polls every 50 ms, draining the main looper before each check, until done holds or the time
     * is up, and then throws AssertionError.
     */
    private fun waitFor(seconds: Int = 30, done: () -> Boolean) {
        // Multiplied as a Long, so a wait of 90 seconds becomes 90000 ms with no Int arithmetic
        // involved.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
