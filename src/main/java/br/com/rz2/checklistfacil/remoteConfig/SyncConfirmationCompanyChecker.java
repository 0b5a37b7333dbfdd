/*
 * Fetches remote config on each call and reports to a callback whether the company given at
 * construction may skip sync confirmation. That needs both the enabled flag and the company's
 * presence in a comma-separated id list. Any other outcome, including an exception, reports false.
 * No global state is written; the result reaches the caller only through the callback.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import br.com.rz2.checklistfacil.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SyncConfirmationCompanyChecker {

    private final String KEY_WITHOUT_SYNC_CONFIRMATION = "android_without_sync_confirmation";
    private final String KEY_WITHOUT_SYNC_CONFIRMATION_ENABLED = "android_without_sync_confirmation_enabled";

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private String mCompanyId;
    private OnSyncConfirmationCompaniesReceived mOnSyncConfirmationCompaniesReceived;

    public interface OnSyncConfirmationCompaniesReceived {
        void withoutSyncConfirmationReceived(boolean withoutSyncConfirmation);
    }

    public SyncConfirmationCompanyChecker(String companyId, OnSyncConfirmationCompaniesReceived onSyncConfirmationCompaniesReceived) {
        mCompanyId = companyId;
        mOnSyncConfirmationCompaniesReceived = onSyncConfirmationCompaniesReceived;
    }

    public void getWithoutSyncConfirmationCompanies() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.fetch().addOnCompleteListener(task -> {
            // isComplete is also true for failed fetches, so a result is still delivered then,
            // based on the active or default values.
            if (task.isComplete()) {
                mFirebaseRemoteConfig.activate();
                // With a null callback nothing is evaluated; otherwise the callback is called
                // exactly once per completed fetch.
                if (mOnSyncConfirmationCompaniesReceived != null) {
                    try {
                        boolean enable = mFirebaseRemoteConfig.getBoolean(KEY_WITHOUT_SYNC_CONFIRMATION_ENABLED);
                        String ids = mFirebaseRemoteConfig.getString(KEY_WITHOUT_SYNC_CONFIRMATION);
                        List<String> enabledIdsList = new ArrayList<>(Arrays.asList(ids.split(",")));
                        // Example: enabled=true and ids "5,7" with company "7" gives true, while
                        // enabled=false gives false whatever the list holds.
                        if (enable && enabledIdsList.contains(mCompanyId)) {
                            mOnSyncConfirmationCompaniesReceived.withoutSyncConfirmationReceived(true);
                        } else {
                            mOnSyncConfirmationCompaniesReceived.withoutSyncConfirmationReceived(false);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        mOnSyncConfirmationCompaniesReceived.withoutSyncConfirmationReceived(false);
                    }
                }
            }
        });
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }
}
