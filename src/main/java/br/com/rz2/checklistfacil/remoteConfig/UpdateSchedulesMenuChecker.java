/*
 * Turns the update-schedules menu on only when the session company id is in a comma-separated
 * remote list. Every other outcome, including an empty list or an exception, turns it off.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.session.SessionRepository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateSchedulesMenuChecker {

    public void checkUpdateSchedulesMenu() {
        try {
            String companies = FirebaseRemoteConfig.getInstance().getString("android_update_schedules_menu_ids");
            if (!companies.isEmpty()) {
                List<String> arrayCompanies = new ArrayList<>(Arrays.asList(companies.split(",")));
                String currentCompanyId = SessionRepository.getSession().getStringCompanyId();

                if (arrayCompanies.contains(currentCompanyId)) {
                    MyApplication.setUpdateSchedulesMenu(true);
                    // The early return skips the false assignment after the try block; every
                    // non-matching or failing path reaches that assignment.
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyApplication.setUpdateSchedulesMenu(false);
    }
}
