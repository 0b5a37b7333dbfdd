/*
 * Fetches remote config with a 240-second minimum fetch interval. It sets MyApplication's
 * update-schedules-menu switch to true only when the session's company appears in a
 * comma-separated id list, and to false in every other case.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.session.SessionRepository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateSchedulesChecker {

    /**
     * Seconds passed to fetch; a fetch within this interval of the last successful one is served
     * from the cached values.
     */
    private final long CACHE_TIME = 240;
    private final String KEY_UPDATE_SCHEDULES_MENU_IDS = "android_update_schedules_menu_ids";
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    public void getUpdateSchedulesConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.fetch(CACHE_TIME).addOnCompleteListener(task -> {
            if (task.isComplete()) {
                mFirebaseRemoteConfig.activate();
                try {
                    String ids = mFirebaseRemoteConfig.getString(KEY_UPDATE_SCHEDULES_MENU_IDS);
                    if (!ids.isEmpty()) {
                        List<String> enabledIdsList = new ArrayList<>(Arrays.asList(ids.split(",")));
                        if (enabledIdsList.contains(SessionRepository.getSession().getStringCompanyId())) {
                            MyApplication.setUpdateSchedulesMenu(true);
                            // Leaves only the listener, skipping the false assignment below; empty
                            // lists, unlisted companies and exceptions all fall through to it.
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MyApplication.setUpdateSchedulesMenu(false);
            }
        });
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }
}
