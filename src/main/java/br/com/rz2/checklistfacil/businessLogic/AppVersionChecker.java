/*
 * Fetches remote config values, then, if the remote alert flag is on and the remote version string
 * is not empty, compares that version with one fixed in code. It tells the listener whether the
 * remote version is newer. Everything after the fetch runs in the completion callback, so the
 * answer arrives asynchronously. Nothing reaches the listener when the flag is off, the version is
 * empty or no listener was given.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class AppVersionChecker {

    /**
     * Passed to fetch as the cache expiration, which that call reads in seconds.
     */
    private final long CACHE_TIME = 1000;
    private final String KEY_CURRENT_APP_VERSION = "android_current_version";
    private final String KEY_NEW_VERSION_ALERT_ENABLED = "android_new_version_alert_enabled";

    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private OnNewVersionAvailable mOnNewVersionAvailableListener;

    public AppVersionChecker(OnNewVersionAvailable onNewVersionAvailable) {
        this.mOnNewVersionAvailableListener = onNewVersionAvailable;
    }

    public void checkForNewVersion() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        Task<Void> fetchTask = mFirebaseRemoteConfig.fetch(CACHE_TIME);

        fetchTask.addOnCompleteListener(task -> {
            // isComplete is true for a failed fetch as well, so the reads below then use whatever
            // values were last activated or the defaults.
            if (task.isComplete()) {
                mFirebaseRemoteConfig.activateFetched();

                boolean enabled = mFirebaseRemoteConfig.getBoolean(KEY_NEW_VERSION_ALERT_ENABLED);
                String currentAppVersion = mFirebaseRemoteConfig.getString(KEY_CURRENT_APP_VERSION);
                boolean newVersionAvailable = false;

                if (enabled && !TextUtils.isEmpty(currentAppVersion)) {
                    String localVersion = "2.7.3";

                    if (mOnNewVersionAvailableListener != null) {
                        // Example: remote "2.8" against local "2.7.3" compares 2 with 2, then 8
                        // with 7. The result is positive, so true is reported.
                        newVersionAvailable = compareVersions(currentAppVersion, localVersion) > 0;
                        mOnNewVersionAvailableListener.newVersionAvailable(newVersionAvailable);
                    }
                }
            }
        });
    }

    // compares dotted versions component by component; missing components count as zero
    private static int compareVersions(String a, String b) {
        // Returns the sign of the first differing part, compared as numbers: "2.10" against "2.9"
        // is positive because 10 > 9. A part that is not a plain integer makes parseInt throw
        // NumberFormatException.
        String[] aParts = a.split("\\.");
        String[] bParts = b.split("\\.");
        for (int i = 0; i < Math.max(aParts.length, bParts.length); i++) {
            int aPart = i < aParts.length ? Integer.parseInt(aParts[i]) : 0;
            int bPart = i < bParts.length ? Integer.parseInt(bParts[i]) : 0;
            if (aPart != bPart) {
                return Integer.compare(aPart, bPart);
            }
        }
        return 0;
    }

    public interface OnNewVersionAvailable {
        void newVersionAvailable(boolean newVersionAvailable);
    }
}
