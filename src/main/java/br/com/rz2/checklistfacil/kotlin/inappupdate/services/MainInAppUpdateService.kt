/*
 * Checks Google Play for app updates and starts in-app update flows through companion functions
 * that keep no instance state. requestRightUpdateFlow picks a flow from an UpdatePriority, while
 * validateAvailableInAppUpdate only reports availability to an InAppUpdateVisibility callback.
 * Each function builds an AppUpdateManager from the context, requests appUpdateInfo and acts
 * inside the task's success listener, so every outcome arrives after the function has returned.
 */
package br.com.rz2.checklistfacil.kotlin.inappupdate.services

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import android.app.Activity
import android.content.Context
import br.com.rz2.checklistfacil.utils.Preferences
import app.sync2.UpdatePriority

class MainInAppUpdateService {

    /**
     * There are 2 mainly ways to work with it:
     *
     * Just call for [validateAvailableInAppUpdate] to use it globally
     *
     * Call [requestRightUpdateFlow] with the right [UpdatePriority] to run the functions doing it.
     */
    interface InAppUpdateVisibility {
        /**
         * Receives true only when an update is available and the flexible type is allowed, and
         * false when the lookup fails.
         */
        fun canShow(show: Boolean)
    }

    companion object {

        /** Request codes passed when starting the update flows */
        val UPDATE_IMMEDIATE_REQUEST_CODE = 1
        /**
         * The activity passed to a flow receives the flow's result in onActivityResult under one
         * of these codes.
         */
        val UPDATE_FLEXIBLE_REQUEST_CODE = 2

        /**
         * Each call creates a fresh manager, and none is cached.
         */
        private fun getAppUpdateManager(context: Context): AppUpdateManager = AppUpdateManagerFactory.create(context)

        fun requestRightUpdateFlow(
                updatePriority: UpdatePriority,
                context: Context,
                activity: Activity,
                listener: InstallStateUpdatedListener
        ) {

            // For example, LEVEL_5 starts the immediate flow, LEVEL_0 does nothing, and LEVEL_3 or
            // any other value starts the flexible flow; only the flexible path uses the listener.
            when (updatePriority) {

                UpdatePriority.LEVEL_5 -> requestUpdateLevel5(context, activity)

                UpdatePriority.LEVEL_0 -> return

                else -> {
                    startFlexibleUpdateFlow(context, activity, listener)
                    return
                }
            }
        }

        fun requestUpdateLevel5(context: Context, activity: Activity) {

            // The flag is cleared before the lookup, so it is cleared even when no immediate
            // update turns out to be allowed.
            Preferences.setAvailableInAppUpdate(false)
            val appUpdateManager = AppUpdateManagerFactory.create(context)

            val appUpdateInfoTask = appUpdateManager.appUpdateInfo

            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->

                // Update available (2) and the immediate update type (1) is allowed
                if (appUpdateInfo.updateAvailability() == 2
                        && appUpdateInfo.isUpdateTypeAllowed(1)) {

                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, UPDATE_IMMEDIATE_REQUEST_CODE)
                }
            }
        }

        fun startFlexibleUpdateFlow(
                context: Context,
                activity: Activity,
                listener: InstallStateUpdatedListener
        ){

            val appUpdateManager = getAppUpdateManager(context)

            val appUpdateInfoTask = appUpdateManager.appUpdateInfo

            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->

                // Update available (2) and the flexible update type (0) is allowed
                if (appUpdateInfo.updateAvailability() == 2
                        && appUpdateInfo.isUpdateTypeAllowed(0)) {

                    if (activity != null) {
                        // Here the flag is cleared only after an allowed flexible update is found.
                        Preferences.setAvailableInAppUpdate(false)

                        val flexUpdateManager = getAppUpdateManager(context)
                        // The listener is registered before the flow starts so it gets install
                        // state changes, such as download progress, from this manager.
                        flexUpdateManager.registerListener(listener)

                        // Request the update.
                        flexUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                0,
                                activity,
                                UPDATE_FLEXIBLE_REQUEST_CODE
                        )
                    }
                }
            }.addOnFailureListener { e: Exception ->
                println(e)
            }
        }

        fun validateAvailableInAppUpdate(
                context: Context,
                listener: InAppUpdateVisibility
        ){

            val appUpdateManager = getAppUpdateManager(context)

            val appUpdateInfoTask = appUpdateManager.appUpdateInfo

            // Tests only the flexible type, so an update that allows only immediate installs
            // reports false, and a failed lookup also reports false, so the listener is called
            // whichever way the task ends.
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->

                listener.canShow(appUpdateInfo.updateAvailability() == 2
                        && appUpdateInfo.isUpdateTypeAllowed(0))

            }.addOnFailureListener {listener.canShow(false)}

        }
    }
}
