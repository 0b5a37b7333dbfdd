/*
 * Sends named analytics events to Firebase Analytics, one static method per event, all sharing a
 * single FirebaseAnalytics instance created when the class is first loaded. Each method builds a
 * Bundle of event-specific parameters, usually merges in the session and app fields from
 * setCommonData, and then calls logEvent. Most methods catch and print any exception, so a
 * tracking failure does not reach the caller; automaticSyncFail, registerRecoveryActionPlanId and
 * the public methods from hiddenWhatsappButton onward let exceptions propagate. Bundle keys
 * replace earlier values, so the order in which setCommonData and the specific puts run decides
 * which value wins on a shared key.
 */
package br.com.rz2.checklistfacil.firebase;

import android.os.Bundle;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.MiscUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AnalyticsLog {

    /**
     * Resolved during static initialization from MyApplication's context, so the first call to any
     * method here must come after that context is available. An exception thrown here surfaces as
     * a class-initialization error, outside every method's try block.
     */
    private static final FirebaseAnalytics firebaseAnalytics =
            FirebaseAnalytics.getInstance(MyApplication.getAppContext());


    public static void updateData() {
        try {
            Bundle params = new Bundle();
            // setCommonData runs before logEvent, so a failure while reading the session is caught
            // below and the event is simply not sent.
            firebaseAnalytics.logEvent("update_data", setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void applyChecklistFAB() {
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("android_start_checklist_fab", setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void applyChecklistMenu() {
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("android_start_checklist_menu", setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openActionManagerScreen() {
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("plataforma_menu_click_kanban", setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void login() {
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("login", setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects which login event name loginType sends; each constant maps to its own event.
     */
    public enum LoginType {
        NORMAL(),
        SSO(),
        BIOMETRIC()
    }

    public static void loginType(LoginType type) {
        try {
            // The initial value matches the NORMAL branch, so the name is never left unset.
            String EVENT_NAME = "login_normal";

            // A null type makes this enum switch throw NullPointerException, which the catch below
            // prints, so no event is sent. The default label shares the NORMAL branch, so any
            // constant without its own case is logged as login_normal.
            switch (type) {
                default:
                case NORMAL:
                    EVENT_NAME = "login_normal";
                    break;
                case SSO:
                    EVENT_NAME = "login_sso";
                    break;
                case BIOMETRIC:
                    EVENT_NAME = "login_biometric";
                    break;
            }

            Bundle params = new Bundle();

            firebaseAnalytics.logEvent(EVENT_NAME, setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void freeTrial() {
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("android_trial_registration_button", setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateDataTopBar() {
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("android_update_data_top_bar", setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateDataMenu() {
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("android_update_data_menu", setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void syncSuccess(ChecklistResponse checklistResponse) {
        try {
            Bundle params = new Bundle();
            // String.valueOf writes a null object as the text "null", so a missing value still
            // produces a parameter. A null checklistResponse throws here; the exception is caught
            // and the event is skipped.
            params.putString("evaluationId", String.valueOf(checklistResponse.getEvaluationId()));
            params.putString("isContinueWeb", String.valueOf(checklistResponse.isContinueOnWeb()));
            params.putString("startDate", String.valueOf(checklistResponse.getStartDate()));
            params.putString("endDate", String.valueOf(checklistResponse.getEndDate()));
            firebaseAnalytics.logEvent("checklist_sync_successfully_new", setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void syncFail(ChecklistResponse checklistResponse) {
        try {
            Bundle params = new Bundle();
            params.putString("evaluationId", String.valueOf(checklistResponse.getEvaluationId()));
            params.putString("isContinueWeb", String.valueOf(checklistResponse.isContinueOnWeb()));
            // These are the same fields as syncSuccess plus logError, under a separate event name.
            params.putString("logError", String.valueOf(checklistResponse.getLogError()));
            params.putString("startDate", String.valueOf(checklistResponse.getStartDate()));
            params.putString("endDate", String.valueOf(checklistResponse.getEndDate()));
            firebaseAnalytics.logEvent("checklist_sync_fail_new", setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openDevicesScreen() {
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("android_open_devices_screen",
                    setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void mediaUploadSuccess() {
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("android_upload_media_s3_success", setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void mediaUploadFail(String errorMessage) {
        try {
            Bundle params = new Bundle();

            // The message is stored under the errorMessage key; mediaUrlUploadFail and
            // dumpUrlUploadFail write that same key directly instead of going through this helper.
            setErrorMessage(params, errorMessage);

            firebaseAnalytics.logEvent("android_upload_media_s3_try_fail",
                    setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void mediaUploadOldSuccess() {
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("android_upload_media_old_success",
                    setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void mediaUploadOldFail(String errorMessage) {
        try {
            Bundle params = new Bundle();
            setErrorMessage(params, errorMessage);

            firebaseAnalytics.logEvent("android_upload_media_old_try_fail",
                    setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void mediaUrlUploadFail(String errorMessage) {
        try {
            Bundle params = new Bundle();
            params.putString("errorMessage", errorMessage);
            firebaseAnalytics.logEvent("android_upload_media_url_try_fail",
                    setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dumpUploadSelfSignedSuccess() {
        try {
            Bundle params = new Bundle();
            // This date value does not survive: setCommonData runs afterwards and writes its own
            // date key with a fresh timestamp.
            params.putString("date", String.valueOf(new Date()));
            firebaseAnalytics.logEvent("android_upload_dump_self_signed_success",
                    setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dumpUploadSelfSignedTryFail(String errorMessage) {
        try {
            Bundle params = new Bundle();
            setErrorMessage(params, errorMessage);

            // For the same reason as in dumpUploadSelfSignedSuccess, setCommonData overwrites this
            // date when it runs on the logEvent line.
            params.putString("date", String.valueOf(new Date()));

            firebaseAnalytics.logEvent("android_upload_dump_self_signed_try_fail",
                    setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dumpUploadOldSuccess() {
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("android_upload_dump_old_success", setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dumpUploadOldTryFail(String errorMessage) {
        try {
            Bundle params = new Bundle();
            setErrorMessage(params, errorMessage);

            // Replaced by setCommonData's date, as in the other dump failure event.
            params.putString("date", String.valueOf(new Date()));

            firebaseAnalytics.logEvent("android_upload_dump_old_try_fail",
                    setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dumpUrlUploadFail(String errorMessage) {
        try {
            Bundle params = new Bundle();
            params.putString("errorMessage", errorMessage);
            firebaseAnalytics.logEvent("android_upload_dump_url_try_fail",
                    setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void automaticSyncSuccess() {
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("android_automatic_sync_success",
                    setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void automaticSyncFail(long evaluationId,
                                         long checklistId,
                                         long unitId,
                                         boolean isContinueOnWeb,
                                         String syncStep,
                                         String errorMessage) {
        // There is no try block here, so a failure in setCommonData or logEvent propagates to the
        // caller, unlike the retry variant below.
        Bundle params = new Bundle();
        params.putString("syncStep", syncStep);
        // Ids go in as long values, while syncSuccess sends evaluationId as a string, so the same
        // key name carries different types across events.
        params.putLong("checklistId", checklistId);
        params.putLong("evaluationId", evaluationId);
        params.putLong("unitId", unitId);
        params.putBoolean("isContinueOnWeb", isContinueOnWeb);
        params.putString("errorMessage", errorMessage);

        firebaseAnalytics.logEvent("android_automatic_sync_fail", setCommonData(params));
    }

    public static void automaticSyncFailRetry(long evaluationId,
                                              long checklistId,
                                              long unitId,
                                              boolean isContinueOnWeb,
                                              String syncStep,
                                              String errorMessage,
                                              int retryCount) {
        try {
            Bundle params = new Bundle();
            params.putString("syncStep", syncStep);
            params.putLong("checklistId", checklistId);
            params.putLong("evaluationId", evaluationId);
            params.putLong("unitId", unitId);
            // putLong widens the int retry count, so 3 is stored as 3L.
            params.putLong("retryCount", retryCount);
            params.putBoolean("isContinueOnWeb", isContinueOnWeb);
            params.putString("errorMessage", errorMessage);

            firebaseAnalytics.logEvent("android_automatic_sync_fail_retry", setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openDevicesScreenFromNotification() {
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("android_open_devices_screen_notification",
                    setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void registerRecoveryActionPlanId(int integerActionPlanId, boolean isSuccess) {
        // Common data is added first here, so the specific keys put afterwards would win on any
        // name collision; the int id is widened to long.
        Bundle params = setCommonData(new Bundle());
        params.putLong("actionPlanId", integerActionPlanId);
        params.putBoolean("success", isSuccess);
        firebaseAnalytics.logEvent("android_recovery_action_plan", params);
    }

    public static void recoveryFiles(int numberOfFiles) {
        try {
            Bundle params = new Bundle();
            // The count is sent as text, so 4 becomes "4" rather than a numeric parameter.
            params.putString("number_of_files", String.valueOf(numberOfFiles));
            firebaseAnalytics.logEvent("android_recovery_files", setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void recoveryActionPlans(boolean isSuccess) {
        try {
            Bundle params = new Bundle();

            // Both branches below replace this empty initial value.
            String event = "";
            if (isSuccess) {
                event = "android_recovery_action_plan_success";
            } else {
                event = "android_recovery_action_plan_fail";
            }

            firebaseAnalytics.logEvent(event, setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onNewMenuActionClicked() {
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("android_new_menu_click", setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void goToActionPlanApp() {
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("go_to_action_plan_app", setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void planButtonClick() {
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("android_plan_button_click", setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void closeApp() {
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("app_close", setCommonData(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hiddenWhatsappButton() {
        Bundle params = setCommonData(new Bundle());
        // Adds the current network type reported by ConnectionUtils to the common fields; there is
        // no try block, so errors reach the caller.
        params.putString("networkingType", ConnectionUtils.getNetworkType());
        firebaseAnalytics.logEvent("android_hidden_whatsapp_button", params);
    }

    public static void registerContinuedOnWebEvent() {
        // Sends an empty Bundle without setCommonData, so this event carries no session or app
        // fields and never reads the session.
        firebaseAnalytics.logEvent("android_continued_on_web_button", new Bundle());
    }

    public static void registerItemOptionMissingItemId(int itemId, int itemOptionId, String itemDescription) {
        final String event = "android_itemoption_missing_itemid";
        Bundle params = setCommonData(new Bundle());
        // Ids are stored with putInt here, while other events in this class use putLong or strings
        // for ids.
        params.putInt("itemId", itemId);
        params.putInt("itemOptionId", itemOptionId);
        params.putString("itemDescription", itemDescription);
        firebaseAnalytics.logEvent(event, params);
    }

    public static void registerRecordedVideoEvent(long fileSizeInBytes, long videoDurationInSeconds) {
        final String VIDEO_DURATION = "videoDurationSeconds";
        final String VIDEO_FILE_SIZE_MEGA_BYTES = "videoFileSize";

        Bundle params = setCommonData(new Bundle());
        params.putLong(VIDEO_DURATION, videoDurationInSeconds);
        // The videoFileSize value is in megabytes, not bytes; for example, 5,242,880 bytes are
        // stored as 5.0.
        params.putDouble(VIDEO_FILE_SIZE_MEGA_BYTES, calculateSizeInMegaBytes(fileSizeInBytes));
        firebaseAnalytics.logEvent("android_recorded_video", params);
    }

    public static void logUpdateTime(long updateExecutionTime, boolean cameFromLogin) {
            final String MEASURED_TIME = "executionTime";
            final String CAME_FROM_LOGIN = "cameFromLogin";
            final String EVENT = "android_update_data_sync";

            Bundle params = setCommonData(new Bundle());
            // convertToSeconds divides by 1000 with integer division, so 2,999 becomes 2 and any
            // value below 1000 becomes 0.
            params.putLong(MEASURED_TIME, convertToSeconds(updateExecutionTime));
            params.putBoolean(CAME_FROM_LOGIN, cameFromLogin);
            firebaseAnalytics.logEvent(EVENT, params);
    }

    public static void logNewUpdateDataTime(double updateExecutionTime, boolean loadedOnlyFromNetwork) {
            final String MEASURED_TIME = "elapsed_time";
            final String LOAD_NETWORK = "success";
            final String EVENT = "android_update_data";

            Bundle params = setCommonData(new Bundle());
            // The value is passed through unconverted, unlike logUpdateTime, which divides its
            // input by 1000.
            params.putDouble(MEASURED_TIME, updateExecutionTime);
            // The parameter named success carries the loadedOnlyFromNetwork flag.
            params.putBoolean(LOAD_NETWORK, loadedOnlyFromNetwork);
            params.putString("networkingType", ConnectionUtils.getNetworkType());
            firebaseAnalytics.logEvent(EVENT, params);
    }

    public static void logUserLocation(HashMap<String, String> map) {
        Bundle params = new Bundle();
        // Each map entry becomes a string parameter before setCommonData runs, so an entry keyed
        // date, email, name, companyId, userId or appVersion is overwritten by the common value. A
        // null map throws, and with no try block the exception reaches the caller.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            params.putString(entry.getKey(), entry.getValue());
        }
        firebaseAnalytics.logEvent("user_location_when_open_checklist", setCommonData(params));
    }

    private static Bundle setCommonData(Bundle params) {
        // getSession() is called once per field. Each of the six keys written here replaces any
        // earlier value with the same name, and the date is Date.toString text in the device's
        // default time zone.
        params.putString("companyId", SessionRepository.getSession().getStringCompanyId());
        params.putString("userId", SessionRepository.getSession().getStringUserId());
        params.putString("email", SessionRepository.getSession().getEmail());
        params.putString("name", SessionRepository.getSession().getName());
        params.putString("appVersion", MiscUtils.getAppVersionName());
        params.putString("date", String.valueOf(new Date()));
        return params;
    }

    private static void setErrorMessage(Bundle params, String errorMessage) {
        params.putString("errorMessage", errorMessage);
    }


    // Helper Methods
    private static long convertToSeconds(long timeMultipliedBy1000) {
        // Integer division truncates toward zero, so 1,500 gives 1 and -1,500 gives -1.
        long unSolvedTimeInSeconds = timeMultipliedBy1000 / 1000;
        return unSolvedTimeInSeconds;
    }

    private static double calculateSizeInMegaBytes(long fileSizeInBytes) {
        // The 1024.0 factor makes this a floating-point division, so 1,572,864 bytes give 1.5
        // instead of being truncated to 1.
        double mbSize = fileSizeInBytes / (1024 * 1024.0);
        return mbSize;
    }
}
