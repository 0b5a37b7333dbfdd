/*
 * Fetches remote config and reports to the listener whether the given company may proceed. The
 * lists only restrict access when the enabled flag is on; a disabled flag or an exception reports
 * authorized, so errors fall back to allowing the company.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AuthorizedCompanyChecker {

    /**
     * Passed to fetch as the minimum fetch interval, so cached values up to 1000 seconds old are
     * reused instead of fetching again.
     */
    private final long CACHE_TIME = 1000; // in seconds

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private OnAuthorizedCompaniesReceived mOnAuthorizedCompaniesReceived;


    private final String KEY_AUTHORIZED_COMPANIES = "android_authorized_companies";
    private final String KEY_AUTHORIZED_DEMOS = "android_authorized_demos";
    private final String KEY_AUTHORIZED_COMPANIES_ENABLED = "android_authorized_companies_enabled";

    public interface OnAuthorizedCompaniesReceived {
        void authorizedCompaniesReceived(boolean isAuthorized);
    }

    private int mCompanyId;

    public AuthorizedCompanyChecker(int companyId, OnAuthorizedCompaniesReceived onAuthorizedCompaniesReceived) {
        mCompanyId = companyId;
        mOnAuthorizedCompaniesReceived = onAuthorizedCompaniesReceived;
    }

    public void getAuthorizedCompanies() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.fetch(CACHE_TIME).addOnCompleteListener(task -> {
            if (task.isComplete()) {
                mFirebaseRemoteConfig.activate();
                // With no listener nothing is reported, though activation is still requested.
                if (mOnAuthorizedCompaniesReceived != null) {
                    try {
                        boolean companiesEnabled = mFirebaseRemoteConfig.getBoolean(KEY_AUTHORIZED_COMPANIES_ENABLED);
                        String companies = mFirebaseRemoteConfig.getString(KEY_AUTHORIZED_COMPANIES);
                        String demoCompanies = mFirebaseRemoteConfig.getString(KEY_AUTHORIZED_DEMOS);
                        // Ids are matched as exact strings after splitting on commas: lists 10,20
                        // and 99 authorize company 20 or 99 but not 30, and an entry written as "
                        // 20" does not match 20.
                        if (companiesEnabled && (companies != null) && (demoCompanies != null)) {
                            List<String> companiesList = new ArrayList<>(Arrays.asList(companies.split(",")));
                            List<String> demoCompaniesList = new ArrayList<>(Arrays.asList(demoCompanies.split(",")));
                            mOnAuthorizedCompaniesReceived.authorizedCompaniesReceived(companiesList.contains(String.valueOf(mCompanyId)) || demoCompaniesList.contains(String.valueOf(mCompanyId)));
                        } else {
                            // Flag off means no restriction, so the company is reported
                            // authorized.
                            mOnAuthorizedCompaniesReceived.authorizedCompaniesReceived(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mOnAuthorizedCompaniesReceived.authorizedCompaniesReceived(true);
                    }
                }
            }
        });
    }

}
