/*
 * Static helpers that read device state through the application context (memory, battery, disk,
 * network, keyguard, Play services), validate e-mail text, and write LogError and LogEvent records
 * through BL classes built on fresh local repositories. saveLogEventOnDatabase is the hub for
 * events. Each saveLogEvent* wrapper builds an observation string and passes it with one of the
 * action constants. The record is then stamped with the date, the app version, Android build data,
 * and memory and disk figures taken from the other helpers here. Several helpers catch exceptions,
 * print the stack trace and return a sentinel such as -1, false or "" instead of throwing.
 */
package br.com.rz2.checklistfacil.utils;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import com.google.android.gms.security.ProviderInstaller;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.LogErrorBL;
import br.com.rz2.checklistfacil.businessLogic.LogEventBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.LogError;
import br.com.rz2.checklistfacil.entity.LogEvent;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.LogErrorLocalRepository;
import br.com.rz2.checklistfacil.repository.local.LogEventLocalRepository;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLContext;

import validation.brazil.DateFormatsKt;

public class MiscUtils {

    /**
     * Returned by getNetworkType when neither Wi-Fi nor mobile is connected; it is kept apart from
     * ConnectivityManager.TYPE_MOBILE (0) and TYPE_WIFI (1).
     */
    public static final int TYPE_OFFLINE = -1;

    /**
     * keys register constants
     */
    public  static String DEPENDENCY_FOUND_ON_CONCLUSION = "Dependency found on Conclusion";
    /**
     * These texts are stored as the action of LogEvent records by saveLogEventOnDatabase and its
     * wrappers.
     */
    public  static String FIREBASE_WORKFLOW_BYPASS = "Workflow bypass is fetched!";
    public  static String CHECKLIST_LIST_VIEW_LOCATION = "User is seeing the checklist location!";
    public  static String CHECKLIST_LIST_CLICK_ACTION_LOCATION= "User is willing to start the checklist on location!";
    public  static String LOG_EVENT_UPDATE = "Update Smartphone Data";
    public  static String LOG_EVENT_SEND_EMAIL = "Send email from checklist";
    public  static String LOG_EVENT_DELETE_CHECKLIST = "Delete Checklist";
    public  static String LOG_EVENT_UPDATE_ONLINE = "update online from checklist";
    public  static String LOG_EVENT_CONTINUE_ON_WEB = "Checklist continued on web";
    public  static String LOG_EVENT_CONTINUE = "Checklist continued";
    public  static String LOG_EVENT_LOGOUT = "Logout";
    public  static String LOG_EVENT_LOGIN = "Login";
    public  static final String LOG_EVENT_RESTORE_CHECKLIST_FROM_TRASH = "Restore checklist from trash";
    public  static String LOG_EVENT_REOPEN_EVALUATION = "Reopen evaluation";
    public  static String LOG_EVENT_CHECKLIST_FINISHED_FROM_CONCLUSION_ACTIVITY = "Checklist finished from ConclusionActivity";
    public  static String LOG_EVENT_CHECKLIST_FINISHED_WITHOUT_CONCLUSION_SCREEN = "Checklist finished without conclusion screen";
    public  static String LOG_EVENT_SYNC_RESPONSE_NOT_COMPLETED = "Sync ChecklistResponse not completed";
    public  static String LOG_EVENT_ERROR_SAVING_FILE_OLD_GALLERY = "Error while saving file on old gallery";
    public  static String LOG_EVENT_ERROR_SCALE_BUTTON = "Error while trying to click on button scale";

