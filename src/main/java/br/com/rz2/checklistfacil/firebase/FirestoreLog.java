/*
 * Records app events as key-value maps, with one log collection per event kind. Each public static
 * method starts from the inherited default data map and merges in checklist data and, where given,
 * one checklist response's data. It then adds its own fields and hands the map and a collection
 * name to sendLogData. Every method catches any Exception and only prints its stack trace, so a
 * logging failure never reaches the caller. Later put and putAll calls overwrite equal keys, so
 * each event's own fields win.
 */
package br.com.rz2.checklistfacil.firebase;

import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.utils.Preferences;

import java.util.HashMap;
import java.util.List;

public class FirestoreLog extends DefaultFirestoreLog {

    /**
     * Collection names, one per event method, which each method passes to sendLogData to keep the
     * event kinds apart.
     */
    private static final String ANDROID_LOG_LOGIN_COLLECTION = "android_log_login";
    private static final String ANDROID_LOG_LOGOUT_COLLECTION = "android_log_logout";
    private static final String ANDROID_LOG_UPDATEDATA_COLLECTION = "android_log_updatedata";
    private static final String ANDROID_LOG_EVALUATION_COLLECTION = "android_log_evaluation";
    private static final String ANDROID_LOG_EVALUATION_UPDATE_COLLECTION = "android_log_evaluation_update";
    private static final String ANDROID_LOG_EVALUATION_SYNC_FAIL_COLLECTION = "android_log_evaluation_sync_fail";
    private static final String ANDROID_LOG_EVALUATION_SYNC_SUCCESS_COLLECTION = "android_log_evaluation_sync_success";
    private static final String ANDROID_LOG_REALTIME_ERROR_COLLECTION = "android_log_realtime_error";
    private static final String ANDROID_LOG_RECOVERY_TMP_FILES_COLLECTION = "android_log_recovery_tmp_files";
    private static final String ANDROID_LOG_CUSTOM_CRASHLYTICS_COLLECTION = "android_log_custom_crashlytics";
    private static final String ANDROID_LOG_CUSTOM_ERROR_COLLECTION = "android_log_custom_error";

