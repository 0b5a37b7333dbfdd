/*
 * Shows the dump upload notification on a low-importance channel. It covers a start state, an
 * indeterminate bar and a percentage bar, and finish removes it. Every state is posted under one
 * shared id, so each call replaces whatever is showing. The builders refer to the channel id, so
 * on Android 8 and later createChannel must run before any show call.
 */
package app.dump4

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import notifications.R

class DumpNotifier(private val context: Context) {
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun createChannel() {
        // Creating a channel whose id already exists does not duplicate it, so this can be called
        // on every run. Low importance shows the notification without sound.
        val channel = NotificationChannel(
            CHANNEL_COM,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_LOW
        )
        notificationManager.createNotificationChannel(channel)
    }

    fun showStartNotification() {
        val notification = NotificationCompat.Builder(context, CHANNEL_COM)
            .setSmallIcon(R.drawable.icon)
            .setContentTitle(context.getString(R.string.dump_notification_start))
            .setContentText(context.getString(R.string.dump_notification_start_description))
            .setOngoing(true)
            .setAutoCancel(true)
            .build()

        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    fun showIndeterminateProgress() {
        val notification = NotificationCompat.Builder(context, CHANNEL_COM)
            .setSmallIcon(R.drawable.icon)
            .setContentTitle(context.getString(R.string.dump_notification_title))
            .setContentText(context.getString(R.string.dump_notification_description))
            .setOngoing(true)
            .setProgress(100, 0, true)
            .build()

        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    /**
     * The progress is read against a max of 100, so 42 fills the bar to 42% and is also formatted
     * into the description text.
     */
    fun showProgress(progress: Int) {
        val notification = NotificationCompat.Builder(context, CHANNEL_COM)
            .setSmallIcon(R.drawable.icon)
            .setContentTitle(context.getString(R.string.dump_notification_title))
            .setContentText(context.getString(R.string.dump_notification_description_progress, progress))
            .setOngoing(true)
            .setProgress(100, progress, false)
            .build()

        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    /**
     * Removes the ongoing notification once the dump is uploaded.
     */
    fun finish() {
        notificationManager.cancel(NOTIFICATION_ID)
    }

    companion object {
        private const val CHANNEL_COM = "dump_channel"
        private const val CHANNEL_NAME = "dump_notification_channel"
        /**
         * All three show methods and finish use this id, which is why each one overwrites or
         * clears the others.
         */
        private const val NOTIFICATION_ID = 1001
    }
}
