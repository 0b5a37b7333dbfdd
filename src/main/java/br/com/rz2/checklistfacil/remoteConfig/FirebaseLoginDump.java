/*
 * Fetches remote config and tells the listener whether a login dump is needed for the given
 * company: true only when the enabled flag is on and the company id is in the comma-separated
 * list. A disabled flag or an exception reports false; a null listener gets nothing.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FirebaseLoginDump {

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private OnLoginDumpCompaniesReceived mOnLoginDumpCompaniesReceived;


    private final String KEY_LOGIN_DUMP_COMPANIES = "android_login_dump_companies";
    private final String KEY_LOGIN_DUMP_COMPANIES_ENABLED = "android_login_dump_enable";

    public interface OnLoginDumpCompaniesReceived {
        void loginDumpCompaniesReceived(boolean isNeeded);
    }

    /**
     * Compared as its decimal string, so company 12 must appear as 12 in the list.
     */
    private int mCompanyId;

    public FirebaseLoginDump(int companyId, OnLoginDumpCompaniesReceived onLoginDumpCompaniesReceived) {
        mCompanyId = companyId;
        mOnLoginDumpCompaniesReceived = onLoginDumpCompaniesReceived;
    }

    public void getLoginDumpCompanies() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.fetch().addOnCompleteListener(task -> {
            // The completion listener also runs on a failed fetch, leaving previously active or
            // default values to be read.
            if (task.isComplete()) {
                mFirebaseRemoteConfig.activate();
                if (mOnLoginDumpCompaniesReceived != null) {
                    try {
                        boolean companiesEnabled = mFirebaseRemoteConfig.getBoolean(KEY_LOGIN_DUMP_COMPANIES_ENABLED);
                        String companies = mFirebaseRemoteConfig.getString(KEY_LOGIN_DUMP_COMPANIES);
                        // Example: list 4,12 with company 12 gives true and company 1 gives false;
                        // an empty list splits into a single empty entry, which matches no id.
                        if (companiesEnabled && (companies != null)) {
                            List<String> companiesList = new ArrayList<>(Arrays.asList(companies.split(",")));
                            mOnLoginDumpCompaniesReceived.loginDumpCompaniesReceived(companiesList.contains(String.valueOf(mCompanyId)));
                        } else {
                            mOnLoginDumpCompaniesReceived.loginDumpCompaniesReceived(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mOnLoginDumpCompaniesReceived.loginDumpCompaniesReceived(false);
                    }
                }
            }
        });
    }

}
