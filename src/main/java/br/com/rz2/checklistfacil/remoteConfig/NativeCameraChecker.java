/*
 * Answers through a callback whether the native camera is enabled for one user id. The answer
 * comes from a remote boolean switch and a comma-separated remote id list.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NativeCameraChecker {
    private String userId;
    private NativeCameraCallback callback;

    public NativeCameraChecker(String userId, NativeCameraCallback callback) {
        this.userId = userId;
        this.callback = callback;
    }

    /**
     * Nothing runs when no callback was given. The callback gets true only when the switch is on
     * and the non-empty list holds the user id exactly. It gets false in every other case,
     * including when reading the config throws.
     */
    public void checkNativeCamera() {
        if (callback != null) {
            try {
                boolean isNativeCameraEnabledByUser = FirebaseRemoteConfig.getInstance().getBoolean("android_aplicar_native_camera_users_enabled");
                String companies = FirebaseRemoteConfig.getInstance().getString("android_aplicar_native_camera_users");

                if (isNativeCameraEnabledByUser && !companies.isEmpty()) {
                    List<String> arrayCompanies = new ArrayList<>(Arrays.asList(companies.split(",")));
                    if (arrayCompanies.contains(userId)) {
                        callback.onNativeCameraResult(true);
                        return;
                    }
                }
                callback.onNativeCameraResult(false);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onNativeCameraResult(false);
            }
        }
    }

    public interface NativeCameraCallback {
        void onNativeCameraResult(boolean isEnabled);
    }
}
