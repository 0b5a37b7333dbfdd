/*
 * Answers service checks by scanning the ActivityManager's running services for a matching class
 * name.
 */
package br.com.rz2.checklistfacil.kotlin.utils

import android.app.ActivityManager
import android.content.Context

class ServiceUtilsImpl(private val context: Context) : ServiceUtils {

    override fun isServiceRunning(service: String): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Integer.MAX_VALUE puts no limit on the list size.
        return manager.getRunningServices(Integer.MAX_VALUE).any { it.service.className == service }
    }

}
