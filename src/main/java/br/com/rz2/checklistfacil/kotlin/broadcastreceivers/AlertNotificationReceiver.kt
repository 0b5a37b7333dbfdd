/*
 * Shows one of three trial reminder notifications when an alarm broadcast arrives. The broadcast's
 * tag_day extra selects the reminder. onReceive first clears the stored boolean preference keyed
 * by that tag. It then makes sure the "alertas" channel exists and builds a one-shot tap intent
 * that opens LoginActivity. Only then does it look up the matching title and description and hand
 * them to showNotification. A tag that matches none of the three constants posts nothing.
 */
package br.com.rz2.checklistfacil.kotlin.broadcastreceivers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity
import br.com.rz2.checklistfacil.utils.Preferences

class AlertNotificationReceiver : BroadcastReceiver() {

    /**
     * Key of the intent extra that carries the tag; the other three values are the only tags that
     * produce a notification.
     */
    val tagDay: String = "tag_day"
    val tagDay2: String = "notification_day_2"
    val tagDay4: String = "notification_day_4"
    val tagDay10: String = "notification_day_10"
    /**
     * String resource ids, resolved through the receiving context only when their tag arrives.
     */
    private val titleDay2 = R.string.notification_trial_title_day_2
    private val titleDay4 = R.string.notification_trial_title_day_4
    private val titleDay10 = R.string.notification_trial_title_day_10

    private val descriptionDay2 = R.string.notification_trial_description_day_2
    private val descriptionDay4 = R.string.notification_trial_description_day_4
    private val descriptionDay10 = R.string.notification_trial_description_day_10

    /**
     * Uses the application context and returns early when a channel with this id already exists,
     * so it is only built on the first alert.
     */
    private fun createNotificationChannel() {

        val applicationContext = MyApplication.getAppContext()
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val id = "alertas"
        val notificationChannel = notificationManager.getNotificationChannel(id)
        if (notificationChannel != null) return

        var name: CharSequence = "alertas"
        var description = "Alertas"
        var channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = description

        channel.enableLights(true)

        notificationManager.createNotificationChannel(channel)
    }

    private fun showNotification(
        context: Context,
        pendingIntent: PendingIntent,
        titleDay: String,
        descriptionDay: String
    ) {
        // The channel id must match the one created in createNotificationChannel; BigTextStyle
        // shows the whole description when expanded.
        val builder = Notification.Builder(context, "alertas")
            .setContentTitle(titleDay)
            .setContentText(descriptionDay)
            .setSmallIcon(R.drawable.ft_notification_icon)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.blue_A400))
            .setStyle(Notification.BigTextStyle().bigText(descriptionDay))

        val notificationManager = NotificationManagerCompat.from(context)

        // Every alert uses this same id, so a newer reminder replaces one still on screen instead
        // of stacking.
        val idAlertSms = 9100
        notificationManager.notify(idAlertSms, builder.build())
    }

    override fun onReceive(context: Context, intent: Intent) {

        val tag = intent.getStringExtra(tagDay)

        // The flag is cleared before the tag is checked, so it is cleared even when no
        // notification follows.
        Preferences.setBooleanPreference(tag, false)

        var titleDay = ""
        var descriptionDay = ""

        // Runs before any notification is posted, because the builder below targets this channel.
        createNotificationChannel()

        val resultIntent = Intent(context, LoginActivity::class.java)
        resultIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        )

        val requestID = 9200

        // A fixed request code with FLAG_ONE_SHOT gives one intent that can be sent once; tapping
        // opens LoginActivity and, with CLEAR_TOP, drops activities above an existing instance.
        val pendingIntent = PendingIntent.getActivity(
            context, requestID, resultIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )


        // A null tag fails all three comparisons and shows nothing.
        if (tag == tagDay2) {
            titleDay = context.getString(titleDay2)
            descriptionDay = context.getString(descriptionDay2)
            showNotification(context, pendingIntent, titleDay, descriptionDay)
        } else if (tag == tagDay4) {
            titleDay = context.getString(titleDay4)
            descriptionDay = context.getString(descriptionDay4)
            showNotification(context, pendingIntent, titleDay, descriptionDay)
        } else if (tag == tagDay10) {
            titleDay = context.getString(titleDay10)
            descriptionDay = context.getString(descriptionDay10)
            showNotification(context, pendingIntent, titleDay, descriptionDay)
        }
    }
}
