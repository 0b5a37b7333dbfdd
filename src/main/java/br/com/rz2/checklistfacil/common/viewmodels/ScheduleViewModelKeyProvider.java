package br.com.rz2.checklistfacil.common.viewmodels;

public abstract class ScheduleViewModelKeyProvider {

    public ScheduleViewModelKeyProvider() {
    }

    public static boolean isCapable() {
        // Constant; no state or configuration changes the result.
        return true;
    }

}
