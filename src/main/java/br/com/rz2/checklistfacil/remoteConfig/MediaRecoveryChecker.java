/*
 * Fetches remote config and tells the listener whether the given user id appears in the
 * comma-separated list of media recovery ids. No separate enabled flag is read: an empty list
 * means no user is allowed. An exception reports false.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import br.com.rz2.checklistfacil.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaRecoveryChecker {

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private OnMediaRecoveryIdsReceived onMediaRecoveryIdsReceived;


    private final String KEY_MEDIA_RECOVERY_IDS = "android_media_recovery_ids";

    public interface OnMediaRecoveryIdsReceived {
        void mediaRecoveryIdsReceived(boolean isAllowed);
    }

    private String userId;

    public MediaRecoveryChecker(String userId, OnMediaRecoveryIdsReceived onMediaRecoveryIdsReceived) {
        this.userId = userId;
        this.onMediaRecoveryIdsReceived = onMediaRecoveryIdsReceived;
    }

    public void getMediaRecoveryIds() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.fetch().addOnCompleteListener(task -> {
            if (task.isComplete()) {
                mFirebaseRemoteConfig.activate();
                if (onMediaRecoveryIdsReceived != null) {
                    try {
                        String usersString = mFirebaseRemoteConfig.getString(KEY_MEDIA_RECOVERY_IDS);
                        // Example: ids 5,9 allow user "9"; a user id of " 9" or "09" does not
                        // match, since comparison is on exact strings.
                        if (!usersString.isEmpty()) {
                            List<String> usersIds = new ArrayList<>(Arrays.asList(usersString.split(",")));
                            if (usersIds.contains(userId)) {
                                onMediaRecoveryIdsReceived.mediaRecoveryIdsReceived(true);
                                return;
                            }
                        }
                        onMediaRecoveryIdsReceived.mediaRecoveryIdsReceived(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onMediaRecoveryIdsReceived.mediaRecoveryIdsReceived(false);
                    }
                }
            }
        });

        // The XML defaults are registered after the fetch starts, so the empty-list case depends
        // on what that resource and the active config hold.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

}
