/*
 * Records an app-close log entry when the system destroys this service or a task of the app is
 * removed. Both lifecycle callbacks go through createLogEvent, which asks a feature check for a
 * callback. Either branch writes a local row with device and app state. Only the on branch also
 * sends an analytics close event. onBind returns null, so clients that bind get no binder.
 */
package br.com.rz2.checklistfacil.kotlin.services

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log

import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.businessLogic.LogEventBL
import br.com.rz2.checklistfacil.entity.LogEvent
import br.com.rz2.checklistfacil.firebase.AnalyticsLog
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler
import br.com.rz2.checklistfacil.repository.local.LogEventLocalRepository
import br.com.rz2.checklistfacil.utils.MiscUtils

import java.util.Date
import java.util.Locale

class AppCloseDetectService : Service() {

    /**
     * The local row is written in both branches, so the close is kept on the device whether the
     * feature is on or off; only the analytics call depends on it.
     */
    fun createLogEvent() {
        GrowthBookHandler.validateLogAppClose(object : GrowthBookHandler.GBListener {
            override fun onFeatureOn() {
                logLocalDatabase()
                AnalyticsLog.closeApp()
            }

            override fun onFeatureOff() {
                logLocalDatabase()
            }
        })
    }

    /**
     * Builds the LogEvent from the current time, app version and device details, then saves it
     * through LogEventBL backed by a local repository that uses the application context.
     */
    fun logLocalDatabase() {
        val bl = LogEventBL(LogEventLocalRepository(MyApplication.getAppContext()))
        val logEvent = LogEvent()
        logEvent.action = "Close app"
        logEvent.observation = "Log close app"
        logEvent.date = Date()
        logEvent.version = MiscUtils.getAppVersionName()
        // Produces text like "13 - 33 >> ModelName/MakerName", which is release, SDK level, model
        // and manufacturer.
        val android = String.format(
            Locale.getDefault(), "%s - %d >> %s/%s",
            Build.VERSION.RELEASE, Build.VERSION.SDK_INT, Build.MODEL, Build.MANUFACTURER
        )
        logEvent.android = android
        // Stored as an integer flag: 1 when free RAM is low, otherwise 0.
        logEvent.lowRamMemory = if (MiscUtils.isLowRamMemoryFree()) 1 else 0
        logEvent.percentFreeDisk = MiscUtils.getDiskFreeSpace()
        bl.createLogEvent(logEvent)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        Log.e("AppCloseDetectService", "Destruido o serviço")
        createLogEvent()
    }

    /**
     * Logs from here as well as from onDestroy, so a task removal is recorded even while the
     * service keeps running.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Log.e("AppCloseDetectService", "Removendo task")
        createLogEvent()
    }

}
