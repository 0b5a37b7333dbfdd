/*
 * Fetches remote config and tells the listener whether the company or the user is blocked. The
 * company and user lists each have their own enabled flag and are checked in that order; the first
 * hit reports true and returns, so a non-null listener gets one call. An exception reports not
 * blocked.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BlockedCompanyUserChecker {

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private OnBlockedCompaniesReceived mOnBlockedCompaniesReceived;


    private final String KEY_BLOCKED_COMPANIES = "android_blocked_companies";
    private final String KEY_BLOCKED_COMPANIES_ENABLED = "android_blocked_companies_enabled";
    private final String KEY_BLOCKED_USERS = "android_blocked_users";
    private final String KEY_BLOCKED_USERS_ENABLED = "android_blocked_users_enabled";

    public interface OnBlockedCompaniesReceived {
        void blockedCompaniesReceived(boolean isBlocked);
    }

    /**
     * Both ids are compared as their decimal strings, so 7 is looked up as "7".
     */
    private int mCompanyId;
    private int mUserId;

    public BlockedCompanyUserChecker(int companyId, int userId, OnBlockedCompaniesReceived onAuthorizedCompaniesReceived) {
        mCompanyId = companyId;
        mUserId = userId;
        mOnBlockedCompaniesReceived = onAuthorizedCompaniesReceived;
    }

    public void getBlockedCompanies() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A failed fetch also completes, so the checks below then use whatever values are already
        // active.
        mFirebaseRemoteConfig.fetch().addOnCompleteListener(task -> {
            if (task.isComplete()) {
                mFirebaseRemoteConfig.activate();
                if (mOnBlockedCompaniesReceived != null) {
                    try {
                        boolean companiesEnabled = mFirebaseRemoteConfig.getBoolean(KEY_BLOCKED_COMPANIES_ENABLED);
                        boolean usersEnabled = mFirebaseRemoteConfig.getBoolean(KEY_BLOCKED_USERS_ENABLED);
                        String blockedCompanies = mFirebaseRemoteConfig.getString(KEY_BLOCKED_COMPANIES);
                        String blockedUsers = mFirebaseRemoteConfig.getString(KEY_BLOCKED_USERS);
                        // Example: with companies enabled and the list 3,7, company 7 is reported
                        // blocked without reading the user list; comparison is on exact strings
                        // after splitting on commas.
                        if (companiesEnabled && (blockedCompanies != null)) {
                            List<String> companiesList = new ArrayList<>(Arrays.asList(blockedCompanies.split(",")));
                            if (companiesList.contains(String.valueOf(mCompanyId))) {
                                mOnBlockedCompaniesReceived.blockedCompaniesReceived(true);
                                return;
                            }
                        }
                        // Reached only when the company was not blocked; a disabled company list
                        // still lets the user list block.
                        if (usersEnabled && (blockedUsers != null)) {
                            List<String> usersList = new ArrayList<>(Arrays.asList(blockedUsers.split(",")));
                            if (usersList.contains(String.valueOf(mUserId))) {
                                mOnBlockedCompaniesReceived.blockedCompaniesReceived(true);
                                return;
                            }
                        }
                        // Neither list matched, or both were disabled.
                        mOnBlockedCompaniesReceived.blockedCompaniesReceived(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mOnBlockedCompaniesReceived.blockedCompaniesReceived(false);
                    }
                }
            }
        });
    }

}
