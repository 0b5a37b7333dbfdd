/*
 * Stores dashboard filter settings in SharedPreferences kept in a separate file for each logged-in
 * user. Every getter and setter resolves the file name again from the current session, so values
 * written for one user are not seen by another. Getters return fixed defaults when a key is
 * absent: 0, 0L, false, or the caller's value.
 */
package br.com.rz2.checklistfacil.dashboards.utils;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.session.SessionRepository;

/**
 * A session must exist before any method is called, since the file name is derived from its user
 * id.
 */
public class PreferencesSession {
    /**
     * The file name is computed on each use from the current session's user id. A session
     * must exist before use.
     */
    private static final String PREFERENCES_FILE = "DASHBOARDS_SESSION_%s";

    /**
     * For example, user id "42" maps to the file DASHBOARDS_SESSION_42.
     */
    private static String preferencesFile() {
        return String.format(PREFERENCES_FILE,
                SessionRepository.getSession().getStringUserId());
    }

    /**
     * The start and end date keys use an uppercase style, while the keys below use lowercase.
     * Readers must use these exact constants.
     */
    public static final String KEY_FILTER_STARTDATE = "FILTER_DASHBOARD_STARTDATE";
    public static final String KEY_FILTER_ENDDATE = "FILTER_DASHBOARD_ENDDATE";

    public static final String KEY_FILTER_PERIOD = "key_filter_period";
    public static final String KEY_FILTER_REGION = "key_filter_region";
    public static final String KEY_FILTER_CHECKLIST = "key_filter_checklist";
    public static final String KEY_FILTER_USER = "key_filter_user";

    /**
     * A missing key and a stored 0 both return 0, so 0 cannot be used as a meaningful stored
     * value.
     */
    public static int getIntPreference(String key) {
        SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences(preferencesFile(), Context.MODE_PRIVATE);
        return prefs.getInt(key, 0);
    }

    public static long getLongPreference(String key) {
        SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences(preferencesFile(), Context.MODE_PRIVATE);
        return prefs.getLong(key, 0L);
    }

    /**
     * Returns defValue when the key is absent. A ClassCastException is thrown if the key holds a
     * non-string value.
     */
    public static String getStringPreference(String key, String defValue) {
        SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences(preferencesFile(), Context.MODE_PRIVATE);
        return prefs.getString(key, defValue);
    }

    public static boolean getBooleanPreference(String key) {
        SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences(preferencesFile(), Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    public static boolean getBooleanPreference(String key, boolean def) {
        SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences(preferencesFile(), Context.MODE_PRIVATE);
        return prefs.getBoolean(key, def);
    }

    /**
     * apply() updates the shared in-memory copy at once and schedules the disk write, so later
     * reads in the process see the value immediately.
     */
    public static void setBooleanPreference(String key, boolean value) {
        SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences(preferencesFile(), Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = prefs.edit();
        spe.putBoolean(key, value);
        spe.apply();
        spe.commit();
    }

    /**
     * <p>
     * Grava um inteiro nas SharedPreferences
     * </p>
     *
     * @param key chave do inteiro
     * @param value valor do inteiro
     */
    public static void setIntPreference(String key, int value) {
        SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences(preferencesFile(), Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = prefs.edit();
        spe.putInt(key, value);
        spe.apply();
        spe.commit();
    }

    /**
     * <p>
     * Grava um long nas SharedPreferences
     * </p>
     *
     * @param key chave do long
     * @param value valor do long
     */
    public static void setLongPreference(String key, long value) {
        SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences(preferencesFile(), Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = prefs.edit();
        spe.putLong(key, value);
        spe.apply();
        spe.commit();
    }

    public static void setStringPreference(String key, String value) {
        SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences(preferencesFile(), Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = prefs.edit();
        spe.putString(key, value);
        spe.apply();
        spe.commit();
    }
}
