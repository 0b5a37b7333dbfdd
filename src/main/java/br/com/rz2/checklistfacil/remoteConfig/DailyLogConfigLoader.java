/*
 * Decides from remote config whether daily logs, and daily logs with media, are sent for the given
 * user and company, then stores the outcome in application-wide settings and notifies the caller.
 * The settings are reset to defaults first, so each call recomputes them from the current remote
 * values. Both send flags stay false unless the master daily-log switch is on.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import br.com.rz2.checklistfacil.application.MyApplication;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DailyLogConfigLoader {
    private String logUserId;
    private String companyId;
    private DailyLogCallback callback;

    /**
     * The ids are compared as exact strings against comma-separated remote lists. No trimming is
     * done, so they must match an entry character for character.
     */
    public DailyLogConfigLoader(String logUserId, String companyId, DailyLogCallback callback) {
        this.logUserId = logUserId;
        this.companyId = companyId;
        this.callback = callback;
    }

    public void loadDailyLogConfig() {
        try {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

            MyApplication.setHardDeleteLocalFiles(true);
            MyApplication.setHardDelete(true);
            MyApplication.setSendDailyLog(false);
            MyApplication.setSendDailyLogWithMedias(false);

            if (remoteConfig.getBoolean("android_send_daily_log")) {
                if (remoteConfig.getBoolean("android_send_daily_log_with_medias_all_enabled")) {
                    MyApplication.setSendDailyLogWithMedias(true);
                    MyApplication.setSendDailyLogWithMedias(true);
                } else {
                    // Media sending is decided per company: the list "10,42" enables it for
                    // company id "42" but not for " 42" or "420".
                    String companyIds = remoteConfig.getString("android_send_daily_log_with_medias_company_ids");
                    if (!companyIds.isEmpty()) {
                        List<String> arrayCompanies = new ArrayList<>(Arrays.asList(companyIds.split(",")));
                        if (arrayCompanies.contains(companyId)) {
                            MyApplication.setSendDailyLogWithMedias(true);
                        }
                    }
                }

                if (remoteConfig.getBoolean("android_send_daily_log_all_enabled")) {
                    MyApplication.setSendDailyLog(true);
                } else {
                    String userIds = remoteConfig.getString("android_send_daily_log_ids");
                    if (!userIds.isEmpty()) {
                        List<String> arrayUserIds = new ArrayList<>(Arrays.asList(userIds.split(",")));
                        if (arrayUserIds.contains(logUserId)) {
                            MyApplication.setSendDailyLog(true);
                        }
                    }
                }
            }

            // This is reached only when no exception occurred. On failure the stack trace is
            // printed and the callback is never invoked, and any settings already written stay as
            // they are.
            callback.onDailyLogConfigLoaded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface DailyLogCallback {
        void onDailyLogConfigLoaded();
    }
}
