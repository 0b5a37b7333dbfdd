/*
 * Handles Firebase Cloud Messaging messages and registration tokens. The "type" value in each
 * message's data map picks the intent its notification opens: workflow, devices and syncStatus
 * have their own handlers, and anything else opens MainActivity. For syncStatus the intent comes
 * from SyncStatusHandlerWrapper and no notification is posted. Title and body come from the
 * message's notification part, otherwise a fixed title and empty text are used, and posting needs
 * the POST_NOTIFICATIONS grant. New tokens are forwarded through FirebaseUtil.
 */
package br.com.rz2.checklistfacil.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.MainActivity;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.firebase.AnalyticsLog;
import br.com.rz2.checklistfacil.kotlin.sensors.views.DevicesNotificationActivity;
import br.com.rz2.checklistfacil.utils.FirebaseUtil;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Objects;

public class MessagingService extends FirebaseMessagingService {

    /**
     * These are static final Strings because switch case labels must be compile-time constants.
     */
    private static final String paramType = "type";
    private static final String paramWorkflow = "workflow";
    private static final String paramDevices = "devices";
    private static final String syncStatus = "syncStatus";

    /**
     * Every post uses this one id, so each new notification replaces the one still showing.
     */
    private static String channelNotification = "firebase";
    private static String nameNotification = "Firebase";
    private static int idNotification = 100001;

    /**
     * Creates the channel once, and skips creation when it already exists or the manager is
     * unavailable.
     */
    private static void createChannelNotification() {
        NotificationManager notificationManager =
                (NotificationManager) MyApplication.getAppContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null &&
                notificationManager.getNotificationChannel(channelNotification) == null) {

            NotificationChannel notificationChannel =
                    new NotificationChannel(channelNotification, nameNotification,
                            NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setDescription(nameNotification + " Notification");
            notificationChannel.enableLights(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        showNotification(remoteMessage);

        Log.i("GATEWAY NOTIFICATION", remoteMessage.getData().toString());
    }

    private void showNotification(RemoteMessage remoteMessage) {
        Intent notificationIntent;

        Map<String, String> data = remoteMessage.getData();

        // This default is built first and then always replaced by the switch, whose default branch
        // builds the same intent again.
        notificationIntent = createDefaultIntent(data);

        String type = data.get(paramType);
        Log.d("MessagingService", "Chegou notificação! Type: " + type);

        // A missing type becomes an empty string, because a switch on a null String throws. The
        // empty string then falls to the default branch.
        switch (type != null ? type : "") {
            case paramWorkflow : {
                notificationIntent = createWorkflowIntent(data);
                break;
            }

            case paramDevices : {
                notificationIntent = createDevicesIntent();
                break;
            }

            // Runs SyncStatusHandlerWrapper.updateSyncStatus and uses the intent it returns. The
            // type check further down then skips posting for this type.
            case syncStatus : {
                notificationIntent = updateSyncStatus(data);
                break;
            }

            default : {
                notificationIntent = createDefaultIntent(data);
                break;
            }
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes every message reuse one pending intent,
        // and its extras are replaced by those of the latest message.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteMessage.Notification notification = remoteMessage.getNotification();

        String title = getString(R.string.notification);
        String messageBody= "";

        // When the message has a notification part, its title and body replace the defaults, even
        // when they are null.
        if (notification != null) {
            title = notification.getTitle();
            messageBody = notification.getBody();
        }

        createChannelNotification();

        if (!Objects.equals(type, syncStatus)) {
            Notification.Builder builder =
                    new Notification.Builder(this, channelNotification)
                            .setContentTitle(title)
                            .setContentText(messageBody)
                            .setSmallIcon(R.drawable.nc_icon)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)
                            .setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.color_primary));

            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);

            // Without the grant the method returns with nothing shown. The caller still logs the
            // data map afterwards.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {
                return;
            }

            notificationManagerCompat.notify(idNotification, builder.build());
        }
    }

    private Intent updateSyncStatus(Map<String, String> data) {
        return SyncStatusHandlerWrapper.updateSyncStatus(this,data);
    }

    /**
     * Copies id, step_id and evaluation_id from the data map into extras named workflowId, stepId
     * and workflowEvaluationId. A missing key becomes a null extra.
     */
    private Intent createWorkflowIntent(Map<String, String> data) {
        Intent workflowNotificationIntent = new Intent(this, MainActivity.class);
        workflowNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        workflowNotificationIntent.putExtra("workflowId", data.get("id"));
        workflowNotificationIntent.putExtra("stepId", data.get("step_id"));
        workflowNotificationIntent.putExtra("workflowEvaluationId", data.get("evaluation_id"));
        Log.e("notification",data.toString());

        return workflowNotificationIntent;
    }

    private Intent createDefaultIntent(Map<String, String> data) {
        // NEW_TASK allows the start from a non-activity context, and CLEAR_TOP drops any
        // activities above an existing MainActivity.
        Intent defaultIntent = new Intent(this, MainActivity.class);
        defaultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return defaultIntent;
    }

    @Override
    public void onNewToken(String token) {
        // Called when the registration token changes; the new token is handed straight to
        // FirebaseUtil.sendFirebaseToken.
        FirebaseUtil.sendFirebaseToken(token);
    }

    private Intent createDevicesIntent() {
        // The analytics event is logged when this intent is built, before any tap. It is logged
        // even if posting is then stopped by the missing permission.
        AnalyticsLog.openDevicesScreenFromNotification();

        Intent devicesNotificationIntent = new Intent(this, DevicesNotificationActivity.class);
        devicesNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return devicesNotificationIntent;
    }
}
