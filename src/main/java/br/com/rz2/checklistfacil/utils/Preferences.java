/*
 * Stores app settings as key/value pairs in one private SharedPreferences file, fetched through
 * the application context on every call, so the class keeps no state of its own. Generic typed
 * getters and setters do the reading and writing; missing keys read back as "" for strings, 0 for
 * ints and longs, and false for booleans unless a default is passed. Dates are saved as strings in
 * one of two patterns, and each can only be read back by the getter that uses the same pattern.
 * String lists are saved as JSON arrays through Gson. The named accessors wrap the generic methods
 * for fixed keys.
 */
package br.com.rz2.checklistfacil.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import br.com.rz2.checklistfacil.application.MyApplication;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Every method here depends on MyApplication.getAppContext() returning a usable context, since
 * each call opens the preferences file anew rather than caching it.
 */
@Instrumented
public class Preferences {

    public static String KEY_LOGIN_ENVIRONMENT = "LOGIN_ENVIRONMENT";
    public static String KEY_FILE_LIST_MODE = "FILE_LIST_MODE";
    public static String KEY_BIOMETRIC_USER_SETTED = "BIOMETRIC_USER_SETTED";
    public static String KEY_BIOMETRIC_REGISTERED_EMAIL = "BIOMETRIC_REGISTERED_EMAIL";
    public static String KEY_BIOMETRIC_REGISTERED_TOKEN = "BIOMETRIC_REGISTERED_TOKEN";
    public static String KEY_BIOMETRIC_REGISTERED_COLOR = "BIOMETRIC_REGISTERED_COLOR";
    public static String KEY_BIOMETRIC_REGISTERED_USER_NAME = "BIOMETRIC_REGISTERED_USER_NAME";
    public static String KEY_BIOMETRIC_REGISTERED_ID = "BIOMETRIC_REGISTERED_ID";
    public static String KEY_FILTER_SCHEDULE = "FILTER_SCHEDULE";
    public static String KEY_FILTER_SCHEDULE_LIST_CHECKLIST = "FILTER_SCHEDULE_LIST_CHECKLIST";
    public static String KEY_FILTER_SCHEDULE_LIST_UNIT = "FILTER_SCHEDULE_LIST_UNIT";
    public static String KEY_FILTER_SCHEDULE_ORDER = "FILTER_SCHEDULE_ORDER";
    public static String KEY_FILTER_SCHEDULE_HIDE_APPLYBEFORE = "FILTER_SCHEDULE_HIDE_APPLYBEFORE";
    public static String KEY_FILTER_SCHEDULE_HIDE_DELAYED = "FILTER_SCHEDULE_HIDE_DELAYED";
    public static String KEY_FILTER_SCHEDULE_HIDE_OUTOFDATE = "FILTER_SCHEDULE_HIDE_OUTOFDATE";
    public static String KEY_FILTER_SCHEDULE_EVALUATION_ID = "FILTER_SCHEDULE_EVALUATION_ID";
    public static String KEY_FILTER_SCHEDULE_REGION_ID = "FILTER_SCHEDULE_REGION";
    public static String KEY_FILTER_SCHEDULE_REGION = "FILTER_SCHEDULE_REGION";
    public static String KEY_FILTER_SCHEDULE_UNIT_TYPE_ID = "FILTER_SCHEDULE_UNIT_TYPE_ID";
    public static String KEY_FILTER_SCHEDULE_UNIT_TYPE = "FILTER_SCHEDULE_UNIT_TYPE";
    public static String KEY_FILTER_SCHEDULE_STARTDATE = "FILTER_SCHEDULE_STARTDATE";
    public static String KEY_FILTER_SCHEDULE_ENDDATE = "FILTER_SCHEDULE_ENDDATE";
    public static String KEY_HARD_DELETE_CHECKLISTS_DATE = "HARD_DELETE_CHECKLISTS_DATE";
    public static String KEY_SOFT_DELETE_CHECKLISTS_DATE = "SOFT_DELETE_CHECKLISTS_DATE";
    public static String KEY_SIGN_COLOR = "SIGN_COLOR";
    public static String KEY_EDIT_COLOR = "EDIT_COLOR";
    public static String KEY_LAST_DAY_NEWVERSION = "LAST_DAY_NEWVERSION";
    public static String KEY_INTERCOM_REGISTERED_USER_ID = "KEY_INTERCOM_REGISTERED_USER_ID";
    /**
     * Holds a format template rather than a finished key, so callers must fill the %s through
     * String.format before using it with the generic getters and setters.
     */
    public static String KEY_HAS_ACCEPT_TERMS = "%s_HAS_ACCEPT_TERMS";
    public static String KEY_LAST_DAY_SHOW_IGNORE_BATTERY_OPTIMIZATIONS_DIALOG = "KEY_LAST_DAY_SHOW_IGNORE_BATTERY_OPTIMIZATIONS_DIALOG";
    public static String KEY_LIST_LOGIN_EMAILS = "LIST_LOGIN_EMAILS";
    public static String KEY_AVAILABLE_IN_APP_UPDATE = "KEY_AVAILABLE_IN_APP_UPDATE";
    public static String KEY_LAST_IN_APP_UPDATE_REQUEST_DAY = "KEY_LAST_IN_APP_UPDATE_REQUEST_DAY";
    public static String KEY_LAST_LEVEL_1_VERIFIED_VERSION_UPDATE = "KEY_LAST_LEVEL_1_VERIFIED_VERSION_UPDATE";
    public static String KEY_LAST_VERIFIED_VERSION_UPDATE = "KEY_LAST_VERIFIED_VERSION_UPDATE";
    public static String KEY_STARTED_FLEXIBLE_UPDATE_FLUX = "KEY_STARTED_FLEXIBLE_UPDATE_FLUX";
    public static String KEY_SHOULD_START_FLEXIBLE_UPDATE = "KEY_SHOULD_START_FLEXIBLE_UPDATE";
    public static String KEY_SHOULD_START_IMMEDIATE_UPDATE = "KEY_SHOULD_START_IMMEDIATE_UPDATE";

