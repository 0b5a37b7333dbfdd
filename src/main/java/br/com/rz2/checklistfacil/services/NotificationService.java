/*
 * Runs as a sticky started service that listens to the system time tick, sent once a minute, and
 * on each tick may post two kinds of notification for the logged-in user. A daily summary counts
 * completed, sync-failed and started checklists from the local repository. It is shown only when
 * enabled, inside a 30-minute window after the user's chosen time, and when no notification time
 * was saved in the last 30 minutes. A schedule reminder is posted for each checklist whose
 * scheduled start has the same day number, hour and minute as one day from now. Both go through
 * showNotification, which creates the channel on demand and opens MainActivity when tapped, and
 * both save the shared last-notification time in private preferences.
 */
package br.com.rz2.checklistfacil.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.MainActivity;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.session.model.ActiveSession;
import br.com.rz2.checklistfacil.utils.UserPreferences;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotificationService extends Service {

    /**
     * Boolean extra put on the MainActivity intent: true for schedule reminders, false for the
     * daily summary.
     */
    public static final String NOTIFICATION_PENDING_CHECKLIST = "notification_pending_checklist";
    /**
     * Private preferences file and key that hold the epoch-millisecond time of the last saved
     * notification, which hasBeenNotifiedRecently reads.
     */
    private static final String NOTIFICATION_STATUS_FILE_NAME = "notification_status_file";
    private static final String LAST_DAILY_SUMMARY_NOTIFICATION = "last_daily_summary_notification";
    /**
     * Separate IDs, so each kind replaces only its own earlier notification; all schedule
     * reminders share one ID, so when several match in one tick only the last stays visible.
     */
    private static final int SUMMARY_NOTIFICATION_ID = 7944;
    private static final int SCHEDULE_NOTIFICATION_ID = 7943;
    /**
     * Created and registered once in onStartCommand; null means it is not registered yet.
     */
    private BroadcastReceiver mTimeTickBroadcastReceiver = null;
    /**
     * String resource IDs whose text serves both as the channel ID and name and as the start of
     * the summary title.
     */
    private static final int SUMMARY_NOTIFICATION_NAME = R.string.daily_activities_resume;
    private static final int SCHEDULE_NOTIFICATION_NAME = R.string.scheduled_checklists;

    public NotificationService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding is not supported.
        return null;
    }

    /**
     * Channel ID, name and description are all the same localized string. An existing channel is
     * left as it is, so the importance and lights set here apply only when the channel is first
     * created.
     */
    private void createChannelNotification(int nameNotification) {
        NotificationManager mNotificationManager = (NotificationManager) MyApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager == null) {
            return;
        }
        if (mNotificationManager.getNotificationChannel(getString(nameNotification)) != null) {
            return;
        }

        NotificationChannel channel = new NotificationChannel(getString(nameNotification), getString(nameNotification), NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(getString(nameNotification));
        channel.enableLights(true);
        mNotificationManager.createNotificationChannel(channel);
    }

    private boolean hasBeenNotifiedRecently() {
        SharedPreferences prefs = getSharedPreferences(NOTIFICATION_STATUS_FILE_NAME, MODE_PRIVATE);
        long lastNotificationTime = prefs.getLong(LAST_DAILY_SUMMARY_NOTIFICATION, 0);
        long currentTime = System.currentTimeMillis();
        // A stored 0 means never notified. Example: saved at 18:40 and checked at 19:05 is 25
        // minutes, so still recent; at 19:11 it is 31 minutes and no longer recent.
        return lastNotificationTime != 0 && currentTime - lastNotificationTime <= DateUtils.MINUTE_IN_MILLIS * 30;
    }

    private void initReceiver() {
        mTimeTickBroadcastReceiver = new BroadcastReceiver() {
            // Runs once a minute. Because of short-circuiting, the recent and enabled checks run
            // only inside the time window, while the schedule check runs on every tick.
            @Override public void onReceive(Context context, Intent intent) {
                if (isTimeToShowDailySummary() && !hasBeenNotifiedRecently() && isDailySummaryNotificationEnabled()) {
                    showDailySummaryNotification();
                }
                showScheduleChecklistNotification();
            }
        };
    }

    private boolean isDailySummaryNotificationEnabled() {
        return UserPreferences.getShowDailySummaryNotification();
    }

    /**
     * Builds two calendars for today, one at the chosen hour and minute and one about thirty
     * minutes later; seconds and milliseconds keep the current values, so only the hour and minute
     * differ from now.
     */
    private boolean isTimeToShowDailySummary() {
        Calendar currentDateTime = Calendar.getInstance();

        Calendar dailySummaryTime = Calendar.getInstance();
        dailySummaryTime.set(Calendar.HOUR_OF_DAY, UserPreferences.getHoursToShowDailySummaryNotification());
        dailySummaryTime.set(Calendar.MINUTE, UserPreferences.getMinutesToShowDailySummaryNotification());

        // Example: a chosen 18:40 gives 70, which is over 60, so the end becomes 19:10. A chosen
        // 18:30 gives exactly 60, which is not over 60, so MINUTE is set to 60 and the lenient
        // Calendar carries it to 19:00. A chosen 18:10 gives an end of 18:40.
        int extraMinutes = UserPreferences.getMinutesToShowDailySummaryNotification() + 30;
        int extraHours = UserPreferences.getHoursToShowDailySummaryNotification();

        if (extraMinutes > 60) {
            extraHours += 1;
            extraMinutes = UserPreferences.getMinutesToShowDailySummaryNotification() - 30;
        }

        Calendar dailySummaryTimeExtra = Calendar.getInstance();
        dailySummaryTimeExtra.set(Calendar.HOUR_OF_DAY, extraHours);
        dailySummaryTimeExtra.set(Calendar.MINUTE, extraMinutes);

        // Both bounds are exclusive and are compared against the current instant.
        return currentDateTime.after(dailySummaryTime) && currentDateTime.before(dailySummaryTimeExtra);
    }

    /**
     * Stores the current epoch milliseconds, which hasBeenNotifiedRecently compares against.
     */
    private void saveLastDailySummaryNotificationTime() {
        long currentTime = System.currentTimeMillis();
        SharedPreferences prefs = getSharedPreferences(NOTIFICATION_STATUS_FILE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(LAST_DAILY_SUMMARY_NOTIFICATION, currentTime);
        edit.apply();
        edit.commit();
    }

    private void showDailySummaryNotification() {
        ActiveSession session =SessionRepository.getActiveSession();
        // No summary is shown without a logged-in session.
        if (!session.isLogged()) return;

        try {
            ChecklistResponseLocalRepository checklistResponseLocalRepository = new ChecklistResponseLocalRepository(MyApplication.getAppContext());
            List<ChecklistResponse> itemsCompleted = checklistResponseLocalRepository.getChecklistsCompleted();
            List<ChecklistResponse> itemsIncompleted = checklistResponseLocalRepository.getChecklistsSyncFail();
            List<ChecklistResponse> itemsInProgress = checklistResponseLocalRepository.getChecklistsStarted();

            // Null and empty lists count the same. When all three are empty nothing is shown and
            // no time is saved, so the check repeats on the next tick inside the window.
            if ((itemsIncompleted == null || itemsIncompleted.isEmpty())
                    &&(itemsCompleted == null || itemsCompleted.isEmpty())
                    && (itemsInProgress == null || itemsInProgress.isEmpty())) {
                return;
            }

            // Adds one line per non-empty list in a fixed order, using plural resources with the
            // count as both quantity and argument; for example 3 completed and 1 started give two
            // lines.
            StringBuilder values = new StringBuilder();
            if (itemsCompleted != null && !itemsCompleted.isEmpty()) {
                values.append(getResources().getQuantityString(R.plurals.summary_itemsCompleted, itemsCompleted.size(), itemsCompleted.size()));
                values.append("\n");
            }

            if (itemsIncompleted != null && !itemsIncompleted.isEmpty()) {
                values.append(getResources().getQuantityString(R.plurals.summary_itemsNotSynced, itemsIncompleted.size(), itemsIncompleted.size()));
                values.append("\n");
            }

            if (itemsInProgress != null && !itemsInProgress.isEmpty()) {
                values.append(getResources().getQuantityString(R.plurals.summary_itemsSaved, itemsInProgress.size(), itemsInProgress.size()));
                values.append("\n");
            }

            // Title is the summary label followed by today's date as dd/MM/yyyy.
            String title = String.format("%s %s",
                    getString(SUMMARY_NOTIFICATION_NAME),
                    new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));


            // Drops the trailing newline; the early return ensures at least one line was added, so
            // the length is never zero here.
            values.setLength(values.length()-1);

            showNotification(title, values.toString(), false,
                    SUMMARY_NOTIFICATION_ID, SUMMARY_NOTIFICATION_NAME);
            // Saved after showNotification returns, even when it returned early because permission
            // is missing.
            saveLastDailySummaryNotificationTime();
        } catch (SQLException e) {
            // Only SQLException is caught here; other exceptions reach the receiver.
            e.printStackTrace();
        }
    }

    @SuppressLint({"NewApi", "SuspiciousIndentation"})
    private void showNotification(String title, String message, boolean hasPendingChecklist, int notificationID, int notificationName) {
        // CLEAR_TOP brings an existing MainActivity forward by closing the activities above it,
        // instead of stacking a new one.
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra(NOTIFICATION_PENDING_CHECKLIST, hasPendingChecklist);
        // The notification ID is the request code, so each kind of notification keeps its own
        // PendingIntent slot; FLAG_IMMUTABLE is required on newer Android releases.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationID, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // A channel must exist before posting on Android 8 and later, so it is ensured on every
        // call.
        createChannelNotification(notificationName);

        Notification.Builder notificationBuilder = new Notification.Builder(this, getString(notificationName))
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new Notification.BigTextStyle().bigText(message))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.csGreenMedium));

        NotificationManagerCompat compat = NotificationManagerCompat.from(this);
        // Without POST_NOTIFICATIONS granted, nothing is posted and the notification built above
        // is discarded.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        compat.notify(notificationID, notificationBuilder.build());
    }

    private void showScheduleChecklistNotification() {
        ActiveSession session =SessionRepository.getActiveSession();
        if (!session.isLogged()) return;

        try {
            ChecklistResponseLocalRepository checklistResponseLocalRepository = new ChecklistResponseLocalRepository(MyApplication.getAppContext());

            // The repository supplies the candidates; the loop below keeps only those that start
            // exactly one day ahead, to the minute.
            List<ChecklistResponse> listChecklist = checklistResponseLocalRepository.getChecklistsScheduleNotStartedForTomorrow();

            for (ChecklistResponse checklist : listChecklist) {
                Calendar dateChecklistStart = Calendar.getInstance();
                dateChecklistStart.setTime(checklist.getStartScheduleDate());

                Calendar dateToShow = Calendar.getInstance();
                // roll adds one day without changing month or year, so on a month's last day the
                // day wraps to 1; only day, hour and minute are compared, so a checklist on the
                // 1st of the next month still matches.
                dateToShow.roll(Calendar.DAY_OF_MONTH, 1);

                // Example: now is the 14th at 09:15, so a checklist starting on the 15th at 09:15
                // matches on this tick only, since ticks come once per minute.
                if (dateChecklistStart.get(Calendar.DAY_OF_MONTH) == dateToShow.get(Calendar.DAY_OF_MONTH) && dateChecklistStart.get(Calendar.HOUR_OF_DAY) == dateToShow.get(Calendar.HOUR_OF_DAY) && dateChecklistStart.get(Calendar.MINUTE) == dateToShow.get(Calendar.MINUTE)) {
                    String dateFormatted = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(dateChecklistStart.getTime());
                    String hourFormatted = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(dateChecklistStart.getTime());

                    String shortChecklistName = getString(R.string.schedule_descriptionTomorrow);
                    String message = getString(R.string.schedule_scheduledFormat, checklist.getChecklist().getName(),dateFormatted,hourFormatted);

                    showNotification(shortChecklistName, message, true,
                            SCHEDULE_NOTIFICATION_ID, SCHEDULE_NOTIFICATION_NAME);
                    // Also saves the summary time, so no daily summary is shown in the 30 minutes
                    // after a reminder.
                    saveLastDailySummaryNotificationTime();
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop for this tick and is printed instead of reaching the
            // receiver.
            e.printStackTrace();
        }
    }

    /**
     * Uses the application context, so callers need no Service or Activity. On Android 8 and later
     * startService can throw when the app is in the background; that and any other failure is
     * printed, not thrown.
     */
    public static void startNotificationService() {
        try {
            Intent notificationIntent = new Intent(MyApplication.getAppContext(), NotificationService.class);
            notificationIntent.setAction("br.com.rz2.checklistfacil.ACTION_START_NOTIFICATION_SERVICE");
            MyApplication.getAppContext().startService(notificationIntent);
            Log.d(NotificationService.class.getSimpleName(), "Notification service started");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each startService call runs this method, so the guard makes sure only one receiver is
        // registered. ACTION_TIME_TICK reaches only receivers registered at runtime, such as this
        // one.
        if (mTimeTickBroadcastReceiver == null) {
            initReceiver();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mTimeTickBroadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK), RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(mTimeTickBroadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
            }
        }
        // Asks the system to recreate the service after it is killed; the new instance runs this
        // method again and registers its own receiver.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when onStartCommand registered a receiver; the field is not cleared
        // afterwards.
        if (mTimeTickBroadcastReceiver != null) {
            unregisterReceiver(mTimeTickBroadcastReceiver);
        }
    }
}
