/*
 * Schedules and cancels exact alarms that broadcast to ScheduledNotificationReceiver ahead of the
 * start and end of every locally stored schedule. All state lives in the companion object:
 * initialize stores the Context and AlarmManager and creates the notification channel, and it must
 * run first, because without a context no PendingIntent is built and without an AlarmManager no
 * alarm is set or cancelled. Each alarm's PendingIntent is keyed by request code, the schedule's
 * evaluationId for start alerts and its negation for end alerts. Register, unregister and
 * force-unregister all rebuild the same PendingIntents from the repository, so each can find
 * alarms set by another.
 */
package br.com.rz2.checklistfacil.kotlin.managers

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.icu.text.SimpleDateFormat
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL
import br.com.rz2.checklistfacil.businessLogic.ScheduleBL
import br.com.rz2.checklistfacil.kotlin.broadcastreceivers.ScheduledNotificationReceiver
import br.com.rz2.checklistfacil.repository.local.ScheduleLocalRepository
import br.com.rz2.checklistfacil.utils.UserPreferences
import java.util.Date

class ScheduledNotificationManager {

    /**
     * Shared by every method. Context and alarmManager stay null until initialize runs, and
     * initialize never replaces them once set.
     */
    companion object {

        private var alarmManager: AlarmManager? = null
        private var checklistResponseBl: ChecklistResponseBL? = null
        private var context: Context? = null

        /**
         * Called only from initialize, once the context is stored. The id "channelScheduled" is
         * the channel id that notifications posted to this channel must use.
         */
        private fun createScheduledNotificationChannel() {
            val name = "Scheduled Notification Channel"
            val description = "Channel to notify scheduled checklists"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("channelScheduled", name, importance)
            channel.description = description
            val notificationManager =
                context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        /**
         * Cancels both the start and the end alarm of every schedule, whatever the user
         * preferences say. This differs from unregisterAllScheduledNotification, which only
         * cancels the kinds the user has switched off.
         */
        fun forceUnregisterAllScheduledNotification() {
            val bl = ScheduleBL(ScheduleLocalRepository())

            for (schedule in bl.localRepository.all) {
                getScheduledNotificationPendingIntent(
                    getScheduledNotificationIntent(getStringDate(schedule.startDate)),
                    schedule.evaluationId,
                    false
                )?.let { unregisterScheduledNotification(it) }
                // End-of-schedule alarms use the negated evaluation id as request code
                getScheduledNotificationPendingIntent(
                    getScheduledNotificationIntent(getStringDate(schedule.endDate)),
                    -schedule.evaluationId,
                    true
                )?.let { unregisterScheduledNotification(it) }
            }
        }

        /**
         * Moves the end time earlier by the user's hour and minute offsets and lets the Date
         * constructor carry out-of-range fields. For example, an end at 08:10 with a 0 h 30 min
         * offset gives minutes -20, which rolls over to 07:40. Seconds are dropped.
         */
        fun getPreviousAlertEndDate(date: Date): Date {
            val hoursDifference = UserPreferences.getHoursToShowEndOfSchedulesNotification()
            val minutesDifference = UserPreferences.getMinutesToShowEndOfSchedulesNotification()
            val triggerTimeHours = date.hours - hoursDifference
            val triggerTimeMinutes = date.minutes - minutesDifference
            return Date(date.year, date.month, date.date, triggerTimeHours, triggerTimeMinutes)
        }

        /**
         * Same arithmetic as getPreviousAlertEndDate, but it uses the start-of-schedule offsets
         * from UserPreferences.
         */
        fun getPreviousAlertStartDate(date: Date): Date {
            val hoursDifference = UserPreferences.getHoursToShowStartOfSchedulesNotification()
            val minutesDifference = UserPreferences.getMinutesToShowStartOfSchedulesNotification()
            val triggerTimeHours = date.hours - hoursDifference
            val triggerTimeMinutes = date.minutes - minutesDifference
            return Date(date.year, date.month, date.date, triggerTimeHours, triggerTimeMinutes)
        }

        /**
         * The "date" extra holds the schedule time as HH:mm for the receiver. Extras do not count
         * when Android matches PendingIntents, so only the request code tells one alarm from
         * another.
         */
        fun getScheduledNotificationIntent(time: String): Intent {
            val intent = Intent(context, ScheduledNotificationReceiver::class.java)
            intent.putExtra("date", time)
            return intent
        }

        /**
         * Returns null when initialize has not run. With create false, FLAG_NO_CREATE makes
         * getBroadcast return null if no matching PendingIntent exists, so callers skip the
         * cancel.
         */
        fun getScheduledNotificationPendingIntent(
            notificationIntent: Intent,
            requestCode: Int,
            create: Boolean
        ): PendingIntent? {
            val pendingIntentFlag: Int
            if (context == null) {
                return null
            }
            // The request code is also passed to the receiver, so the start and end notifications
            // get separate ids.
            notificationIntent.putExtra("notificationId", requestCode)
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so
            // re-registering refreshes the stored time rather than keeping stale data.
            pendingIntentFlag = if (create) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
            }
            return PendingIntent.getBroadcast(
                context,
                requestCode,
                notificationIntent,
                pendingIntentFlag
            )
        }

        /**
         * Formats with a 24-hour clock in the default time zone, for example 14:05.
         */
        fun getStringDate(date: Date): String {
            val simpleDateFormat = SimpleDateFormat("HH:mm")
            return simpleDateFormat.format(date)
        }

        /**
         * Safe to call repeatedly. Only the first context is stored, and the channel is created
         * only at that point.
         */
        fun initialize(context: Context) {
            if (alarmManager == null)
                alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            if (Companion.context == null) {
                Companion.context = context
                createScheduledNotificationChannel()
            }
        }

        /**
         * For each schedule, sets an alarm before its start and another before its end, but only
         * for the kinds the user has enabled. The start alarm uses evaluationId as its request
         * code and the end alarm uses -evaluationId, so the two alarms never collide.
         */
        fun registerAllScheduledNotification() {
            val bl = ScheduleBL(ScheduleLocalRepository())
            for (schedule in bl.localRepository.all) {
                var scheduleIntent: Intent
                var scheduleIntentPending: PendingIntent?
                if (UserPreferences.getShowStartOfSchedulesNotification()) {
                    scheduleIntent = getScheduledNotificationIntent(getStringDate(schedule.startDate))
                    scheduleIntentPending = getScheduledNotificationPendingIntent(
                        scheduleIntent,
                        schedule.evaluationId,
                        true
                    )
                    scheduleIntentPending?.let {
                        registerScheduledNotification(
                            it,
                            getPreviousAlertStartDate(schedule.startDate)
                        )
                    }
                }
                if (UserPreferences.getShowEndOfSchedulesNotification()) {
                    scheduleIntent = getScheduledNotificationIntent(getStringDate(schedule.endDate))
                    scheduleIntentPending = getScheduledNotificationPendingIntent(
                        scheduleIntent,
                        -schedule.evaluationId,
                        true
                    )
                    scheduleIntentPending?.let {
                        registerScheduledNotification(
                            it,
                            getPreviousAlertEndDate(schedule.endDate)
                        )
                    }
                }
            }
        }

        /**
         * Past or current trigger times are ignored, so a schedule whose alert time has already
         * passed gets no alarm. RTC_WAKEUP with setExactAndAllowWhileIdle fires at the wall-clock
         * time even if the device is idle. Nothing happens before initialize.
         */
        fun registerScheduledNotification(
            pendingIntent: PendingIntent,
            date: Date
        ) {
            if (date.time > Date().time) {
                alarmManager?.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    date.time,
                    pendingIntent
                )
            }
        }

