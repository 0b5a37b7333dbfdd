/*
 * Publishes sync lifecycle events (start, progress, finish, failure, finish-by-email) as local
 * in-process broadcasts, each carrying the checklist response id. All helpers funnel into
 * sendBroadcastIntent, which sends through one lazily created LocalBroadcastManager bound to the
 * application context.
 */
package br.com.rz2.checklistfacil.syncGateway.utils

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import br.com.rz2.checklistfacil.application.MyApplication

object SyncBroadcastManager {
    const val ACTION_SYNC_START = "br.com.rz2.checklistfacil.ACTION_SYNC_START"
    const val ACTION_SYNC_FINISH = "br.com.rz2.checklistfacil.ACTION_SYNC_FINISH"
    const val ACTION_SYNC_FINISH_SEND_BY_EMAIL = "br.com.rz2.checklistfacil.ACTION_SYNC_FINISH_SEND_BY_EMAIL"
    const val ACTION_SYNC_FAILED = "br.com.rz2.checklistfacil.ACTION_SYNC_FAILED"
    const val ACTION_SYNC_PROGRESS = "br.com.rz2.checklistfacil.ACTION_SYNC_PROGRESS"
    const val EXTRA_CHECKLIST_RESPONSE_ID = "extra_checklist_response_id"

    /**
     * Created on the first send rather than when the object loads, so the application context is
     * only looked up once a broadcast is actually sent.
     */
    private val localBroadcastManager: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(MyApplication.getAppContext())
    }

    /**
     * A null type falls back to ACTION_SYNC_FINISH, and every intent carries the id under
     * EXTRA_CHECKLIST_RESPONSE_ID.
     */
    fun sendBroadcastIntent(checklistResponseId: Int, type: String? = null) {
        // Any failure while sending is printed and swallowed, so a broadcast problem never
        // interrupts the sync code that called it.
        try {
            val intent = Intent(type ?: ACTION_SYNC_FINISH)
            intent.putExtra(EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId)
            localBroadcastManager.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendSyncFailedBroadcast(checklistResponseId: Int) {
        sendBroadcastIntent(checklistResponseId, ACTION_SYNC_FAILED)
    }

    fun sendSyncFinishBroadcast(checklistResponseId: Int) {
        // Sends a literal action string rather than ACTION_SYNC_FINISH, so receivers must register
        // for this exact string to get the event.
        sendBroadcastIntent(checklistResponseId, "br.com.rz2.checklistfacil.ACTION_NEW_SYNC_FINISHED")
    }

    fun sendSyncProgressBroadcast(checklistResponseId: Int) {
        sendBroadcastIntent(checklistResponseId, ACTION_SYNC_PROGRESS)
    }

    fun sendSyncSendByEmailBroadcast(checklistResponseId: Int) {
        sendBroadcastIntent(checklistResponseId, ACTION_SYNC_FINISH_SEND_BY_EMAIL)
    }

    fun sendSyncStartBroadcast(checklistResponseId: Int) {
        // Like the finish helper, this uses a literal action rather than ACTION_SYNC_START, so
        // listeners of that constant do not receive it.
        sendBroadcastIntent(checklistResponseId, "br.com.rz2.checklistfacil.ACTION_NEW_SYNC_STARTED")
    }
}
