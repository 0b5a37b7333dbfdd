package br.com.rz2.checklistfacil.kotlin.settings.views

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import br.com.rz2.checklistfacil.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
}
