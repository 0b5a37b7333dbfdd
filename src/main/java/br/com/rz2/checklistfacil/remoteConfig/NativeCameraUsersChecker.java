/*
 * Fetches remote config and tells the listener whether the given user is in the native camera user
 * list. The user is reported authorized only when the enabled flag is on, the list is non-empty
 * and it contains the exact user id string; otherwise, or on an exception, false.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import br.com.rz2.checklistfacil.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NativeCameraUsersChecker {

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private OnNativeCameraUsersReceived mOnNativeCameraUsersReceived;


    private final String KEY_NATIVE_CAMERA_USERS = "android_aplicar_native_camera_users";
    private final String KEY_NATIVE_CAMERA_USERS_ENABLED = "android_aplicar_native_camera_users_enabled";

    public interface OnNativeCameraUsersReceived {
        void nativeCameraUsersReceived(boolean isAuthorized);
    }

    private String mUserId;

    public NativeCameraUsersChecker(String userId, OnNativeCameraUsersReceived onNativeCameraUsersReceived) {
        mUserId = userId;
        mOnNativeCameraUsersReceived = onNativeCameraUsersReceived;
    }

    public void getNativeCameraUsers() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.fetch().addOnCompleteListener(task -> {
            // Runs for failed fetches too, so the reads below then come from already active or
            // default values.
            if (task.isComplete()) {
                mFirebaseRemoteConfig.activate();
                if (mOnNativeCameraUsersReceived != null) {
                    try {
                        boolean usersEnabled = mFirebaseRemoteConfig.getBoolean(KEY_NATIVE_CAMERA_USERS_ENABLED);
                        String nativeCameraUsers = mFirebaseRemoteConfig.getString(KEY_NATIVE_CAMERA_USERS);
                        // The emptiness check keeps an empty string, which would split into one
                        // empty entry, from matching an empty user id; with the list 8,21, user
                        // "21" passes and user "2" does not.
                        if (usersEnabled && !nativeCameraUsers.isEmpty()) {
                            List<String> usersList = new ArrayList<>(Arrays.asList(nativeCameraUsers.split(",")));
                            if (usersList.contains(mUserId)) {
                                mOnNativeCameraUsersReceived.nativeCameraUsersReceived(true);
                                return;
                            }
                        }
                        mOnNativeCameraUsersReceived.nativeCameraUsersReceived(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mOnNativeCameraUsersReceived.nativeCameraUsersReceived(false);
                    }
                }
            }
        });

        // Registration of the XML defaults starts after the fetch request, not after its
        // completion.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

}
