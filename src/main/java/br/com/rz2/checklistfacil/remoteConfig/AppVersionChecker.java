/*
 * Fetches and activates remote config, then tells the listener whether the remote current version
 * is newer than the app's built-in version 3.7.1. A non-null listener gets one call: true when the
 * alert flag is on and a remote segment is larger, false otherwise, including an empty remote
 * version or a parse failure.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class AppVersionChecker {

    private FirebaseRemoteConfig firebaseRemoteConfig;
    private final OnNewVersionAvailable onNewVersionAvailableListener;
    private static String KEY_NEW_VERSION_ALERT_ENABLED = "android_new_version_alert_enabled";
    private static String KEY_CURRENT_APP_VERSION = "android_current_version";

    public interface OnNewVersionAvailable {
        void newVersionAvailable(boolean available);
    }

    public AppVersionChecker(OnNewVersionAvailable onNewVersionAvailableListener) {
        this.onNewVersionAvailableListener = onNewVersionAvailableListener;
    }

    public void checkForNewVersion() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    // A failed fetch also completes, so the values read below may be previously
                    // active or default ones.
                    if(task.isComplete()) {
                        boolean newVersionAlertEnabled = firebaseRemoteConfig.getBoolean(KEY_NEW_VERSION_ALERT_ENABLED);
                        String currentVersion = firebaseRemoteConfig.getString(KEY_CURRENT_APP_VERSION);
                        if(newVersionAlertEnabled) {
                            if(!TextUtils.isEmpty(currentVersion) && onNewVersionAvailableListener != null) {
                                try {
                                    String[] remoteConfigValues = currentVersion.split("\\.");
                                    String[] appValues = "3.7.1".split("\\.");
                                    for (int i = 0; i < remoteConfigValues.length; i++) {
                                        int app = i < appValues.length ? Integer.parseInt(appValues[i]) : 0;
                                        if (app > Integer.parseInt(remoteConfigValues[i])) {
                                            break;
                                        }
                                        if (app < Integer.parseInt(remoteConfigValues[i])) {
                                            onNewVersionAvailableListener.newVersionAvailable(true);
                                            return;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    if(onNewVersionAvailableListener != null) {
                        onNewVersionAvailableListener.newVersionAvailable(false);
                    }
                });
    }
}
