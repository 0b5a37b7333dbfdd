/*
 * Builds and posts a reminder for one checklist evaluation when a scheduled alarm fires. The
 * evaluation id arrives in the intent as a signed int, and the text is built in a fixed order. The
 * unit name and checklist name come from local storage, each on its own line, and a time line
 * follows. The tap intent opens MainActivity and carries that id back. onReceive reuses the signed
 * id as the notification id.
 */
package br.com.rz2.checklistfacil.kotlin.broadcastreceivers

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.activity.MainActivity
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL
import br.com.rz2.checklistfacil.businessLogic.UnitBL
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository
import kotlin.math.abs

/**
 * CHANNEL_ID is the channel the builder posts to; TIME_KEY holds a time string appended as given;
 * NOTIFICATION_ID is the posting id when the extra is missing.
 */
const val CHANNEL_ID = "channelScheduled"
const val TIME_KEY = "date"
const val NOTIFICATION_ID_KEY = "notificationId"
const val NOTIFICATION_ID = 1

class ScheduledNotificationReceiver : BroadcastReceiver() {

    /**
     * Returns null when context is null; otherwise always returns a notification, even if no
     * stored response is found.
     */
    fun buildNotification(context: Context?, intent: Intent?): Notification? {

        // A missing extra gives 0, which later matches neither the start nor the end branch.
        val checklistEvaluationId =
            intent?.getIntExtra(NOTIFICATION_ID_KEY, 0) ?: 0
        val checklistResponseBL =
            ChecklistResponseBL(ChecklistResponseLocalRepository())
        // The response is found by absolute value, so the start alarm +42 and end alarm -42 read
        // the same evaluation 42.
        val checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepositoryByEvaluationId(
            abs(checklistEvaluationId)
        )
        val unitBL = UnitBL(UnitLocalRepository())
        var title = ""
        var text = ""
        var notification: Notification? = null

        if (checklistResponse?.unityId != null) {
            // A failing unit lookup is only printed, so the notification is still built, just
            // without the unit line.
            try {
                val unit = unitBL.getUnitById(checklistResponse.unityId)
                if (unit?.name != null) {
                    text += "${unit.name}\n"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (checklistResponse?.checklist?.name != null) {
            text += "${checklistResponse.checklist?.name}\n"
        }
        // The sign of the id selects which alert texts are shown: the manager registers the start
        // alarm with +id and the end alarm with -id
        if (checklistEvaluationId < 0) {
            title = context?.getString(R.string.schedule_alert_end_required_description) ?: ""
            // Example: id -42 and date "10:00" give the end-required title and a last line of the
            // end-required label, a space, then "10:00".
            text += "${
                context?.getString(R.string.schedule_alert_end_required_date)
            } ${intent?.getStringExtra(TIME_KEY)}"
        }
        // For id 0 both branches are skipped, leaving an empty title and only the name lines.
        if (checklistEvaluationId > 0) {
            title = context?.getString(R.string.schedule_alert_description)?: ""
            text += "${
                context?.getString(R.string.schedule_alert_date)
            } ${intent?.getStringExtra(TIME_KEY)}"
        }
        val openMainActivityIntent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // The raw signed id is forwarded, so MainActivity can tell start and end alerts apart.
        openMainActivityIntent.putExtra(NOTIFICATION_ID_KEY, intent?.getIntExtra(NOTIFICATION_ID_KEY, 0) ?: 0)
        // Using the signed id as request code gives each evaluation and each sign its own
        // PendingIntent; FLAG_UPDATE_CURRENT refreshes the extras if it already exists.
        val pendingMainActivityIntent: PendingIntent =
            PendingIntent.getActivity(context, checklistEvaluationId, openMainActivityIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        if (context != null) {
            notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ft_notification_icon)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.blue_A400))
                .setContentIntent(pendingMainActivityIntent)
                .build()
        }
        return notification
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        val notification: Notification? = buildNotification(context, intent)
        val manager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The signed id becomes the notification id, so start and end alerts for one evaluation
        // coexist while a repeat of either replaces itself; without the extra, 1 is used.
        manager.notify(intent?.getIntExtra(NOTIFICATION_ID_KEY, NOTIFICATION_ID) ?: NOTIFICATION_ID, notification)

    }
}
