/*
 * Keeps per-user settings, sync bookmarks and UI state in Android SharedPreferences, behind static
 * getters and setters. Most accessors first call loadPref. It builds a file name "user_<id>" from
 * the "id" entry of an app-wide file and reopens the cached pref whenever that name changes, so
 * each user id gets its own values. Getters fall back to fixed defaults when a key is unset:
 * false, 0, "" or null, or explicitly true, 10 or 20. The incremental last-sync strings are
 * written one at a time, cleared together and checked together for onboarding. Writes go through
 * apply, except setBooleanPreference, which also commits.
 */
package br.com.rz2.checklistfacil.utils;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.kotlin.enums.CameraXFlashMode;

import java.time.LocalDate;

import camera.FlashMode;
import model.CameraFlashMode;

public class UserPreferences {
    /**
     * The incremental last-sync keys hold per-entity string bookmarks in the user file.
     * clearIncrementalLastSync removes all twelve of them together.
     */
    private static final String KEY_INCREMENTAL_UNITS_LAST_SYNC = "incremental_units_last_sync";
    private static final String KEY_INCREMENTAL_UNIT_TYPES_LAST_SYNC = "incremental_unit_types_last_sync";
    private static final String KEY_INCREMENTAL_PRODUCTS_LAST_SYNC = "incremental_products_last_sync";
    private static final String KEY_INCREMENTAL_ACTION_PLAN_ITEMS_LAST_SYNC = "incremental_action_plan_items_last_sync";
    private static final String KEY_INCREMENTAL_ACTION_PLAN_CATEGORIES_LAST_SYNC = "incremental_action_plan_categories_last_sync";
    private static final String KEY_INCREMENTAL_ACTION_PLAN_GENERAL_LAST_SYNC = "incremental_action_plan_general_last_sync";
    private static final String KEY_INCREMENTAL_ITEM_OPTIONS_LAST_SYNC = "incremental_item_options_last_sync";
    private static final String KEY_INCREMENTAL_REGIONS_LAST_SYNC = "incremental_regions_last_sync";
    private static final String KEY_INCREMENTAL_QRCODES_LAST_SYNC = "incremental_qrcodes_last_sync";
    private static final String KEY_INCREMENTAL_RESPONSIBLES_LAST_SYNC = "incremental_responsibles_last_sync";
    /**
     * The stored key text differs from the constant's name. Changing the text would orphan
     * bookmarks that are already saved under it.
     */
    private static final String KEY_INCREMENTAL_CATEGORY_DEPENDENCIES_LAST_SYNC = "incremental_dependencies_last_sync";
    private static final String KEY_INCREMENTAL_ITEM_DEPENDENCIES_LAST_SYNC = "incremental_item_dependencies_last_sync";
    /**
     * This key is written only to the app-wide file, but getLastUpdateData also reads it from the
     * user file as a fallback.
     */
    private static final String USER_KEY_LAST_UPDATE_DATA = "last_update_data";
    private static final String USER_KEY_UPDATE_FILES = "update_files";
    private static final String USER_KEY_NATIVE_CAMERA_MODE = "native_camera_mode";
    private static final String USER_KEY_NATIVE_CAMERA_MODE_CHANGED = "native_camera_mode_changed";
    private static final String USER_KEY_NOTIFICATIONS_DEFAULT_ENABLED_ONCE = "USER_KEY_NOTIFICATIONS_DEFAULT_ENABLED_ONCE";
    private static final String USER_KEY_LAST_KNOWN_LATITUDE = "LAST_KNOWN_LATITUDE";
    private static final String USER_KEY_LAST_KNOWN_LONGITUDE = "LAST_KNOWN_LONGITUDE";
    private static final String USER_KEY_FORCE_GPS_MODE = "force_gps_mode";
    private static final String USER_KEY_FORCE_UPDATE_PRODUCT = "force_update_product";
    private static final String USER_KEY_CAMERA_VIEW_FLASH_MODE = "USER_KEY_CAMERA_VIEW_FLASH_MODE";
    private static final String USER_KEY_CAMERA_X_FLASH_MODE = "USER_KEY_CAMERA_X_FLASH_MODE";
    private static final String USER_KEY_BIOMETRIC_USER_REQUEST_CHECK_CANCELED = "BIOMETRIC_USER_REQUEST_CHECK_CANCELED";
    private static final String USER_KEY_LAST_REVIEW_CALL = "USER_KEY_LAST_REVIEW_CALL";
    private static final String USER_KEY_SYNC_SUCCESS_COUNTER = "USER_KEY_SYNC_SUCCESS_COUNTER";
    private static final String USER_KEY_SCHEDULE_UPDATE_WIFI_ONLY = "schedule_update_wifi_only";
    private static final String USER_KEY_SYNC_WIFI_ONLY = "sync_wifi_only";
    private static final String USER_ONLINE_SCHEDULE_DAILY_ALERT_HIDE = "user_online_schedule_daily_alert_hide";
    private static final String USER_ONLINE_SCHEDULE_LAST_ACCESS_DATE = "user_online_schedule_last_access_date";
    private static final String USER_KEY_HOURS_TO_SHOW_START_OF_SCHEDULES_NOTIFICATION = "HOURS_TO_SHOW_START_OF_SCHEDULES_NOTIFICATION";
    private static final String USER_KEY_MINUTES_TO_SHOW_START_OF_SCHEDULES_NOTIFICATION = "MINUTES_TO_SHOW_START_OF_SCHEDULES_NOTIFICATION";
    private static final String USER_KEY_HOURS_TO_SHOW_END_OF_SCHEDULES_NOTIFICATION = "HOURS_TO_SHOW_END_OF_SCHEDULES_NOTIFICATION";
    private static final String USER_KEY_MINUTES_TO_SHOW_END_OF_SCHEDULES_NOTIFICATION = "MINUTES_TO_SHOW_END_OF_SCHEDULES_NOTIFICATION";
    private static final String USER_KEY_HOURS_TO_SHOW_DAILY_SUMMARY_NOTIFICATION = "HOURS_TO_SHOW_DAILY_SUMMARY_NOTIFICATION";
    private static final String USER_KEY_MINUTES_TO_SHOW_DAILY_SUMMARY_NOTIFICATION = "MINUTES_TO_SHOW_DAILY_SUMMARY_NOTIFICATION";
    private static final String USER_KEY_SHOW_START_OF_SCHEDULES_NOTIFICATION = "SHOW_START_OF_SCHEDULES_NOTIFICATION";
    private static final String USER_KEY_SHOW_END_OF_SCHEDULES_NOTIFICATION = "SHOW_END_OF_SCHEDULES_NOTIFICATION";
    private static final String USER_KEY_SHOW_DAILY_SUMMARY_NOTIFICATION = "SHOW_DAILY_SUMMARY_NOTIFICATION";
    private static final String USER_KEY_SENSORS_NOTIFICATION = "SENSORS_NOTIFICATION";
    private static final String USER_KEY_SHOW_LAST_UPDATE = "";
    private static final String SCHEDULED_CHECKLIST_EVALUATION_ID_KEY = "SCHEDULED_CHECKLIST_EVALUATION_ID_KEY";
    private static final String USER_KEY_SHOULD_START_SYNC_ALL_CHECKLISTS = "SHOULD_START_SYNC_ALL_CHECKLISTS";
    private static final String USER_KEY_INCREMENTAL_UPDATE_ONBOARDING_SEEN = "incremental_update_onboarding_seen";
    /**
     * These filter keys are public so callers can pass them to the public generic accessors.
     */
    public static final String KEY_FILTER_WORKFLOW_HIDE_BLOCKED = "FILTER_WORKFLOW_HIDE_BLOCKED";
    public static final String KEY_FILTER_WORKFLOW_LATE = "FILTER_WORKFLOW_LATE";
    public static final String KEY_FILTER_WORKFLOW_UNIT_ID_SELECTED = "FILTER_WORKFLOW_UNIT_ID_SELECTED";
    public static final String KEY_FILTER_WORKFLOW = "FILTER_WORKFLOW";
    /**
     * Lazily opened app-wide file that is never replaced. It supplies the "id" that selects the
     * user file and holds the last-update value.
     */
    private static SharedPreferences checklistFacilPref;
    /**
     * Currently open per-user file. It is null until the first loadPref call, and loadPref swaps
     * it when the user id changes.
     */
    private static SharedPreferences pref;

