package br.com.rz2.checklistfacil.kotlin.settings.views

import androidx.appcompat.widget.Toolbar
import br.com.rz2.checklistfacil.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
}
