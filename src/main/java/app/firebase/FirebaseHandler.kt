/*
 * Connects the app to Firebase Analytics and Remote Config through one shared object. initialize
 * turns on analytics collection, then sets a 300-second minimum fetch interval, registers a
 * realtime update listener and starts a fetch-and-activate. onUserChanged copies the user's fields
 * into the analytics user id and properties, logs an app-open event when a user is present, and
 * then fetches configs again. Failures and cancellations go through reportError, which logs under
 * a tag built from a suffix. The only state held between calls is the listenerRegistered flag.
 */
package app.firebase

import android.os.Build
import android.os.Bundle
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import logging.AppLogger

object FirebaseHandler {
    /**
     * Set once by registerRealtimeListener and never reset, so repeated initialization adds only
     * one update listener.
     */
    private var listenerRegistered = false

    private fun logMessage(message: String) {
        // Debug logging is disabled
    }

    private fun logAppOpenEvent(user: FirebaseUser?) {
        // The event parameters pair the user id with the device maker and model reported by
        // android.os.Build.
        val params = Bundle().apply {
            putString("checklist_user_id", user?.id)
            putString("device_manufacturer", Build.MANUFACTURER)
            putString("device_model", Build.MODEL)
        }
        Firebase.analytics.logEvent("app_open_logged", params)
    }

    /**
     * The tag is "FirebaseHandler_" plus the suffix, so "fetchRemoteConfigs" gives
     * "FirebaseHandler_fetchRemoteConfigs". Logcat always gets the message, while AppLogger gets
     * the throwable when one exists and the message otherwise.
     */
    private fun reportError(suffix: String, msg: String, throwable: Throwable?) {
        Log.e("FirebaseHandler_$suffix", msg, throwable)
        if (throwable != null) {
            AppLogger.d("FirebaseHandler_$suffix", throwable)
        } else {
            AppLogger.e("FirebaseHandler_$suffix", msg, null)
        }
    }

    private fun fetchAndActivateConfigs() {
        // Success, failure and cancellation each get their own callback, and the last two report
        // under the suffix "fetchRemoteConfigs".
        Firebase.remoteConfig.fetchAndActivate()
            .addOnSuccessListener { isFetchSuccessful ->
                val config = Firebase.remoteConfig
                val value = config.getValue("android_enable_sync_gateway")
                value.source
                logMessage("Remote config lastFetchTime=${config.info.fetchTimeMillis}")
                logMessage("Remote config activated")
            }
            .addOnFailureListener(::onFetchFailure)
            .addOnCanceledListener(::onFetchCanceled)
    }

    private fun onFetchFailure(error: Exception) {
        reportError(
            suffix = "fetchRemoteConfigs",
            msg = "Remote config fetchAndActivate failed due to: ${error.message}",
            throwable = error
        )
    }

    private fun onFetchCanceled() {
        reportError(
            suffix = "fetchRemoteConfigs",
            msg = "Remote config fetchAndActivate canceled",
            throwable = null
        )
    }

    private fun initRemoteConfig() {
        try {
            val settings = remoteConfigSettings {
                // Fetches made within 300 seconds of the last successful fetch are served from the
                // cache instead of the backend.
                minimumFetchIntervalInSeconds = 300L
            }
            // This settings task is not awaited, so the listener and the fetch start right after
            // it is issued.
            Firebase.remoteConfig.setConfigSettingsAsync(settings)
            registerRealtimeListener()
            fetchAndActivateConfigs()
        } catch (e: Exception) {
            reportError(
                suffix = "FirebaseHandler",
                msg = "Error initializing firebase remote config: ${e.message}",
                throwable = e
            )
        }
    }

    private fun setAnalyticsUser(user: FirebaseUser?) {
        logMessage("Analytics initialized for user ${user?.id} (${user?.email}) in company ${user?.companyId} with planId ${user?.planId}")
        // orEmpty turns a null user or null field into an empty string, so each property is
        // written again on every call.
        Firebase.analytics.setUserId(user?.id.orEmpty())
        Firebase.analytics.setUserProperty("checklist_user_id", user?.id.orEmpty())
        Firebase.analytics.setUserProperty("name", user?.name.orEmpty())
        Firebase.analytics.setUserProperty("email", user?.email.orEmpty())
        Firebase.analytics.setUserProperty("company_id", user?.companyId.orEmpty())
        Firebase.analytics.setUserProperty("plan_id", user?.planId.orEmpty())
        // The app-open event is sent only for a known user, so a null user updates the properties
        // without an event.
        if (user != null) {
            logAppOpenEvent(user)
        }
    }

    private fun registerRealtimeListener() {
        // This check-then-set stops later calls from stacking duplicate listeners.
        if (!listenerRegistered) {
            listenerRegistered = true
            Firebase.remoteConfig.addOnConfigUpdateListener(RealtimeUpdateListener())
        }
    }

    fun onUserChanged(user: FirebaseUser?) {
        // The user properties are set before the new fetch starts.
        setAnalyticsUser(user)
        fetchAndActivateConfigs()
    }

    fun initialize(user: FirebaseUser?) {
        Firebase.analytics.setAnalyticsCollectionEnabled(true)
        initRemoteConfig()
    }

    /**
     * Activates each pushed update so its values become readable, and reports activation failures
     * under the suffix "RealtimeActivate".
     */
    class RealtimeUpdateListener : ConfigUpdateListener {
        private fun onActivateFailure(e: Exception) {
            reportError(
                suffix = "RealtimeActivate",
                msg = "Activate failed: ${e.message}",
                throwable = e
            )
        }

        override fun onError(exception: FirebaseRemoteConfigException) {
            logMessage("Error on realtime update: ${exception.message}")
        }

        override fun onUpdate(configUpdate: ConfigUpdate) {
            Firebase.remoteConfig.activate()
                .addOnSuccessListener {
                    logMessage("Realtime updated keys: ${configUpdate.updatedKeys}")
                    // The updated keys are read only after activation succeeds, so getValue
                    // returns the new values.
                    configUpdate.updatedKeys.forEach { k ->
                        val v = Firebase.remoteConfig.getValue(k).asString()
                        logMessage("Realtime updated value for $k is $v")
                    }
                }
                .addOnFailureListener(::onActivateFailure)
        }
    }
}
