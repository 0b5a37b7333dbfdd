package br.com.rz2.checklistfacil.kotlin.settings.views

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.kotlin.broadcastreceivers.NOTIFICATION_ID_KEY
import br.com.rz2.checklistfacil.kotlin.broadcastreceivers.ScheduledNotificationReceiver
import br.com.rz2.checklistfacil.kotlin.managers.ScheduledNotificationManager
import br.com.rz2.checklistfacil.entity.Schedule
import br.com.rz2.checklistfacil.repository.local.GpsMonitoringLocalRepository
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import br.com.rz2.checklistfacil.repository.local.ScheduleLocalRepository
import br.com.rz2.checklistfacil.services.LocationTrackerService
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.session.model.Session
import br.com.rz2.checklistfacil.utils.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Date

/**
 * The alerts settings (main menu, settings) open with their own toolbar as the action bar: it
 * carries the screen's title and the up arrow (a window action bar would make setSupportActionBar throw).
 */
@RunWith(RobolectricTestRunner::class)
class AlertsNotificationsSettingsActivityTest {

    @Test
    fun alertsSettingsOpenWithTheirToolbarAsActionBar() {
        val alerts = Robolectric.buildActivity(AlertsNotificationsSettingsActivity::class.java).setup().get()

        val toolbar = alerts.findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals(alerts.title, toolbar.title)
        assertNotNull(toolbar.navigationIcon)
    }

    /** The reminders these settings switch: a stored schedule's alarms, set as the update sets them, then fired. */
    @Test
    fun aScheduleStartReminderSaysItStartsAndItsEndReminderThatItEnds() {
        val app = RuntimeEnvironment.getApplication()
        LocalRepository.initDatabase("7")
        val start = Date(System.currentTimeMillis() + 86_400_000L)
        ScheduleLocalRepository(app).dao.create(Schedule().apply { evaluationId = 7001; startDate = start; endDate = Date(start.time + 7_200_000L) })
        // The manager keeps the first application it was given; the alarms must reach this test's one.
        for (name in listOf("alarmManager", "context")) {
            ScheduledNotificationManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        ScheduledNotificationManager.initialize(app)
        // Both reminder switches of this screen on.
        UserPreferences.setShowStartOfSchedulesNotification(true)
        UserPreferences.setShowEndOfSchedulesNotification(true)
        ScheduledNotificationManager.setupScheduledNotifications()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.forEach { it.operation!!.send() }
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun title(id: Int) = posted.getNotification(id)?.extras?.getString(Notification.EXTRA_TITLE)
        assertEquals(app.getString(R.string.schedule_alert_description), title(7001))
        assertEquals(app.getString(R.string.schedule_alert_end_required_description), title(-7001))
    }

    /** Two checklists' reminders each open the app on their own checklist. */
    @Test
    fun eachScheduleReminderOpensItsOwnChecklist() {
        val app = RuntimeEnvironment.getApplication()
        LocalRepository.initDatabase("7")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        for (id in listOf(7101, 7102)) {
            ScheduledNotificationReceiver().onReceive(app, Intent().putExtra(NOTIFICATION_ID_KEY, id))
        }
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
        for (id in listOf(7101, 7102)) {
            val opened = shadowOf(posted.getNotification(id)!!.contentIntent).savedIntent
            assertEquals(id, opened.getIntExtra(NOTIFICATION_ID_KEY, 0))
        }
    }

    /** A company with IoT sensors finds its sensors alert switch as it was left. */
    @Test
    fun theSensorsSwitchShowsTheStoredChoice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        UserPreferences.setSensorsNotification(true)
        SessionRepository.loginUser(Session().apply { id = 401; email = "sensores@example.com"; companyId = 12; isHasIotSensors = true })
        try {
            val alerts = Robolectric.buildActivity(AlertsNotificationsSettingsActivity::class.java).setup().get()
            assertTrue(alerts.findViewById<SwitchCompat>(R.id.n_7f0a063e)!!.isChecked)
        } finally {
            SessionRepository.logoutUser("sensores@example.com")
        }
    }

    @Test
    fun settingsRowsAndSwitchesCarryTheirLabels() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(settings.getString(R.string.settings_sync_wifi_only), settings.findViewById<TextView>(R.id.count_active_required)!!.text.toString())
        val alertsRow = settings.findViewById<View>(R.id.action_info_layout)!!
        assertEquals(settings.getString(R.string.settings_alerts), alertsRow.findViewById<TextView>(R.id.company_info)!!.text.toString())

        alertsRow.performClick()
        val alerts = Robolectric.buildActivity(AlertsNotificationsSettingsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()

        assertEquals(alerts.getString(R.string.alerts_daily_summary), alerts.findViewById<SwitchCompat>(R.id.switch_daily_summary)!!.text.toString())
    }

    /** The routes switch asks for location; dismissing that request leaves route tracking off. */
    @Test
    fun aDismissedLocationRequestStartsNoRouteTracking() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<SwitchCompat>(R.id.section_number)!!.performClick()

        // A dismissed system dialog answers with no permissions and no results.
        settings.onRequestPermissionsResult(shadowOf(settings).lastRequestedPermission.requestCode, arrayOf(), IntArray(0))

        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
        assertFalse(started.any { it.component?.className == LocationTrackerService::class.java.name })
    }

    /** The address lookup of a route point, recording the thread it runs on. */
    @Implements(Geocoder::class)
    class AddressLookupOnThread {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
            lookupThread = Thread.currentThread()
            return emptyList()
        }

        companion object {
            var lookupThread: Thread? = null
        }
    }

    /** With route tracking on, a point that the location provider hands over on the main thread is looked up and stored off it. */
    @Test
    @Config(shadows = [AddressLookupOnThread::class])
    fun aRoutePointIsLookedUpAndStoredOffTheMainThread() {
        LocalRepository.closeDatabase()
        LocalRepository.initDatabase("7")
        // The battery level stored with each point comes from the system's sticky battery broadcast.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        try {
            val service = Robolectric.buildService(LocationTrackerService::class.java).create().startCommand(0, 1).get()

            service.onLocationChanged(Location("gps").apply { latitude = -23.5505; longitude = -46.6333 })

            val deadline = System.currentTimeMillis() + 10_000
            while (GpsMonitoringLocalRepository().dao.queryForAll().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
            assertEquals(1, GpsMonitoringLocalRepository().dao.queryForAll().size)
            assertNotEquals(Looper.getMainLooper().thread, AddressLookupOnThread.lookupThread!!)
        } finally {
            LocalRepository.closeDatabase()
        }
    }
}