    /**
     * Name of the single SharedPreferences file that every method in this class opens, so all the
     * keys above share one namespace.
     */
    private static String PREFERENCES_FILE = "PREFERENCES_FILE";
    private static String KEY_USE_NEW_GALLERY = "KEY_USE_NEW_GALLERY";

    /**
     * Key under which checklist response ids are kept as a JSON array of decimal strings by
     * putGalleryPopUpChecklistId.
     */
    private static String KEY_USE_NEW_GALLERY_POP_UP_CHECKLIST_RESPONSE_ID =
            "KEY_USE_NEW_GALLERY_POP_UP_CHECKLIST_RESPONSE_ID";

    /**
     * Writes the value under the key in the shared file; a later getStringPreference with the same
     * key returns it.
     */
    public static void setStringPreference(String key, String value) {
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = settings.edit();
        e.putString(key, value);
        e.apply();
        e.commit();
    }

    /**
     * Returns "" when the key is absent, so callers cannot tell a missing entry from a stored
     * empty string.
     */
    public static String getStringPreference(String key) {
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        return settings.getString(key, "");
    }

    public static void setIntPreference(String key, int value) {
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = settings.edit();
        e.putInt(key, value);
        e.apply();
        e.commit();
    }

    /**
     * An absent key reads as 0, the same as a stored 0.
     */
    public static int getIntPreference(String key) {
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        return settings.getInt(key, 0);
    }

    public static void setBooleanPreference(String key, boolean value) {
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = settings.edit();
        e.putBoolean(key, value);
        e.apply();
        e.commit();
    }

    /**
     * An absent key reads as false; use the overload below when a different default is needed.
     */
    public static boolean getBooleanPreference(String key) {
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        return settings.getBoolean(key, false);
    }

    public static boolean getBooleanPreference(String key, boolean defaultValue) {
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        return settings.getBoolean(key, defaultValue);
    }