        /**
         * Sets alarms for the enabled alert kinds first, then cancels alarms for the disabled
         * kinds. Run after a preference change, this brings the alarms in line with the current
         * settings.
         */
        fun setupScheduledNotifications() {
            registerAllScheduledNotification()
            unregisterAllScheduledNotification()
        }

        /**
         * Mirrors registerAllScheduledNotification with the preference checks inverted, and uses
         * the same request codes so the same alarms are found.
         */
        fun unregisterAllScheduledNotification() {
            val bl = ScheduleBL(ScheduleLocalRepository())
            for (schedule in bl.localRepository.all) {
                if (!UserPreferences.getShowStartOfSchedulesNotification()) {
                    val scheduleIntent =
                        getScheduledNotificationIntent(getStringDate(schedule.startDate))
                    val scheduleIntentPending = getScheduledNotificationPendingIntent(
                        scheduleIntent,
                        schedule.evaluationId,
                        false
                    )
                    scheduleIntentPending?.let { unregisterScheduledNotification(it) }
                }
                if (!UserPreferences.getShowEndOfSchedulesNotification()) {
                    val scheduleIntent =
                        getScheduledNotificationIntent(getStringDate(schedule.endDate))
                    val scheduleIntentPending = getScheduledNotificationPendingIntent(
                        scheduleIntent,
                        -schedule.evaluationId,
                        true
                    )
                    scheduleIntentPending?.let { unregisterScheduledNotification(it) }
                }
            }
        }

        /**
         * Cancels any alarm whose PendingIntent matches this one. Does nothing before initialize.
         */
        fun unregisterScheduledNotification(pendingIntent: PendingIntent) {
            alarmManager?.cancel(pendingIntent)
        }

    }

}
