/*
 * Starts the given service from the given activity after a two-second pause, and prints any launch
 * exception instead of passing it on.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AppCloseServiceStarter constructor(
    private val activity: Activity,
    private val serviceClass: Class<*>
) {
    suspend fun CoroutineScope.run() {
        // Cancelling the scope during this pause means the service is never started.
        delay(2000L)
        try {
            activity.startService(Intent(activity, serviceClass))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