    /**
     * Logs a login with checklist data and the pending flag under has_pending_checklists, then
     * notifies AnalyticsLog. AnalyticsLog is reached only if sendLogData returns without throwing.
     */
    public static void login(boolean hasPendingChecklists) {
        try {
            HashMap<String, Object> hashMap = getDefaultLogData();
            hashMap.putAll(getChecklistsLogData());
            hashMap.put("has_pending_checklists", hasPendingChecklists);
            if (hasPendingChecklists) hashMap.putAll(getChecklistsLogData());
            sendLogData(ANDROID_LOG_LOGIN_COLLECTION, hashMap);
            AnalyticsLog.login();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void logout(String method) {
        try {
            HashMap<String, Object> hashMap = getDefaultLogData();
            hashMap.putAll(getChecklistsLogData());
            hashMap.put("logout_method", method);
            sendLogData(ANDROID_LOG_LOGOUT_COLLECTION, hashMap);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void updateData() {
        try{
            sendLogData(ANDROID_LOG_UPDATEDATA_COLLECTION, getDefaultLogData());
            AnalyticsLog.updateData();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void evaluationCreated(ChecklistResponse checklistResponse, boolean realtime) {
        try{
            HashMap<String, Object> hashMap = getDefaultLogData();
            hashMap.putAll(getChecklistsLogData());
            hashMap.putAll(getChecklistResponseLogData(checklistResponse));
            hashMap.put("created_on_realtime", realtime);
            sendLogData(ANDROID_LOG_EVALUATION_COLLECTION, hashMap);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Logs the outcome of updating one checklist response, storing the throwable's stack trace
     * text under update_error and the success flag under update_success in the same record.
     */
    public static void evaluationUpdated(ChecklistResponse checklistResponse, boolean success, Throwable throwable) {
        try{
            HashMap<String, Object> hashMap = getDefaultLogData();
            hashMap.putAll(getChecklistsLogData());
            hashMap.putAll(getChecklistResponseLogData(checklistResponse));
            hashMap.put("update_error", getThrowableStackTrace(throwable));
            hashMap.put("update_success", success);
            sendLogData(ANDROID_LOG_EVALUATION_UPDATE_COLLECTION, hashMap);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void evaluationSyncFail(ChecklistResponse checklistResponse, String methodName, Throwable throwable) {
        try {
            // A boolean preference keyed by the response's unique code marks that this response's
            // sync failure was already logged, so repeated failures of the same response produce a
            // single record. A null response throws here and is absorbed by the catch.
            boolean alreadyRegistered = Preferences.getBooleanPreference(checklistResponse.getUniqueCode(), false);
            if(!alreadyRegistered) {
                HashMap<String, Object> hashMap = getDefaultLogData();
                hashMap.putAll(getChecklistsLogData());
                hashMap.putAll(getChecklistResponseLogData(checklistResponse));
                hashMap.put("throwable_stacktrace", getThrowableStackTrace(throwable));
                hashMap.put("method_name", methodName);
                sendLogData(ANDROID_LOG_EVALUATION_SYNC_FAIL_COLLECTION, hashMap);
                AnalyticsLog.syncFail(checklistResponse);
                // The flag is set only after sendLogData and AnalyticsLog.syncFail return. If
                // either throws, control jumps to the catch, the flag stays false, and the next
                // failure of this response is logged again.
                Preferences.setBooleanPreference(checklistResponse.getUniqueCode(), true);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike the failure path, success is logged on every call with no once-per-response flag, and
     * the failure flag for this response is not touched.
     */
    public static void evaluationSyncSuccess(ChecklistResponse checklistResponse) {
        try {
            HashMap<String, Object> hashMap = getDefaultLogData();
            hashMap.putAll(getChecklistsLogData());
            hashMap.putAll(getChecklistResponseLogData(checklistResponse));
            sendLogData(ANDROID_LOG_EVALUATION_SYNC_SUCCESS_COLLECTION, hashMap);
            AnalyticsLog.syncSuccess(checklistResponse);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Logs an error with checklist data but no checklist response, recording the failing method's
     * name and the throwable's stack trace.
     */
    public static void realtimeError(String methodName, Throwable throwable) {
        try {
            HashMap<String, Object> hashMap = getDefaultLogData();
            hashMap.putAll(getChecklistsLogData());
            hashMap.put("throwable_stacktrace", getThrowableStackTrace(throwable));
            hashMap.put("method_name", methodName);
            sendLogData(ANDROID_LOG_REALTIME_ERROR_COLLECTION, hashMap);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void recoveryTmpFiles(List<String> tmpFiles) {
        try {
            HashMap<String, Object> hashMap = getDefaultLogData();
            hashMap.putAll(getChecklistsLogData());
            // The list object itself is stored as the value, so sendLogData receives it as a
            // nested list rather than a joined string.
            hashMap.put("tmp_files", tmpFiles);
            sendLogData(ANDROID_LOG_RECOVERY_TMP_FILES_COLLECTION, hashMap);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Logs only the default data plus whether the binding was null, without checklist data.
     */
    public static void customCrashlytics(boolean is_binding_null) {
        try {
            HashMap<String, Object> hashMap = getDefaultLogData();
            hashMap.put("is_binding_null", is_binding_null);
            sendLogData(ANDROID_LOG_CUSTOM_CRASHLYTICS_COLLECTION, hashMap);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Like customCrashlytics, this omits checklist data. The stack trace goes under the key
     * throwable, not throwable_stacktrace as in the sync and realtime records.
     */
    public static void customError(Throwable throwable, String methodName, String errorTitle) {
        try {
            HashMap<String, Object> hashMap = getDefaultLogData();
            hashMap.put("method_name", methodName);
            hashMap.put("error_title", errorTitle);
            hashMap.put("throwable", getThrowableStackTrace(throwable));
            sendLogData(ANDROID_LOG_CUSTOM_ERROR_COLLECTION, hashMap);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
