/*
 * Fetches remote config once per app session and derives two global switches on MyApplication:
 * whether real-time mode is on and whether real-time files go to S3. getRealTimeConfig returns
 * early once the received flag is set. Otherwise it fetches, waits for activation, then combines
 * boolean flags with comma-separated company id lists matched against the session's company. Any
 * exception during this evaluation turns both switches off.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealTimeChecker {

    private final String KEY_REALTIME_ENABLED = "android_realtime_enabled";
    private final String KEY_REALTIME_ALL_ENABLED = "android_realtime_all_enabled";
    private final String KEY_REALTIME_ENABLED_COMPANIES = "android_realtime_enabled_companies";
    private final String KEY_REALTIME_DEPENDENCY_ENABLED = "android_realtime_dependency_enabled";
    private final String KEY_REALTIME_FILES_S3_ENABLED = "android_realtime_files_s3_all_enabled";
    private final String KEY_REALTIME_FILES_S3_ENABLED_COMPANIES = "android_realtime_files_s3_enabled_companies";

    private FirebaseRemoteConfig firebaseRemoteConfig;

    /**
     * The received flag is a nullable Boolean, so null counts as not yet received.
     */
    public void getRealTimeConfig() {
        if (MyApplication.isRealTimeConfigReceived() != null && MyApplication.isRealTimeConfigReceived()) {
            return;
        }
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        firebaseRemoteConfig.fetch().addOnCompleteListener(task -> {
            // isComplete is also true for a failed fetch, so evaluation then runs on whatever
            // values are already active or defaulted.
            if (task.isComplete()) {
                firebaseRemoteConfig.activate().addOnCompleteListener(activateTask -> {
                // Marked before evaluation, so a later call skips fetching even if the evaluation
                // below throws.
                MyApplication.setRealTimeConfigReceived();
                try {
                    String ids = firebaseRemoteConfig.getString(KEY_REALTIME_ENABLED_COMPANIES);
                    boolean dependencyRealtimeEnabled = firebaseRemoteConfig.getBoolean(KEY_REALTIME_DEPENDENCY_ENABLED);

                    boolean itemDependencyEnabled = false;

                    // Local items are scanned only when dependency support is off, and any item
                    // with a dependency then disables real-time.
                    if (!dependencyRealtimeEnabled) {
                        itemDependencyEnabled = new ItemBL(new ItemLocalRepository()).hasItemsWithDependency();
                    }

                    // Ids must match exactly: "10,20" yields "10" and "20", while "10, 20" yields
                    // " 20", which matches no plain id.
                    List<String> enabledIdsList = new ArrayList<>(Arrays.asList(ids.split(",")));
                    // Example: enabled=true and dependency=false with a dependent local item gives
                    // false. With no dependent item, the result is true when all_enabled is true
                    // or the company is listed.
                    MyApplication.setRealTimeEnabled(
                            firebaseRemoteConfig.getBoolean(KEY_REALTIME_ENABLED) && (dependencyRealtimeEnabled || !itemDependencyEnabled) &&
                                    (firebaseRemoteConfig.getBoolean(KEY_REALTIME_ALL_ENABLED) || enabledIdsList.contains(SessionRepository.getSession().getStringCompanyId()))
                    );

                    String filesS3Ids = firebaseRemoteConfig.getString(KEY_REALTIME_FILES_S3_ENABLED_COMPANIES);
                    List<String> filesS3EnabledIdsList = new ArrayList<>(Arrays.asList(filesS3Ids.split(",")));
                    MyApplication.setRealTimeFilesS3Enabled(
                            firebaseRemoteConfig.getBoolean(KEY_REALTIME_FILES_S3_ENABLED) || (filesS3EnabledIdsList.contains(SessionRepository.getSession().getStringCompanyId()))
                    );

                } catch (Exception ex) {
                    ex.printStackTrace();
                    MyApplication.setRealTimeEnabled(false);
                    MyApplication.setRealTimeFilesS3Enabled(false);
                }
                });
            }
        });

        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }
}