    public static void setLongPreference(String key, long value) {
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = settings.edit();
        e.putLong(key, value);
        e.apply();
        e.commit();
    }

    public static long getLongPreference(String key) {
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        return settings.getLong(key, 0);
    }

    /**
     * Keeps only the year, month and day in the pattern yyyy/MM/dd, so any time of day is lost and
     * must be read back with getDatePreference.
     */
    public static void setDatePreference(String key, Date date) {
        // Uses the device's default locale; reading back under the same default locale uses the
        // same pattern and locale, so the round trip matches.
        SimpleDateFormat sdfDataHora = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = settings.edit();
        e.putString(key, sdfDataHora.format(date));
        e.apply();
        e.commit();
    }

    /**
     * Stores the full timestamp to the second in the pattern yyyy-MM-dd HH:mm:ss, which only
     * getDateTimePreference parses.
     */
    public static void setDateTimePreference(String key, Date date) {
        SimpleDateFormat sdfDataHora = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = settings.edit();
        e.putString(key, sdfDataHora.format(date));
        e.apply();
        e.commit();
    }

    /**
     * Returns null in two cases: when the key is absent, because "" fails to parse, and when the
     * stored text does not match yyyy/MM/dd, for example a value written by setDateTimePreference.
     */
    public static Date getDatePreference(String key) {
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        String stringDate = settings.getString(key, "");
        try {
            SimpleDateFormat sdfDataHora = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
            Date date = sdfDataHora.parse(stringDate);
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same null cases as getDatePreference, but against the yyyy-MM-dd HH:mm:ss pattern; a value
     * saved by setDatePreference fails here and yields null.
     */
    public static Date getDateTimePreference(String key) {
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        String stringDate = settings.getString(key, "");
        try {
            SimpleDateFormat sdfDataHora = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = sdfDataHora.parse(stringDate);
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removes the entry entirely, so afterwards every typed getter returns its default for this
     * key.
     */
    public static void clearPreference(String key) {
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = settings.edit();
        e.remove(key);
        e.apply();
        e.commit();
    }

    /**
     * Stores the environment under KEY_LOGIN_ENVIRONMENT; getLoginEnvironment returns 0 until this
     * has been called.
     */
    public static void setLoginEnvironment(int environment) {
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = settings.edit();
        e.putInt(KEY_LOGIN_ENVIRONMENT, environment);
        e.apply();
        e.commit();
    }

    public static int getLoginEnvironment() {
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        return settings.getInt(KEY_LOGIN_ENVIRONMENT, 0);
    }

    public static String getBiometricRegisteredEmail() {
        return getStringPreference(Preferences.KEY_BIOMETRIC_REGISTERED_EMAIL);
    }

    public static void setBiometricRegisteredEmail(String email) {
        setStringPreference(Preferences.KEY_BIOMETRIC_REGISTERED_EMAIL, email);
    }

    public static String getBiometricRegisteredColor() {
        return getStringPreference(Preferences.KEY_BIOMETRIC_REGISTERED_COLOR);
    }

    public static void setBiometricRegisteredColor(String color) {
        setStringPreference(Preferences.KEY_BIOMETRIC_REGISTERED_COLOR, color);
    }

    public static String getBiometricRegisteredUserName() {
        return getStringPreference(Preferences.KEY_BIOMETRIC_REGISTERED_USER_NAME);
    }

    public static void setBiometricRegisteredUserName(String name) {
        setStringPreference(Preferences.KEY_BIOMETRIC_REGISTERED_USER_NAME, name);
    }

    public static String getBiometricRegisteredToken() {
        return getStringPreference(Preferences.KEY_BIOMETRIC_REGISTERED_TOKEN);
    }

    public static void setBiometricRegisteredToken(String token) {
        setStringPreference(Preferences.KEY_BIOMETRIC_REGISTERED_TOKEN, token);
    }

    /**
     * Returns 0 when no id has been registered, which matches the default of getLongPreference.
     */
    public static long getBiometricRegisteredId() {
        return getLongPreference(Preferences.KEY_BIOMETRIC_REGISTERED_ID);
    }

    /**
     * The boxed id is unboxed when passed on, so a null id throws NullPointerException.
     */
    public static void setBiometricRegisteredId(Long id) {
        setLongPreference(Preferences.KEY_BIOMETRIC_REGISTERED_ID, id);
    }

    public static Boolean getAvailableInAppUpdate() {
        return getBooleanPreference(Preferences.KEY_AVAILABLE_IN_APP_UPDATE, false);
    }

    /**
     * A null Boolean throws NullPointerException when unboxed for setBooleanPreference.
     */
    public static void setAvailableInAppUpdate(Boolean available) {
        setBooleanPreference(Preferences.KEY_AVAILABLE_IN_APP_UPDATE, available);
    }

    /**
     * Returns a boxed 0 when the key has never been set.
     */
    public static Long getLastInAppUpdateRequestDay() {
        return getLongPreference(Preferences.KEY_LAST_IN_APP_UPDATE_REQUEST_DAY);
    }

    /**
     * A null Long throws NullPointerException on unboxing.
     */
    public static void setLastInAppUpdateRequestDay(Long day) {
        setLongPreference(Preferences.KEY_LAST_IN_APP_UPDATE_REQUEST_DAY, day);
    }

    public static String getIntercomRegisteredUserId() {
        return getStringPreference(Preferences.KEY_INTERCOM_REGISTERED_USER_ID);
    }

    public static void setIntercomRegisteredUserId(String userId) {
        setStringPreference(Preferences.KEY_INTERCOM_REGISTERED_USER_ID, userId);
    }


    /**
     * Stores the current time as epoch milliseconds; getShouldShowIgnoreBatteryOptimizationsDialog
     * measures elapsed time from it.
     */
    public static void setLastDayShowIgnoreBatteryOptimizationsDialog() {
        setLongPreference(KEY_LAST_DAY_SHOW_IGNORE_BATTERY_OPTIMIZATIONS_DIALOG, new Date().getTime());
    }

    /**
     * Writes 0 instead of removing the key; the check below then measures time since the epoch and
     * so returns true.
     */
    public static void clearLastDayShowIgnoreBatteryOptimizationsDialog() {
        setLongPreference(KEY_LAST_DAY_SHOW_IGNORE_BATTERY_OPTIMIZATIONS_DIALOG, 0);
    }

    /**
     * Returns true only when more than 24 whole hours have passed since the stored time. For
     * example, a value stored 25 hours ago gives 25 > 24 and true, while one stored 24 hours 59
     * minutes ago gives 24 and false.
     */
    public static boolean getShouldShowIgnoreBatteryOptimizationsDialog() {
        long timeNow = new Date().getTime();
        long lastDayShowDialog = getLongPreference(KEY_LAST_DAY_SHOW_IGNORE_BATTERY_OPTIMIZATIONS_DIALOG);
        long difference = timeNow - lastDayShowDialog;
        // TimeUnit.convert truncates, so partial hours are dropped before the comparison; the
        // result is a count of hours despite the variable's name.
        long daysDifference = TimeUnit.HOURS.convert(difference, TimeUnit.MILLISECONDS);
        return daysDifference > 24;
    }

    /**
     * Reads the JSON array stored under listKey, appends the item if it is not already present,
     * and writes the whole list back as JSON. An absent key starts from an empty list.
     */
    public static void addValueToStringList(String listKey, String item) {
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = settings.edit();
        String listStringPreference = settings.getString(listKey, "");
        Gson gson = new Gson();
        List<String> list;

        // An absent key comes back as "", which is treated as an empty list rather than passed to
        // Gson.
        if (listStringPreference.equals("")) {
            list = new ArrayList<String>();
        } else {
            // Copies into an ArrayList because Arrays.asList returns a fixed-size list that would
            // reject add.
            list = new ArrayList<String>(Arrays.asList(GsonInstrumentation.fromJson(gson,
                    listStringPreference, String[].class)));
        }

        // Keeps the list free of duplicates, so adding an existing item rewrites the same list
        // unchanged.
        if (!list.contains(item)) {
            list.add(item);
        }

        // Logs the whole serialized list at error level on every call.
        Log.e("PREF ADD", GsonInstrumentation.toJson(gson, list));
        e.putString(listKey, GsonInstrumentation.toJson(gson, list));
        e.apply();
        e.commit();
    }

    /**
     * Returns true only if the item was present and removed. The list is written back even when
     * nothing changed, so an absent key ends up stored as an empty JSON array.
     */
    public static boolean removeValueToStringList(String listKey, String item) {
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = settings.edit();
        String listStringPreference = settings.getString(listKey, "");
        Gson gson = new Gson();
        List<String> list;
        boolean removed = false;

        if (listStringPreference.equals("")) {
            list = new ArrayList<String>();
        } else {
            // Copies into an ArrayList because the fixed-size list from Arrays.asList does not
            // support remove.
            list = new ArrayList<String>(Arrays.asList(GsonInstrumentation.fromJson(gson, listStringPreference, String[].class)));
        }

        if (list.contains(item)) {
            // remove(Object) drops only the first match, which is enough here because
            // addValueToStringList never stores duplicates.
            removed = list.remove(item);
        }

        Log.e("PREF REMOVE", GsonInstrumentation.toJson(gson, list));
        e.putString(listKey, GsonInstrumentation.toJson(gson, list));
        e.apply();
        e.commit();
        return removed;
    }

    /**
     * Returns a new mutable list on each call; changes to it are not saved unless written back
     * through the add or remove methods.
     */
    public static List<String> getStringListPreference(String key) {
        SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        String listStringPreference = settings.getString(key, "");
        List<String> list;
        if (listStringPreference.equals("")) {
            list = new ArrayList<String>();
        } else {
            // A stored value that is not a JSON string array makes Gson throw here, and nothing in
            // this method catches it.
            String[] array = GsonInstrumentation.fromJson(new Gson(), listStringPreference, String[].class);
            list = new ArrayList<String>(Arrays.asList(array));
        }
        return list;
    }

    /**
     * A null Boolean throws NullPointerException on unboxing.
     */
    public static void setUseNewGalleryPreference(Boolean newGallery) {
        setBooleanPreference(Preferences.KEY_USE_NEW_GALLERY, newGallery);
    }

    public static Boolean getUseNewGalleryPreference() {
        return getBooleanPreference(Preferences.KEY_USE_NEW_GALLERY, false);
    }

    /**
     * Ids are compared as decimal strings, so checklistId 42 matches the stored entry "42".
     */
    public static boolean containsGalleryPopUpChecklistId(int checklistId) {
        List<String> stringListPreference =
                Preferences.getStringListPreference(KEY_USE_NEW_GALLERY_POP_UP_CHECKLIST_RESPONSE_ID);
        return stringListPreference.contains(String.valueOf(checklistId));
    }

    /**
     * Adds the id as a decimal string; repeated calls with the same id store it only once.
     */
    public static void putGalleryPopUpChecklistId(int checklistId) {
        Preferences.addValueToStringList(
                KEY_USE_NEW_GALLERY_POP_UP_CHECKLIST_RESPONSE_ID, String.valueOf(checklistId));
    }

    /**
     * Returns "" until a version has been saved.
     */
    public static String getLastLevel1VersionUpdateVerified() {
        return getStringPreference(Preferences.KEY_LAST_LEVEL_1_VERIFIED_VERSION_UPDATE);
    }

    public static void setLastLevel1VersionUpdateVerified(String version) {
        setStringPreference(Preferences.KEY_LAST_LEVEL_1_VERIFIED_VERSION_UPDATE, version);
    }

    /**
     * Stored under KEY_SHOULD_START_FLEXIBLE_UPDATE; read it back with getBooleanPreference and
     * that key.
     */
    public static void setShouldStartFlexibleUpdate(boolean shouldStart) {
        setBooleanPreference(Preferences.KEY_SHOULD_START_FLEXIBLE_UPDATE, shouldStart);
    }
}