    /**
     * File name that pref was opened with. loadPref compares it with the freshly computed name to
     * decide whether to reopen.
     */
    private static String currentPreferencesFile;

    /**
     * Stores today as an epoch day (a count of days, not a timestamp). getDaysSinceLastReviewCall
     * subtracts it from the current epoch day.
     */
    public static void setLastReviewDay() {
        setLong(USER_KEY_LAST_REVIEW_CALL, LocalDate.now().toEpochDay());
    }

    /**
     * Lets a caller store any epoch day directly, for example an earlier day so that the 120-day
     * check in shouldAskUserToReview passes sooner.
     */
    public static void setLastReviewDay(Long day) {
        setLong(USER_KEY_LAST_REVIEW_CALL, day);
    }

    /**
     * Each setValue overload reloads the current user file through getEditor and persists with
     * apply. The write is queued to disk, but later reads in the same process already see the new
     * value.
     */
    public static void setValue(String key, int value) {
        getEditor().putInt(key, value).apply();
    }

    public static void setValue(String key, float value) {
        getEditor().putFloat(key, value).apply();
    }

    public static void setValue(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    public static void setValue(String key, long value) {
        getEditor().putLong(key, value).apply();
    }

    /**
     * Read-modify-write on the counter. An unset key reads as 0, so the first call stores 1.
     */
    public static void addSyncSuccessCounter() {
        setInt(USER_KEY_SYNC_SUCCESS_COUNTER, getInt(USER_KEY_SYNC_SUCCESS_COUNTER) + 1);
    }

    /**
     * All removals share one editor, so a single apply persists them together. Afterwards every
     * incremental getter returns null and isIncrementalUpdateForOnboarding returns false.
     */
    public static void clearIncrementalLastSync() {
        loadPref();
        pref.edit()
                .remove(KEY_INCREMENTAL_UNITS_LAST_SYNC)
                .remove(KEY_INCREMENTAL_UNIT_TYPES_LAST_SYNC)
                .remove(KEY_INCREMENTAL_PRODUCTS_LAST_SYNC)
                .remove(KEY_INCREMENTAL_ACTION_PLAN_ITEMS_LAST_SYNC)
                .remove(KEY_INCREMENTAL_ACTION_PLAN_CATEGORIES_LAST_SYNC)
                .remove(KEY_INCREMENTAL_ACTION_PLAN_GENERAL_LAST_SYNC)
                .remove(KEY_INCREMENTAL_ITEM_OPTIONS_LAST_SYNC)
                .remove(KEY_INCREMENTAL_REGIONS_LAST_SYNC)
                .remove(KEY_INCREMENTAL_QRCODES_LAST_SYNC)
                .remove(KEY_INCREMENTAL_RESPONSIBLES_LAST_SYNC)
                .remove(KEY_INCREMENTAL_CATEGORY_DEPENDENCIES_LAST_SYNC)
                .remove(KEY_INCREMENTAL_ITEM_DEPENDENCIES_LAST_SYNC)
                .apply();
    }

    /**
     * After removal, getScheduledChecklistEvaluationId reads the default 0.
     */
    public static void clearScheduledChecklistEvaluationId() {
        getEditor().remove(SCHEDULED_CHECKLIST_EVALUATION_ID_KEY).apply();
    }

    /**
     * An unset key reads as false. Compare getBooleanOrTrue, whose unset keys read as true.
     */
    private static boolean getBoolean(String key) {
        loadPref();
        return pref.getBoolean(key, false);
    }

    /**
     * Used for the notification toggles, so each one counts as enabled until a false value is
     * explicitly stored.
     */
    public static boolean getBooleanOrTrue(String key) {
        loadPref();
        return pref.getBoolean(key, true);
    }

    /**
     * Reads the same int key as getCurrentFlashState and getNextFlashState but maps it through a
     * different companion lookup. An unset key is passed on as 0.
     */
    public static CameraFlashMode getCameraViewFlashMode(){
        int mode = getInt(USER_KEY_CAMERA_VIEW_FLASH_MODE);
        return  CameraFlashMode.Companion.findByMode(mode);
    }

    /**
     * Uses its own key, separate from the camera-view flash mode, so the two modes are stored
     * independently.
     */
    public static CameraXFlashMode getCameraXFlashMode(){
         int mode = getInt(USER_KEY_CAMERA_X_FLASH_MODE);
         return CameraXFlashMode.Companion.get(mode);
    }

    public static boolean getCanceledBiometryCheck() {
        return getBoolean(USER_KEY_BIOMETRIC_USER_REQUEST_CHECK_CANCELED);
    }

    /**
     * Opened once on first use and cached. MyApplication.getAppContext() must already return a
     * context at that point.
     */
    private static SharedPreferences getChecklistFacilPref() {
        if (checklistFacilPref == null)
            checklistFacilPref = MyApplication.getAppContext().getSharedPreferences("ChecklistFacil", Context.MODE_PRIVATE);

        return checklistFacilPref;
    }

    public static FlashMode getCurrentFlashState() {
        int mode = getInt(USER_KEY_CAMERA_VIEW_FLASH_MODE);
        return FlashMode.Companion.fromMode(mode);
    }

    /**
     * Example: today is epoch day 1000 and the stored day is 850, so the result is 150. If no day
     * was ever stored, the stored value reads as 0 and the result equals today's whole epoch-day
     * count.
     */
    public static long getDaysSinceLastReviewCall() {
        return LocalDate.now().toEpochDay() - getLastReviewDay();
    }

    /**
     * Returns a fresh editor on the current user file after loadPref has run. Nothing is saved
     * until the caller applies or commits it.
     */
    private static SharedPreferences.Editor getEditor() {
        loadPref();
        return pref.edit();
    }

    /**
     * Default 0 means an unset coordinate reads as 0.0f, which cannot be told apart from a stored
     * zero.
     */
    private static float getFloat(String key) {
        loadPref();
        return pref.getFloat(key, 0);
    }

    /**
     * An unset hour reads as 20. With the minutes getter defaulting to 0, an unset pair reads as
     * 20 hours and 0 minutes.
     */
    public static int getHoursToShowDailySummaryNotification() {
        return getIntOrTwenty(USER_KEY_HOURS_TO_SHOW_DAILY_SUMMARY_NOTIFICATION);
    }

    /**
     * An unset hour reads as 0. The matching minutes getter defaults to 10, so an unset pair reads
     * as 0 hours and 10 minutes.
     */
    public static int getHoursToShowEndOfSchedulesNotification() {
        return getInt(USER_KEY_HOURS_TO_SHOW_END_OF_SCHEDULES_NOTIFICATION);
    }

    public static int getHoursToShowStartOfSchedulesNotification() {
        return getInt(USER_KEY_HOURS_TO_SHOW_START_OF_SCHEDULES_NOTIFICATION);
    }

    /**
     * Each incremental getter returns null when the bookmark was never stored or was cleared. The
     * string comes back exactly as the matching setter stored it.
     */
    public static String getIncrementalActionPlanCategoriesLastSync() {
        loadPref();
        return pref.getString(KEY_INCREMENTAL_ACTION_PLAN_CATEGORIES_LAST_SYNC, null);
    }

    public static String getIncrementalActionPlanGeneralLastSync() {
        loadPref();
        return pref.getString(KEY_INCREMENTAL_ACTION_PLAN_GENERAL_LAST_SYNC, null);
    }

    public static String getIncrementalActionPlanItemsLastSync() {
        loadPref();
        return pref.getString(KEY_INCREMENTAL_ACTION_PLAN_ITEMS_LAST_SYNC, null);
    }

    public static String getIncrementalCategoryDependenciesLastSync() {
        loadPref();
        return pref.getString(KEY_INCREMENTAL_CATEGORY_DEPENDENCIES_LAST_SYNC, null);
    }

    public static String getIncrementalItemDependenciesLastSync() {
        loadPref();
        return pref.getString(KEY_INCREMENTAL_ITEM_DEPENDENCIES_LAST_SYNC, null);
    }

    public static String getIncrementalItemOptionsLastSync() {
        loadPref();
        return pref.getString(KEY_INCREMENTAL_ITEM_OPTIONS_LAST_SYNC, null);
    }

    public static String getIncrementalProductsLastSync() {
        loadPref();
        return pref.getString(KEY_INCREMENTAL_PRODUCTS_LAST_SYNC, null);
    }

    public static String getIncrementalQrCodesLastSync() {
        loadPref();
        return pref.getString(KEY_INCREMENTAL_QRCODES_LAST_SYNC, null);
    }

    public static String getIncrementalRegionsLastSync() {
        loadPref();
        return pref.getString(KEY_INCREMENTAL_REGIONS_LAST_SYNC, null);
    }

    public static String getIncrementalResponsiblesLastSync() {
        loadPref();
        return pref.getString(KEY_INCREMENTAL_RESPONSIBLES_LAST_SYNC, null);
    }

    public static String getIncrementalUnitTypesLastSync() {
        loadPref();
        return pref.getString(KEY_INCREMENTAL_UNIT_TYPES_LAST_SYNC, null);
    }

    public static String getIncrementalUnitsLastSync() {
        loadPref();
        return pref.getString(KEY_INCREMENTAL_UNITS_LAST_SYNC, null);
    }

    /**
     * An unset key reads as 0. Many int getters rely on this, including the counter, the flash
     * modes and the selected workflow unit.
     */
    private static int getInt(String key) {
        loadPref();
        return pref.getInt(key, 0);
    }

    /**
     * Public so callers can read any int key with 10 as the fallback.
     */
    public static int getIntOrTen(String key) {
        loadPref();
        return pref.getInt(key, 10);
    }

    /**
     * Public so callers can read any int key with 20 as the fallback.
     */
    public static int getIntOrTwenty(String key) {
        loadPref();
        return pref.getInt(key, 20);
    }

    /**
     * Boxes the primitive float from getFloat, so the result is never null.
     */
    public static Float getLastKnownLatitude() {
        return UserPreferences.getFloat(USER_KEY_LAST_KNOWN_LATITUDE);
    }

    public static Float getLastKnownLongitude() {
        return UserPreferences.getFloat(USER_KEY_LAST_KNOWN_LONGITUDE);
    }

    public static long getLastReviewDay() {
        return getLong(USER_KEY_LAST_REVIEW_CALL);
    }

    /**
     * The app-wide file is checked first. A 0 there, whether unset or stored, falls through to the
     * same key in the user file. Example: app-wide 0 and user file 500 gives 500; app-wide 300
     * gives 300 whatever the user file holds.
     */
    public static long getLastUpdateData() {
        long value = getChecklistFacilPref().getLong(USER_KEY_LAST_UPDATE_DATA, 0);

        if (value == 0)
            return getLong(USER_KEY_LAST_UPDATE_DATA);

        return value;
    }

    private static long getLong(String key) {
        loadPref();
        return pref.getLong(key, 0);
    }

    public static int getMinutesToShowDailySummaryNotification() {
        return getInt(USER_KEY_MINUTES_TO_SHOW_DAILY_SUMMARY_NOTIFICATION);
    }

    public static int getMinutesToShowEndOfSchedulesNotification() {
        return getIntOrTen(USER_KEY_MINUTES_TO_SHOW_END_OF_SCHEDULES_NOTIFICATION);
    }

    public static int getMinutesToShowStartOfSchedulesNotification() {
        return getIntOrTen(USER_KEY_MINUTES_TO_SHOW_START_OF_SCHEDULES_NOTIFICATION);
    }

    /**
     * Toggles and stores the mode in one step, so every call advances the saved state. Use
     * getCurrentFlashState to read it without changing it.
     */
    public static FlashMode getNextFlashState(){
        int mode = getInt(USER_KEY_CAMERA_VIEW_FLASH_MODE);
        FlashMode flashMode  = FlashMode.Companion.toggle(FlashMode.Companion.fromMode(mode));
        UserPreferences.setValue(USER_KEY_CAMERA_VIEW_FLASH_MODE, flashMode.getMode());

        return flashMode;
    }

    /**
     * Any exception while reading the id is swallowed and "0" is kept. Example: id "42" gives
     * "user_42"; an unset id gives "user_0".
     */
    private static String getPreferencesFileName() {
        String pref_id = "0";
        try {
            pref_id = getChecklistFacilPref().getString("id", "0");
        } catch (Exception e) {
        }

        return String.format("user_%s", pref_id);
    }

    public static int getScheduledChecklistEvaluationId() {
        return getInt(SCHEDULED_CHECKLIST_EVALUATION_ID_KEY);
    }

    public static boolean getShouldStartSyncAllChecklists() {
        return getBoolean(USER_KEY_SHOULD_START_SYNC_ALL_CHECKLISTS);
    }

    public static boolean getShowDailySummaryNotification() {
        return getBooleanOrTrue(USER_KEY_SHOW_DAILY_SUMMARY_NOTIFICATION);
    }

    public static boolean getShowEndOfSchedulesNotification() {
        return getBooleanOrTrue(USER_KEY_SHOW_END_OF_SCHEDULES_NOTIFICATION);
    }

    public static boolean getShowStartOfSchedulesNotification() {
        return getBooleanOrTrue(USER_KEY_SHOW_START_OF_SCHEDULES_NOTIFICATION);
    }

    private static String getString(String key) {
        loadPref();
        return pref.getString(key, "");
    }

    public static int getSyncSuccessCounter() {
        return getInt(USER_KEY_SYNC_SUCCESS_COUNTER);
    }

    public static boolean getWorkflowHideBlocked() {
        return getBoolean(KEY_FILTER_WORKFLOW_HIDE_BLOCKED);
    }

    public static boolean getWorkflowLate() {
        return getBoolean(KEY_FILTER_WORKFLOW_LATE);
    }

    public static int getWorkflowUnitIdSelected() {
        return getInt(KEY_FILTER_WORKFLOW_UNIT_ID_SELECTED);
    }

    /**
     * Both null and "" count as no bookmark.
     */
    private static boolean hasNonEmptyString(String value) {
        return value != null && !value.isEmpty();
    }

    public static boolean hasSeenIncrementalUpdateOnboarding() {
        return getBoolean(USER_KEY_INCREMENTAL_UPDATE_ONBOARDING_SEEN);
    }

    /**
     * Opens the user file directly instead of the cached pref. Mode 0 is the value of
     * MODE_PRIVATE, and the file name comes from the same getPreferencesFileName, so it sees the
     * same data as the loadPref-based getters.
     */
    public static boolean getBooleanPreference(String key) {
        android.content.SharedPreferences pref = br.com.rz2.checklistfacil.application.MyApplication.getAppContext()
                .getSharedPreferences(getPreferencesFileName(), 0);
        
        return pref.getBoolean(key, false);
    }
    
    /**
     * Like getBooleanPreference(String), but the caller picks the default returned for an unset
     * key.
     */
    public static boolean getBooleanPreference(String key, boolean defaultValue) {
        android.content.SharedPreferences pref = br.com.rz2.checklistfacil.application.MyApplication.getAppContext()
                .getSharedPreferences(getPreferencesFileName(), 0);
        
        return pref.getBoolean(key, defaultValue);
    }
    
    /**
     * Writes to the user file named by getPreferencesFileName at call time, bypassing the cached
     * pref.
     */
    public static void setBooleanPreference(String key, boolean value) {
        android.content.SharedPreferences.Editor editor = br.com.rz2.checklistfacil.application.MyApplication
                .getAppContext()
                .getSharedPreferences(getPreferencesFileName(), 0)
                .edit();
        editor.putBoolean(key, value);
        editor.apply();
        // commit writes synchronously and blocks the calling thread until the value is on disk.
        editor.commit();
    }

    public static boolean isForceGPSMode() {
        return getBoolean(USER_KEY_FORCE_GPS_MODE);
    }

    public static boolean isForceUpdateProduct() {
        return getBoolean(USER_KEY_FORCE_UPDATE_PRODUCT);
    }

    /**
     * True as soon as any bookmark is a non-empty string, meaning an earlier incremental sync
     * stored at least one of them. The QR-code bookmark is not among the keys checked here.
     */
    public static boolean isIncrementalUpdateForOnboarding() {
        loadPref();
        return hasNonEmptyString(pref.getString(KEY_INCREMENTAL_UNITS_LAST_SYNC, null))
                || hasNonEmptyString(pref.getString(KEY_INCREMENTAL_UNIT_TYPES_LAST_SYNC, null))
                || hasNonEmptyString(pref.getString(KEY_INCREMENTAL_PRODUCTS_LAST_SYNC, null))
                || hasNonEmptyString(pref.getString(KEY_INCREMENTAL_ACTION_PLAN_ITEMS_LAST_SYNC, null))
                || hasNonEmptyString(pref.getString(KEY_INCREMENTAL_ACTION_PLAN_CATEGORIES_LAST_SYNC, null))
                || hasNonEmptyString(pref.getString(KEY_INCREMENTAL_ACTION_PLAN_GENERAL_LAST_SYNC, null))
                || hasNonEmptyString(pref.getString(KEY_INCREMENTAL_ITEM_OPTIONS_LAST_SYNC, null))
                || hasNonEmptyString(pref.getString(KEY_INCREMENTAL_REGIONS_LAST_SYNC, null))
                || hasNonEmptyString(pref.getString(KEY_INCREMENTAL_RESPONSIBLES_LAST_SYNC, null))
                || hasNonEmptyString(pref.getString(KEY_INCREMENTAL_CATEGORY_DEPENDENCIES_LAST_SYNC, null))
                || hasNonEmptyString(pref.getString(KEY_INCREMENTAL_ITEM_DEPENDENCIES_LAST_SYNC, null));
    }

    public static boolean isNativeCameraMode() {
        return getBoolean(USER_KEY_NATIVE_CAMERA_MODE);
    }

    public static boolean isNativeCameraModeChanged() {
        return getBoolean(USER_KEY_NATIVE_CAMERA_MODE_CHANGED);
    }

    public static boolean isNotificationsDefaultEnabledOnce() {
        return getBoolean(USER_KEY_NOTIFICATIONS_DEFAULT_ENABLED_ONCE);
    }

    public static boolean isScheduleUpdateOnlyOnWifi() {
        return getBoolean(USER_KEY_SCHEDULE_UPDATE_WIFI_ONLY);
    }

    public static boolean isSensorsNotification() {
        return getBooleanOrTrue(USER_KEY_SENSORS_NOTIFICATION);
    }

    public static boolean isShowLastUpdate() {
        return getBooleanOrTrue(USER_KEY_SHOW_LAST_UPDATE);
    }

    public static boolean isSyncOnlyOnWifi() {
        return getBoolean(USER_KEY_SYNC_WIFI_ONLY);
    }

    public static boolean isUpdateFiles() {
        return getBoolean(USER_KEY_UPDATE_FILES);
    }

    /**
     * Returns "" when no access date was ever stored.
     */
    public static String lastScheduleAccessDate() {
        return getString(USER_ONLINE_SCHEDULE_LAST_ACCESS_DATE);
    }

    /**
     * The file name is recomputed on every call by reading the app-wide "id" entry. Example: if
     * the id changes from "7" to "9", the next call opens user_9, and all later reads and writes
     * go there without an explicit reset. Any direct use of pref must come after this call,
     * because pref is null until it first runs.
     */
    private static void loadPref() {
        String file = getPreferencesFileName();

        if (pref == null || !file.equals(currentPreferencesFile)) {
            pref = MyApplication.getAppContext().getSharedPreferences(file, Context.MODE_PRIVATE);
            currentPreferencesFile = file;
        }
    }

    /**
     * Storing 0 makes shouldAskUserToReview false again until more than four further successes are
     * added.
     */
    public static void resetSyncSuccessCounter() {
        setInt(USER_KEY_SYNC_SUCCESS_COUNTER, 0);
    }

    private static void setBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    /**
     * Stores the enum's int mode, so flashMode must be non-null. The value is read back by
     * getCameraViewFlashMode, getCurrentFlashState and getNextFlashState.
     */
    public static void setCameraViewFlashMode(CameraFlashMode flashMode){
        setValue(USER_KEY_CAMERA_VIEW_FLASH_MODE, flashMode.getMode());
    }

    /**
     * Stores the int mode read back by getCameraXFlashMode, so mode must be non-null.
     */
    public static void setCameraXFlashMode(CameraXFlashMode mode){
         setValue(USER_KEY_CAMERA_X_FLASH_MODE, mode.getMode());
    }

    public static void setCanceledBiometryRequestCheck(boolean value) {
        setValue(USER_KEY_BIOMETRIC_USER_REQUEST_CHECK_CANCELED, value);
    }

    public static void setForceGPSMode(boolean value) {
        setBoolean(USER_KEY_FORCE_GPS_MODE, value);
    }

    public static void setForceUpdateProduct(boolean value) {
        setBoolean(USER_KEY_FORCE_UPDATE_PRODUCT, value);
    }

    public static void setHideScheduleDailyAlert(boolean value) {
        setBoolean(USER_ONLINE_SCHEDULE_DAILY_ALERT_HIDE, value);
    }

    public static void setHoursToEndOfSchedulesNotification(int value) {
        setValue(USER_KEY_HOURS_TO_SHOW_END_OF_SCHEDULES_NOTIFICATION, value);
    }

    public static void setHoursToShowDailySummaryNotification(int value) {
        setValue(USER_KEY_HOURS_TO_SHOW_DAILY_SUMMARY_NOTIFICATION, value);
    }

    public static void setHoursToStartOfSchedulesNotification(int value) {
        setValue(USER_KEY_HOURS_TO_SHOW_START_OF_SCHEDULES_NOTIFICATION, value);
    }

    /**
     * Each incremental setter reloads the user file and stores the string as given. The value is
     * read back only by its matching getter and by the onboarding check.
     */
    public static void setIncrementalActionPlanCategoriesLastSync(String value) {
        loadPref();
        pref.edit().putString(KEY_INCREMENTAL_ACTION_PLAN_CATEGORIES_LAST_SYNC, value).apply();
    }

    public static void setIncrementalActionPlanGeneralLastSync(String value) {
        loadPref();
        pref.edit().putString(KEY_INCREMENTAL_ACTION_PLAN_GENERAL_LAST_SYNC, value).apply();
    }

    public static void setIncrementalActionPlanItemsLastSync(String value) {
        loadPref();
        pref.edit().putString(KEY_INCREMENTAL_ACTION_PLAN_ITEMS_LAST_SYNC, value).apply();
    }

    public static void setIncrementalCategoryDependenciesLastSync(String value) {
        loadPref();
        pref.edit().putString(KEY_INCREMENTAL_CATEGORY_DEPENDENCIES_LAST_SYNC, value).apply();
    }

    public static void setIncrementalItemDependenciesLastSync(String value) {
        loadPref();
        pref.edit().putString(KEY_INCREMENTAL_ITEM_DEPENDENCIES_LAST_SYNC, value).apply();
    }

    public static void setIncrementalItemOptionsLastSync(String value) {
        loadPref();
        pref.edit().putString(KEY_INCREMENTAL_ITEM_OPTIONS_LAST_SYNC, value).apply();
    }

    public static void setIncrementalProductsLastSync(String value) {
        loadPref();
        pref.edit().putString(KEY_INCREMENTAL_PRODUCTS_LAST_SYNC, value).apply();
    }

    public static void setIncrementalQrCodesLastSync(String value) {
        loadPref();
        pref.edit().putString(KEY_INCREMENTAL_QRCODES_LAST_SYNC, value).apply();
    }

    public static void setIncrementalRegionsLastSync(String value) {
        loadPref();
        pref.edit().putString(KEY_INCREMENTAL_REGIONS_LAST_SYNC, value).apply();
    }

    public static void setIncrementalResponsiblesLastSync(String value) {
        loadPref();
        pref.edit().putString(KEY_INCREMENTAL_RESPONSIBLES_LAST_SYNC, value).apply();
    }

    public static void setIncrementalUnitTypesLastSync(String value) {
        loadPref();
        pref.edit().putString(KEY_INCREMENTAL_UNIT_TYPES_LAST_SYNC, value).apply();
    }

    public static void setIncrementalUnitsLastSync(String value) {
        loadPref();
        pref.edit().putString(KEY_INCREMENTAL_UNITS_LAST_SYNC, value).apply();
    }

    /**
     * Writes through the same current-user editor as setValue(String, int).
     */
    public static void setInt(String key, int value) {
        getEditor().putInt(key, value).apply();
    }

    public static void setLastKnownLatitude(float value) {
        UserPreferences.setValue(UserPreferences.USER_KEY_LAST_KNOWN_LATITUDE, value);
    }

    public static void setLastKnownLongitude(float value) {
        UserPreferences.setValue(UserPreferences.USER_KEY_LAST_KNOWN_LONGITUDE, value);
    }

    /**
     * Stored as given; the date format is whatever the caller supplies.
     */
    public static void setLastScheduleAccessDate(String date) {
        setString(USER_ONLINE_SCHEDULE_LAST_ACCESS_DATE, date);
    }

    /**
     * Writes only to the app-wide file, so the value applies to the device rather than to each
     * user. Reads still fall back to the user file while this value is 0.
     */
    public static void setLastUpdateData(long value) {
        android.content.SharedPreferences.Editor editor = MyApplication.getAppContext()
                .getSharedPreferences("ChecklistFacil", Context.MODE_PRIVATE).edit();

        editor.putLong(USER_KEY_LAST_UPDATE_DATA, value);
        editor.apply();
    }

    public static void setLong(String key, long value) {
        getEditor().putLong(key, value).apply();
    }

    public static void setMinutesToEndOfSchedulesNotification(int value) {
        setValue(USER_KEY_MINUTES_TO_SHOW_END_OF_SCHEDULES_NOTIFICATION, value);
    }

    public static void setMinutesToShowDailySummaryNotification(int value) {
        setValue(USER_KEY_MINUTES_TO_SHOW_DAILY_SUMMARY_NOTIFICATION, value);
    }

    public static void setMinutesToStartOfSchedulesNotification(int value) {
        setValue(USER_KEY_MINUTES_TO_SHOW_START_OF_SCHEDULES_NOTIFICATION, value);
    }

    public static void setNativeCameraMode(boolean value) {
        setBoolean(USER_KEY_NATIVE_CAMERA_MODE, value);
    }

    /**
     * This flag is only ever set to true; no method here resets it.
     */
    public static void setNativeCameraModeChanged() {
        setBoolean(USER_KEY_NATIVE_CAMERA_MODE_CHANGED, true);
    }

    public static void setNotificationsDefaultEnabledOnce(boolean value) {
        setBoolean(USER_KEY_NOTIFICATIONS_DEFAULT_ENABLED_ONCE, value);
    }

    public static void setScheduleUpdateOnlyOnWifi(boolean value) {
        setBoolean(USER_KEY_SCHEDULE_UPDATE_WIFI_ONLY, value);
    }

    /**
     * Read back through getInt, so an id of 0 cannot be told apart from an unset or cleared id.
     */
    public static void setScheduledChecklistEvaluationId(int id) {
        setValue(SCHEDULED_CHECKLIST_EVALUATION_ID_KEY, id);
    }

    public static void setSeenIncrementalUpdateOnboarding(boolean value) {
        setBoolean(USER_KEY_INCREMENTAL_UPDATE_ONBOARDING_SEEN, value);
    }

    public static void setSensorsNotification(boolean value) {
        setBoolean(USER_KEY_SENSORS_NOTIFICATION, value);
    }

    /**
     * The Boolean is unboxed to call the boolean setValue overload.
     */
    public static void setShouldStartSyncAllChecklists(Boolean value) {
        setValue(USER_KEY_SHOULD_START_SYNC_ALL_CHECKLISTS, value);
    }

    public static void setShowDailySummaryNotification(boolean value) {
        setValue(USER_KEY_SHOW_DAILY_SUMMARY_NOTIFICATION, value);
    }

    public static void setShowEndOfSchedulesNotification(boolean value) {
        setValue(USER_KEY_SHOW_END_OF_SCHEDULES_NOTIFICATION, value);
    }

    public static void setShowLastUpdate(boolean value) {
        setValue(USER_KEY_SHOW_LAST_UPDATE, value);
    }

    public static void setShowStartOfSchedulesNotification(boolean value) {
        setValue(USER_KEY_SHOW_START_OF_SCHEDULES_NOTIFICATION, value);
    }

    private static void setString(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    public static void setSyncOnlyOnWifi(boolean value) {
        setBoolean(USER_KEY_SYNC_WIFI_ONLY, value);
    }

    public static void setUpdateFiles(boolean value) {
        setBoolean(USER_KEY_UPDATE_FILES, value);
    }

    public static void setWorkflowUnitIdSelected(int value) {
        setValue(KEY_FILTER_WORKFLOW_UNIT_ID_SELECTED, value);
    }

    /**
     * Both tests are strict. Example: 121 days and a counter of 5 gives true, while 120 days or a
     * counter of 4 gives false.
     */
    public static boolean shouldAskUserToReview() {
        return getDaysSinceLastReviewCall() > 120 && getSyncSuccessCounter() > 4;
    }

    /**
     * Returns false until setHideScheduleDailyAlert stores true for the current user.
     */
    public static boolean shouldHideScheduleDailyAlert() {
        return getBoolean(USER_ONLINE_SCHEDULE_DAILY_ALERT_HIDE);
    }
}
