/*
 * Fetches remote config each time getSendDailyLogIds is called, stores log-upload switches on
 * MyApplication, then notifies the listener given at construction. The hard-delete flag is copied
 * unconditionally. The two log flags are reset to false and set back to true only when the master
 * send-daily-log flag is on and the relevant id list names this checker's ids. Media logs are
 * gated by company id, plain logs by user id.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SendDailyLogChecker {
    private final String KEY_SEND_DAILY_LOG = "android_send_daily_log";
    private final String KEY_SEND_DAILY_LOG_IDS = "android_send_daily_log_ids";
    private final String KEY_SEND_DAILY_LOG_WITH_MEDIAS_COMPANY_IDS = "android_send_daily_log_with_medias_company_ids";
    private final String KEY_HARD_DELETE_LOCAL_FILES = "android_hard_delete_local_files";

    private FirebaseRemoteConfig firebaseRemoteConfig;

    private SendDailyLogCheckerListener sendDailyLogCheckerListener;

    /**
     * Compared as strings against the remote id lists, so they must be written the same way as the
     * ids there.
     */
    private String userId;
    private String companyId;

    public interface SendDailyLogCheckerListener {
        void onConfigReceived();
    }

    public SendDailyLogChecker(String userId, String companyId, SendDailyLogCheckerListener sendDailyLogCheckerListener) {
        this.userId = userId;
        this.companyId = companyId;
        this.sendDailyLogCheckerListener = sendDailyLogCheckerListener;
    }

    public void getSendDailyLogIds() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.fetch().addOnCompleteListener(task -> {
            // isComplete is also true when the fetch failed, so the flags are then derived from
            // the active or default values.
            if (task.isComplete()) {
                firebaseRemoteConfig.activate();
                try {
                    MyApplication.setHardDeleteLocalFiles(firebaseRemoteConfig.getBoolean(KEY_HARD_DELETE_LOCAL_FILES));
                    // Reset first, so a true value left from an earlier run is cleared when the
                    // company or user is no longer listed.
                    MyApplication.setSendDailyLog(false);
                    MyApplication.setSendDailyLogWithMedias(false);
                    if (firebaseRemoteConfig.getBoolean(KEY_SEND_DAILY_LOG)) {
                        String idsSendLogMediasFile = firebaseRemoteConfig.getString(KEY_SEND_DAILY_LOG_WITH_MEDIAS_COMPANY_IDS);
                        // Empty lists are skipped; otherwise an entry must equal the id exactly,
                        // with no surrounding spaces.
                        if (!idsSendLogMediasFile.isEmpty()) {
                            List<String> enabledIdsList = new ArrayList<>(Arrays.asList(idsSendLogMediasFile.split(",")));
                            if (enabledIdsList.contains(this.companyId)) {
                                MyApplication.setSendDailyLogWithMedias(true);
                            }
                        }
                        String ids = firebaseRemoteConfig.getString(KEY_SEND_DAILY_LOG_IDS);
                        if (!ids.isEmpty()) {
                            List<String> enabledIdsList = new ArrayList<>(Arrays.asList(ids.split(",")));
                            if (enabledIdsList.contains(this.userId)) {
                                MyApplication.setSendDailyLog(true);
                            }
                        }
                    }
                    // Reached only when no exception occurred; after an exception the listener is
                    // not notified.
                    sendDailyLogCheckerListener.onConfigReceived();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }
}
