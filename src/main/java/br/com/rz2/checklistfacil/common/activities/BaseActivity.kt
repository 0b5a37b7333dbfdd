/*
 * Base activity that, on every start, tints the status bar overlay with the configured system
 * color and reports start and stop to the New Relic application state monitor.
 */
package br.com.rz2.checklistfacil.common.activities

import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import br.com.rz2.checklistfacil.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import location3.StatusBarOverlay
import network.LocalPreferences

@Instrumented
open class BaseActivity : AppCompatActivity(), TraceFieldInterface {
    /**
     * Strings shorter than three characters fall back to colorPrimary. Longer ones go to
     * Color.parseColor, which throws for text it cannot parse. An override may return null to
     * leave the overlay untouched.
     */
    protected open fun getSystemColor(): Int? {
        val defaultColor = getColor(R.color.colorPrimary)
        val corStr = LocalPreferences(applicationContext).systemColor

        return if (corStr.length >= 3) {
            Color.parseColor(corStr)
        } else {
            defaultColor
        }
    }
    override fun onStart() {
        // The monitor is told before super.onStart runs, and in onStop only after super.onStop.
        ApplicationStateMonitor.getInstance().activityStarted()
        super.onStart()

        getSystemColor()?.let {
            StatusBarOverlay.setOverlayColor(window, it)
        }

    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
    }
}
