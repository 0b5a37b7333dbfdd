/*
 * Stores a done or not-done flag for each wizard step in a private SharedPreferences file opened
 * through the application context, keyed by each WizardStep's string. A read falls back to the
 * caller's default when a step was never written. setAllAsDone writes true for all eight steps,
 * and clearData empties the file so every step returns to that default.
 */
package br.com.rz2.checklistfacil.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import br.com.rz2.checklistfacil.application.MyApplication;

public abstract class WizardPreferences {

    private final static String WIZARD_STATUS_FILE = "wizard_status_file";

    public static void clearData() {
        SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences(WIZARD_STATUS_FILE,
                Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.clear();
        // commit writes synchronously, so the file is already empty when this returns.
        editor.commit();
    }

    public static boolean getStepStatus(WizardStep step, boolean defaultValue) {
        SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences(WIZARD_STATUS_FILE,
                Context.MODE_PRIVATE);
        return prefs.getBoolean(step.getStepName(), defaultValue);
    }

    public static boolean setStepStatus(WizardStep step, boolean status) {
        SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences(WIZARD_STATUS_FILE,
                Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putBoolean(step.getStepName(), status);
        // Returns commit's result, which is false if the write did not reach storage.
        return editor.commit();
    }

    public static void setAllAsDone() {
        // These are eight separate commits and their results are ignored. If one fails, the steps
        // already written stay marked done.
        setStepStatus(WizardStep.STARTED_CHECKLISTS_TAB, true);
        setStepStatus(WizardStep.CONCLUDED_CHECKLISTS_TAB, true);
        setStepStatus(WizardStep.SCHEDULED_CHECKLISTS_TAB, true);
        setStepStatus(WizardStep.HOME_UPDATE_DATA_BUTTON, true);
        setStepStatus(WizardStep.HOME_START_APPLY_CHECKLIST, true);
        setStepStatus(WizardStep.UNITS_LIST_SEARCH, true);
        setStepStatus(WizardStep.UNITS_LIST_FILTER, true);
        setStepStatus(WizardStep.CHECKLIST_BOTTOM_NAVIGATION, true);
    }

    /**
     * The stored keys are the strings, not the constant names; HOME_START_APPLY_CHECKLIST, for
     * example, is stored as "home_start_apply". Changing a string makes that step's saved status
     * unreachable.
     */
    public enum WizardStep {
        STARTED_CHECKLISTS_TAB("started_checklists_tab"),
        CONCLUDED_CHECKLISTS_TAB("concluded_checklists_tab"),
        SCHEDULED_CHECKLISTS_TAB("scheduled_checklists_tab"),
        HOME_UPDATE_DATA_BUTTON("home_update_data_button"),
        HOME_START_APPLY_CHECKLIST("home_start_apply"),
        UNITS_LIST_SEARCH("units_list_search"),
        UNITS_LIST_FILTER("units_list_filter"),
        CHECKLIST_BOTTOM_NAVIGATION("checklist_bottom_navigation");

        private String mStepName;

        WizardStep(String stepName) {
            mStepName = stepName;
        }

        public String getStepName() {
            return mStepName;
        }
    }
}
