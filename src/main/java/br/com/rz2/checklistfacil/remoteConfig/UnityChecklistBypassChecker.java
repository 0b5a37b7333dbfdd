/*
 * Enables automatic selection of units and checklists when the session's company id appears in a
 * comma-separated remote list.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.session.SessionRepository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UnityChecklistBypassChecker {

    public void checkUnityChecklistBypass() {
        try {
            String companies = FirebaseRemoteConfig.getInstance().getString("android_unity_and_checklist_only_choice_bypass");
            if (!companies.isEmpty()) {
                List<String> arrayCompanies = new ArrayList<>(Arrays.asList(companies.split(",")));
                String currentCompanyId = SessionRepository.getSession().getStringCompanyId();

                // On a match the method returns right after enabling, so the received flag below
                // is set only when the list is empty or lacks the company. An exception skips both
                // setters.
                if (arrayCompanies.contains(currentCompanyId)) {
                    MyApplication.setAutoSelectUnitsAndChecklistsEnabled(true);
                    return;
                }
            }
            MyApplication.setIsAutoSelectUnitsAndChecklistsReceived(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
