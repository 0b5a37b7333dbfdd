/*
 * Computes two application-wide switches from remote config: real-time mode and real-time file
 * upload to S3. Each can be enabled for everyone or for listed company ids. While the received
 * flag is set, later calls return at once. A failure at any step turns both switches off.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealTimeConfigLoader {

    public void loadRealTimeConfig() {
        if (MyApplication.isRealTimeConfigReceived() != null && MyApplication.isRealTimeConfigReceived()) {
            return;
        }

        // The flag is set before the try block, so a failed attempt also counts as received and is
        // not retried by later calls.
        MyApplication.setRealTimeConfigReceived();

        try {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            String realTimeCompanies = remoteConfig.getString("android_realtime_enabled_companies");
            boolean realTimeDependencyEnabled = remoteConfig.getBoolean("android_realtime_dependency_enabled");

            boolean hasItemWithDependency = false;
            // The local item query runs only when dependencies are not allowed remotely. When they
            // are allowed, items with dependencies cannot block real-time mode.
            if (!realTimeDependencyEnabled) {
                ItemBL itemBL = new ItemBL(new ItemLocalRepository());
                hasItemWithDependency = itemBL.hasItemsWithDependency();
            }

            List<String> companies = new ArrayList<>(Arrays.asList(realTimeCompanies.split(",")));
            boolean isRealTimeEnabled = remoteConfig.getBoolean("android_realtime_enabled");
            boolean isRealTimeAllEnabled = remoteConfig.getBoolean("android_realtime_all_enabled");

            // Example: with enabled=true and dependencies not allowed, a local item with a
            // dependency gives false whatever the company list says. With no such item, company
            // "7" and the list "3,7" give true.
            boolean isRealTime = isRealTimeEnabled && (realTimeDependencyEnabled || !hasItemWithDependency) &&
                                 (isRealTimeAllEnabled || companies.contains(SessionRepository.getSession().getStringCompanyId()));
            MyApplication.setRealTimeEnabled(isRealTime);

            String realTimeFilesCompanies = remoteConfig.getString("android_realtime_files_s3_enabled_companies");
            List<String> filesCompanies = new ArrayList<>(Arrays.asList(realTimeFilesCompanies.split(",")));
            // This result is computed independently of the real-time result above.
            boolean isRealTimeFilesEnabled = remoteConfig.getBoolean("android_realtime_files_s3_all_enabled") ||
                                            filesCompanies.contains(SessionRepository.getSession().getStringCompanyId());
            MyApplication.setRealTimeFilesS3Enabled(isRealTimeFilesEnabled);

        } catch (Exception e) {
            e.printStackTrace();
            MyApplication.setRealTimeEnabled(false);
            MyApplication.setRealTimeFilesS3Enabled(false);
        }
    }
}
