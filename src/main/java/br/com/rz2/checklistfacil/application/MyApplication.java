/*
 * Application object that keeps process-wide state in static fields and starts the app's services.
 * onCreate stores the instance first. It then sets up Firebase, the notification service,
 * checklist folders, scheduled notifications, Intercom, connectivity checking and a global auth
 * handler whose callback logs the user out. The other static fields are flags and config values
 * that setters write and getters read, and several Boolean ones stay null until their setter runs.
 * onActivityPaused and isAppBackFromBackground together measure how long the app was away.
 * setCloseAll and checkCloseAll make activities finish themselves one by one.
 */
package br.com.rz2.checklistfacil.application;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import br.com.rz2.checklistfacil.activity.MainActivity;
import br.com.rz2.checklistfacil.firebase.RealTimeDatabase;
import br.com.rz2.checklistfacil.kotlin.managers.ScheduledNotificationManager;
import br.com.rz2.checklistfacil.network.auth.handler.GlobalAuthHandler;
import br.com.rz2.checklistfacil.services.NotificationService;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.utils.FileUtils;
import br.com.rz2.checklistfacil.utils.LogoutHelper;

import bypass.CustomSelectionBypass;
import br.com.rz2.checklistfacil.remoteConfig.models.WorkflowBypassChecklist;

import com.google.firebase.FirebaseApp;
import com.newrelic.agent.android.NewRelic;

import location3.ConnectivityChecker;

import crypto.TokenDecryptor;

import dagger.hilt.android.HiltAndroidApp;

import app.firebase.FirebaseHandler;

import growthbook.FeatureFlags;

import java.util.Date;

import app.intercom.IntercomTracker;

@HiltAndroidApp
public class MyApplication extends Hilt_MyApplication {

    /**
     * Set in onCreate and null before that, so getAppContext, getDecryptedToken, startNewRelic and
     * initIntercom depend on onCreate having run.
     */
    private static MyApplication instance = null;
    private static Boolean isBlockSyncConfigReceived = false;
    /**
     * Starts as null, unlike isBlockSyncConfigReceived, which starts as false.
     * setRealTimeConfigReceived makes it true, and nothing in this class sets it back.
     */
    private static Boolean isRealTimeConfigReceived = null;
    /** Null until setResizeImageConfigReceived runs, like isRealTimeConfigReceived. */
    private static Boolean isResizeImageConfigReceived = null;
    private static boolean isResizeImageEnabled;
    private static boolean isRemoveResizeImageEnabled;
    private static boolean blockSyncEven = false;
    private static boolean blockSyncOdd = false;
    private static int checklistResponseId = 0;
    private static boolean isActionLayoutOn;
    private static boolean isAutoSelectUnitsAndChecklistsEnabled = false;
    private static boolean isRealTimeEnabled;
    private static boolean isRealTimeFilesS3Enabled;
    private static RealTimeDatabase realTimeDatabase;
    /**
     * Must be set before isAutoSelectUnitsAndChecklistsReceived() is called, because that getter
     * unboxes it into a primitive boolean.
     */
    private static Boolean isAutoSelectUnitsAndChecklistsReceived;
    private static CustomSelectionBypass customSelectionBypass;
    private static WorkflowBypassChecklist workflowBypassChecklist;
    /**
     * sendDailyLog, sendDailyLogWithMedias and hardDeleteLocalFiles hand these nullable values
     * straight to callers, so callers get null until the matching setter has run.
     */
    private static Boolean sendDailyLog;
    private static Boolean sendDailyLogWithMedias;
    private static Boolean updateSchedulesMenu;
    private static Boolean hardDelete;
    private static Boolean hardDeleteLocalFiles;
    private static Date blockSyncConfigReceivedTime;
    /**
     * Cache for getDecryptedToken. While it is null or empty, the next getDecryptedToken call
     * tries to decrypt again.
     */
    public static String decryptedToken = "";
    static String TAG = "Bio";
    /**
     * Initialised when the class loads, so before any pause isAppBackFromBackground measures from
     * that moment.
     */
    private static long backgroundAppTimestamp = System.currentTimeMillis();
    /**
     * Grace period in milliseconds added to the last pause time.
     */
    private static long acceptableTimeOnBackground = 4000;
    private static boolean shouldCloseAll = false;
    private static boolean selectingMedia = false;

    public static boolean blockSync() {
        return false;
    }

