/*
 * Compares the installed app version with a remote version string and tells the listener whether
 * an update alert should be shown.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import android.text.TextUtils;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.repository.temp_injection.PackageInfoProviderImpl;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class VersionAlertChecker {
    private final VersionAlertCallback listener;

    public VersionAlertChecker(VersionAlertCallback listener) {
        this.listener = listener;
    }

    /**
     * The listener gets true as soon as the first differing part shows the installed version is
     * older. It gets false otherwise, including when the alert is off, the remote version is
     * empty, or a part is not a number.
     */
    public void checkNewVersion() {
        boolean newVersionAlert = FirebaseRemoteConfig.getInstance().getBoolean("android_new_version_alert_enabled");
        String currentVersion = FirebaseRemoteConfig.getInstance().getString("android_current_version");

        if (newVersionAlert && !TextUtils.isEmpty(currentVersion) && listener != null) {
            try {
                String[] arrVersionRemote = currentVersion.split("\\.");
                String[] arrVersionInstalled = new PackageInfoProviderImpl(MyApplication.getAppContext()).getAppVersionName().split("\\.");

                // Compare part by part; missing installed parts count as 0
                for (int i = 0; i < arrVersionRemote.length; i++) {
                    // Example: remote "2.10.1" against installed "2.9" finds 2 equal to 2, then 9
                    // below 10, and gives true. Installed "3.0" breaks at the first part and gives
                    // false. Installed parts beyond the remote length are never read, so "2.10.5"
                    // against "2.10" gives false.
                    int subVersionInstalled = (i < arrVersionInstalled.length) ? Integer.parseInt(arrVersionInstalled[i]) : 0;
                    if (subVersionInstalled < Integer.parseInt(arrVersionRemote[i])) {
                        listener.onVersionChecked(true);
                        return;
                    }
                    if (subVersionInstalled > Integer.parseInt(arrVersionRemote[i])) {
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (listener != null) {
            listener.onVersionChecked(false);
        }
    }

    public interface VersionAlertCallback {
        void onVersionChecked(boolean newVersionAvailable);
    }
}