    /**
     * Returns available RAM in bytes, or -1 when the ActivityManager is missing or the query
     * throws.
     */
    public static long availableRamMemoryFree() {
        try {
            ActivityManager actManager = (ActivityManager) MyApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            if (actManager != null) {
                actManager.getMemoryInfo(memInfo);

                return memInfo.availMem;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Joins entries as "key: value" separated by single spaces and trims the last space. E.g.
     * {a=1, b=2} gives "a: 1 b: 2", in HashMap iteration order, and an empty map gives "".
     */
    public static String buildValueStringWithKeys(HashMap<String, String> table) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry: table.entrySet()) {
            sb.append(entry.getKey());
            sb.append(": ");
            sb.append(entry.getValue());
            sb.append(" ");
        }
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * isGooglePlayServicesAvailable returns 0 when services are usable. For any other result, a
     * dialog with request code 1 is shown only if the user can resolve the error, and false is
     * returned either way.
     */
    public static boolean checkPlayServices(Activity activity) {
        int requestCode = 1;
        GoogleApiAvailability gApi = GoogleApiAvailability.getInstance();
        final int result = gApi.isGooglePlayServicesAvailable(MyApplication.getAppContext());
        if (result != 0) {
            if (gApi.isUserResolvableError(result)) {
                Dialog errorDialog = gApi.getErrorDialog(activity, result, requestCode);
                errorDialog.show();
                return false;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * The root view's window token is preferred over the view's own. A null view does nothing.
     */
    public static void closeKeyboard(View view) {

        if (view != null) {
            IBinder ibinder = view.getWindowToken();

            if (view.getRootView() != null) {
                ibinder = view.getRootView().getWindowToken();
            }

            InputMethodManager imm = (InputMethodManager) MyApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.hideSoftInputFromWindow(ibinder, 0);
            }
        }

    }

    /**
     * Returns "" when the package lookup fails.
     */
    public static String getAppVersionName() {

        Context context = MyApplication.getAppContext();

        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast just returns its
     * last Intent. When scale is 100, level is already a percentage. Otherwise, e.g., level 50
     * with scale 200 gives 0.25 and then 25.
     */
    public static int getBatteryLevel() {

        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From TIRAMISU on, registerReceiver takes an explicit export flag.
            batteryStatus = MyApplication.getAppContext().registerReceiver(null,
                    ifilter,
                    Context.RECEIVER_NOT_EXPORTED
            );
        } else {
            batteryStatus = MyApplication.getAppContext().registerReceiver(null, ifilter);
        }

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        if (scale == 100) {
            return level;
        }

        float batteryPct = level / (float) scale;

        return (int) (batteryPct * 100);
    }

    /**
     * Builds the observation text for the checklist log events, e.g. "EvaluationId: 7.
     * ChecklistResponse id: 3. EndDate: … Completed: true".
     */
    private static String getChecklistResponseObservation(ChecklistResponse checklistResponse) {

        return ("EvaluationId: " + checklistResponse.getEvaluationId() + ". "
                + "ChecklistResponse id: " + checklistResponse.getId() + ". "
                + "EndDate: " + DateFormatsKt.formatDateTimeDefault(checklistResponse.getEndDate()) + ". "
                + "EndAddress: " + checklistResponse.getAddressEnd() + ". "
                + "EndScheduleDate: " + checklistResponse.getEndScheduleDate() + ". "
                + "Completed: " + checklistResponse.isCompleted());
    }

    /**
     * Percentage of free blocks on the data partition, rounded. E.g. 250 free blocks out of 1000
     * gives 25. Any exception gives -1.
     */
    public static int getDiskFreeSpace() {

        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = statFs.getBlockSizeLong();
            long totalBlocks = statFs.getBlockCountLong();
            long freeBlocks = statFs.getFreeBlocksLong();

            double total = (double) totalBlocks * (double) blockSize;
            double free = (double) freeBlocks * (double) blockSize;
            double percentFree = free * 100 / total;

            return (int) Math.round(percentFree);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Wi-Fi is checked first, so with both links connected TYPE_WIFI wins. Any exception raised
     * while querying ends in TYPE_OFFLINE.
     */
    public static int getNetworkType() {

        try {
            ConnectivityManager cm = (ConnectivityManager) MyApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo networkStatusWifi  = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo networkStatusMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if (networkStatusWifi .isAvailable() && networkStatusWifi .isConnected()) {
                    return ConnectivityManager.TYPE_WIFI;
                } else if (networkStatusMobile.isAvailable() && networkStatusMobile.isConnected()) {
                    return ConnectivityManager.TYPE_MOBILE;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return TYPE_OFFLINE;
    }

    /**
     * Delegates to ChecklistResponseBL. A failure returns false, the same value as "no pending
     * checklists".
     */
    public static boolean hasPendingScheduleChecklists(int evaluationId, int startTeamId) {
        try {
            ChecklistResponseLocalRepository checklistResponseLocalRepository = new ChecklistResponseLocalRepository();
            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(checklistResponseLocalRepository);
            return checklistResponseBL.hasPendingScheduleChecklists(evaluationId, startTeamId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Asks Google Play services to install or update the security provider. When services are
     * missing or need repair, the exception is only printed, and the method returns normally.
     */
    public static void initializeSSLContext() {
        try {
            SSLContext.getInstance("TLSv1.2");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            ProviderInstaller.installIfNeeded(MyApplication.getAppContext());
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the device has a secure lock screen and the session flag from
     * SessionManager.isConfirmCredentials is also set.
     */
    public static boolean isBiometricProtectionActive() {
        KeyguardManager keyguardManager = (KeyguardManager) MyApplication.getAppContext().getSystemService(MyApplication.getAppContext().KEYGUARD_SERVICE);
        return keyguardManager.isKeyguardSecure() && SessionManager.isConfirmCredentials();
    }

    public static boolean isDeviceSecured() {
        KeyguardManager keyguardManager = (KeyguardManager) MyApplication.getAppContext().getSystemService(MyApplication.getAppContext().KEYGUARD_SERVICE);
        return keyguardManager.isKeyguardSecure();
    }

    /**
     * Reads the system's lowMemory flag; a failed query reads as false.
     */
    public static boolean isLowRamMemoryFree() {
        try {
            ActivityManager actManager = (ActivityManager) MyApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            if (actManager != null) {
                actManager.getMemoryInfo(memInfo);

                return memInfo.lowMemory;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Uses the active network, and counts "connecting" as online.
     */
    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getAppContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static boolean isValidEmail(String mail, final boolean verifyManyEmails) {
        boolean validEmail = true;
        if (verifyManyEmails){
            String[] mailSplit = mail.split(";");

            for(String email: mailSplit){

                if (TextUtils.isEmpty(email.trim()) || !android.util.Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
                    validEmail = false;
                    break;
                }

            }
        }else{
            if (TextUtils.isEmpty(mail.trim()) || !android.util.Patterns.EMAIL_ADDRESS.matcher(mail.trim()).matches()) {
                validEmail = false;
            }
        }

        return validEmail;
    }

    /**
     * errorDescription is stored through setStack and stack through setName. Failures while saving
     * are only printed.
     */
    public static void saveErrorOnDatabase(String methodDescription, String errorDescription, String stack) {
        try {

            LogError logError = new LogError();
            logError.setTitle(methodDescription);
            logError.setStack(errorDescription);
            logError.setName(stack);
            logError.setDate(new java.util.Date());

            LogErrorLocalRepository localRepository = new LogErrorLocalRepository();
            LogErrorBL logErrorBL = new LogErrorBL(localRepository);
            logErrorBL.createLogError(logError);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The map is rendered by buildValueStringWithKeys and saved as the observation of the
     * keyAction event.
     */
    public static void saveLocationOnViewScreenEvent(String keyAction, HashMap<String, String> scheduleDateStarteds) {
        String actionText = buildValueStringWithKeys(scheduleDateStarteds);
        saveLogEventOnDatabase(keyAction, actionText);
    }

    /**
     * Logs the e-mail action with the checklist's evaluation, id, end date, address, schedule and
     * completion status.
     */
    public static void saveLogEventChecklistSendEmail(ChecklistResponse checklistResponse) {
        String observation = getChecklistResponseObservation(checklistResponse);
        saveLogEventOnDatabase(LOG_EVENT_SEND_EMAIL, observation);
    }

    public static void saveLogEventChecklistUpdateOnline(ChecklistResponse checklistResponse) {
        String observation = getChecklistResponseObservation(checklistResponse);
        saveLogEventOnDatabase(LOG_EVENT_UPDATE_ONLINE, observation);
    }

    public static void saveLogEventContinueOnWebChecklist(ChecklistResponse checklistResponse) {
        String observation = getChecklistResponseObservation(checklistResponse);
        saveLogEventOnDatabase(LOG_EVENT_CONTINUE_ON_WEB, observation);
    }

    public static void saveLogEventFinishedChecklistFromConclusionActivity(ChecklistResponse checklistResponse) {
        String observation = getChecklistResponseObservation(checklistResponse);
        saveLogEventOnDatabase(LOG_EVENT_CHECKLIST_FINISHED_FROM_CONCLUSION_ACTIVITY, observation);
    }

    public static void saveLogEventFinishedChecklistWithoutConclusionScreen(ChecklistResponse checklistResponse) {
        String observation = getChecklistResponseObservation(checklistResponse);
        saveLogEventOnDatabase(LOG_EVENT_CHECKLIST_FINISHED_WITHOUT_CONCLUSION_SCREEN, observation);
    }

    public static void saveLogEventForErrorOnOldGallery(String observation) {
        saveLogEventOnDatabase(LOG_EVENT_ERROR_SAVING_FILE_OLD_GALLERY, observation);
    }

    /**
     * Every event records the date, the app version, a device string, a 1/0 low-memory flag and
     * the free-disk percentage. Those last two can be the fallback values of their helpers (false
     * and -1). Any exception while building or saving is printed and swallowed.
     */
    public static void saveLogEventOnDatabase(String action, String observation) {
        try {
            LogEvent logEvent = new LogEvent();
            logEvent.setAction(action);
            logEvent.setObservation(observation);
            logEvent.setDate(new java.util.Date());
            logEvent.setVersion(getAppVersionName());
            // E.g. Android 13 on SDK 33 gives "13 - 33 >> <model>/<manufacturer>".
            logEvent.setAndroid(String.format(
                    Locale.getDefault(),
                    "%s - %d >> %s/%s",
                    Build.VERSION.RELEASE,
                    Build.VERSION.SDK_INT,
                    Build.MODEL,
                    Build.MANUFACTURER)
            );
            logEvent.setLowRamMemory(isLowRamMemoryFree() ? 1 : 0);
            logEvent.setPercentFreeDisk(getDiskFreeSpace());
            LogEventLocalRepository localRepository = new LogEventLocalRepository();
            LogEventBL errorBL = new LogEventBL(localRepository);
            errorBL.createLogEvent(logEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveLogEventcontinueChecklist(ChecklistResponse checklistResponse) {
        String observation = getChecklistResponseObservation(checklistResponse);
        saveLogEventOnDatabase(LOG_EVENT_CONTINUE, observation);
    }
}
