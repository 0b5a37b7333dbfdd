/*
 * Fetches remote config and tells the listener whether the company appears in the list kept under
 * the without-conclusion-screen key, gated by its enabled flag. The listener method is named
 * blockedCompaniesReceived, and true here means the company is listed. A disabled flag, no match
 * or an exception report false.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import br.com.rz2.checklistfacil.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConclusionScreenCompanyChecker {

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private OnWithoutConclusionCompaniesReceived mOnWithoutConclusionCompaniesReceived;


    private final String KEY_WITHOUT_COMPANIES = "android_without_conclusion_screen";
    private final String KEY_WITHOUT_COMPANIES_ENABLED = "android_without_conclusion_screen_enabled";

    public interface OnWithoutConclusionCompaniesReceived {
        void blockedCompaniesReceived(boolean isBlocked);
    }

    /**
     * Kept as a string and compared as is, so it must be written exactly as in the remote list,
     * e.g. "15", not " 15".
     */
    private String mCompanyId;

    public ConclusionScreenCompanyChecker(String companyId, OnWithoutConclusionCompaniesReceived onWithoutConclusionCompaniesReceived) {
        mCompanyId = companyId;
        mOnWithoutConclusionCompaniesReceived = onWithoutConclusionCompaniesReceived;
    }

    public void getWithoutConclusionCompanies() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.fetch().addOnCompleteListener(task -> {
            if (task.isComplete()) {
                mFirebaseRemoteConfig.activate();
                if (mOnWithoutConclusionCompaniesReceived != null) {
                    try {
                        boolean companiesEnabled = mFirebaseRemoteConfig.getBoolean(KEY_WITHOUT_COMPANIES_ENABLED);
                        String companies = mFirebaseRemoteConfig.getString(KEY_WITHOUT_COMPANIES);
                        if (companiesEnabled && (companies != null)) {
                            List<String> companiesList = new ArrayList<>(Arrays.asList(companies.split(",")));
                            // A null company id finds no match, since the list holds only strings
                            // produced by split.
                            if (companiesList.contains(mCompanyId)) {
                                mOnWithoutConclusionCompaniesReceived.blockedCompaniesReceived(true);
                                return;
                            }
                        }
                        mOnWithoutConclusionCompaniesReceived.blockedCompaniesReceived(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mOnWithoutConclusionCompaniesReceived.blockedCompaniesReceived(false);
                    }
                }
            }
        });

        // Registration of the XML defaults starts after the fetch request, not after its
        // completion.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

}