    public static void onActivityPaused() {
        // Each pause moves the reference point that isAppBackFromBackground measures from.
        MyApplication.backgroundAppTimestamp = System.currentTimeMillis();
        Log.i(TAG, "backgroundAppTimestamp: " + MyApplication.backgroundAppTimestamp);
    }

    public static boolean isAppBackFromBackground(){
        // Strictly greater than pause time plus 4000 ms. With a pause at 10000, a check at 14000
        // returns false and a check at 14001 returns true.
        return System.currentTimeMillis() > ((backgroundAppTimestamp + acceptableTimeOnBackground));
    }

    public static String getDecryptedToken() {
        // The token is decrypted once from the current session's token and user id, then served
        // from the cache. If decryption throws, the stack trace is printed and the old null or
        // empty value is returned, so the next call tries again.
        if (decryptedToken == null || decryptedToken.isEmpty()) {
            try {
                decryptedToken = new TokenDecryptor(instance).decrypt(
                        SessionRepository.getSession().getToken(),
                        SessionRepository.getSession().getStringUserId());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return decryptedToken;
    }

    public static void setDecryptedToken(String token) {
        decryptedToken = token;
    }

    public static boolean isAutoSelectUnitsAndChecklistsEnabled() {
        return isAutoSelectUnitsAndChecklistsEnabled;
    }

    public static void setAutoSelectUnitsAndChecklistsEnabled(boolean autoSelectUnitsAndChecklistsEnabled) {
        MyApplication.isAutoSelectUnitsAndChecklistsEnabled = autoSelectUnitsAndChecklistsEnabled;
    }

    public static int getChecklistResponseId() {
        return checklistResponseId;
    }

    public static void setChecklistResponseId(int checklistResponseId) {
        MyApplication.checklistResponseId = checklistResponseId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup so that the steps below, initIntercom among them, can
        // reach the instance.
        MyApplication.instance = this;

        FirebaseApp.initializeApp(this);
        FirebaseHandler.INSTANCE.initialize(null);
        NotificationService.startNotificationService();
        FileUtils.createChecklistFolders();
        ScheduledNotificationManager.Companion.initialize(this);
        initIntercom();

        ConnectivityChecker.init(this);

        initGlobalAuthHandler();
    }

    public static void setBlockSyncEven(boolean blockSyncEven) {
        MyApplication.blockSyncEven = blockSyncEven;
    }

    public static void setBlockSyncOdd(boolean blockSyncOdd) {
        MyApplication.blockSyncOdd = blockSyncOdd;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so MultiDex is installed before any setup code
        // in onCreate runs.
        MultiDex.install(this);
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static void setRealTimeEnabled(boolean isRealTimeEnabled) {
        MyApplication.isRealTimeEnabled = isRealTimeEnabled;
    }

    public static boolean isRealTimeEnabled() {
        return isRealTimeEnabled;
    }

    public static void setRealTimeFilesS3Enabled(boolean isRealTimeFilesS3Enabled) {
        MyApplication.isRealTimeFilesS3Enabled = isRealTimeFilesS3Enabled;
    }

    public static boolean isRealTimeFilesS3Enabled() {
        return isRealTimeFilesS3Enabled;
    }

    public static Boolean isRealTimeConfigReceived() {
        return isRealTimeConfigReceived;
    }

    public static void setRealTimeConfigReceived() {
        MyApplication.isRealTimeConfigReceived = true;
    }

    public static Boolean isResizeImageConfigReceived() {
        return isResizeImageConfigReceived;
    }

    public static void setResizeImageConfigReceived() {
        MyApplication.isResizeImageConfigReceived = true;
    }

    public static void setResizeImageEnabled(boolean isResizeImageEnabled) {
        MyApplication.isResizeImageEnabled = isResizeImageEnabled;
    }

    public static void setRemoveResizeImageEnabled(boolean isRemoveResizeImageEnabled) {
        MyApplication.isRemoveResizeImageEnabled = isRemoveResizeImageEnabled;
    }

    public static void setActionLayoutOn(boolean isActionLayoutOn) {
        MyApplication.isActionLayoutOn = isActionLayoutOn;
    }

    public static boolean isActionLayoutOn() {
        return isActionLayoutOn;
    }

    public static void checkCloseAll(Activity activity) {
        // While the flag is set, each activity that calls this finishes. A MainActivity also
        // clears the flag, so activities checked after it stay open.
        if (shouldCloseAll) {
            if (activity instanceof MainActivity) {
                setCloseAll(false);
            }

            activity.finish();
        }

    }

    public static void setCloseAll(boolean shouldCloseAll) {
        MyApplication.shouldCloseAll = shouldCloseAll;
    }

    public static RealTimeDatabase getRealTimeDatabase() {
        // Created on the first request and reused by every later call.
        if (realTimeDatabase == null) {
            realTimeDatabase = new RealTimeDatabase();
        }
        return realTimeDatabase;
    }

    public static boolean isAutoSelectUnitsAndChecklistsReceived() {
        return isAutoSelectUnitsAndChecklistsReceived;
    }

    public static void setIsAutoSelectUnitsAndChecklistsReceived(boolean isAutoSelectUnitsAndChecklistsReceived) {
        MyApplication.isAutoSelectUnitsAndChecklistsReceived = isAutoSelectUnitsAndChecklistsReceived;
    }

    public static CustomSelectionBypass getCustomSelectionBypassChecklist() {
        return null;
    }

    public static void setCustomSelectionBypassChecklist(CustomSelectionBypass customSelectionBypass) {
    }

    public static WorkflowBypassChecklist getWorkflowBypassChecklist() {
        return null;
    }

    public static void setWorkflowBypassChecklist(WorkflowBypassChecklist workflowBypassChecklist) {
    }

    public static Boolean sendDailyLog() {
        return sendDailyLog;
    }

    public static void setSendDailyLog(boolean sendDailyLog) {
        MyApplication.sendDailyLog = sendDailyLog;
    }

    public static Boolean sendDailyLogWithMedias() {
        return sendDailyLogWithMedias;
    }

    public static void setSendDailyLogWithMedias(boolean sendDailyLogWithMedias) {
        MyApplication.sendDailyLogWithMedias = sendDailyLogWithMedias;
    }

    public static void setUpdateSchedulesMenu(boolean updateSchedulesMenu) {
        MyApplication.updateSchedulesMenu = updateSchedulesMenu;
    }

    public static Boolean updateSchedulesMenu() {
        // Null until UpdateSchedulesMenuChecker has run.
        return updateSchedulesMenu;
    }

    public static void setHardDelete(boolean hardDelete) {
        MyApplication.hardDelete = hardDelete;
    }

    public static Boolean hardDelete() {
        // An unset flag counts as false here, unlike the nullable getters above, which return
        // null.
        return hardDelete != null ? hardDelete : false;
    }

    public static Boolean hardDeleteLocalFiles() {
        return hardDeleteLocalFiles;
    }

    public static void setHardDeleteLocalFiles(boolean hardDeleteLocalFiles) {
        MyApplication.hardDeleteLocalFiles = hardDeleteLocalFiles;
    }

    private void initGlobalAuthHandler() {
        // The registered callback calls LogoutHelper.performLogout with the label
        // "GlobalAuthHandler_401" and true as its second argument.
        GlobalAuthHandler.INSTANCE.init(this, () ->
                LogoutHelper.performLogout("GlobalAuthHandler_401", true));
    }

    public static void startNewRelic() {
        // Runs only after onCreate has set instance and when the feature flag is on. An unknown
        // flag counts as off because the default passed is false.
        if (instance != null && FeatureFlags.isFeatureEnabled("feat_clf-CLF-23462_android_enable_new_relic", false)) {
            NewRelic.withApplicationToken("YOUR_NEW_RELIC_APP_TOKEN")
                    .withLoggingEnabled(false)
                    .withLogLevel(1)
                    .start(instance.getApplicationContext());
            // Reads the current session three times to tag monitoring data with its user id,
            // company id and company name.
            NewRelic.setUserId(SessionRepository.getSession().getStringUserId());
            NewRelic.setAttribute("companyId", SessionRepository.getSession().getStringCompanyId());
            NewRelic.setAttribute("companyName", SessionRepository.getSession().getCompanyName());
        }
    }

    public static void initIntercom() {
        // Passes the static instance, so this needs onCreate to have set it first, as onCreate
        // does before calling here.
        IntercomTracker.Events.initialize(instance);
    }

    public static Boolean isBlockSyncConfigReceived() {
        return isBlockSyncConfigReceived;
    }

    public static void setBlockSyncConfigReceived() {
        // The flag only ever becomes true, but each call replaces the recorded time with the
        // current moment.
        MyApplication.isBlockSyncConfigReceived = true;
        blockSyncConfigReceivedTime = new Date();
    }

    public static boolean isSelectingMedia() {
        return selectingMedia;
    }

    public static void setSelectingMedia(boolean selectingMedia) {
        MyApplication.selectingMedia = selectingMedia;
    }
}
