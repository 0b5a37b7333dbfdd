/*
 * Reports through a callback whether sync confirmation is skipped for one user id. The answer
 * comes from a remote switch and a comma-separated remote id list.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SyncConfirmationChecker {
    private String userId;
    private SyncConfirmationCallback callback;

    public SyncConfirmationChecker(String userId, SyncConfirmationCallback callback) {
        this.userId = userId;
        this.callback = callback;
    }

    /**
     * Nothing runs without a callback. True is reported only when the switch is on and the split
     * list holds the user id exactly. Otherwise false is reported, and false is also reported when
     * reading the config throws.
     */
    public void checkSyncConfirmation() {
        if (callback != null) {
            try {
                boolean isSyncConfirmationEnabled = FirebaseRemoteConfig.getInstance().getBoolean("android_without_sync_confirmation_enabled");
                String companies = FirebaseRemoteConfig.getInstance().getString("android_without_sync_confirmation");

                if (isSyncConfirmationEnabled) {
                    // Entries are not trimmed, so the list "5, 6" matches the user id "5" but not
                    // "6".
                    List<String> arrayCompanies = new ArrayList<>(Arrays.asList(companies.split(",")));
                    if (arrayCompanies.contains(userId)) {
                        callback.onSyncConfirmationResult(true);
                        return;
                    }
                }
                callback.onSyncConfirmationResult(false);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onSyncConfirmationResult(false);
            }
        }
    }

    public interface SyncConfirmationCallback {
        void onSyncConfirmationResult(boolean withoutConfirmation);
    }
}
