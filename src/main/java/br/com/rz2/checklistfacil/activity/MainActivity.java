/*
 * Runs the home screen: a bottom-navigation host whose tabs are fragments switched by a
 * NavController, a right-hand drawer of schedule and workflow filters kept in Preferences and
 * UserPreferences, a floating action menu, and the entry points for starting a checklist from a
 * unit list or a scanned QR code. onCreate wires view models, observers and startup jobs, and
 * onStart, onResume and onStop restart sync work and manage a sync-finished receiver. Sync-all,
 * data update and resume-time sync can wait behind an in-app update check: a tryedTo* flag is set,
 * SyncViewModel runs the check, and the update-status observer runs the flagged action when the
 * priority allows.
 */
package br.com.rz2.checklistfacil.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.adapter.MultipleAdapter;
import br.com.rz2.checklistfacil.adapter.SingleAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.bottomsheets.ReportsSelectBottomSheet;
import br.com.rz2.checklistfacil.bottomsheets.UpdateSelectBottomSheet;
import br.com.rz2.checklistfacil.businessLogic.Access;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemValidationBL;
import br.com.rz2.checklistfacil.businessLogic.QrcodeUnitChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.RegionBL;
import br.com.rz2.checklistfacil.businessLogic.ScheduleBL;
import br.com.rz2.checklistfacil.businessLogic.SynchronizeBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.businessLogic.UnitChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.UnitTypeBL;
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.StartedOnWebChecklistsActivity;
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.ContinuedOnWebChecklistsActivity;
import br.com.rz2.checklistfacil.common.viewmodels.SyncViewModel;
import br.com.rz2.checklistfacil.dashboards.activity.DashboardsActivity;
import br.com.rz2.checklistfacil.dump.infra.DumpWorker;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ItemFilter;
import br.com.rz2.checklistfacil.entity.QrcodeUnitChecklist;
import br.com.rz2.checklistfacil.entity.Region;
import br.com.rz2.checklistfacil.entity.Synchronize;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.entity.UnitChecklist;
import br.com.rz2.checklistfacil.entity.UnitType;
import br.com.rz2.checklistfacil.features.update.presentation.UpdateActivity;
import br.com.rz2.checklistfacil.firebase.AnalyticsLog;
import br.com.rz2.checklistfacil.kotlin.actionmanager.views.ActionManagerWebViewActivity;
import br.com.rz2.checklistfacil.kotlin.analyticsbi.views.AnalyticsBiActivity;
import br.com.rz2.checklistfacil.kotlin.inappupdate.services.MainInAppUpdateService;
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity;
import br.com.rz2.checklistfacil.kotlin.sensors.views.DevicesNotificationActivity;
import br.com.rz2.checklistfacil.kotlin.services.AppCloseDetectService;
import br.com.rz2.checklistfacil.kotlin.services.InAppReviewService;
import br.com.rz2.checklistfacil.kotlin.settings.views.SettingsActivity;
import br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker.SyncFilesToS3Worker;
import br.com.rz2.checklistfacil.kotlin.updatedata.views.NewUpdateDataActivity;
import br.com.rz2.checklistfacil.kotlin.updatedata.views.UpdateSchedulesActivity;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.network.retrofit.clients.UserRestClient;
import br.com.rz2.checklistfacil.network.retrofit.responses.UserSupportResponse;
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler;
import br.com.rz2.checklistfacil.queue.infra.queue.QueueScheduler;
import br.com.rz2.checklistfacil.remoteConfig.BlockSyncConfigLoader;
import br.com.rz2.checklistfacil.remoteConfig.DailyLogConfigLoader;
import br.com.rz2.checklistfacil.remoteConfig.RealTimeConfigLoader;
import br.com.rz2.checklistfacil.remoteConfig.UnityChecklistBypassChecker;
import br.com.rz2.checklistfacil.remoteConfig.UpdateSchedulesMenuChecker;
import br.com.rz2.checklistfacil.remoteConfig.VersionAlertChecker;
import br.com.rz2.checklistfacil.remoteConfig.WorkflowStepBypassChecker;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository;
import br.com.rz2.checklistfacil.repository.local.LocalRepository;
import br.com.rz2.checklistfacil.repository.local.QrcodeUnitChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.RegionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ScheduleLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitTypeLocalRepository;
import br.com.rz2.checklistfacil.repository.remote.ChecklistRemoteRepository;
import br.com.rz2.checklistfacil.repository.remote.SynchronizeRemoteRepository;
import br.com.rz2.checklistfacil.services.LocationTrackerService;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.session.config.presentation.UserConfigViewModel;
import br.com.rz2.checklistfacil.session.config.utils.UserConfig;
import br.com.rz2.checklistfacil.session.model.Session;
import br.com.rz2.checklistfacil.session.model.SessionSiengeModule;
import br.com.rz2.checklistfacil.syncGateway.infra.ActionPlanSyncSchedulerJob;
import br.com.rz2.checklistfacil.syncGateway.presentation.SyncPayloadViewModel;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.units.impl.presentation.ui.activities.UnitListComposeActivity;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.DialogFilter;
import br.com.rz2.checklistfacil.utils.FirebaseUtil;
import br.com.rz2.checklistfacil.utils.ForegroundUtils;
import br.com.rz2.checklistfacil.utils.GpsUtils;
import br.com.rz2.checklistfacil.utils.ItemValidationCheckerAsync;
import br.com.rz2.checklistfacil.utils.JwtUtil;
import br.com.rz2.checklistfacil.utils.LogoutHelper;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.Permissions;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.RootUtil;
import br.com.rz2.checklistfacil.utils.ScreenUtils;
import br.com.rz2.checklistfacil.utils.ServiceToolsUtil;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import br.com.rz2.checklistfacil.utils.WizardPreferences;
import br.com.rz2.checklistfacil.utils.WizardUtils;
import br.com.rz2.checklistfacil.utils.barcodeReader.BarcodeCaptureActivity;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.utils.dialog.SimpleMessageDialog;
import br.com.rz2.checklistfacil.utils.errorCodes.ErrorCode;
import br.com.rz2.checklistfacil.utils.permission.PermissionResquestUtil;
import br.com.rz2.checklistfacil.utils.recoveryTmp.RecoveryFilesToS3Helper;
import br.com.rz2.checklistfacil.viewmodel.ChecklistReprovedViewModel;
import br.com.rz2.checklistfacil.viewmodel.ListChecklistViewModel;
import br.com.rz2.checklistfacil.viewmodel.RecoveryViewModel;
import br.com.rz2.checklistfacil.viewmodel.RoutesViewModel;
import br.com.rz2.checklistfacil.viewmodel.UnitViewModel;
import br.com.rz2.checklistfacil.workflows.viewmodel.WorkflowViewModel;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import dagger.hilt.android.AndroidEntryPoint;

import app.intercom.IntercomTracker;
import app.jobs.HardDeleteChecklistsJob;
import app.ui.binding.MainScreenBinding2;
import com.google.android.gms.vision.barcode.Barcode;
import checklist.continuedonweb.presentation.ContinuedOnWebViewModel;
import checklist.startedonweb.presentation.StartedOnWebViewModel;
import dateformat.DateFormatOptions;
import app.dump.DatabaseDumper;
import events.AppEventListener;
import app.sync2.InAppUpdateCheckTrigger;
import app.sync2.UpdatePriority;
import location.LocationCaptor;
import logging.AppLogger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import location3.ConnectivityChecker;
import growthbook.FeatureFlags;
import recovery.RecoveryFilesToS3ViewModel;
import io.reactivex.schedulers.Schedulers;
import validation.brazil.DateFormatsKt;
import checklist.startedonweb.presentation.event.StartedOnWebEvent;
import model.ContinuedOnWebEvent;

import java.io.File;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Hilt entry point: AndroidEntryPoint generates the Hilt_MainActivity base class. The activity is
 * also the drawer item listener, the AppEventListener target (logginAgain, enableRoutes), a
 * ForegroundUtils listener that onCreate adds and onDestroy removes, and the toolbar SearchView
 * query listener set in onCreateOptionsMenu.
 */
@SuppressLint({"Registered", "NonConstantResourceId"})
@AndroidEntryPoint
@Instrumented
public class MainActivity extends Hilt_MainActivity implements
    NavigationView.OnNavigationItemSelectedListener,
    AppEventListener,
    ForegroundUtils.Listener,
    SearchView.OnQueryTextListener {

    private static final int LOCK_REQUEST_CODE = 666;
    // Public extra key. handleIntent reads an extra with this same name and copies its boolean
    // into keepGpsService, so an intent from a notification can ask that the next
    // stopGpsTrackerService call leave the location tracker running.
    public static final String CAME_FROM_NOTIFICATION = "CAME_FROM_NOTIFICATION";
    // Key for an optional message. The four-argument startActivity helper puts it, and
    // handleIntent, which reads the literal "message", shows it in a snackbar.
    private static final String TAG_MESSAGE = "message";
    // Request code for the BarcodeCaptureActivity scan launched by onStartChecklistButtonClicked.
    // onActivityResult sends results with this code into the QR lookup and returns before any
    // other request-code check.
    public static final int TAG_REQUEST_QR_CODE = 2876;
    // Key for a tab position. handleIntent maps the values 0 to 5 onto bottom-navigation items and
    // ignores any other value.
    private static final String TAG_TAB = "tab";
    private UnitViewModel unitViewModel;
    private RoutesViewModel routesViewModel;
    private ListChecklistViewModel listChecklistViewModel;
    private ContinuedOnWebViewModel continuedOnWebViewModel;
    private StartedOnWebViewModel startedContinuedOnWebViewModel;
    private WorkflowViewModel workflowViewModel;
    private ChecklistReprovedViewModel checklistReprovedViewModel;
    private SyncPayloadViewModel syncPayloadViewModel;
    private MainScreenBinding2 binding;
    private Menu menu;
    private MenuItem mSearchMenuItem;
    private SearchView mSearchView;
    private Context thisContext = this;
    private Activity thisActivity = this;
    // Set when a full sync is started from the menu, from the pending-checklists prompt or on
    // resume. The sync-finished broadcast receiver acts only while it is true.
    private boolean startSyncAll = false;
    // Deferred-action flags. Each one is set just before an in-app update check and consumed by
    // afterInAppUpdateValidation, which runs the matching action and clears the flag only when the
    // check reports LEVEL_0 or NO_UPDATE.
    private boolean tryedToProceedSyncAll = false;
    private boolean tryedToSyncAllChecklistsByGB = false;
    private boolean tryedToSync = false;
    private boolean tryedToUpdate = false;
    // This field is static, so every instance and the static start helpers share it. It is a
    // one-shot skip for stopGpsTrackerService: while it is true, the next stop call only clears it
    // and does not stop LocationTrackerService.
    private static boolean keepGpsService;

    // onStart registers this receiver for the sync-finished local broadcast, and only when
    // newSyncEnabled is off. onStop unregisters it.
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // After a sync-finished broadcast, the old sync pipeline is restarted, but only
                // once a sync-all has begun and the gateway sync is off. Any failure is printed
                // and dropped, so the receiver returns normally.
                if (startSyncAll) {
                    if (!UserConfig.getBoolean("newSyncEnabled", false)) {
                        syncViewModel.resetAndSyncChecklists();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // Destination id of the tab now shown. onDestinationChanged updates it, and menu item
    // visibility, search routing, the filter drawer sections and applyFilters all branch on it. A
    // destination without a case in onDestinationChanged keeps the previous value.
    private int currentTabPosition = R.id.checklistsFragment;
    // checkLastUpdate sets this when the session requires an update before applying and skipping
    // is off. It is cleared only when the user confirms the update dialog. While it is true,
    // checklist starts, the onSienge* entries and routes show the required-update dialog instead.
    public boolean isRequireDataUpdateBeforeApplying = false;
    // Result of the asynchronous item-validation check that runs on every resume.
    // onStartChecklistButtonClicked treats true as needing a data update unless
    // shouldSkipUpdateData is on.
    public boolean itemValidationIsEmpty = false;
    private NavController navController;
    private UserConfigViewModel userConfigViewModel;
    // Company color from the session. setupColors and setupNavRight both treat a value longer than
    // three characters as a color string, and screenUtils is created only in that case, so the two
    // checks must stay the same.
    private String systemColor = "";
    private RecoveryViewModel recoveryViewModel;
    private SyncViewModel syncViewModel;
    private ScreenUtils screenUtils = null;
    // Spinner backing lists. Position 0 of each spinner is a placeholder, so spinner position p
    // maps to unitTypeList or regionList index p - 1 in applyFilters.
    private List<Checklist> checklistList = null;
    private List<UnitType> unitTypeList = null;
    private List<Region> regionList = null;
    // True while the expanded FAB menu is open. openFloatingButtons, closeFloatingButtons and
    // resetAllFabs keep it in step with the divider overlay and the section translations.
    private boolean mIsFloatingOpen = false;
    // Duration, in milliseconds, of each FAB section slide.
    private int mDefaultTime = 150;

    private DialogFilter dialogFilterChecklist;
    private DialogFilter dialogFilterScheduleUnit;
    private DialogFilter dialogFilterWorkflowUnit;
    // Each itemFilter* list holds every selectable unit or checklist with its selected flag, and
    // is stored in Preferences as JSON. The *Selected lists hold only the ids of selected entries
    // and are rebuilt from the flags before each query.
    private List<ItemFilter> itemFilterChecklists = new ArrayList<>();
    private List<ItemFilter> itemFilterScheduleUnits = new ArrayList<>();
    private List<ItemFilter> itemFilterWorkflowUnits = new ArrayList<>();
    private List<Integer> itemFilterChecklistsSelected = new ArrayList<>();
    private List<Integer> itemFilterScheduleUnitsSelected = new ArrayList<>();
    // Stays false until processWorkflowUnitListFetch rebuilds the workflow unit list. When that
    // list is empty, showWorkflowUnitFilterDialog uses this flag to choose between the "loading"
    // and the "no units" snackbar.
    private boolean finishedWorkflowUnitFetch = false;
    // Unit tapped in the workflow unit dialog but not saved yet. OK stores its id, and the clean
    // button resets it to null.
    private ItemFilter workflowTempSelectedUnit = null;
    // Read once, when the activity is constructed, so a change to the flag only reaches a new
    // instance.
    private boolean shouldSkipUpdateData = GrowthBookHandler.Companion.shouldSkipUpdateDataFlagEnabled();
    List<Unit> initialWorkflowUnitFetch = new ArrayList<>();
    // checklist and unitId carry the checklist being started across an asynchronous permission
    // request, so onChecklistLocationPermissionResult can resume with the same pair. The QR flow
    // also sets unitId before showing its pending-schedule dialog.
    private Checklist checklist;
    private RecoveryFilesToS3ViewModel recoveryFilesToS3ViewModel;
    // The four launchers are final and registered in the constructor, because
    // registerForActivityResult must be called before the activity reaches STARTED. Each one
    // forwards its result to a matching on*Result method.
    private final ActivityResultLauncher<Intent> settingsLauncher;
    private final ActivityResultLauncher<String[]> activityResultLauncher;
    private final ActivityResultLauncher<String[]> activityResultLauncherForLocation;
    private final ActivityResultLauncher<String[]> activityResultLauncherForCameraToActionManagerScreen;
    private int unitId;

    // keepGpsService is written before the intent is sent, so it is already set for the next
    // stopGpsTrackerService call. That call can come from the onDestroy of an instance that
    // CLEAR_TOP removes. NEW_TASK allows this helper to be called from a non-activity context.
    public static void startActivity(Context context, boolean keepGpsService) {
        MainActivity.keepGpsService = keepGpsService;
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    // Same as the two-argument form, plus the tab position that handleIntent reads: 0 started
    // checklists, 2 concluded, 3 scheduled, 4 workflows, 5 the supply item.
    public static void startActivity(Context context, int tabPosition, boolean keepGpsService) {
        MainActivity.keepGpsService = keepGpsService;
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(TAG_TAB, tabPosition);
        context.startActivity(intent);
    }

    // Adds a message that handleIntent shows in a snackbar after it has selected the tab.
    public static void startActivity(Context context, int tabPosition, boolean keepGpsService, String message) {
        MainActivity.keepGpsService = keepGpsService;
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(TAG_TAB, tabPosition);
        intent.putExtra(TAG_MESSAGE, message);
        context.startActivity(intent);
    }

    // Each lambda forwards to a named handler. The permission launchers deliver a map from
    // permission name to granted, and the settings launcher delivers the SettingsActivity result.
    public MainActivity() {
        settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onAppUpdateResult(result)
        );

        activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> onChecklistLocationPermissionResult(result)
        );

        activityResultLauncherForLocation = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> onLocationTrackerPermissionResult(result)
        );

        activityResultLauncherForCameraToActionManagerScreen = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> onActionManagerPermissionResult(result)
        );
    }

    // Runs the actions that waited behind the in-app update check. Each flag is cleared right
    // after its action, so a repeated status emission does not run it twice. For any other
    // priority nothing runs, and the flags stay set for a later emission. With newSyncEnabled, the
    // deferred routine sync goes to the gateway queue, not to syncViewModel.
    private void afterInAppUpdateValidation(UpdatePriority updatePriority) {
        if (updatePriority == UpdatePriority.LEVEL_0 || updatePriority == UpdatePriority.NO_UPDATE) {
            if (tryedToProceedSyncAll) {
                proceedSyncAll();
                tryedToProceedSyncAll = false;
            }
            if (tryedToSyncAllChecklistsByGB) {
                syncAllChecklistsByGB();
                tryedToSyncAllChecklistsByGB = false;
            }
            if (tryedToSync) {
                if (UserConfig.getBoolean("newSyncEnabled", false)) {
                    ChecklistResponseBL.enqueueChecklistForGateway(this);
                } else {
                    syncViewModel.syncChecklists();
                }
                tryedToSync = false;
            }
            if (tryedToUpdate) {
                updateData();
                tryedToUpdate = false;
            }
        }
    }

    // The text labels beside the FAB actions are hidden in landscape, where sections slide
    // sideways, and shown in portrait.
    private void applyFabLabelVisibility() {
        int visibility = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            ? View.GONE
            : View.VISIBLE;
        binding.textAction1.setVisibility(visibility);
        binding.textAction2.setVisibility(visibility);
        binding.textAction5.setVisibility(visibility);
        binding.textAction3.setVisibility(visibility);
        binding.textAction4.setVisibility(visibility);
    }

    // Removes duplicated schedule rows from the local database at startup. Any failure is printed
    // and startup continues.
    private void callDeleteDuplicatedSchedules() {
        try {
            ChecklistResponseBL responseBL = new ChecklistResponseBL(
                new ChecklistResponseLocalRepository(MyApplication.getAppContext()),
                new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext())),
                new UnitBL(new UnitLocalRepository(MyApplication.getAppContext()))
            );
            responseBL.deleteSuplicatedSchecule();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callRecoveryActions() {
        boolean recoveryActionEnabled =
            FeatureFlags.isFeatureEnabled("feat_CLF-29283_actions_recovery", false);
        if (recoveryActionEnabled) {
            recoveryViewModel.recoveryActions();
        }
    }

    // The recovery setting is a JSON string read through GrowthBookHandler.
    // RecoveryFilesToS3Helper extracts the evaluation ids listed for the current company, and the
    // view model recovers the files of those evaluations.
    private void callRecoveryMediasToS3() {
        recoveryFilesToS3ViewModel = new ViewModelProvider(this).get(RecoveryFilesToS3ViewModel.class);
        String evaluationsToRecoverJson = GrowthBookHandler.Companion.getFilesToRecoverConfiguration();
        List<Long> evaluationsIdList = new RecoveryFilesToS3Helper()
            .getEvaluationsToRecover(evaluationsToRecoverJson, SessionRepository.getSession().getCompanyId());
        recoveryFilesToS3ViewModel.recoverFiles(evaluationsIdList, SessionRepository.getSession().getCompanyId());
    }

    // The preference is written before the dialog is shown, so the notice appears at most once for
    // that stored preference, however the dialog is later closed.
    private void checkForAccountManager() {
        if (SessionRepository.getSession().isAccountManager() && !Preferences.getBooleanPreference("account_manager_viewed")) {
            Preferences.setBooleanPreference("account_manager_viewed", true);
            mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(R.drawable.ic_person_pin_24px)
                .setSubTitle(getString(R.string.account_manager_android_message))
                .setPositiveAction(getString(R.string.ok_got_it),
                    (dialog1, which) -> dismissAccountManagerDialog(dialog1, which))
                .setPositiveButtonTextColor(Color.GRAY)
                .show();
        }
    }

    // Users who have not accepted the terms get PolicyActivity on top of the home screen. The rest
    // of onCreate still runs.
    private void checkForPrivacyPolicy() {
        if (!SessionRepository.getSession().isViewTerms()) {
            PolicyActivity.startActivity(this);
        }
    }

    // Runs asynchronously. The callback sets itemValidationIsEmpty and the update warning banner,
    // so until it returns the field keeps its previous value.
    private void checkIfItemValidationIsEmpty() {
        ItemValidationCheckerAsync.checkAsync(thisContext,
            isItemValidationEmpty -> onItemValidationEmptyChecked(isItemValidationEmpty));
    }

    // With the in-app update flag on, the result comes back through the update-status observer set
    // in setupObservers. This call sets no tryedTo* flag of its own.
    private void checkInAppUpdate() {
        boolean inAppUpdateFeatFlagEnabled =
            FeatureFlags.isFeatureEnabled("feat_clf-12855_in-app-update-android", false);
        if (inAppUpdateFeatFlagEnabled) {
            syncViewModel.checkInAppUpdateFromMain();
        } else {
            Log.i("MainActivity", "GB off no in app update");
        }
    }

    // Only the session error "alert_payment" shows the badge. Html.fromHtml renders the markup
    // inside the string resource, and any exception leaves the badge as it was.
    private void checkPaymentAlert() {
        try {
            if (SessionRepository.getSession().getError() != null) {
                if (SessionRepository.getSession().getError().equals("alert_payment")) {
                    binding.textBadge.setText(Html.fromHtml(getString(R.string.missing_company_pay_informations)));
                    binding.textBadge.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The store rating request is made only when UserPreferences reports it as due, and the day is
    // recorded right after the request.
    private void checkShoudlReviewApp() {
        if (UserPreferences.shouldAskUserToReview()) {
            InAppReviewService.Companion.requestReview(this, this);
            UserPreferences.setLastReviewDay();
        }
    }

    // Returns at once when the menu is already closed, so repeated calls do nothing. Sections
    // slide back to their resting translation, X in landscape and Y in portrait, and each one is
    // hidden in its animation's end action. The overlay fades out over 200 ms before it is hidden.
    // resetAllFabs does the same work without animation.
    private void closeFloatingButtons() {
        if (!mIsFloatingOpen) return;
        mIsFloatingOpen = false;
        boolean isLandscape = getResources().getConfiguration().orientation ==
            Configuration.ORIENTATION_LANDSCAPE;
        binding.divider.animate().alpha(0f).setDuration(200).withEndAction(() -> hideFabOverlay()).start();
        View[] sections = {
            binding.sectionLayout2,
            binding.sectionLayout1,
            binding.sectionLayout5,
            binding.sectionLayout4,
            binding.sectionLayout3
        };
        for (View section : sections) {
            if (isLandscape) {
                section.animate().translationX(0f).setDuration(mDefaultTime)
                    .withEndAction(() -> hideFloatingButtonView(section)).start();
            } else {
                section.animate().translationY(0f).setDuration(mDefaultTime)
                    .withEndAction(() -> hideFloatingLabelView(section)).start();
            }
        }
        binding.secondaryFab.setImageResource(R.drawable.ic_flash_24px);
    }

    // Multiplies dp by the display density and rounds. For example, at density 2.75, 40 dp gives
    // 110 px and 8 dp gives 22 px.
    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private void dumpAllDatabase(int attemps, boolean sendSnackBarError, boolean recoverMedias) {
        try {
            SynchronizeBL synchronizeBL = new SynchronizeBL(new SynchronizeRemoteRepository(new Synchronize()),
                new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext())), null);
            synchronizeBL.dumpAllDatabaseFromMain(4, recoverMedias, new ChecklistBL.Callback() {
                @Override
                public void onComplete() {
                    if (sendSnackBarError) {
                        showSnackBar(getString(R.string.successfully_copied));
                    }
                }

                @Override
                public void onError(Throwable tr) {
                    if (attemps > 2) {
                        if (sendSnackBarError) {
                            showSnackBar(getResources().getString(R.string.error_on_dump_database));
                        }
                    } else {
                        dumpAllDatabase(attemps + 1, sendSnackBarError, recoverMedias);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // On error, retries by calling itself with attemps + 1. Starting from 0, attempts 0, 1 and 2
    // each retry, and the fourth attempt (attemps 3, above 2) stops and shows the error snackbar
    // when sendSnackBarError is true. A success on any attempt shows the copied message under the
    // same flag.
    private void dumpAllDatabaseWithZippedDir(int attemps, boolean sendSnackBarError, boolean recoverMedias, File zippedfileDir) {
        try {
            SynchronizeBL synchronizeBL = new SynchronizeBL(new SynchronizeRemoteRepository(new Synchronize()),
                new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext())), null);
            synchronizeBL.dumpAllDatabaseFromMainWithZippedDir(4, recoverMedias, zippedfileDir, new ChecklistBL.Callback() {
                @Override
                public void onComplete() {
                    if (sendSnackBarError) {
                        showSnackBar(getString(R.string.successfully_copied));
                    }
                }
                @Override
                public void onError(Throwable tr) {
                    if (attemps > 2) {
                        if (sendSnackBarError) {
                            showSnackBar(getResources().getString(R.string.error_on_dump_database));
                        }
                    } else {
                        dumpAllDatabaseWithZippedDir(attemps + 1, sendSnackBarError, recoverMedias, zippedfileDir);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void enableAlertNotifications() {
        if (!Permissions.hasNotificationPermission(this)) {
            if (!UserPreferences.isNotificationsDefaultEnabledOnce() &&
                SessionRepository.getSession().getCompanyId() == 15771) {
                UserPreferences.setShowStartOfSchedulesNotification(true);
                UserPreferences.setShowEndOfSchedulesNotification(true);
                UserPreferences.setShowDailySummaryNotification(true);
                UserPreferences.setSensorsNotification(true);
                UserPreferences.setNotificationsDefaultEnabledOnce(true);
            }
            UserPreferences.setNotificationsDefaultEnabledOnce(false);
        }
    }

    private void getAutoSelectUnitsAndChecklists() {
        new UnityChecklistBypassChecker().checkUnityChecklistBypass();
    }

    private void getBlockSyncConfig() {
        new BlockSyncConfigLoader().loadBlockSyncConfig();
    }

    // Builds a fresh list with the ids of the selected entries in itemFilterChecklists. An empty
    // filter list gives an empty id list.
    private void getChecklistSelectedItemFilter() {
        itemFilterChecklistsSelected = new ArrayList<>();
        for (ItemFilter itemFilter : itemFilterChecklists) {
            if (itemFilter.isSelected()) {
                itemFilterChecklistsSelected.add(itemFilter.getId());
            }
        }
    }

    // Shows a non-cancellable progress dialog while LocationCaptor looks for a fix, and Cancel
    // stops the captor. On a fix, the first address line becomes the confirmation subtitle, and
    // the confirm button calls startChecklist with the coordinates and that text. On failure, an
    // explanatory dialog is shown and no checklist starts.
    private void getLocationForChecklistFound(Checklist checklist, int unitId) {
        LocationCaptor captor = new LocationCaptor(this);
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
            .setImage(R.drawable.ic_location_on_24px)
            .setTitle(getString(R.string.snackbar_location_order_checklist))
            .setWithProgressBar(true)
            .setNegativeAction(getString(R.string.cancel),
                (dialogInterface, i1) -> onLocationCaptureCancelled(captor, dialogInterface, i1))
            .setNegativeButtonTextColor(Color.RED)
            .setCancelableFromOutside(false)
            .show();

        captor.startLocationUpdate(new LocationCaptor.LocationCaptureListener() {
            @Override
            public void onLocationCaptured(Address address, String latitude, String longitude) {
                dismissAlertDialogFragment();
                // Any exception while reading the first address line, including a null address,
                // leaves the text null.
                String addressText = null;
                try {
                    addressText = address.getAddressLine(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissAlertDialogFragment();
                String finalAddressText = addressText;
                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                    .setImage(R.drawable.ic_location_on_24px)
                    .setTitle(getString(R.string.confirm_choice))
                    .setSubTitle(addressText)
                    .setCancelableFromOutside(false)
                    .setPositiveAction(getString(R.string.sim), (dialogInterface, i1) ->
                        startChecklist(checklist, latitude, longitude, finalAddressText, unitId))
                    .setNegativeAction(getString(R.string.cancel), (dialogInterface, i1) ->
                        dialogInterface.dismiss())
                    .setNegativeButtonTextColor(Color.RED)
                    .show();
            }

            @Override
            public void onLocationFailed() {
                dismissAlertDialogFragment();
                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                    .setImage(R.drawable.ic_location_on_24px)
                    .setTitle(getString(R.string.location_not_found))
                    .setSubTitle(getString(R.string.this_checklist_requires_location))
                    .setPositiveAction(getString(R.string.ok_got_it), (dialogInterface, i1) ->
                        dialogInterface.dismiss())
                    .show();
            }
        });
    }

    private void getRealTimeConfig() {
        new RealTimeConfigLoader().loadRealTimeConfig();
    }

    // Label for a multi-select filter button. With three units of which two are selected, it shows
    // the plural string for 2. With all three selected, it shows "all". With none selected, or an
    // empty or null list, it shows all_units.
    private void setSpinnerLabel(TextView txtDropDown, List<ItemFilter> itemFilters) {
        if (itemFilters == null || itemFilters.size() == 0) {
            txtDropDown.setText(R.string.all_units);
        } else {
            boolean isAllItemsSelected = true;
            int childItemsSelected = 0;
            for (ItemFilter itemFilter : itemFilters) {
                if (!itemFilter.isSelected()) {
                    isAllItemsSelected = false;
                } else {
                    childItemsSelected++;
                }
            }
            if (isAllItemsSelected) {
                txtDropDown.setText(R.string.all);
            } else if (childItemsSelected == 0) {
                txtDropDown.setText(R.string.all_units);
            } else {
                String selected = getResources().getQuantityString(R.plurals.unit_selected, childItemsSelected, childItemsSelected);
                txtDropDown.setText(selected);
            }
        }
    }

    // Label for the single-select workflow unit button: all_units for null or empty text,
    // otherwise the unit name.
    private void setSpinnerLabel(TextView txtDropDown, String text) {
        if (text == null || text.isEmpty()) txtDropDown.setText(R.string.all_units);
        else txtDropDown.setText(text);
    }



    // Loads the workflow step bypass list, and only for sessions that have workflows.
    private void getWorkflowBypassConfig() {
        if (SessionRepository.getSession().isHasWorkflow()){
            WorkflowStepBypassChecker workflowBypassChecker = new WorkflowStepBypassChecker();
            workflowBypassChecker.loadWorkflowBypassChecklist();
        }
    }

    // MyApplication.sendDailyLog() returns null until the daily-log setting has been loaded, so
    // the loader runs only while there is no value yet. It receives the user and company ids, and
    // WorkManagerUtil::syncDatabaseDumpPeriodic as the action to schedule.
    private void getSendDailyLogConfig() {
        Boolean sendDailyLog = MyApplication.sendDailyLog();
        if (sendDailyLog == null) {
            String userId = SessionRepository.getSession().getStringUserId();
            String companyId = SessionRepository.getSession().getStringCompanyId();
            DailyLogConfigLoader dailyLogConfigLoader = new DailyLogConfigLoader(
                    userId, companyId, WorkManagerUtil::syncDatabaseDumpPeriodic
            );
            dailyLogConfigLoader.loadDailyLogConfig();
        }
    }

    // Same pattern: the schedules-update menu setting is fetched only while MyApplication has no
    // value for it. handleUpdateDataButtonClicked reads the result.
    private void getUpdateSchedulesConfig() {
        if (MyApplication.updateSchedulesMenu() == null) {
            UpdateSchedulesMenuChecker updateSchedulesMenuChecker = new UpdateSchedulesMenuChecker();
            updateSchedulesMenuChecker.checkUpdateSchedulesMenu();
        }
    }

    // Counts scheduled checklists not yet started in the local database and shows the count on the
    // scheduled tab badge. On any error the count stays 0 and the badge is hidden. onResume calls
    // this, so the badge follows changes made in other screens.
    private void getScheduledBadge() {
        int notStartedWorkflowChecklists = 0;
        try {
            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(
                    new ChecklistResponseLocalRepository(MyApplication.getAppContext()),
                    new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext())),
                    new UnitBL(new UnitLocalRepository(MyApplication.getAppContext())));
            notStartedWorkflowChecklists = checklistResponseBL.countChecklistsScheduleNotStartedFromLocalRepository();
        } catch (Exception e) {
            e.printStackTrace();
        }

        BadgeDrawable badge = binding.bottomNavigation.getOrCreateBadge(R.id.scheduledChecklistsFragment);
        if (notStartedWorkflowChecklists > 0) {
            badge.setVisible(true);
            badge.setNumber(notStartedWorkflowChecklists);
        } else {
            badge.setVisible(false);
        }
    }

    // Checks by package name whether the action-plan companion app is installed. getPackageInfo
    // throws NameNotFoundException when the package is absent.
    private boolean isAppPAInstalled() {
        try {
            getPackageManager().getPackageInfo("br.com.rz2.checklistfacilpa", PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Same as getChecklistSelectedItemFilter, for the schedule unit list.
    private void getUnitSelectedItemFilter() {
        itemFilterScheduleUnitsSelected = new ArrayList<>();
        for (ItemFilter unitItemFilter : itemFilterScheduleUnits) {
            if (unitItemFilter.isSelected()) {
                itemFilterScheduleUnitsSelected.add(unitItemFilter.getId());
            }
        }
    }

    // The schedule filter counts as active when any unit or checklist id is selected. applyFilters
    // writes the other schedule criteria separately.
    private void isFilteringSchedules() {
        boolean isFiltering = false;
        if (itemFilterChecklistsSelected.size() > 0 || itemFilterScheduleUnitsSelected.size() > 0) {
            isFiltering = true;
        }
        Preferences.setBooleanPreference(Preferences.KEY_FILTER_SCHEDULE, isFiltering);
    }

    // A stored workflow unit id above 0 means a unit filter is set. Clearing stores 0.
    private void isFilteringWorkflows() {
        UserPreferences.setBooleanPreference("FILTER_WORKFLOW", UserPreferences.getWorkflowUnitIdSelected() > 0);
    }

    // The drawer shows either the schedule section or the workflow section, based on the current
    // tab. On the workflow tab it also forces the drawer's navigation view visible. The drawer
    // calls this on every slide, so the section matches the tab while the drawer opens.
    private void handleFiltersVisibility() {
        binding.includedNavigation.scheduleLayout.setVisibility(currentTabPosition == R.id.workflowsFragment ? View.GONE : View.VISIBLE);
        binding.includedNavigation.workflowLayout.setVisibility(currentTabPosition == R.id.workflowsFragment ? View.VISIBLE : View.GONE);
        if (currentTabPosition == R.id.workflowsFragment) {
            binding.includedNavigation.navigationView.setVisibility(View.VISIBLE);
        }
    }

    // The toggle is used only for its listener. The drawer indicator is disabled after syncState,
    // so the toolbar shows no drawer icon. Opening the drawer closes the FAB menu, and sliding
    // refreshes which filter section is visible.
    private void handleFiltersOnTabs() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                thisActivity,
                binding.drawerLayout,
                binding.toolbar,
                R.string.open_menu,
                R.string.close_menu
        ) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (mIsFloatingOpen) {
                    closeFloatingButtons();
                }
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                handleFiltersVisibility();
            }
        };
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(false);

    }

    // Marks non-production base URLs. A URL containing "homol" gets a red toolbar title and one
    // containing "-qa" a black one. Any other URL leaves the title color as it is.
    private void isHomologConstants() {
        try {
            if (Constant.BASE_URL.contains("homol")) {
                binding.toolbar.setTitleTextColor(Color.RED);
            } else if (Constant.BASE_URL.contains("-qa")) {
                binding.toolbar.setTitleTextColor(Color.BLACK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns false and shows the login-again dialog when JwtUtil says the current user must be
    // logged out. The user-triggered flows in this class call it before doing their work.
    private boolean isUserLoggedYet() {
        if (JwtUtil.needLogoutCurrentUser()) {
            showNeedLoginAgainAlert();
            return false;
        }
        return true;
    }

    // Linear scan of the selected ids. Rebuilt filter lists use it to carry selection over by id.
    private boolean isIdSelected(List<Integer> itemFilterSelected, int id) {
        for (int selectedItem : itemFilterSelected) {
            if (selectedItem == id) {
                return true;
            }
        }
        return false;
    }

    // Blocks the update when any checklist is concluded but unsent, or failed to sync, or is
    // started. The dialog title is overwritten in order, so the last match wins. With loose action
    // plans on and 2 started checklists, the title ends as pa_pending. With loose action plans on,
    // none started but some unsent, it ends as pa_disabled. A database error returns false with no
    // dialog.
    private boolean isUpdatePossible() {
        try {
            UnitBL unitBL = new UnitBL(new UnitLocalRepository());
            ChecklistResponseBL checklistResponseBL =
                    new ChecklistResponseBL(new ChecklistResponseLocalRepository(),
                            new ChecklistBL(new ChecklistRemoteRepository(new Checklist()), new ChecklistLocalRepository()),
                            unitBL);

            long hasChecklistStarted = checklistResponseBL.hasChecklistStarted();
            if (checklistResponseBL.hasChecklistsConcludedOrFailToSync() || hasChecklistStarted > 0) {
                String title = getString(R.string.update_data_error_message_alert_dialog);
                if (SessionManager.isLoosePaActivated() && hasChecklistStarted > 0) {
                    title = getString(R.string.update_data_error_message_alert_dialog_is_sync_pa);
                }
                if (SessionManager.isLoosePaActivated()) {
                    title = getString(R.string.update_data_error_message_alert_dialog_pa_disabled);
                }
                if (hasChecklistStarted > 0) {
                    title = getString(R.string.update_data_error_message_alert_dialog_pa_pending);
                }

                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setTitle(title)
                        .setImage(2131231371)
                        .setPositiveAction(getString(R.string.alright), (dialog, i) -> dismissDialog(dialog, i))
                        .setPositiveButtonTextColor(Color.GRAY)
                        .setCancelableFromOutside(false)
                        .show();
                return false;
            } else {
                return true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    // True when a checklist for loose action plans exists locally. Any error counts as none.
    private boolean hasLooseActionPlan() {
        try {
            ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository());
            return (checklistBL.getChecklistForLoosePa() != null);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Purchase orders count as available only when a module named exactly "PurchaseOrders" is
    // enabled. A null module list gives false. The result decides whether that FAB section is
    // included.
    private boolean hasPurchaseOrders() {
        boolean hasPurchaseOrder = false;
        List<SessionSiengeModule> sessionSiengeModules = SessionRepository.getSession().getSessionSienge().getSiengeModules();
        if (sessionSiengeModules != null) {
            for (SessionSiengeModule sessionSiengeModule : sessionSiengeModules) {
                if (sessionSiengeModule.isEnabled() && "PurchaseOrders".equals(sessionSiengeModule.getName())) {
                    hasPurchaseOrder = true;
                    break;
                }
            }
        }

        return hasPurchaseOrder;
    }

    // Derived from whether LocationTrackerService is running, not from a stored flag. The routes
    // drawer label, the route dialogs and the check-in guard all use it.
    private boolean isGpsServiceStopped() {
        return !ServiceToolsUtil.isServiceRunning(LocationTrackerService.class.getName());
    }

    // Landscape (closingMode true) hides the FAB labels and turns each action icon -90 degrees.
    // Portrait shows the labels and keeps the icons upright. Each rotation is set now and set
    // again in a runnable posted on that button, so it is applied once more on a later pass of the
    // message queue.
    private void hideFabLabelsAndRotateIcons(boolean closingMode) {
        final int visibility = closingMode ? View.GONE : View.VISIBLE;
        binding.textAction1.setVisibility(visibility);
        binding.textAction2.setVisibility(visibility);
        binding.textAction5.setVisibility(visibility);
        binding.textAction3.setVisibility(visibility);
        binding.textAction4.setVisibility(visibility);

        final float rotation = closingMode ? -90.0f : 0.0f;

        binding.fabAction1.setRotation(rotation);
        binding.fabAction2.setRotation(rotation);
        binding.fabAction5.setRotation(rotation);
        binding.fabAction3.setRotation(rotation);
        binding.fabAction4.setRotation(rotation);

        binding.fabAction1.post(() -> rotateFabAction1(rotation));
        binding.fabAction2.post(() -> rotateFabAction2(rotation));
        binding.fabAction5.post(() -> rotateFabAction5(rotation));
        binding.fabAction3.post(() -> rotateFabAction3(rotation));
        binding.fabAction4.post(() -> rotateFabAction4(rotation));
    }

    // First reading of a QR code: it is looked up as a unit QR code. On a match, the
    // unit-checklist links are stored, ChecklistListActivity opens for that unit, and true tells
    // onActivityResult to stop. No match, or any exception, returns false, so the per-checklist
    // lookup is tried next.
    private boolean goToChecklistListActivity(Barcode result) {
        try {
            UnitBL unitBL = new UnitBL(new UnitLocalRepository(MyApplication.getAppContext()));
            Unit unit = unitBL.getUnitByQrCode(result.displayValue);
            if (unit != null) {
                showLoadingDialog();
                UnitChecklistBL unitChecklistBL = new UnitChecklistBL(new UnitChecklistLocalRepository());
                unitBL.persistUnitCkecklist(unit, unitChecklistBL, new ChecklistBL
                        (new ChecklistLocalRepository()), MainActivity.this);

                ChecklistListActivity.startActivity(this, unit.getId());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    // Second reading of a QR code: it names a unit and a checklist version. Every outcome after a
    // match returns true, each error dialog included, so onActivityResult shows its not-found
    // snackbar only for an unknown code or an exception. Checks run in this order: unit exists,
    // checklist exists, pending schedules, availability, then the start flow.
    private boolean goToChecklistApplicationActivity(Barcode result) {
        try {
            QrcodeUnitChecklistBL qrcodeUnitChecklistBL = new QrcodeUnitChecklistBL(new QrcodeUnitChecklistLocalRepository());
            QrcodeUnitChecklist qrcodeUnitChecklist = qrcodeUnitChecklistBL.getByQrcode(result.displayValue);
            if (qrcodeUnitChecklist != null) {
                UnitBL unitBL = new UnitBL( new UnitLocalRepository(MyApplication.getAppContext()));
                Unit unit = unitBL.getUnitById(qrcodeUnitChecklist.getUnitId());

                if (unit == null) {
                    mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                            .setImage(R.drawable.ill_popups)
                            .setTitle(getString(R.string.unit_not_found_title))
                            .setSubTitle(getString(R.string.unit_not_found_message))
                            .setPositiveAction(getString(R.string.alright), ((dialog, i) -> dismissUnitNotFoundDialog(dialog, i)))
                            .setPositiveButtonTextColor(Color.GRAY)
                            .show();
                    return true;
                }

                ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository());
                Checklist checklist = checklistBL.getChecklistFromLocalRepositoryById(qrcodeUnitChecklist.getVersionId());

                if (checklist == null) {
                    mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                            .setImage(R.drawable.ill_popups)
                            .setTitle(getString(R.string.checklist_not_found_title))
                            .setSubTitle(getString(R.string.checklist_not_found_message))
                            .setPositiveAction(getString(R.string.alright), ((dialog, i) -> dismissChecklistNotFoundDialog(dialog, i)))
                            .setPositiveButtonTextColor(Color.GRAY)
                            .show();
                    return true;
                }

                UnitChecklistBL unitChecklistBL = new UnitChecklistBL(new UnitChecklistLocalRepository());
                unitBL.persistUnitCkecklist(unit, new UnitChecklistBL(new UnitChecklistLocalRepository()),
                        new ChecklistBL(new ChecklistLocalRepository()), this);
                UnitChecklist unitChecklist = unitChecklistBL.getLocalRepository().getByUnitIdAndChecklistId(unit.getId(), checklist.getId());

                // Scheduled checklists are still pending: let the user review them or continue
                unitId = unit.getId();
                // onReviewPendingSchedule reads the unitId field, not a captured value, so the
                // field is set before the dialog.
                if (MiscUtils.hasPendingScheduleChecklists(unitId, checklist.getId())) {
                    dismissAlertDialogFragment();
                    try {
                        checklist.setUnitName(unit.getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                            .setImage(R.drawable.ill_clochezinho)
                            .setTitle(getString(R.string.alert))
                            .setSubTitle(String.format(getString(R.string.alert_title_pending_checklist_merge), checklist.getUnitName(), checklist.getName()))
                            .setPositiveAction(getString(R.string.review_schedule), (dialog, i) -> onReviewPendingSchedule(checklist, dialog, i))
                            .setNegativeAction(getString(R.string.continue_checklist), (dialog, i) -> onContinueChecklist(checklist, unit, dialog, i))
                            .setNeutralAction(getString(R.string.cancel), (dialog, i) -> dismissPendingChecklistDialog(dialog, i))
                            .setNegativeButtonTextColor(Color.GRAY)
                            .setNeutralButtonTextColor(Color.GRAY)
                            .show();
                    return true;
                }

                // From a QR code, a checklist is unavailable when the session uses unit types and
                // no unit-checklist link exists, or when it may only be applied through scheduling
                // or a workflow.
                if ((unitChecklist == null && SessionRepository.getSession().hasUnitType())
                    || checklist.isOnlyScheduling()
                    || checklist.isOnlyWorkflow()) {
                    mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                            .setImage(R.drawable.ill_popups)
                            .setTitle(getString(R.string.checklist_not_found_title))
                            .setSubTitle(getString(R.string.checklist_not_found_message))
                            .setPositiveAction(getString(R.string.alright), ((dialog, i) -> dismissChecklistUnavailableDialog(dialog, i)))
                            .setPositiveButtonTextColor(Color.GRAY)
                            .show();
                    return true;
                }

                // All checks passed. onChecklistFound decides whether a location is needed before
                // the start.
                onChecklistFound(checklist, unit.getId());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    // Tries the store app's market URI first. If no activity handles it, startActivity throws
    // ActivityNotFoundException and the web store page is used instead. Both go through a chooser
    // titled with choose_store.
    private void goToPlayStorePage() {
        final String appPackageName = getPackageName();
        final String ACTION_DO_SOMETHING = thisContext.getString(R.string.choose_store);
        try {
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)), ACTION_DO_SOMETHING));
        } catch (ActivityNotFoundException anfe) {
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)), ACTION_DO_SOMETHING));
        }
    }

    // Reads the launch extras. setupTabLayout must already have run, because this method selects
    // bottom-navigation items. Workflow and notification ids are applied first and also written
    // into the filter search field. Then LOGOUT, checklistResponseId, the pending-checklist
    // notification and tab are tried in that order, and only the first one present acts. A LOGOUT
    // value of true returns before keepGpsService and the message are read.
    private void handleIntent() {
        Intent intent = getIntent();

        if (intent != null) {
            if (intent.hasExtra("workflowEvaluationId")) {
                // The workflow id arrives as a string extra and is parsed as a decimal int. Only a
                // positive id is stored and selects the workflows tab.
                int workflowEvaluationId = Integer.parseInt(intent.getStringExtra("workflowEvaluationId"));
                if (workflowEvaluationId > 0) {
                    Preferences.setIntPreference("workflowEvaluationId", workflowEvaluationId);
                    binding.bottomNavigation.setSelectedItemId(R.id.workflowsFragment);
                    binding.includedNavigation.searchText.setText(String.valueOf(workflowEvaluationId));
                }
            }
            // Cleared for every intent, so an id from an earlier notification is not reused. It is
            // set again just below when this intent carries one.
            UserPreferences.clearScheduledChecklistEvaluationId();
            if (intent.hasExtra("notificationId")) {
                // Math.abs turns a negative notification id positive, for example -42 becomes 42.
                // A value of 0, or a missing value, selects nothing.
                int notificationId = Math.abs(intent.getIntExtra("notificationId", 0));
                if (notificationId > 0) {
                    UserPreferences.setScheduledChecklistEvaluationId(notificationId);
                    binding.bottomNavigation.setSelectedItemId(R.id.scheduledChecklistsFragment);
                    binding.includedNavigation.searchText.setText(String.valueOf(notificationId));
                }
            }
            if (intent.hasExtra("LOGOUT")) {
                boolean finishSession = intent.getBooleanExtra("LOGOUT", false);
                if (finishSession) {
                    showNeedLoginAgainSyncAlert();
                    return;
                }
            } else if (intent.hasExtra("checklistResponseId")) {
                binding.bottomNavigation.setSelectedItemId(R.id.concludedChecklistsFragment);
                // Arriving with a finished checklist shows the concluded tab and may trigger the
                // store rating request.
                checkShoudlReviewApp();
            } else if (intent.getBooleanExtra("notification_pending_checklist", false)) {
                binding.bottomNavigation.setSelectedItemId(R.id.scheduledChecklistsFragment);
            } else if (intent.hasExtra("tab")) {
                int tabPosition = intent.getIntExtra("tab", 0);
                switch (tabPosition) {
                    case 0:
                        binding.bottomNavigation.setSelectedItemId(R.id.checklistsFragment);
                        break;
                    case 1:
                        binding.bottomNavigation.setSelectedItemId(2131363041);
                        break;
                    case 2:
                        binding.bottomNavigation.setSelectedItemId(R.id.concludedChecklistsFragment);
                        break;
                    case 3:
                        binding.bottomNavigation.setSelectedItemId(R.id.scheduledChecklistsFragment);
                        break;
                    case 4:
                        binding.bottomNavigation.setSelectedItemId(R.id.workflowsFragment);
                        break;
                    case 5:
                        binding.bottomNavigation.setSelectedItemId(R.id.bottom_nav_menu_supply);
                        break;
                }
            }
            // A notification intent can carry this flag, which sets the static keepGpsService for
            // the next stopGpsTrackerService call.
            if (intent.hasExtra("CAME_FROM_NOTIFICATION")) {
                keepGpsService = intent.getBooleanExtra("CAME_FROM_NOTIFICATION", false);
            }
            if (intent.hasExtra("message")) {
                showSnackBar(intent.getStringExtra("message"));
            }
        }
    }

    private static void dismissAccountManagerDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    /**
     * Returns null only to satisfy the Unit callback type. The item validation error code takes
     * priority over the plain update-in-progress warning.
     */
    private kotlin.Unit onItemValidationEmptyChecked(Boolean isEmpty) {
        itemValidationIsEmpty = isEmpty;
        if (isEmpty) {
            binding.updateDataWarning.setVisibility(View.VISIBLE);
            binding.updateDataWarningText.setText(getString(R.string.realized_update_data).concat(ErrorCode.ITEM_VALIDATION_EMPTY.getCode()));
        } else if (SessionManager.getUpdateDataStarted()) {
            binding.updateDataWarningText.setText(getString(R.string.realized_update_data));
            binding.updateDataWarning.setVisibility(View.VISIBLE);
        } else {
            binding.updateDataWarning.setVisibility(View.GONE);
        }
        return null;
    }

    // Confirming the stale-data prompt runs the whole updateData guard chain before the dialog is
    // dismissed.
    private void onLastUpdateConfirmed(DialogInterface dialog, int i) {
        updateData();
        dialog.dismiss();
    }

    private static void onLastUpdateHidden(DialogInterface dialog, int i) {
        UserPreferences.setShowLastUpdate(false);
        dialog.dismiss();
    }

    private static void dismissLastUpdateDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    private void hideFabOverlay() {
        binding.divider.setVisibility(View.GONE);
    }

    private static void hideFloatingButtonView(View view) {
        view.setVisibility(View.GONE);
    }

    private static void hideFloatingLabelView(View view) {
        view.setVisibility(View.GONE);
    }

    private static void onLocationCaptureCancelled(LocationCaptor locationCaptor, DialogInterface dialog, int i) {
        dialog.dismiss();
        // Cancelling the capture dialog stops the capture, so no confirmation follows.
        locationCaptor.stopUpdates();
    }

    private static void dismissUnitNotFoundDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    private static void dismissChecklistNotFoundDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    // Opens the pending-checklists screen for the unitId field set before the dialog and the
    // scanned checklist's id.
    private void onReviewPendingSchedule(Checklist checklist, DialogInterface dialog, int i) {
        dialog.dismiss();
        PendingChecklistsActivity.startActivity(this, unitId, checklist.getId());
    }

    private void onContinueChecklist(Checklist checklist, Unit unit, DialogInterface dialog, int i) {
        dialog.dismiss();
        onChecklistFound(checklist, unit.getId());
        finish();
    }

    private static void dismissPendingChecklistDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    private static void dismissChecklistUnavailableDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    // Rationale callback for the camera check in handleActionManagerButtonClicked. It shows the
    // explanation with the camera-only permission set and the given launcher.
    private void showCameraPermissionRationale(ActivityResultLauncher<String[]> permissionLauncher) {
        showAlertDialogRequestPermissionRationale(permissionLauncher, Permissions.getCameraOnlyPermissions(),
                MyApplication.getAppContext().getString(2132018867), false);
    }


    // One of five helpers that hideFabLabelsAndRotateIcons posts, one for each action button.
    private void rotateFabAction1(float rotation) {
        binding.fabAction1.setRotation(rotation);
    }

    private void rotateFabAction2(float rotation) {
        binding.fabAction2.setRotation(rotation);
    }

    private void rotateFabAction5(float rotation) {
        binding.fabAction5.setRotation(rotation);
    }

    private void rotateFabAction3(float rotation) {
        binding.fabAction3.setRotation(rotation);
    }

    private void rotateFabAction4(float rotation) {
        binding.fabAction4.setRotation(rotation);
    }

    // Errors from the help-center request are only printed, and nothing is shown to the user.
    private static void onUserSupportError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * Lida com o resultado da solicitação de permissões fornecido pelo launcher.
     *
     * @param result Um mapa de permissões associadas aos seus estados de permissão, onde a chave representa o nome da
     *               permissão e o valor indica se a permissão foi concedida (true) ou não (false).
     */
    private void onLocationTrackerPermissionResult(Map<String, Boolean> result) {
        // Any denied permission in the map stops the start. For example, fine location denied and
        // coarse granted still shows the rejection dialog. Only when every permission is granted
        // does LocationTrackerService start as a foreground service.
        if (result.containsValue(false)) {
            showAlertDialogPermissionNotGranted(getString(R.string.message_default_permission_reject_to_start_checklist), false);

        } else {
            startForegroundService(new Intent(this, LocationTrackerService.class));
        }
    }

    // Every requested permission must be granted before the action manager web view opens.
    // Otherwise the rejection dialog is shown.
    private void onActionManagerPermissionResult(Map<String, Boolean> result) {
        if (result.containsValue(false)) {
            showAlertDialogPermissionNotGranted(getString(R.string.message_action_manager_default_permission_reject_to_start), false);

        } else {
            startActivity(new Intent(this, ActionManagerWebViewActivity.class));
            AnalyticsLog.openActionManagerScreen();
        }
    }

    // The support link is the logged-in support URL with the payload hash appended. With no
    // payload, nothing opens.
    private void onUserSupportResponse(UserSupportResponse response) throws Exception {
        if (response.getPayload() != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.URL_USER_SUPPORT_LOGGED + response.getPayload().getHash())));
        }
    }

    // SettingsActivity asks for a full data reload by returning RESULT_UPDATE_ALL_DATA. This
    // clears the incremental sync mark and then runs the normal update entry point. Any other
    // result code is ignored.
    private void onAppUpdateResult(final ActivityResult result) {
        if (result.getResultCode() == SettingsActivity.RESULT_UPDATE_ALL_DATA) {
            handleFreshUpdateDataButtonClicked();
        }
    }

    // Rationale callback for the checklist location check in onChecklistFound. It asks for fine
    // and coarse location through the given launcher.
    private void requestLocationPermissions(final ActivityResultLauncher<String[]> locationLauncher) {
        showAlertDialogRequestPermissionRationale(
                locationLauncher,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                MyApplication.getAppContext().getString(R.string.text_location_permission_rationale),
                false);
    }

    /**
     * Lida com o resultado da solicitação de permissões em locais do checklist.
     *
     * @param resultMap Um mapa de permissões associadas aos seus estados de permissão, onde a chave representa o nome da
     *                  permissão e o valor indica se a permissão foi concedida (true) ou não (false).
     */
    private void onChecklistLocationPermissionResult(Map<String, Boolean> resultMap) {
        // Resumes the start flow with the checklist and unitId fields that onChecklistFound saved
        // before the request. A denial ends the flow with the rejection dialog.
        if (resultMap.containsValue(false)) {
            showAlertDialogPermissionNotGranted(getString(R.string.message_default_permission_reject_to_start_checklist), false);
        } else {
            getLocationForChecklistFound(checklist, unitId);
        }
    }

    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void onNoChecklistsCompletedDialogClick(DialogInterface dialog, int id) {
        dismissAlertDialogFragment();
    }

    private static void onSyncAllCancelClick(DialogInterface dialog, int id) {
    }

    // Chosen from the no-Wi-Fi prompt. Same as onSyncAllClick, except the old pipeline gets false
    // where onSyncAllClick passes the user's only-on-Wi-Fi setting. With newSyncEnabled, both
    // enqueue every checklist to the gateway.
    private void onSyncAllClickWithoutWifiCheck(DialogInterface dialog, int id) {
        startSyncAll = true;

        if (UserConfig.getBoolean("newSyncEnabled", false)) {
            ChecklistResponseBL.enqueueChecklistForGateway(this, true);
        } else {
            syncViewModel.observeInternetForChecklistSync(false);
        }

        showIgnoreBatteryOptimizationsDialog();
    }

    // Sets startSyncAll so the broadcast receiver restarts sync when a run finishes. Then it
    // starts the pipeline that newSyncEnabled selects and offers to turn off battery optimization.
    private void onSyncAllClick(DialogInterface dialog, int id) {

        startSyncAll = true;

        if (UserConfig.getBoolean("newSyncEnabled", false)) {
            ChecklistResponseBL.enqueueChecklistForGateway(this, true);
        } else {
            syncViewModel.observeInternetForChecklistSync(UserPreferences.isSyncOnlyOnWifi());
        }
        showIgnoreBatteryOptimizationsDialog();
    }

    private static void dismissSyncAllDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void onLooseApFabClicked(View v) {
        onStartLooseApButtonClicked();
        closeFloatingButtons();
    }

    // Workflow entry in the FAB menu. A sync block stops it first. An empty item-validation table
    // means data must be updated first. Otherwise WorkflowsActivity opens. A database error is
    // only logged, and nothing opens.
    private void onWorkflowFabClicked(View v) {
        if (MyApplication.blockSync()) {
            showBlockSyncAlert();
            return;
        }
        try {
            ItemValidationLocalRepository itemValidationLocalRepository = new ItemValidationLocalRepository(thisContext);
            ItemValidationBL itemValidationBL = new ItemValidationBL(itemValidationLocalRepository);

            if (itemValidationBL.isItemValidationEmpty()) {
                showRequiredUpdateData();
            } else {
                WorkflowsActivity.startActivity(this);
            }

        } catch (SQLException ex) {
            Log.e("MainActivity", "erro ao instanciar ItemValidationBL", ex);
        }
    }

    // Lines up the bottom of the section with the bottom of secondaryFab, then slides the section
    // left by the margin plus its stacking offset. With the FAB bottom at 900 px and the section
    // bottom at 700 px, translationY is 200. At density 2, the second section slides to -(160 +
    // 96) = -256 px.
    private void animateFloatingButtonOpening(View sublayout, int margin, int offset) {
        sublayout.setTranslationY(
                binding.secondaryFab.getTop() + binding.secondaryFab.getHeight() - (sublayout.getTop() + sublayout.getHeight())
        );
        sublayout.setTranslationX(0f);
        sublayout.animate().translationX(-(margin + offset)).setDuration(mDefaultTime).start();
    }

    // The order of additions sets the stacking order, and only the sections the session enables
    // are added. Section i is offset by i × 48 dp. openFloatingButtons passes true in landscape,
    // where sections slide left. In portrait they are placed above the FAB at -(offset + 64 dp).
    // At density 2, portrait sections sit at -128, -224 and -320 px.
    private void animateFloatingButtons(boolean isOpenning) {
        int STACKED_MARGIN = dpToPx(40);
        int STACKED_MARGIN_PLUS_GAP = dpToPx(8);

        int INITIAL_MARGIN = dpToPx(64);
        int INCREMENTAL_MARGIN_PLUS_GAP = dpToPx(80);

        List<View> sublayouts = new ArrayList<>();

        sublayouts.add(binding.sectionLayout2);

        //Só exibe o item de plano de ação avulso se a sessão e a conta o tiverem
        if (SessionRepository.getSession().hasLooseActionPlan() && hasLooseActionPlan()) {
            sublayouts.add(binding.sectionLayout1);
        }

        //Só exibe o item de Workflow se a conta tiver o Workflow habilitado
        if (SessionRepository.getSession().isHasWorkflow())
            sublayouts.add(binding.sectionLayout5);
        //Só exibe o item do Sienge se estiver habilitado na sessão
        if (SessionRepository.getSession().getSessionSienge() != null && SessionRepository.getSession().getSessionSienge().isEnabled()) {
            sublayouts.add(binding.sectionLayout4);
        }

        if (hasPurchaseOrders()) {
            sublayouts.add(binding.sectionLayout3);
        }

        for (int i = 0; i < sublayouts.size(); i++) {
            View sublayout = sublayouts.get(i);
            int sublayoutOffset = (STACKED_MARGIN + STACKED_MARGIN_PLUS_GAP) * i;
            sublayout.setVisibility(View.VISIBLE);
            if (isOpenning) {
                sublayout.post(() -> animateFloatingButtonOpening(sublayout, INCREMENTAL_MARGIN_PLUS_GAP, sublayoutOffset));
            } else {
                sublayout.setTranslationX(0f);
                sublayout.setTranslationY(-(sublayoutOffset + INITIAL_MARGIN));
            }
        }
        binding.secondaryFab.setImageResource(R.drawable.ic_floating_fab_arrow_up);

    }

    // Toggles the FAB menu on each secondaryFab tap, based on mIsFloatingOpen.
    private void onFloatingButtonToggleClicked(View v) {
        if (mIsFloatingOpen) {
            closeFloatingButtons();
        } else {
            openFloatingButtons();
        }
    }

    private void onSiengeInspectionFormFabClicked(View v) {
        onSiengeInspectionFormButtonClicked();
        closeFloatingButtons();
    }

    private void onSiengeServicesFabClicked(View v) {
        onSiengeServicesButtonClicked();
        closeFloatingButtons();
    }

    // Used from the expanded menu, so the menu is closed after the start. The plain addFab uses
    // onChecklistFabClicked, which has no menu to close.
    private void onChecklistFabClickedWithClose(View v) {
        AnalyticsLog.applyChecklistFAB();
        onStartChecklistButtonClicked();
        closeFloatingButtons();
    }

    private void onChecklistFabClicked(View v) {
        AnalyticsLog.applyChecklistFAB();
        onStartChecklistButtonClicked();

    }

    // A null file means no dump archive was produced, and nothing is uploaded. Otherwise the
    // upload starts at attempt 0, with snackbar feedback and without media recovery.
    private void onDatabaseDumpFileCreated(File zippedDir) {
        if (zippedDir != null) {
            dumpAllDatabaseWithZippedDir(0, true, false, zippedDir);
        }
    }

    // Saving units stores the list, then rebuilds the checklist list limited to the selected
    // units, which also refreshes the checklist selection from its flags. After that it recomputes
    // the filtering flag and refreshes both labels. The checklist label must be set after the
    // rebuild, so it shows the new list.
    private void onScheduleUnitFilterSaved(View v) {
        Preferences.setStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_UNIT, GsonInstrumentation.toJson(new Gson(), itemFilterScheduleUnits));
        setSpinnerLabel(binding.includedNavigation.scheduleUnitLabel, itemFilterScheduleUnits);
        setItemFilterChecklists();
        isFilteringSchedules();
        setSpinnerLabel(binding.includedNavigation.checklistLabel, itemFilterChecklists);
        this.dialogFilterScheduleUnit.dismiss();
    }

    // Clearing deselects every unit, stores the cleared list and updates the label. The dialog
    // stays open so the user can pick again.
    private void onScheduleUnitFilterCleared(View v) {
        unselectAllScheduleUnits();
        setSpinnerLabel(binding.includedNavigation.scheduleUnitLabel, itemFilterScheduleUnits);
        this.dialogFilterScheduleUnit.getMultipleAdapter().notifyDataSetChanged();
    }

    // selectedPosition copies each check change into itemFilterScheduleUnits by id, so the list
    // saved on OK holds the dialog's state. onCheckedChanged does nothing.
    private void showScheduleUnitFilterDialog(View v) {
        this.dialogFilterScheduleUnit = DialogFilter.Builder(getSupportFragmentManager(), android.R.style.Theme_Light_NoTitleBar_Fullscreen)
                .setTitle(getString(R.string.title_list_unity))
                .setSubTitle(getString(R.string.text_choice_unit))
                .setMultipleAdapter(new MultipleAdapter(itemFilterScheduleUnits, new MultipleAdapter.ClickListner() {
                    @Override
                    public void onCheckedChanged(ItemFilter item, boolean isChecked) {

                    }

                    @Override
                    public void selectedPosition(ItemFilter item, boolean isChecked) {
                        for (ItemFilter i : itemFilterScheduleUnits) {
                            if (item.getId() == i.getId()) {
                                i.setSelected(isChecked);
                            }
                        }
                    }
                }))
                .setOnOkClickListener(v1 -> onScheduleUnitFilterSaved(v1))
                .setOnCleanClickListener(v1 -> onScheduleUnitFilterCleared(v1)).setFilterVisibility(true);
        this.dialogFilterScheduleUnit.show();
    }

    // Mirror of onScheduleUnitFilterSaved. Saving checklists stores them, then reloads the units
    // for the selected checklists. That reload is asynchronous, so the unit label set here is
    // computed from the stored unit list.
    private void onScheduleFilterChecklistSaved(View v) {
        Preferences.setStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_CHECKLIST, GsonInstrumentation.toJson(new Gson(), itemFilterChecklists));
        setSpinnerLabel(binding.includedNavigation.checklistLabel, itemFilterChecklists);
        setItemFilterScheduleUnits();
        isFilteringSchedules();
        setSpinnerLabel(binding.includedNavigation.scheduleUnitLabel, itemFilterScheduleUnits);
        this.dialogFilterChecklist.dismiss();
    }

    private void onScheduleFilterChecklistCleared(View v) {
        unselectAllChecklist();
        setSpinnerLabel(binding.includedNavigation.checklistLabel, itemFilterChecklists);
        this.dialogFilterChecklist.getMultipleAdapter().notifyDataSetChanged();
    }

    // Same shape as the unit dialog, for itemFilterChecklists.
    private void showChecklistFilterDialog(View v) {
        this.dialogFilterChecklist = DialogFilter.Builder(getSupportFragmentManager(), android.R.style.Theme_Light_NoTitleBar_Fullscreen)
                .setTitle(getString(R.string.title_list_checklist))
                .setSubTitle(getString(R.string.text_choice_unit))
                .setMultipleAdapter(new MultipleAdapter(itemFilterChecklists, new MultipleAdapter.ClickListner() {
                    @Override
                    public void onCheckedChanged(ItemFilter item, boolean isChecked) {

                    }

                    @Override
                    public void selectedPosition(ItemFilter item, boolean isChecked) {
                        for (ItemFilter i : itemFilterChecklists) {
                            if (item.getId() == i.getId()) {
                                i.setSelected(isChecked);
                            }
                        }
                    }
                }))
                .setOnOkClickListener(v1 -> onScheduleFilterChecklistSaved(v1))
                .setOnCleanClickListener(v1 -> onScheduleFilterChecklistCleared(v1)).setFilterVisibility(true);
        this.dialogFilterChecklist.show();
    }

    // myCalendarq is the UTC calendar that setupNavRight created and the listener keeps. The
    // stored value is therefore midnight UTC of the chosen day, and the picker reopens on the last
    // chosen date.
    private void onScheduleStartDateSet(Calendar myCalendarq, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        myCalendarq.set(Calendar.YEAR, year);
        myCalendarq.set(Calendar.MONTH, monthOfYear);
        myCalendarq.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Calendar.HOUR_OF_DAY is the 24-hour field, so the stored start time is the start of the
        // day whatever the AM/PM field holds.
        myCalendarq.set(Calendar.HOUR_OF_DAY, 0);
        myCalendarq.set(Calendar.MINUTE, 0);
        myCalendarq.set(Calendar.SECOND, 0);
        myCalendarq.set(Calendar.MILLISECOND, 0);
        DateFormatOptions dateFormat = new DateFormatOptions();
        binding.includedNavigation.startDateText.setText(DateFormatsKt.formatDateUtc(myCalendarq.getTime(), dateFormat));
        Preferences.setLongPreference(Preferences.KEY_FILTER_SCHEDULE_STARTDATE, myCalendarq.getTime().getTime());
    }

    // Calendar and DatePickerDialog both count months from 0, so the month passes through
    // unchanged.
    private void showStartDatePicker(DatePickerDialog.OnDateSetListener dateStartPicker, Calendar myCalendarq, View view) {
        new DatePickerDialog(thisActivity, dateStartPicker, myCalendarq
                .get(Calendar.YEAR), myCalendarq.get(Calendar.MONTH),
                myCalendarq.get(Calendar.DAY_OF_MONTH)).show();
    }

    // 0 is the "no start date" value, and setupNavRight shows "---" for anything not above 0.
    // Returning true consumes the long click.
    private boolean clearScheduleStartDate(View view) {
        binding.includedNavigation.startDateText.setText("---");
        Preferences.setLongPreference(Preferences.KEY_FILTER_SCHEDULE_STARTDATE, 0);
        return true;
    }

    // The calendar is the UTC instance kept by the listener, so the stored end is the last
    // millisecond of the chosen day in UTC, not in local time.
    private void onScheduleEndDateSet(Calendar myCalendarq, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        myCalendarq.set(Calendar.YEAR, year);
        myCalendarq.set(Calendar.MONTH, monthOfYear);
        myCalendarq.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Calendar.HOUR_OF_DAY takes values 0 to 23, so the end time is the last moment of the
        // chosen day whatever the AM/PM field holds.
        myCalendarq.set(Calendar.HOUR_OF_DAY, 23);
        myCalendarq.set(Calendar.MINUTE, 59);
        myCalendarq.set(Calendar.SECOND, 59);
        myCalendarq.set(Calendar.MILLISECOND, 999);
        DateFormatOptions dateFormat = new DateFormatOptions();
        binding.includedNavigation.endDateText.setText(DateFormatsKt.formatDateUtc(myCalendarq.getTime(), dateFormat));
        Preferences.setLongPreference(Preferences.KEY_FILTER_SCHEDULE_ENDDATE, myCalendarq.getTime().getTime());
    }

    private void showEndDatePicker(DatePickerDialog.OnDateSetListener dateEndPicker, Calendar myCalendarq, View view) {
        new DatePickerDialog(thisActivity, dateEndPicker, myCalendarq
                .get(Calendar.YEAR), myCalendarq.get(Calendar.MONTH),
                myCalendarq.get(Calendar.DAY_OF_MONTH)).show();
    }

    // Same as clearScheduleStartDate, for the end date.
    private boolean clearScheduleEndDate(View view) {
        binding.includedNavigation.endDateText.setText("---");
        Preferences.setLongPreference(Preferences.KEY_FILTER_SCHEDULE_ENDDATE, 0);
        return true;
    }

    // Installs a flexible update that has finished downloading. The snackbar action calls it.
    private void onCompleteUpdateClicked(View v) {
        getAppUpdateManager().completeUpdate();
    }

    // Submits on the IME search action, or on Enter only for its key-down event, so one hardware
    // Enter press is not submitted twice. It returns what onQueryTextSubmit returns, which is
    // always false, so default handling continues.
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN))) {
            return onQueryTextSubmit(v.getText().toString().trim());
        }
        return false;
    }

    // Single selection: each entry is reset so only the tapped id stays selected. The choice waits
    // in workflowTempSelectedUnit until OK is pressed.
    private void onWorkflowUnitSelected(ItemFilter item) {
        this.workflowTempSelectedUnit = item;

        for (ItemFilter i : this.itemFilterWorkflowUnits) {
            i.setSelected(item.getId() == i.getId());
        }

        if (this.dialogFilterWorkflowUnit.getSingleAdapter() != null) {
            this.dialogFilterWorkflowUnit.getSingleAdapter().notifyDataSetChanged();
        }
    }

    // With nothing picked, the stored unit id is left as it was. The filter flag is then
    // recomputed from the stored id.
    private void onWorkflowUnitFilterSaved(View v) {
        ItemFilter workflowTempSelectedUnit = this.workflowTempSelectedUnit;
        if (workflowTempSelectedUnit != null) {
            UserPreferences.setWorkflowUnitIdSelected(workflowTempSelectedUnit.getId());

            setSpinnerLabel(binding.includedNavigation.workflowUnitLabel, this.workflowTempSelectedUnit.getName());
        }

        isFilteringWorkflows();
        this.dialogFilterWorkflowUnit.dismiss();
    }

    // Clears the temporary pick, deselects every unit, stores id 0 and resets the label.
    private void onWorkflowUnitFilterCleared(View v) {
        this.workflowTempSelectedUnit = null;
        unselectAllWorkflowUnits();
        setSpinnerLabel(binding.includedNavigation.workflowUnitLabel, "");

        if (this.dialogFilterWorkflowUnit.getSingleAdapter() != null) {
            this.dialogFilterWorkflowUnit.getSingleAdapter().notifyDataSetChanged();
        }
    }

    // An empty unit list means the fetch is either still running or returned nothing.
    // finishedWorkflowUnitFetch picks the snackbar, and no dialog opens.
    private void showWorkflowUnitFilterDialog(View v) {
        if (this.itemFilterWorkflowUnits.isEmpty()) {
            if (finishedWorkflowUnitFetch) {
                showSnackBar(getString(R.string.snack_bar_text_no_filters_workflow_units));
            } else {
                showSnackBar(getString(R.string.snack_bar_text_loading_filters));
            }
        } else {
            this.dialogFilterWorkflowUnit = DialogFilter.Builder(getSupportFragmentManager(), android.R.style.Theme_Light_NoTitleBar_Fullscreen)
                    .setTitle(getString(R.string.title_list_unity))
                    .setSubTitle(getString(R.string.text_choice_unit))
                    .setSingleAdapter(new SingleAdapter(this.itemFilterWorkflowUnits, item -> onWorkflowUnitSelected(item)))
                    .setOnOkClickListener(v1 -> onWorkflowUnitFilterSaved(v1))
                    .setOnCleanClickListener(v1 -> onWorkflowUnitFilterCleared(v1))
                    .setFilterVisibility(true);
            this.dialogFilterWorkflowUnit.show();
        }
    }

    // Writes the drawer's controls into preferences for the current tab, then closes the drawer.
    // On schedules, the fragment is popped and navigated to again, so a new instance starts with
    // the new preferences. On workflows, the current search text is posted again so its observers
    // run with the new flags. On other tabs it only closes the drawer.
    private void applyFilters(View v) {
        if (!isUserLoggedYet())
            return;
        // schedule filter
        if (currentTabPosition == R.id.scheduledChecklistsFragment) {
            Preferences.setBooleanPreference(Preferences.KEY_FILTER_SCHEDULE, true);
            Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_ORDER, binding.includedNavigation.orderSpinner.getSelectedItemPosition());
            // An empty evaluation id field is saved as 0, and so is text that is not a whole
            // number within int range.
            if (this.binding.includedNavigation.searchText.getText() != null && !this.binding.includedNavigation.searchText.getText().toString().equals("")) {
                try {
                    Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_EVALUATION_ID, Integer.parseInt(this.binding.includedNavigation.searchText.getText().toString()));
                } catch (NumberFormatException e) {
                    Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_EVALUATION_ID, 0);
                }
            } else
                Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_EVALUATION_ID, 0);
            Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_UNIT_TYPE, binding.includedNavigation.unitTypeSpinner.getSelectedItemPosition());
            // Position 0 is the placeholder, so a position p above 0 maps to unitTypeList index p
            // - 1. Position 3 stores the id of the third unit type, and position 0 stores id 0.
            if (this.binding.includedNavigation.unitTypeSpinner.getSelectedItemPosition() > 0)
                Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_UNIT_TYPE_ID, unitTypeList.get(binding.includedNavigation.unitTypeSpinner.getSelectedItemPosition() - 1).getId());
            else
                Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_UNIT_TYPE_ID, 0);
            Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION, binding.includedNavigation.regionSpinner.getSelectedItemPosition());
            // Same offset by one for regions.
            if (this.binding.includedNavigation.regionSpinner.getSelectedItemPosition() > 0)
                Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION_ID, regionList.get(binding.includedNavigation.regionSpinner.getSelectedItemPosition() - 1).getId());
            else
                Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION_ID, 0);
            Preferences.setBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_DELAYED, binding.includedNavigation.hideDelayedSwitch.isChecked());
            Preferences.setBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_OUTOFDATE, binding.includedNavigation.hideOutOfDateSwitch.isChecked());
            Preferences.setBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_APPLYBEFORE, binding.includedNavigation.hideApplyBeforeSwitch.isChecked());
            navController.popBackStack(R.id.scheduledChecklistsFragment, true);
            navController.navigate(R.id.scheduledChecklistsFragment);
        }
        // workflow filter
        if (currentTabPosition == R.id.workflowsFragment) {
            UserPreferences.setBooleanPreference("FILTER_WORKFLOW", true);
            UserPreferences.setBooleanPreference("FILTER_WORKFLOW_HIDE_BLOCKED", binding.includedNavigation.hideBlockedCheckbox.isChecked());
            binding.includedNavigation.workflowLayout.setVisibility(View.VISIBLE);
            UserPreferences.setBooleanPreference("FILTER_WORKFLOW_LATE", binding.includedNavigation.lateCheckbox.isChecked());
            // Re-emit the current search text.
            workflowViewModel.getSearchWorkflowTextMutableLiveData().postValue(workflowViewModel.getSearchWorkflowTextMutableLiveData().getValue());
        }


        binding.drawerLayout.closeDrawer(GravityCompat.END);
    }


    private static void _lambda$showPendingChecklistsAlert$91(DialogInterface dialog, int which) {
    }

    private void _lambda$showPendingChecklistsAlert$92(DialogInterface dialog, int which) {
        proceedSyncAll();
    }

    // Prompts for a full sync only when more than four checklists are pending: 5 shows the dialog,
    // 4 shows nothing. "Yes" continues with proceedSyncAll, and cancel does nothing.
    private void onPendingChecklistsCounted(Integer countChecklistsCompleted) {
        if (countChecklistsCompleted > 4) {
            dismissAlertDialogFragment();
            mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                    .setTitle(this.getString(R.string.modal_sync_all_title))
                    .setSubTitle(String.format(this.getString(R.string.modal_sync_all_body), countChecklistsCompleted))
                    .setImage(R.drawable.ic_cloud_icon)
                    .setNeutralAction(this.getString(R.string.btn_cancel),
                            (dialog, which) -> _lambda$showPendingChecklistsAlert$91(dialog, which))
                    .setNeutralButtonTextColor(Color.GRAY)
                    .setPositiveAction(this.getString((R.string.btn_yes)),
                            (dialog, which) -> _lambda$showPendingChecklistsAlert$92(dialog, which))
                    .show();
        }
    }

    // Continuing from the check-in dialog turns routes on. It does not resume the action that was
    // blocked, so the user starts that action again.
    private void onGpsPermissionConfirmed(DialogInterface dialog, int which) {
        enableRoutes();
        dialog.dismiss();
    }

    private static void onGpsPermissionDeclined(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void onBlockedStartDialogClose(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Opens pending checklists for the two ids. startChecklist passes unitId and checklistId, in
    // that order.
    private void onPendingScheduleConfirmClick(int checklistTemplateId, int workflowId, DialogInterface dialog, int which) {
        dialog.dismiss();
        PendingChecklistsActivity.startActivity(this, checklistTemplateId, workflowId);
    }

    private void onPendingScheduleDeclineClick(int checklistTemplateId, int checklistId, int workflowId, String id, String workflowName, String checklistName, Checklist checklist, DialogInterface dialog, int which) {
        dialog.dismiss();
        ChecklistActivity.startActivityFromWorkflow(this, checklistTemplateId, checklistId, workflowId, 0, id, workflowName, checklistName, false, checklist.isShowCategoryScore());
        finish();
    }

    private static void onPendingScheduleCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Rationale callback for startGpsTrackerService. It shows the location explanation with
    // Permissions.getLocationPermissions() and the given launcher.
    private void onLocationPermissionResult(ActivityResultLauncher<String[]> permissionLauncher) {
        showAlertDialogRequestPermissionRationale(permissionLauncher, Permissions.getLocationPermissions(),
                MyApplication.getAppContext().getString(R.string.requestPermission_location), false);
    }

    // Forced re-login: logs out with the animation on.
    private void onNeedLoginAgainNeutralClick(DialogInterface dialog, int which) {
        logout(true);
        dialog.dismiss();

    }

    // Used when an intent asks for logout. LoginActivity is started and this activity finished, so
    // it is not left under the login screen.
    private void onNeedLoginAgainSyncNeutralClick(DialogInterface dialog, int which) {
        logout(true);

        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        dialog.dismiss();
    }

    // Logout chosen by the user from the drawer dialog; passes false for the animation flag.
    private void onLogoutPositiveClick(DialogInterface dialog, int which) {
        logout(false);
    }

    private static void onLogoutNegativeClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void onForcedLogoutConfirm() {
        logout(true);
    }

    // In the soft-update prompt, the positive button opens the store page and "later" continues to
    // the data update.
    private void _lambda$updateData$72(DialogInterface dialog, int which) {
        dialog.dismiss();
        goToPlayStorePage();
    }

    private void _lambda$updateData$73(DialogInterface dialog, int which) {
        dialog.dismiss();
        startUpdateDataActivity();
    }

    // Callback from VersionAlertChecker. With true, a newer version is available and the user
    // chooses between the store and the update. With false, the update activity starts directly.
    private void onVersionChecked(boolean show) {
        if (show) {
            mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                    .setImage(R.drawable.alert_warning)
                    .setTitle(getString(R.string.alert_dialog_soft_update_title))
                    .setSubTitle(getString(R.string.alert_dialog_soft_update_description))
                    .setPositiveAction(getString(R.string.alert_dialog_soft_update_cta_ok),
                            (dialog, which) -> _lambda$updateData$72(dialog, which))
                    .setNegativeAction(getString(R.string.alert_dialog_soft_update_cta_later),
                            (dialog, which) -> _lambda$updateData$73(dialog, which))
                    .setNegativeButtonTextColor(Color.GRAY)
                    .show();
        } else {
            startUpdateDataActivity();
        }
    }

    // Clears the required-update flag before updating, so later actions are no longer held by it.
    private void onUpdateDataConfirmed(DialogInterface dialog, int which) {
        isRequireDataUpdateBeforeApplying = false;
        updateData();
        dialog.dismiss();
    }

    private static void onUpdateDataDeclined(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void onRouteStartNeutralClick(DialogInterface dialog, int which) {

    }

    // Starting routes from the dialog also clears keepGpsService, so the next
    // stopGpsTrackerService call stops the tracker.
    private void onRouteStartPositiveClick(DialogInterface dialog, int which) {
        showSnackBar(getString(R.string.positive_route_dialog_message));
        enableRoutes();
        keepGpsService = false;
    }

    private static void onRouteEndNeutralClick(DialogInterface dialog, int which) {

    }

    // Ending routes calls stopGpsTrackerService. If keepGpsService is set, that call only clears
    // it and the tracker keeps running until the next stop.
    private void onRouteEndPositiveClick(DialogInterface dialog, int which) {
        showSnackBar(getString(R.string.negative_route_dialog_message));
        stopGpsTrackerService();
    }

    // The tutorial steps chain: each callback marks its step done and calls showTutorial, which
    // shows the next unfinished step.
    private void onChecklistsTabTip() {
        WizardPreferences.setStepStatus(WizardPreferences.WizardStep.STARTED_CHECKLISTS_TAB, true);
        showTutorial();
    }

    private void onConcludedTabTip() {
        WizardPreferences.setStepStatus(WizardPreferences.WizardStep.CONCLUDED_CHECKLISTS_TAB, true);
        showTutorial();
    }

    private void onScheduledTabTip() {
        WizardPreferences.setStepStatus(WizardPreferences.WizardStep.SCHEDULED_CHECKLISTS_TAB, true);
        showTutorial();
    }

    private void onUpdateDataTip() {
        WizardPreferences.setStepStatus(WizardPreferences.WizardStep.HOME_UPDATE_DATA_BUTTON, true);
        showTutorial();
    }

    // The loose-action-plan tip and the apply-checklist tip mark the same step, because
    // showTutorial shows only one of them. Neither one chains to a further step.
    private static void onLooseActionPlanTip() {
        WizardPreferences.setStepStatus(WizardPreferences.WizardStep.HOME_START_APPLY_CHECKLIST, true);

    }


    private static void onApplyChecklistTip() {
        WizardPreferences.setStepStatus(WizardPreferences.WizardStep.HOME_START_APPLY_CHECKLIST, true);
    }

    private static void onOutOfTimePositiveClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Only true shows the "no completed checklists" dialog.
    private void onNoChecklistsCompletedToSyncChanged(Boolean success) {
        if (success) {
            noChecklistsCompletedToSync();
        }
    }

    // Install-state callback handed over by setupObservers. Once the download has finished, the
    // complete-update snackbar is shown.
    private void onClearAttemptState(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate();
        }
    }

    // Runs on every destination change. It clears the tracked screen, logs the tab view, chooses
    // which FAB shows, decides whether the right filter drawer can open, and records the tab. Only
    // the scheduled and workflow tabs unlock that drawer, and "more" hides both FABs. The menu
    // items are then refreshed and an open FAB menu is closed.
    private void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
        IntercomTracker.Events events = IntercomTracker.Events;
        events.clearCurrentScreen();
        switch (destination.getId()) {
            case 2131363041: {
                showRightFab();
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
                currentTabPosition = 2131363041;
                break;
            }
            case R.id.concludedChecklistsFragment: {
                events.logScreenView("concluidos");
                showRightFab();
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
                currentTabPosition = R.id.concludedChecklistsFragment;
                break;
            }
            case R.id.navigation_more: {
                events.logScreenView("mais");
                binding.addFab.hide();
                binding.secondaryFab.hide();
                AnalyticsLog.onNewMenuActionClicked();
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
                currentTabPosition = R.id.navigation_more;
                break;
            }
            case R.id.scheduledChecklistsFragment: {
                events.logScreenView("agendados");
                showRightFab();
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
                currentTabPosition = R.id.scheduledChecklistsFragment;
                break;
            }
            case R.id.checklistsFragment: {
                events.logScreenView("iniciados");
                showRightFab();
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
                currentTabPosition = R.id.checklistsFragment;
                break;
            }
            case R.id.workflowsFragment: {
                events.logScreenView("workflow");
                showRightFab();
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
                currentTabPosition = R.id.workflowsFragment;
                break;
            }
            default:
                break;
        }
        if (menu != null) {
            setMenuItemsVisibility(menu);
        }
        if (mIsFloatingOpen) {
            closeFloatingButtons();
        }
    }

    // Reselecting a tab pops its stack back to the tab's start destination and keeps that
    // destination.
    private void onTabReselected(MenuItem item) {
        navController.popBackStack(item.getItemId(), false);
    }

    // Filter clean button. Only the scheduled and workflow tabs have filters, and the other cases
    // do nothing. On workflows, the search text is posted again so the list reloads with the
    // cleared flags.
    private void _lambda$setupNavRight$62(View view) {
        switch (currentTabPosition) {
            case R.id.checklistsFragment:
                break;
            case R.id.concludedChecklistsFragment:

                break;
            case R.id.scheduledChecklistsFragment:
                cleanSchedulesFilter();
                break;
            case R.id.workflowsFragment: {
                cleanWorkflowsFilter();
                workflowViewModel.getSearchWorkflowTextMutableLiveData().postValue(workflowViewModel.getSearchWorkflowTextMutableLiveData().getValue());
                break;
            }
        }
    }

    // Update-status observer. Deferred actions run first when the priority allows them. A higher
    // priority launches the matching update flow. A reported priority is then reset to NO_UPDATE,
    // and the trigger to NO_TRIGGER. With the feature flag off, nothing happens.
    private void onClearAttemptChanged(InstallStateUpdatedListener appUpdateInfo, UpdatePriority updatePriority) {
        if (FeatureFlags.isFeatureEnabled("feat_clf-12855_in-app-update-android", false)) {
            afterInAppUpdateValidation(updatePriority);
            if (updatePriority != UpdatePriority.NO_UPDATE && updatePriority != UpdatePriority.LEVEL_0) {
                MainInAppUpdateService.Companion.requestRightUpdateFlow(updatePriority, thisActivity, thisActivity, appUpdateInfo);
            }
            if (updatePriority != UpdatePriority.NO_UPDATE) {
                syncViewModel.setUpdatePriority(UpdatePriority.NO_UPDATE);
            }
            syncViewModel.setInAppUpdateTrigger(InAppUpdateCheckTrigger.NO_TRIGGER);
        }
    }

    // Banner flow listener. When the download finishes, the availability flag is cleared, so
    // showUpdateBanner hides the banner on the next resume, and the complete-update snackbar
    // appears.
    private void onInstallStateUpdated(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Preferences.setAvailableInAppUpdate(false);
            popupSnackbarForCompleteUpdate();
        }
    }

    // Starts a flexible update from the banner, clears the availability flag and hides the banner
    // at once.
    private void onUpdateBannerActionClick(InstallStateUpdatedListener appUpdateInfo, View view) {
        MainInAppUpdateService.Companion.startFlexibleUpdateFlow(thisContext, thisActivity, appUpdateInfo);
        Preferences.setAvailableInAppUpdate(false);
        binding.sectionLayout7.setVisibility(View.GONE);
    }

    private void onConnectionProblemConfirmed(DialogInterface dialog, int which) {
        dismissAlertDialogFragment();
    }

    private void onBuildZipError(String errorMessage) {
    }

    // Uses the same guard order as onSiengeServicesButtonClicked: login, required update, blocked
    // access, then the check-in rule. A feature flag chooses the classic or the compose unit list,
    // which gets 5 as its last argument where the services entry passes 4.
    private void onSiengeInspectionFormButtonClicked() {
        if (!isUserLoggedYet()) return;
        if (isRequireDataUpdateBeforeApplying && !shouldSkipUpdateData) {
            showRequiredUpdateData();
            return;
        }

        boolean isAccessBlocked = Access.isAccessBlocked();

        if (isAccessBlocked) {
            showOutOfTimeAlert();
            return;
        }
        if (verifyCanApplyWithoutCheckin()) {
            GrowthBookHandler.Companion.validateFilterUnitLocation(new GrowthBookHandler.GBListener() {
                @Override
                public void onFeatureOff() {
                    UnitListActivity.startActivityFromSienge(thisContext, false, 5);
                }

                @Override
                public void onFeatureOn() {
                    startActivity(UnitListComposeActivity.Companion.createIntent(thisContext, false, 5));
                }
            });
        }
    }

    private void onSiengeServicesButtonClicked() {
        if (!isUserLoggedYet()) return;
        if (isRequireDataUpdateBeforeApplying && !shouldSkipUpdateData) {
            showRequiredUpdateData();
            return;
        }

        boolean isAccessBlocked = Access.isAccessBlocked();

        if (isAccessBlocked) {
            showOutOfTimeAlert();
            return;
        }
        if (verifyCanApplyWithoutCheckin()) {
            GrowthBookHandler.Companion.validateFilterUnitLocation(new GrowthBookHandler.GBListener() {
                @Override
                public void onFeatureOff() {
                    UnitListActivity.startActivityFromSienge(thisContext, false, 4);
                }

                @Override
                public void onFeatureOn() {
                    startActivity(UnitListComposeActivity.Companion.createIntent(thisContext, false, 4));
                }
            });
        }
    }

    private void onStartLooseApButtonClicked() {
        startLoosePaButtonClicked();
    }


    // The SSO logout URL is read before LogoutHelper.performLogout runs, and a URL that is null,
    // empty or the literal "null" is ignored. A failure in this preparation is logged and logout
    // still goes ahead. LoginActivity starts first, then the SSO URL opens in a viewer.
    private void logout(Boolean shouldShowAnimation) {
        boolean goToUrlAfterLogout = false;
        String urlToRedirectAfterLogout = "";
        try {
            // keepGpsService is cleared first, so stopGpsTrackerService stops the tracker and does
            // not just consume the skip.
            keepGpsService = false;
            stopGpsTrackerService();
            if (SessionRepository.getSession().hasSSO() && SessionRepository.getSession().getUrlSSOLogout() != null
                    && !SessionRepository.getSession().getUrlSSOLogout().isEmpty()
                    && !SessionRepository.getSession().getUrlSSOLogout().equals("null")) {
                goToUrlAfterLogout = true;
                urlToRedirectAfterLogout = SessionRepository.getSession().getUrlSSOLogout();

            }
        } catch (Exception ex) {
            AppLogger.d("MainActivity_logout_preLogout", ex);
        }
         LogoutHelper.performLogout("MainActivity_logout", shouldShowAnimation);

        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        if (goToUrlAfterLogout) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlToRedirectAfterLogout)));
        }
    }

    // Does nothing when the menu is already open. The overlay fades in. The section layout runs in
    // a posted runnable, since it reads view positions, and gets the landscape flag as its mode.
    private void openFloatingButtons() {
        if (mIsFloatingOpen) {
            return;
        }

        mIsFloatingOpen = true;

        binding.divider.setAlpha(0f);
        binding.divider.setVisibility(View.VISIBLE);

        binding.divider.animate()
                .alpha(1f)
                .setDuration(200)
                .start();

        boolean xVisibility = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        binding.secondaryFab.post(() -> animateFloatingButtons(xVisibility));
    }

    // Indefinite snackbar anchored to a root view id. It stays until the user taps its action,
    // which installs the downloaded update.
    private void popupSnackbarForCompleteUpdate() {
        Snackbar snackbar = Snackbar.make(findViewById(2131362321), getString(2132018202), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(2132019064), view -> onCompleteUpdateClicked(view));
        snackbar.show();
    }

    // There are three paths. A pending one-shot sync-all request is cleared and then runs at once,
    // without a question. Without Wi-Fi while sync is set to Wi-Fi only, the user is asked whether
    // to sync anyway. Otherwise a plain confirmation is shown.
    private void proceedSyncAll() {
        if (UserPreferences.getShouldStartSyncAllChecklists()) {
            UserPreferences.setShouldStartSyncAllChecklists(false);
            startSyncAll = true;
            if (UserConfig.getBoolean("newSyncEnabled", false)) {
                ChecklistResponseBL.enqueueChecklistForGateway(this, true);
            } else {
                syncViewModel.observeInternetForChecklistSync(UserPreferences.isSyncOnlyOnWifi());
            }
            showIgnoreBatteryOptimizationsDialog();
        } else if (!ConnectivityChecker.hasWifi() && UserPreferences.isSyncOnlyOnWifi()) {
            dismissAlertDialogFragment();
            mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                    .setTitle(this.getString(2132019197))
                    .setSubTitle(this.getString(2132019176))
                    .setImage(R.drawable.ic_cloud_icon)
                    .setNeutralAction(this.getString(2132017325),
                            (dialog, which) -> onSyncAllCancelClick(dialog, which))
                    .setNeutralButtonTextColor(Color.GRAY)
                    .setPositiveAction(this.getString(R.string.btn_yes),
                            (dialog, which) -> onSyncAllClickWithoutWifiCheck(dialog, which))
                    .show();
        } else {
            mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                    .setTitle(this.getString(2132019349))
                    .setImage(R.drawable.ic_cloud_icon)
                    .setPositiveAction(this.getString(R.string.btn_yes),
                            (dialog, which) -> onSyncAllClick(dialog, which))
                    .setNegativeAction(this.getString(R.string.alert_dialog_soft_update_cta_later),
                            (dialog, which) -> dismissSyncAllDialog(dialog, which))
                    .setNegativeButtonTextColor(Color.GRAY)
                    .show();
        }
    }

    // Observer for schedule units. The filter list is rebuilt only when the count differs from the
    // cached list; the rebuild keeps selection by id from itemFilterScheduleUnitsSelected and is
    // then stored. A fetch with the same count leaves the list as it was.
    private void processScheduleUnitListFetch(List<Unit> units) {
        try {
            if (itemFilterScheduleUnits.size() != units.size()) {
                itemFilterScheduleUnits = new ArrayList<>();
                for (Unit unit : units) {
                    itemFilterScheduleUnits.add(new ItemFilter(unit.getId(), unit.getName(),
                            isIdSelected(itemFilterScheduleUnitsSelected, unit.getId())));
                }
                if (dialogFilterScheduleUnit != null) {
                    dialogFilterScheduleUnit.getMultipleAdapter().notifyDataSetChanged();
                }
                Preferences.setStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_UNIT,
                        GsonInstrumentation.toJson(new Gson(), itemFilterScheduleUnits));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Observer for workflow units. When the count differs, the list is rebuilt with the stored
    // unit id selected and that unit's name on the button, and finishedWorkflowUnitFetch is set
    // inside the rebuild.
    private void processWorkflowUnitListFetch(List<Unit> initialWorkflowUnitFetch) {
        this.initialWorkflowUnitFetch = initialWorkflowUnitFetch;
        try {
            if (itemFilterWorkflowUnits.size() != initialWorkflowUnitFetch.size()) {
                int workflowUnitIdSelected = UserPreferences.getWorkflowUnitIdSelected();
                itemFilterWorkflowUnits = new ArrayList<>();
                for (Unit unit : initialWorkflowUnitFetch) {
                    boolean selected = unit.getId() == workflowUnitIdSelected;
                    itemFilterWorkflowUnits.add(new ItemFilter(unit.getId(), unit.getName(), selected));
                    if (selected) {
                        setSpinnerLabel(binding.includedNavigation.workflowUnitLabel, unit.getName());
                    }
                }
                if (dialogFilterWorkflowUnit != null) {
                    dialogFilterWorkflowUnit.getMultipleAdapter().notifyDataSetChanged();
                }
                finishedWorkflowUnitFetch = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void recoveryActionPlans() {
        WorkManagerUtil.recoveryActionPlans();
    }

    private void recoveryFiles() {
        WorkManagerUtil.recoveryFiles();
    }

    // Instant form of closing: the state, overlay, icon and every section are reset and hidden.
    // Running animations are cancelled first, and a cancelled ViewPropertyAnimator does not run
    // its withEndAction runnable. onResume and onConfigurationChanged call this.
    private void resetAllFabs() {
        mIsFloatingOpen =false;
        binding.divider.setVisibility(View.GONE);
        binding.divider.setAlpha(0f);
        binding.divider.animate().cancel();
        binding.secondaryFab.setImageResource(R.drawable.ic_add_and_done);
        binding.secondaryFab.animate().cancel();


        View[] views = {
                binding.sectionLayout2, binding.sectionLayout1,
                binding.sectionLayout5, binding.sectionLayout4, binding.sectionLayout3
        };
        for (View view : views) {
            view.animate().cancel();
            view.setTranslationX(0);
            view.setTranslationY(0);
            view.setVisibility(View.GONE);
        }
    }

    // The expanded menu replaces addFab when the session has loose action plans, workflows, or an
    // enabled getSessionSienge(). && binds tighter than ||, so the null check and isEnabled form
    // one term. Otherwise addFab keeps the listener that onCreate set.
    private void setFloatingButton() {
        if (SessionRepository.getSession().hasLooseActionPlan() || SessionRepository.getSession().isHasWorkflow() || SessionRepository.getSession().getSessionSienge() != null && SessionRepository.getSession().getSessionSienge().isEnabled()) {
            binding.addFab.hide();
            binding.secondaryFab.show();

            binding.secondaryFab.setOnClickListener(view -> onFloatingButtonToggleClicked(view));

            binding.fabAction3.setOnClickListener(view -> onSiengeInspectionFormFabClicked(view));

            binding.fabAction4.setOnClickListener(view -> onSiengeServicesFabClicked(view));

            binding.fabAction2.setOnClickListener(view -> onChecklistFabClickedWithClose(view));

            binding.fabAction1.setOnClickListener(view -> onLooseApFabClicked(view));

            binding.fabAction5.setOnClickListener(view -> onWorkflowFabClicked(view));
        }
    }

    // Loads the stored checklist list. Gson returns null for missing or empty JSON, and null is
    // replaced by an empty list. Then both selected-id lists are refreshed from their flags and
    // checklists are queried for the selected units. The list is rebuilt, keeping selection by id,
    // when its count changed or the unit list is not empty, and is then stored again.
    private void setItemFilterChecklists() {
        String filterChecklist = Preferences.getStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_CHECKLIST);

        Type userType = new TypeToken<ArrayList<ItemFilter>>() {
        }.getType();
        itemFilterChecklists = new Gson().fromJson(filterChecklist, userType);

        if (itemFilterChecklists == null) {
            itemFilterChecklists = new ArrayList<>();
        }

        try {
            ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext()));
            getUnitSelectedItemFilter();
            getChecklistSelectedItemFilter();
            checklistList = checklistBL.getChecklistsForUnitsFromLocalRepository(itemFilterScheduleUnitsSelected);

            if (itemFilterChecklists.size() != checklistList.size() || itemFilterScheduleUnits.size() > 0) {
                itemFilterChecklists = new ArrayList<>();

                for (Checklist item : checklistList) {
                    itemFilterChecklists.add(new ItemFilter(item.getId(), item.getName(), isIdSelected(itemFilterChecklistsSelected, item.getId())));
                }
                if (dialogFilterChecklist != null) {
                    dialogFilterChecklist.getMultipleAdapter().notifyDataSetChanged();
                }

                Preferences.setStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_CHECKLIST, new Gson().toJson(itemFilterChecklists));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    // Loads the stored unit list, refreshes the selected checklist ids and asks UnitViewModel for
    // the units of those checklists. The answer arrives in processScheduleUnitListFetch.
    private void setItemFilterScheduleUnits() {
        String filter = Preferences.getStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_UNIT);

        Type userType = new TypeToken<ArrayList<ItemFilter>>() {
        }.getType();
        itemFilterScheduleUnits = new Gson().fromJson(filter, userType);
        if (itemFilterScheduleUnits == null) {
            itemFilterScheduleUnits = new ArrayList<>();
        }
        try {
            getChecklistSelectedItemFilter();
            unitViewModel.getScheduleUnitList(itemFilterChecklistsSelected);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Only for sessions with workflows. It marks the fetch unfinished and requests units, which
    // arrive in processWorkflowUnitListFetch.
    private void setItemFilterWorkflowUnits() {
        if (!SessionRepository.getSession().isHasWorkflow()) {
            return;
        }

        if (itemFilterWorkflowUnits == null) {
            itemFilterWorkflowUnits = new ArrayList<>();
        }

        finishedWorkflowUnitFetch = false;

        unitViewModel.getWorkflowUnitListFromRepository();
    }

    // Items are addressed by their position in menu_main, so reordering that menu changes which
    // item each rule controls. The item at position 3 shows on every tab except concluded.
    private void setMenuItemsVisibility(Menu menu) {
        menu.getItem(0).setVisible(currentTabPosition == R.id.scheduledChecklistsFragment ||
                currentTabPosition == 2131363041 ||
                currentTabPosition == R.id.reprovedEvaluationsFragment);

        menu.getItem(1).setVisible(currentTabPosition == 2131363048);

        menu.getItem(2).setVisible(currentTabPosition == R.id.workflowsFragment ||
                currentTabPosition == R.id.reprovedEvaluationsFragment);

        menu.getItem(3).setVisible(currentTabPosition != R.id.concludedChecklistsFragment);
    }

    // The drawer label follows whether the tracker is running. onResume and enableRoutes refresh
    // it.
    private void setRoutesOptionDrawerText() {
        binding.navigationView.getMenu()
                .findItem(R.id.acToogleRoute)
                .setTitle(getString(isGpsServiceStopped() ? 2132017209 : 2132018343));
    }

    // The session color is applied to the bars, FABs and bottom navigation only when it looks like
    // a color string, longer than three characters. The labels get a fixed color in portrait only,
    // since landscape hides them. Label visibility is applied in every case.
    private void setupColors() {
        systemColor = SessionRepository.getSession().getSystemColor();
        if (systemColor != null && systemColor.length() > 3) {
            int color = Color.parseColor(systemColor);
            screenUtils = new ScreenUtils(systemColor, getWindow());
            screenUtils.changeColor(getSupportActionBar(), binding.toolbar, binding.secondaryFab);
            screenUtils.changeAppBarColor(binding.appBarLayout);
            screenUtils.changeFabColor(binding.addFab);
            screenUtils.changeFabColor(binding.secondaryFab);

            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                int actionCheckListColor = ContextCompat.getColor(this, 2131099727);
                binding.textAction1.setTextColor(actionCheckListColor);
                binding.textAction2.setTextColor(actionCheckListColor);
                binding.textAction5.setTextColor(actionCheckListColor);
                binding.textAction3.setTextColor(actionCheckListColor);
                binding.textAction4.setTextColor(actionCheckListColor);
            }
            binding.fabAction2.setImageResource(2131231275);
            binding.fabAction1.setImageResource(2131231340);
            binding.fabAction5.setImageResource(2131231251);
            binding.fabAction4.setImageResource(2131231306);
            binding.fabAction3.setImageResource(2131231305);
            binding.fabAction1.setColorFilter(color);
            binding.fabAction2.setColorFilter(color);
            binding.fabAction5.setColorFilter(color);
            binding.fabAction4.setColorFilter(color);
            binding.fabAction3.setColorFilter(color);
            screenUtils.changeBottomNavigationViewColor(binding.bottomNavigation);
        }
        applyFabLabelVisibility();
    }


    // Builds the right-hand filter drawer from stored preferences: schedule units (fetched
    // asynchronously), checklists, order, unit type and region spinners, date range, switches and
    // workflow filters. Without regions in the session, the stored region choice is reset to 0.
    // Each clean calls it again, and it re-reads the preferences and rebinds every view.
    private void setupNavRight() {
        handleFiltersVisibility();
        // Nav Right - Schedule Unit
        setItemFilterScheduleUnits();
        setSpinnerLabel(binding.includedNavigation.scheduleUnitLabel, itemFilterScheduleUnits);
        binding.includedNavigation.scheduleUnitButton.setOnClickListener(view -> showScheduleUnitFilterDialog(view));
        // Nav Right - Schedule Checklist
        setItemFilterChecklists();
        setSpinnerLabel(binding.includedNavigation.checklistLabel, itemFilterChecklists);
        binding.includedNavigation.checklistButton.setOnClickListener(view -> showChecklistFilterDialog(view));
        // Nav Right - Schedule Order
        binding.includedNavigation.unitTypeSpinner.setAdapter(createUnitTypeSpinnerAdapter());
        if (SessionRepository.getSession().hasRegion()) {
            binding.includedNavigation.regionLayout.setVisibility(View.VISIBLE);
            binding.includedNavigation.regionSpinner.setAdapter(createRegionSpinnerAdapter());
        } else {
            binding.includedNavigation.regionLayout.setVisibility(View.GONE);
            Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION, 0);
            Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION_ID, 0);
        }

        // A stored position above the adapter count is not restored, and the spinner keeps its
        // default.
        if (Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_ORDER) <= binding.includedNavigation.orderSpinner.getAdapter().getCount()) {
            binding.includedNavigation.orderSpinner.setSelection(Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_ORDER));
        }

        if (!SessionRepository.getSession().hasUnitType()) {
            binding.includedNavigation.unitTypeLayout.setVisibility(View.GONE);
        }

        if (Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_UNIT_TYPE) <= binding.includedNavigation.unitTypeSpinner.getAdapter().getCount()) {
            binding.includedNavigation.unitTypeSpinner.setSelection(Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_UNIT_TYPE));
        }
        if (SessionRepository.getSession().hasRegion() && Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION) <= binding.includedNavigation.regionSpinner.getAdapter().getCount()) {
            binding.includedNavigation.regionSpinner.setSelection(Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION));
        }

        if (systemColor != null && systemColor.length() > 3) {
            screenUtils.changeSwitchCompatColor(binding.includedNavigation.hideDelayedSwitch);
            screenUtils.changeSwitchCompatColor(binding.includedNavigation.hideOutOfDateSwitch);
            screenUtils.changeSwitchCompatColor(binding.includedNavigation.hideApplyBeforeSwitch);
        }

        // Nav Right - Start Date & End Date
        long startDate = Preferences.getLongPreference(Preferences.KEY_FILTER_SCHEDULE_STARTDATE);
        // UTC calendars, seeded from the stored value or from now. The date listeners keep these
        // instances.
        Calendar calendarStartDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendarStartDate.setTimeInMillis(startDate > 0 ? Preferences.getLongPreference(Preferences.KEY_FILTER_SCHEDULE_STARTDATE) : new Date().getTime());
        DatePickerDialog.OnDateSetListener dateStartDialog = (datePicker, i, i1, i2) -> onScheduleStartDateSet(calendarStartDate, datePicker, i, i1, i2);
        // The label is based on the stored preference, so it shows "---" when no date is set, even
        // though the calendar holds now.
        binding.includedNavigation.startDateText.setText(Preferences.getLongPreference(Preferences.KEY_FILTER_SCHEDULE_STARTDATE) > 0 ? DateFormatsKt.formatDateUtc(calendarStartDate.getTime(), new DateFormatOptions()) : "---");
        binding.includedNavigation.startDateText.setOnClickListener(view -> showStartDatePicker(dateStartDialog, calendarStartDate, view));
        binding.includedNavigation.startDateText.setOnLongClickListener(view -> clearScheduleStartDate(view));

        long endDate = Preferences.getLongPreference(Preferences.KEY_FILTER_SCHEDULE_ENDDATE);
        Calendar calendarEndDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendarEndDate.setTimeInMillis(endDate > 0 ? Preferences.getLongPreference(Preferences.KEY_FILTER_SCHEDULE_ENDDATE) : new Date().getTime());
        DatePickerDialog.OnDateSetListener dateEndDialog = (datePicker, i, i1, i2) -> onScheduleEndDateSet(calendarEndDate, datePicker, i, i1, i2);
        binding.includedNavigation.endDateText.setText(Preferences.getLongPreference(Preferences.KEY_FILTER_SCHEDULE_ENDDATE) > 0 ? DateFormatsKt.formatDateUtc(calendarEndDate.getTime(), new DateFormatOptions()) : "---");
        binding.includedNavigation.endDateText.setOnClickListener(view -> showEndDatePicker(dateEndDialog, calendarEndDate, view));
        binding.includedNavigation.endDateText.setOnLongClickListener(view -> clearScheduleEndDate(view));

        // Nav Right - Switches
        binding.includedNavigation.hideDelayedSwitch.setChecked(Preferences.getBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_DELAYED));
        binding.includedNavigation.hideOutOfDateSwitch.setChecked(Preferences.getBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_OUTOFDATE));
        binding.includedNavigation.hideApplyBeforeSwitch.setChecked(Preferences.getBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_APPLYBEFORE));

        // Nav Right - Workflow Unit
        setSpinnerLabel(binding.includedNavigation.workflowUnitLabel, "");
        setItemFilterWorkflowUnits();
        binding.includedNavigation.workflowUnitButton.setOnClickListener(view -> showWorkflowUnitFilterDialog(view));

        // Nav Right - Hide Blocked & Late
        binding.includedNavigation.hideBlockedCheckbox.setChecked(UserPreferences.getBooleanPreference("FILTER_WORKFLOW_HIDE_BLOCKED"));
        binding.includedNavigation.workflowLayout.setVisibility(View.VISIBLE);
        binding.includedNavigation.lateCheckbox.setChecked(UserPreferences.getBooleanPreference("FILTER_WORKFLOW_LATE"));

        binding.includedNavigation.clearStartDateButton.setOnClickListener(view -> clearScheduleStartDate(view));
        binding.includedNavigation.clearEndDateButton.setOnClickListener(view -> clearScheduleEndDate(view));
        binding.includedNavigation.getRoot().findViewById(R.id.button_filter).setOnClickListener(view -> applyFilters(view));
        binding.includedNavigation.getRoot().findViewById(R.id.button_filter_clean).setOnClickListener(view -> _lambda$setupNavRight$62(view));
        handleFiltersOnTabs();
    }

    // Adds two LiveData observers: the no-completed-checklists signal, and the in-app update
    // status, which carries the install listener used for flexible updates.
    private void setupObservers() {
        listChecklistViewModel.getNoChecklistsCompletedToSync()
                .observe(this, noChecklistsCompleted -> onNoChecklistsCompletedToSyncChanged(noChecklistsCompleted));

        InstallStateUpdatedListener cleanAttemptObserver = state -> onClearAttemptState(state);
        syncViewModel.getUpdateStatus().observe(this, result -> onClearAttemptChanged(cleanAttemptObserver, result));
    }

    private void showAlreadyInSyncDialog() {
        SimpleMessageDialog alertDialog = new SimpleMessageDialog().build(this);
        alertDialog.show();
        alertDialog.setBigIcon(2131231372, null);
        alertDialog.setTitleText(getString(2132019199));
        alertDialog.setLongMessageText(getString(2132019198));
        alertDialog.setPrimaryButton(getString(2132017710), new SimpleMessageDialog.TextButtonListener() {
            @Override
            public void onTextButtonClick() {
            }
        });
    }

    private void showForcedLogoutDialog() {
        if (mAlertDialogCustom != null && mAlertDialogCustom.isVisible()) {
            return;
        }
        String color = SessionManager.getSystemColor();

        int theBackGroundColorForButton = Color.GRAY;
        if (color != null && color.length() > 3) {
            try {
                theBackGroundColorForButton = Color.parseColor(color);
            } catch (Exception ignored) {
            }
        }

        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(2131231339)
                .setTitle(getString(2132019117))
                .setSubTitle(getString(2132019116))
                .setVerticalPositiveAction(getString(2132019366), () -> onForcedLogoutConfirm())
                .setVerticalPositiveButtonTextColor(theBackGroundColorForButton)
                .setCancelableFromOutside(false)
                .show();
    }

    /**
     * Dialog para instruir a desativar o modo de economia de bateria (modo de economia de energia)
     */
    private void showIgnoreBatteryOptimizationsDialog() {
        try {
            final String packageName = getPackageName();
            final PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(packageName) && pm.isPowerSaveMode() && Preferences.getShouldShowIgnoreBatteryOptimizationsDialog()) {
                dismissAlertDialogFragment();
                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setImage(2131231367)
                        .setTitle(getString(2132019041))
                        .setSubTitle(getString(2132019040))
                        .setVerticalPositiveAction(getString(2132019039), new AlertDialogCustom.VerticalPositiveClickListener() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                                intent.setData(Uri.parse("package:" + packageName));
                                startActivity(intent);
                                Preferences.setLastDayShowIgnoreBatteryOptimizationsDialog();
                            }
                        })
                        .setVerticalNeutralAction(getString(2132019038))
                        .show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Logout confirmation. Only the positive button logs out, and tapping outside closes the
    // dialog.
    private void showLogoutAlert() {
        dismissAlertDialogFragment();
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(2131231357)
                .setTitle(getString(2132017321))
                .setSubTitle(getString(2132018624))
                .setNegativeAction(getString(2132017391), (dialogInterface, i) -> onLogoutNegativeClick(dialogInterface, i))
                .setPositiveAction(getString(2132017213), (dialogInterface, i) -> onLogoutPositiveClick(dialogInterface, i))
                .setPositiveButtonTextColor(ContextCompat.getColor(this, 2131099725))
                .setNegativeButtonTextColor(ContextCompat.getColor(this, 2131099733))
                .setCancelableFromOutside(true)
                .show();
    }

    // Cannot be closed by tapping outside. Its only button logs out.
    private void showNeedLoginAgainAlert() {
        dismissAlertDialogFragment();
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(2131231357)
                .setTitle(getString(2132017321))
                .setSubTitle(getString(2132017298))
                .setNeutralAction(getString(2132018269), (dialog, which) -> onNeedLoginAgainNeutralClick(dialog, which))
                .setNeutralButtonTextColor(ContextCompat.getColor(this, 2131099727))
                .setCancelableFromOutside(false)
                .show();
    }

    private void showNeedLoginAgainSyncAlert() {
        dismissAlertDialogFragment();
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(2131231357)
                .setTitle(getString(2132019320))
                .setSubTitle(getString(2132018833))
                .setNeutralAction(getString(2132018269), (dialog, which) -> onNeedLoginAgainSyncNeutralClick(dialog, which))
                .setNeutralButtonTextColor(ContextCompat.getColor(this, 2131099727))
                .setCancelableFromOutside(false)
                .show();
    }

    private void showOutOfTimeAlert() {
        dismissAlertDialogFragment();
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(2131231363)
                .setTitle(getString(2132017180))
                .setPositiveAction(getString(2132018269), (dialogInterface, i) -> onOutOfTimePositiveClick(dialogInterface, i))
                .setPositiveButtonTextColor(Color.GRAY)
                .show();
    }

    // Adds the observer, then asks for the count, which onPendingChecklistsCounted handles.
    // onCreate calls this once.
    private void showPendingChecklistsAlert() {
        listChecklistViewModel.getCountPendingChecklistsMutableLiveData()
                .observe(this, count -> onPendingChecklistsCounted(count));
        listChecklistViewModel.countPendingChecklists();
    }

    // addFab is shown first, then swapped for secondaryFab when the expanded menu applies, using
    // the same condition as setFloatingButton.
    private void showRightFab() {
        binding.addFab.show();
        Session session = SessionRepository.getSession();

        boolean viewToShow = session.hasLooseActionPlan() || session.isHasWorkflow() || session.getSessionSienge() != null && session.getSessionSienge().isEnabled();

        if (viewToShow) {
            binding.addFab.hide();
            binding.secondaryFab.show();
        }
    }

    // The route dialogs are not assigned to mAlertDialogCustom, unlike most dialogs here.
    private void showRouteEndDialog() {
        AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(2132019296))
                .setSubTitle(getString(2132018781))
                .setImage(2131231358)
                .setNeutralAction(getString(2132017325), (dialog, which) -> onRouteEndNeutralClick(dialog, which))
                .setNeutralButtonTextColor(Color.GRAY)
                .setPositiveAction(getString(2132017349), (dialog, which) -> onRouteEndPositiveClick(dialog, which))
                .show();
    }

    private void showRouteStartDialog() {
        AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(2132019299))
                .setSubTitle(getString(2132018782))
                .setImage(2131231358)
                .setNeutralAction(getString(2132017325), (dialog, which) -> onRouteStartNeutralClick(dialog, which))
                .setNeutralButtonTextColor(Color.GRAY)
                .setPositiveAction(getString(2132017350), (dialog, which) -> onRouteStartPositiveClick(dialog, which))
                .show();
    }

  // The banner shows while the stored flag says an in-app update is available. Its button starts
  // the flexible flow with a listener that reacts when the download completes.
  private void showUpdateBanner() {
    MainActivity _mainActivity = this;
    if (Preferences.getAvailableInAppUpdate()) {
      binding.sectionLayout7.setVisibility(View.VISIBLE);

      InstallStateUpdatedListener installStateListener = state -> _mainActivity.onInstallStateUpdated(state);

      binding.actionButton.setOnClickListener(view -> _mainActivity.onUpdateBannerActionClick(installStateListener, view));
    } else {
      binding.sectionLayout7.setVisibility(View.GONE);
    }
  }

  // Opens the concluded tab through the checklistResponseId branch of handleIntent.
  public static void startActivityChecklistId(final Context context, final int checklistId, final boolean
    keepGPS) {
    keepGpsService = keepGPS;
    final Intent intent = new Intent(context, MainActivity.class);
    intent.putExtra("checklistResponseId", checklistId);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }

  // Restarts the home screen after the tutorial flags are cleared. The new instance runs
  // showTutorial in onStart.
  public static void startActivityTutorial(final Context context, final boolean keepGPS) {
    keepGpsService = keepGPS;
    final Intent mainActivity = new Intent(context, MainActivity.class);
    mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(mainActivity);
  }

  // Last step before a checklist opens. A checklist limited to a perimeter is blocked when the
  // coordinates fall outside the unit's fence radius. Otherwise, pending schedules for this unit
  // and checklist are offered first; with none, ChecklistActivity opens and this activity
  // finishes. checklistResponseId is 0 when the checklist has no response.
  private void startChecklist(Checklist checklist, String lat, String lng, String imei, final int unitId) {
    final int checklistId = checklist.getId();
    final int checklistResponseId = checklist.getChecklistResponse() != null ? checklist.getChecklistResponse().getId() : 0;
    if (checklist.isBlocksStartOutsidePerimeter() &&
      !GpsUtils.isInLimitDigitalFence(
        unitId,
        checklist.getChecklistResponse(),
        lat,
        lng,
        SessionRepository.getSession().getDigitalFenceRadius())) {
      mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
        .setImage(2131231358)
        .setTitle(getString(2132018346))
        .setSubTitle(getString(2132018824))
        .setPositiveAction(getString(2132019018), MainActivity::onBlockedStartDialogClose)
        .show();
    } else {
      if (MiscUtils.hasPendingScheduleChecklists(unitId, checklistId)) {
        dismissAlertDialogFragment();

        // The unit name only fills the dialog text. Any error while loading the unit leaves the
        // name unset.
        try {
          UnitBL unitBL = new UnitBL(new UnitLocalRepository());
          checklist.setUnitName(unitBL.getUnitById(unitId).getName());
        } catch (Exception e) {
          e.printStackTrace();
        }

        MainActivity _mainActivity = this;
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
          .setImage(2131231365)
          .setTitle(getString(2132019352))
          .setSubTitle(String.format(getString(2132018898),
                  checklist.getUnitName(), checklist.getName()))
          .setPositiveAction(getString(2132018496), (dialog, which) -> {
            _mainActivity.onPendingScheduleConfirmClick(unitId, checklistId, dialog, which);
          })
          .setNegativeAction(getString(2132017414), (dialog, which) -> {
            _mainActivity.onPendingScheduleDeclineClick(checklistId, checklistResponseId, unitId, lat, lng, imei, checklist, dialog, which);
          })
          .setNeutralAction(getString(2132017189), MainActivity::onPendingScheduleCancelClick)
          .setNegativeButtonTextColor(Color.GRAY)
          .setNeutralButtonTextColor(Color.GRAY)
          .show();
      } else {
        ChecklistActivity.startActivityFromWorkflow(MainActivity.this, checklistId, checklistResponseId, unitId, 0, lat, lng, imei, false, checklist.isShowCategoryScore());
        finish();
      }
    }
  }

  /**
   * Inicia a activity de atualização de dados
   */
  private void startUpdateDataActivity() {
    if (!ConnectionUtils.isOnline()) {
      showConnectionProblemDialog();
      return;
    }

    boolean useIncrementalUpdate = UserConfig.getBoolean("incrementalUpdate", false);
    if (useIncrementalUpdate) {
      startActivity(new Intent(getApplicationContext(), UpdateActivity.class));
    } else {
      startActivity(new Intent(getApplicationContext(), NewUpdateDataActivity.class));
    }
  }

  // Subscribes the device to FirebaseMessaging topics for all users, for the company and for
  // department combinations. Failures are printed.
  private void subscribeToFirebaseTopics() {
    try {
      if (SessionRepository.getSession().getUserId() == 30357) {
        FirebaseMessaging.getInstance().subscribeToTopic("topic_android_checklist_debug");
      }

      FirebaseMessaging.getInstance().subscribeToTopic("topic_android_checklist_geral");
      FirebaseMessaging.getInstance().subscribeToTopic(String.format("topic_android_checklist_company_%s", SessionRepository.getSession().getStringCompanyId()));

      int languageId = SessionRepository.getSession().getLanguageId();
      int userType = SessionRepository.getSession().getUserType();
      String companyId = SessionRepository.getSession().getStringCompanyId();

      // Each department adds four topics built from company, department, user type and language.
      // For example, company "7", department 3, user type 2 and language 1 give
      // "COMPANY_7_DEPARTMENT_3_USERTYPE_2_LANGUAGE_1". Admins also get the same four with an
      // ADMIN_ prefix. With no departments, none of the loop topics is subscribed.
      for (int departmentId : SessionRepository.getSession().getDepartments()) {
        FirebaseMessaging.getInstance().subscribeToTopic(String.format(Locale.getDefault(), "COMPANY_%s_LANGUAGE_%d", companyId, languageId));
        FirebaseMessaging.getInstance().subscribeToTopic(String.format(Locale.getDefault(), "COMPANY_%s_DEPARTMENT_%d_LANGUAGE_%d", companyId, departmentId, languageId));
        FirebaseMessaging.getInstance().subscribeToTopic(String.format(Locale.getDefault(), "COMPANY_%s_USERTYPE_%d_LANGUAGE_%d", companyId, userType, languageId));
        FirebaseMessaging.getInstance().subscribeToTopic(String.format(Locale.getDefault(), "COMPANY_%s_DEPARTMENT_%d_USERTYPE_%d_LANGUAGE_%d", companyId, departmentId, userType, languageId));

        if (SessionRepository.getSession().isAdmin()) {
          FirebaseMessaging.getInstance().subscribeToTopic(String.format(Locale.getDefault(), "ADMIN_COMPANY_%s_LANGUAGE_%s", companyId, languageId));
          FirebaseMessaging.getInstance().subscribeToTopic(String.format(Locale.getDefault(), "ADMIN_COMPANY_%s_DEPARTMENT_%s_LANGUAGE_%s", companyId, departmentId, languageId));
          FirebaseMessaging.getInstance().subscribeToTopic(String.format(Locale.getDefault(), "ADMIN_COMPANY_%s_USERTYPE_%s_LANGUAGE_%s", companyId, userType, languageId));
          FirebaseMessaging.getInstance().subscribeToTopic(String.format(Locale.getDefault(), "ADMIN_COMPANY_%s_DEPARTMENT_%s_USERTYPE_%s_LANGUAGE_%s", companyId, departmentId, userType, languageId));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void syncAllChecklists() {
    startSyncAll = true;
    syncViewModel.checkInAppUpdateFromSync();
  }

  // Resume-time sync. A pending one-shot sync-all request is consumed and runs through the
  // pipeline that newSyncEnabled selects. Otherwise the gateway queue is filled and the old
  // pipeline watches connectivity with the Wi-Fi setting, both whatever newSyncEnabled says.
  private void syncAllChecklistsByGB() {
    startSyncAll = true;
    if (UserPreferences.getShouldStartSyncAllChecklists()) {
      UserPreferences.setShouldStartSyncAllChecklists(false);
      if (UserConfig.getBoolean("newSyncEnabled", false)) {
        ChecklistResponseBL.enqueueChecklistForGateway(this, true);
      } else {
        syncViewModel.observeInternetForChecklistSync(false);
      }
    } else {
      ChecklistResponseBL.enqueueChecklistForGateway(this);
      syncViewModel.observeInternetForChecklistSync(UserPreferences.isSyncOnlyOnWifi());
    }
  }

  /**
   * Desmarca todas as checklists
   */
  private void unselectAllChecklist() {
    // Only the checklist dialog's clean button reaches this, so dialogFilterChecklist is set. The
    // cleared list is stored at once, while selections are stored only on OK.
    if (itemFilterChecklists != null) {
      dialogFilterChecklist.unselectCheckBoxSelectAll();
      for (ItemFilter currentItem : itemFilterChecklists) {
        currentItem.setSelected(false);
      }
      itemFilterChecklistsSelected = new ArrayList<>();
      Preferences.setStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_CHECKLIST, GsonInstrumentation.toJson(new Gson(), itemFilterChecklists));
    }
  }

  /**
   * Desmarca todas as unidades do dialog de Filtrar Agendamentos
   */
  private void unselectAllScheduleUnits() {
    // Same as unselectAllChecklist, for the schedule unit dialog and list.
    if (itemFilterScheduleUnits != null) {
      dialogFilterScheduleUnit.unselectCheckBoxSelectAll();
      for (ItemFilter currentItem : itemFilterScheduleUnits) {
        currentItem.setSelected(false);
      }
      itemFilterScheduleUnitsSelected = new ArrayList<>();
      Preferences.setStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_UNIT, GsonInstrumentation.toJson(new Gson(), itemFilterScheduleUnits));
    }
  }

  /**
   * Desmarca todas as unidades do dialog de Filtrar Realização
   */
  private void unselectAllWorkflowUnits() {
    // The stored workflow unit id is reset to 0 even when the list is null.
    if (itemFilterWorkflowUnits != null) {
      dialogFilterWorkflowUnit.unselectCheckBoxSelectAll();
      for (ItemFilter currentItem : itemFilterWorkflowUnits) {
        currentItem.setSelected(false);
      }
    }
    UserPreferences.setWorkflowUnitIdSelected(0);
    isFilteringWorkflows();
  }

  // Guard order: unsent or started checklists, a sync block, the training database, login, then
  // the check-in rule; each failing guard shows its own message. After that, the version check
  // decides between the soft-update prompt and starting the update.
  private void updateData() {
    if (!isUpdatePossible()) {
      return;
    }

    if (MyApplication.blockSync()) {
      showBlockSyncAlert();
      return;
    }

    // Não atualiza os dados quando o banco ativo é o _checklist.db
    if (LocalRepository.getActiveDatabaseName().equals("_checklist.db")) {
      showSnackBar(getString(2132018791));
      return;
    }

    if (!isUserLoggedYet()) return;

    if (!verifyCanApplyWithoutCheckin()) return;

    MainActivity _mainActivity = this;
    new VersionAlertChecker(_mainActivity::onVersionChecked)
            .checkNewVersion();
  }

  // Same guards as updateData, except the unsent-checklist check. UpdateSchedulesActivity then
  // opens without a version check.
  private void updateSchedules() {
    if (MyApplication.blockSync()) {
      showBlockSyncAlert();
      return;
    }

    // Não atualiza os dados quando o banco ativo é o _checklist.db
    if (LocalRepository.getActiveDatabaseName().equals("_checklist.db")) {
      showSnackBar(getString(2132018791));
      return;
    }

    if (!isUserLoggedYet()) return;

    if (!verifyCanApplyWithoutCheckin()) return;

    Intent intent = new Intent(getApplicationContext(), UpdateSchedulesActivity.class);
    startActivity(intent);
  }

  // Sets both hard-delete flags on MyApplication and dispatches HardDeleteChecklistsJob at
  // startup.
  private void validateHardDelete() {
    MyApplication.setHardDeleteLocalFiles(true);
    MyApplication.setHardDelete(true);
    new HardDeleteChecklistsJob().dispatch(thisContext);
  }

  // Sets the sync-all flag, then starts the check whose result reaches afterInAppUpdateValidation.
  private void validateInAppUpdateBeforSyncAll() {
    tryedToProceedSyncAll = true;
    syncViewModel.checkInAppUpdateFromSyncAll();
  }

  private void validateInAppUpdateBeforUpdateData() {
    tryedToUpdate = true;
    syncViewModel.checkInAppUpdateFromUpdateData();
  }

  private void validateInAppUpdateBeforeSyncAllChecklistsByGB() {
    tryedToSyncAllChecklistsByGB = true;
    syncViewModel.checkInAppUpdateFromSync();
  }

  // Requests READ_PHONE_STATE with request code 1249, only when it is not already granted.
  public void askPhoneStatePermission() {
    // Solicita a permissão de leitura do estado do telefone caso ainda não tenha sido concedida
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1249);
    }
  }

  /**
   * Verifica a ultima atualização de dados
   */
  public void checkLastUpdate() {
    // Suggests an update only when the last one is more than 24 hours old, nothing is unsent or
    // started, and the device is online. If the session requires updating before applying and
    // skipping is off, the required-update flag is set and its dialog is shown. Otherwise an
    // optional prompt offers update, hide or cancel.
    if (DateTimeUtil.lastUpdateWasMoreThan24h()) {
      try {
        UnitBL unitBL = new UnitBL(new UnitLocalRepository());
        ChecklistBL checklistBL = new ChecklistBL(new ChecklistRemoteRepository(new Checklist()), new ChecklistLocalRepository());
        ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(),
                checklistBL, unitBL);
        // Somente exibe se não há checklists iniciados ou faltando envio
        if (!checklistResponseBL.hasChecklistsConcludedOrFailToSync()) {
          Long numChecklistStarted = checklistResponseBL.hasChecklistStarted();
          if (numChecklistStarted == 0) {
            if (ConnectionUtils.isOnline()) {
              if (SessionRepository.getSession().isRequireDataUpdateBeforeApplying() && !shouldSkipUpdateData) {
                isRequireDataUpdateBeforeApplying = true;
                showRequiredUpdateData();
              } else {
                MainActivity _mainActivity = this;
                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setImage(2131231373)
                        .setSubTitle(getString(2132019180))
                        .setPositiveAction(getString(2132017195), _mainActivity::onLastUpdateConfirmed)
                        .setNeutralAction(getString(2132017201), MainActivity::onLastUpdateHidden)
                        .setNeutralButtonTextColor(Color.GRAY)
                        .setNegativeAction(getString(2132017189), MainActivity::dismissLastUpdateDialog)
                        .setNegativeButtonTextColor(Color.GRAY)
                        .show();
              }
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  // Resets every schedule filter preference to its default: hide apply-before becomes true, all
  // others off or 0. It also empties the lists in memory, reloads the scheduled tab, closes the
  // drawer and rebuilds the drawer from the reset values.
  public void cleanSchedulesFilter() {
    Preferences.setBooleanPreference(Preferences.KEY_FILTER_SCHEDULE, false);
    Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_ORDER, 0);
    Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_EVALUATION_ID, 0);
    Preferences.setBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_DELAYED, false);
    Preferences.setBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_OUTOFDATE, false);
    Preferences.setBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_APPLYBEFORE, true);
    Preferences.setLongPreference(Preferences.KEY_FILTER_SCHEDULE_STARTDATE, 0);
    Preferences.setLongPreference(Preferences.KEY_FILTER_SCHEDULE_ENDDATE, 0);
    Preferences.setStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_UNIT, "");
    Preferences.setStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_CHECKLIST, "");
    Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_UNIT_TYPE, 0);
    Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_UNIT_TYPE_ID, 0);
    Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION, 0);
    Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION_ID, 0);
    binding.includedNavigation.searchText.setText("");
    itemFilterScheduleUnits = new ArrayList<>();
    itemFilterChecklists = new ArrayList<>();
    itemFilterScheduleUnitsSelected = new ArrayList<>();
    itemFilterChecklistsSelected = new ArrayList<>();

    // Recarrega fragmento atual
    navController.popBackStack(R.id.scheduledChecklistsFragment, true);
    navController.navigate(R.id.scheduledChecklistsFragment);

    // Fecha o menu lateral após uso
    if (binding.drawerLayout.isDrawerOpen(binding.includedNavigation.navigationView)) {
      binding.drawerLayout.closeDrawer(GravityCompat.END);
    }
    setupNavRight();
  }

  // Workflow version of the reset. setupNavRight then requests the workflow units again, because
  // the list was replaced.
  public void cleanWorkflowsFilter() {
    UserPreferences.setBooleanPreference("FILTER_WORKFLOW", false);
    UserPreferences.setWorkflowUnitIdSelected(0);
    UserPreferences.setBooleanPreference("FILTER_WORKFLOW_HIDE_BLOCKED", false);
    UserPreferences.setBooleanPreference("FILTER_WORKFLOW_LATE", false);
    binding.includedNavigation.lateCheckbox.setChecked(false);
    itemFilterWorkflowUnits = new ArrayList<>();

    // Recarrega fragmento atual
    navController.popBackStack(R.id.workflowsFragment, true);
    navController.navigate(R.id.workflowsFragment);

    // Fecha o menu lateral após uso
    if (binding.drawerLayout.isDrawerOpen(binding.includedNavigation.navigationView)) {
      binding.drawerLayout.closeDrawer(GravityCompat.END);
    }
    setupNavRight();
  }

  // The placeholder comes first, then region names in regionList order, so spinner position p is
  // regionList index p - 1. If loading fails, only the names added before the failure remain.
  public ArrayAdapter<String> createRegionSpinnerAdapter() {
    String strSelect = getResources().getString(2132019127);

    List<String> regionname = new ArrayList<>();

    regionname.add(strSelect);

    try {
      RegionBL spinnerBl = new RegionBL(new RegionLocalRepository());
      regionList = spinnerBl.getRegionsFromLocalRepository();

      for (Region r : regionList) {
        regionname.add(r.getName());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    ArrayAdapter<String> adapter;
    adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, regionname);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    return adapter;
  }

  // Same layout as createRegionSpinnerAdapter, for unit types.
  public ArrayAdapter<String> createUnitTypeSpinnerAdapter() {
    String strSelect = getResources().getString(2132019127);

    List<String> unitTypename = new ArrayList<>();

    unitTypename.add(strSelect);

    try {
      UnitTypeBL spinnerBl = new UnitTypeBL(new UnitTypeLocalRepository());
      unitTypeList = spinnerBl.getUnitTypesFromLocalRepository();

      for (UnitType ut : unitTypeList) {
        unitTypename.add(ut.getName());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    ArrayAdapter<String> adapter;
    adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, unitTypename);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    return adapter;
  }

  /** Enfileira o Worker que sobe o dump do banco de dados */
  public void dailyUploadDumpTest() {
    String databaseName = getApplication().getDatabasePath(Constant.databaseName()).getName();
    String companyId = SessionRepository.getSession().getStringCompanyId();
    String userId = SessionRepository.getSession().getStringUserId();

    final Data inputData = new Data.Builder()
            .putString("database_name_key", databaseName)
            .putString("company_id_key", companyId)
            .putString("user_id_key", userId)
            .build();

    final OneTimeWorkRequest dumpUploaderWorkRequest =
            new OneTimeWorkRequest.Builder(DumpWorker.class)
                    .setInputData(inputData)
                    .build();

    WorkManager.getInstance(this).enqueue(dumpUploaderWorkRequest);
  }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    // Creates a new AppUpdateManager on each call.
    public AppUpdateManager getAppUpdateManager() {
        return AppUpdateManagerFactory.create(this);
    }

    // The order matters. The binding must exist before setupColors, UnitViewModel before
    // setupNavRight, which requests units, and setupTabLayout before handleIntent, which selects
    // tabs through the NavController.
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (RootUtil.isDeviceRooted()) {
            Toast.makeText(this, getString(2132018880), Toast.LENGTH_LONG).show();
            finish();
        }
        binding = DataBindingUtil.setContentView(this, getLayoutResource());
        binding.addFab.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        ForegroundUtils.init(getApplication()).addListener(this);
        setupColors();

        workflowViewModel = new ViewModelProvider(this).get(WorkflowViewModel.class);
        listChecklistViewModel = new ViewModelProvider(this).get(ListChecklistViewModel.class);
        checklistReprovedViewModel = new ViewModelProvider(this).get(ChecklistReprovedViewModel.class);
        routesViewModel = new ViewModelProvider(this).get(RoutesViewModel.class);
        syncViewModel = new ViewModelProvider(this).get(SyncViewModel.class);
        userConfigViewModel = new ViewModelProvider(this).get(UserConfigViewModel.class);

        final MainActivity activity = this;

        unitViewModel = new ViewModelProvider(this).get(UnitViewModel.class);
        // The observers are attached here, before setupNavRight triggers the unit fetches.
        unitViewModel.getScheduleUnitList().observe(this, list -> activity.processScheduleUnitListFetch(list));
        unitViewModel.getWorkflowUnitList().observe(this, list -> activity.processWorkflowUnitListFetch(list));
        syncPayloadViewModel = new ViewModelProvider(this).get(SyncPayloadViewModel.class);
        recoveryViewModel = new ViewModelProvider(this).get(RecoveryViewModel.class);
        // Clears the in-sync marks an interrupted sync left, before the in-app update check and the
        // media sync start further down.
        syncViewModel.cleanInSyncField();

        MainInAppUpdateService.Companion.validateAvailableInAppUpdate(this, new PreferencesInAppUpdateVisibility());
        callDeleteDuplicatedSchedules();
        binding.addFab.setOnClickListener(view -> activity.onChecklistFabClicked(view));
        binding.navigationView.setNavigationItemSelectedListener(this);
        setFloatingButton();
        setupNavRight();
        setupTabLayout();
        handleIntent();
        checkForPrivacyPolicy();
        checkForAccountManager();
        subscribeToFirebaseTopics();
        isHomologConstants();
        checkPaymentAlert();
        checkLastUpdate();
        FirebaseUtil.getAndSendFirebaseToken();
        getRealTimeConfig();
        getBlockSyncConfig();
        getSendDailyLogConfig();
        getUpdateSchedulesConfig();
        recoveryActionPlans();
        callRecoveryMediasToS3();
        showPendingChecklistsAlert();
        getWorkflowBypassConfig();
        getAutoSelectUnitsAndChecklists();
        setupObservers();
        IntercomTracker.Events.ensureRegistered();
        validateHardDelete();

        // Two flags feed SyncViewModel's rules for media over cellular: one forces media sync on
        // cellular, the other allows it by configuration. Each callback sets the matching boolean.
        GrowthBookHandler.Companion companion = GrowthBookHandler.Companion;
        companion.validateForceSyncMediaOnCelularInternet(new GrowthBookHandler.GBListener() {
            @Override
            public void onFeatureOff() {
                syncViewModel.setForceSyncMediaOnCellular(false);
            }

            @Override
            public void onFeatureOn() {
                syncViewModel.setForceSyncMediaOnCellular(true);
            }
        });
        companion.validateSyncMediaOnCelularInternetByConfig(new GrowthBookHandler.GBListener() {
            @Override
            public void onFeatureOff() {
                syncViewModel.setSyncMediaOnCellularByConfig(false);
            }

            @Override
            public void onFeatureOn() {
                syncViewModel.setSyncMediaOnCellularByConfig(true);
            }
        });

        // With the new media sync flag on, uploads are scheduled through SyncFilesToS3Worker.
        // Otherwise the view model watches connectivity to sync files.
        if (FeatureFlags.isFeatureEnabled("feat_clf-23070_enable_new_sync_media_methods", false)) {
            SyncFilesToS3Worker.scheduleNextExecution(this);
        } else {
            syncViewModel.observeInternetStatusToSyncFiles();
        }
        checkInAppUpdate();

        Observer<File> dumpObserver = file -> activity.onDatabaseDumpFileCreated(file);
        DatabaseDumper.Companion dumper = DatabaseDumper.Companion;
        dumper.init(MyApplication.getAppContext());
        dumper.setDatabaseName(Constant.databaseName());
        // Passes the async dump flag to SyncViewModel. The flag defaults to true when its value is
        // unknown.
        syncViewModel.enableIoCoroutineScope(FeatureFlags.isFeatureEnabled("feat_CLF-23480_dump-zip-assincrono", true));

        startedContinuedOnWebViewModel = new ViewModelProvider(this).get(StartedOnWebViewModel.class);
        continuedOnWebViewModel = new ViewModelProvider(this).get(ContinuedOnWebViewModel.class);
        syncRoutes();
        // The left drawer stays locked closed. Only the right-hand filter drawer opens, and only
        // on the tabs that unlock it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START);
        askPhoneStatePermission();
        MyApplication.startNewRelic();
        enableAlertNotifications();
        // Schedules the queue with a delay of 0 ms.
        QueueScheduler.Companion.schedule(getApplicationContext(), 0L);
        if (FeatureFlags.isFeatureEnabled("feat_clf-28239_gerar_plano_acao_checklist_em_andamento", false)) {
            new ActionPlanSyncSchedulerJob().dispatch(getApplicationContext());
        }
        if (!UserConfig.getBoolean("newSyncEnabled", false)) {
            recoveryFiles();
        }
    }

    // Stops the tracker unless keepGpsService asks to skip one stop, and removes the
    // ForegroundUtils listener.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopGpsTrackerService();
        ForegroundUtils.get(this).removeListener(this);
    }


    // QR results. When SelectUnit is set, the unit list opens instead. Otherwise the code is tried
    // as a unit code, then as a unit-checklist code. An unhandled code or a failed scan shows "not
    // found", except result code 16, which returns silently.
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == TAG_REQUEST_QR_CODE) {
            if (resultCode == CommonStatusCodes.SUCCESS && intent != null) {

                final Barcode barcodeResult = intent.getParcelableExtra("Barcode");
                boolean isSelectUnit = intent.getBooleanExtra("SelectUnit", false);

                if (isSelectUnit) {
                    GrowthBookHandler.Companion.validateFilterUnitLocation(new GrowthBookHandler.GBListener() {
                        @Override
                        public void onFeatureOn() {
                            startActivity(UnitListComposeActivity.Companion.createIntent(thisContext, true, null));
                        }

                        @Override
                        public void onFeatureOff() {
                            UnitListActivity.startActivity(thisContext, true);

                        }
                    });
                    return;
                }
                if (goToChecklistListActivity(barcodeResult))
                    return;
                if (goToChecklistApplicationActivity(barcodeResult))
                    return;

            }
            if (resultCode == 16) {
                return;
            }
            showSnackBar(getString(R.string.not_found));
            return;
        }

        // A result with TAG_SYNC_ALL true shows the concluded tab and continues with
        // proceedSyncAll.
        if (requestCode == 256 && intent != null && intent.hasExtra("TAG_SYNC_ALL")) {
            boolean syncAll = intent.getBooleanExtra("TAG_SYNC_ALL", false);
            if (syncAll) {
                binding.bottomNavigation.setSelectedItemId(R.id.concludedChecklistsFragment);
                proceedSyncAll();
            }
        }

        // A cancelled flexible update clears its stored start preference. A cancelled immediate
        // update closes the activity.
        if (requestCode == MainInAppUpdateService.Companion.getUPDATE_FLEXIBLE_REQUEST_CODE() && resultCode != RESULT_OK) {
            Preferences.setShouldStartFlexibleUpdate(false);
        }

        if (requestCode == MainInAppUpdateService.Companion.getUPDATE_IMMEDIATE_REQUEST_CODE() && resultCode != RESULT_OK) {
            finish();
        }
    }

    // Back closes the FAB menu first, then any open drawer. Otherwise it sends the user to the
    // home screen and does not finish this activity.
    @Override
    public void onBackPressed() {
        if (mIsFloatingOpen) {
            closeFloatingButtons();
        } else if (binding.drawerLayout.isDrawerOpen(GravityCompat.START) ||
                binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawers();
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onBecameForeground() {

    }

    @Override
    public void onBecameBackground() {

    }

    // A checklist that needs neither GPS nor a perimeter starts at once, with null coordinates.
    public void onChecklistFound(Checklist foundChecklist, int foundUnitId) {
        if (!foundChecklist.isGpsRequired() && !foundChecklist.isBlocksStartOutsidePerimeter()) {
            startChecklist(foundChecklist, null, null, null, foundUnitId);
            return;
        }
        checklist = foundChecklist;
        unitId = foundUnitId;
        // Returns true only if location permission is already granted. If not, the launcher asks
        // the user and onChecklistLocationPermissionResult continues the flow.
        if (PermissionResquestUtil.isPermissionForLocationGranted(this, activityResultLauncher,
                result -> requestLocationPermissions(result))) {
            getLocationForChecklistFound(foundChecklist, foundUnitId);
        }
    }

    // Inflates the toolbar menu, applies the visibility for the current tab and hooks up the
    // search view. Enter and the IME search action submit through onSearchEditorAction, and the
    // close button clears the current tab's search. The menu is kept so onDestinationChanged can
    // refresh its visibility.
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        setMenuItemsVisibility(menu);

        mSearchMenuItem = menu.findItem(R.id.action_search);
        mSearchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW | MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mSearchView = (SearchView) mSearchMenuItem.getActionView();
        mSearchView.setOnQueryTextListener(this);
        EditText searchView = mSearchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchView.setOnEditorActionListener(this::onSearchEditorAction);

        ImageView searchClose = mSearchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        searchClose.setOnClickListener(this::onSearchCloseClicked);

        this.menu = menu;

        return true;
    }

    // Drawer items. Dashboards opens the reports sheet when the session has analytics BI,
    // otherwise the dashboards screen. Tutorials clears its flags and restarts this activity. The
    // start drawer is closed after every item.
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_apply_checklist:
                handleApplyChecklistButtonClicked();
                break;
            case R.id.action_loosepa:
                startLoosePaButtonClicked();
                break;
            case R.id.action_configuration:
                handleConfigurationButtonClicked();
                break;
            case R.id.action_devices:
                handleDevicesButtonClicked();
                break;
            case R.id.action_exit:
                handleExitButtonClicked();
                break;
            case R.id.action_action_plan:
                handleActionPlanClicked();
                break;
            case R.id.action_anamnese_qrcode:
                QRCodeAnamneseListActivity.startActivity(this);
                break;
            case R.id.action_dashboards:
                if (SessionRepository.getSession().hasAnalitycsBi()) {
                    new ReportsSelectBottomSheet()
                            .show(getSupportFragmentManager(), ReportsSelectBottomSheet.class.getSimpleName());
                    break;
                }
                DashboardsActivity.startActivity(this);
                break;
            case R.id.action_route:
                handleRouteButtonClicked();
                break;
            case R.id.action_help_center:
                handleHelpCenterButtonClicked();
                break;
            case R.id.action_update_data:
                handleUpdateDataButtonClicked();
                break;
            case R.id.action_tutorials:
                WizardPreferences.clearData();
                startActivityTutorial(getApplicationContext(), true);
                break;
            default:
                break;
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    // Starts or ends routes depending on whether the tracker is running now.
    public void handleRouteButtonClicked() {
        if (isGpsServiceStopped()) {
            showRouteStartDialog();
        } else {
            showRouteEndDialog();
        }
    }

    // Settings is opened through settingsLauncher, so onAppUpdateResult receives its result.
    public void handleConfigurationButtonClicked() {
        Intent intentSettingsActivity = new Intent(MainActivity.this, SettingsActivity.class);
        settingsLauncher.launch(intentSettingsActivity);
    }

    public void handleDashboardItemButtonClicked() {
        DashboardsActivity.startActivity(this);


    }

    public void handleExitButtonClicked() {
        showLogoutAlert();
    }

    public void handleDevicesButtonClicked() {
        startActivity(new Intent(MainActivity.this, DevicesNotificationActivity.class));
        AnalyticsLog.openDevicesScreen();
    }

    public void handleApplyChecklistButtonClicked() {
        AnalyticsLog.applyChecklistMenu();
        onStartChecklistButtonClicked();
    }

    // With schedules in the session and the schedules-menu setting loaded as true, a bottom sheet
    // offers a data update or a schedule update. Through Boolean.TRUE.equals, a null setting
    // counts as false.
    public void handleUpdateDataButtonClicked() {
        AnalyticsLog.updateDataMenu();
        IntercomTracker.Events.logClickUpdateData();
        SessionRepository.getSession().hasSchedule();
        boolean isNewFeatureUpdateSchedulerOn = Boolean.TRUE.equals(MyApplication.updateSchedulesMenu());

        if (SessionRepository.getSession().hasSchedule() && isNewFeatureUpdateSchedulerOn) {
            UpdateSelectBottomSheet selectBottomSheet = new UpdateSelectBottomSheet(new UpdateSelectBottomSheet.OnOptionSelectedListener() {
                @Override
                public void onUpdateData() {
                    updateData();

                }

                @Override
                public void onUpdateSchedules() {
                    updateSchedules();

                }
            });
            selectBottomSheet.show(getSupportFragmentManager(), UpdateSelectBottomSheet.class.getSimpleName());

        } else {
            updateData();


        }
    }

    public void handleFreshUpdateDataButtonClicked() {
        UserPreferences.clearIncrementalLastSync();
        handleUpdateDataButtonClicked();
    }

    // Fetches the support hash on an IO thread and opens the link on the main thread.
    public void handleHelpCenterButtonClicked() {

        IntercomTracker.Events.logClickHelpCenter();

        final MainActivity activity = this;

        new UserRestClient(TenantUrlResolver.getAppUrl())
                .getSupportUrl()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> activity.onUserSupportResponse(response),
                        error -> onUserSupportError(error));

    }

    public void handleStartedOnTheWebButtonClicked() {
        IntercomTracker.Events.logClickStartedOnWeb();
        startedContinuedOnWebViewModel.handleEvent(StartedOnWebEvent.MenuButtonClicked.INSTANCE);
        startActivity(StartedOnWebChecklistsActivity.Companion.createIntent(this));

    }

    public void handleContinuedOnTheWebButtonClicked() {
        continuedOnWebViewModel.onEvent(ContinuedOnWebEvent.MenuButtonClicked.INSTANCE);
        startActivity(ContinuedOnWebChecklistsActivity.Companion.newIntent(this));
    }

    // Opens the action manager at once when camera permission is granted. Otherwise the launcher
    // asks, and onActionManagerPermissionResult continues.
    public void handleActionManagerButtonClicked() {

        if (PermissionResquestUtil.isPermissionForCameraGranted(this,
                activityResultLauncherForCameraToActionManagerScreen,
                this::showCameraPermissionRationale)) {
            startActivity(new Intent(this, ActionManagerWebViewActivity.class));
            IntercomTracker.Events.logClickActionManager();
            AnalyticsLog.openActionManagerScreen();
        }
    }

    // When the action-plan app is installed, its launch intent becomes a text ACTION_SEND carrying
    // the decrypted token. Otherwise the store listing opens, and the web page is used when no
    // store app handles the market URI.
    public void handleActionPlanClicked() {

        AnalyticsLog.goToActionPlanApp();
        IntercomTracker.Events.logClickActionPlan();
        if (isAppPAInstalled()) {

            Intent shareIntent = getPackageManager().getLaunchIntentForPackage("br.com.rz2.checklistfacilpa");
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra("extra_token", MyApplication.getDecryptedToken());
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
            return;
        }

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=br.com.rz2.checklistfacilpa")));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=br.com.rz2.checklistfacilpa")));
        }
    }

    public void handleAnalyticsBiItemButtonClicked() {
        startActivity(new Intent(this, AnalyticsBiActivity.class));
    }

    // Informational dialog that cannot be closed from outside. Its OK button dismisses it.
    public void noChecklistsCompletedToSync() {
        dismissAlertDialogFragment();

        final MainActivity activity = this;

        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(R.string.no_checklists_completed))
                .setImage(R.drawable.ic_icon_download)
                .setPositiveAction(getString(R.string.ok),
                        (dialog, which) -> {
                            activity.onNoChecklistsCompletedDialogClick(dialog, which);
                        })
                .setPositiveButtonTextColor(Color.GRAY)
                .setCancelableFromOutside(false)
                .show();
    }


    @Override
    public void logginAgain() {
        showNeedLoginAgainAlert();
    }

    public void navigateToAnalyzed() {
        startActivity(new Intent(thisContext, ChecklistAnalyzedActivity.class));
    }

    // The title is set after the base class has configured the action bar.
    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);
        setActionBarTitle();
    }


    // Resets the FAB menu at once, then reapplies labels, icon rotation and the flow orientation
    // for the new orientation: horizontal in landscape, vertical in portrait.
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resetAllFabs();
        applyFabLabelVisibility();
        hideFabLabelsAndRotateIcons(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        final int direction = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? OrientationHelper.HORIZONTAL : OrientationHelper.VERTICAL;
        binding.flow.setOrientation(direction);
    }

    public void navigateToStartedChecklists() {

        navController.navigate(R.id.checklistsFragment);
    }

    // Reached through AppEventListener and the route dialogs. A required update blocks it. After
    // the tracker starts, an open FAB menu is closed and the drawer label is refreshed.
    @Override
    public void enableRoutes() {
        if (isRequireDataUpdateBeforeApplying && !shouldSkipUpdateData) {
            showRequiredUpdateData();
            return;
        }
        startGpsTrackerService();
        if (mIsFloatingOpen) {
            closeFloatingButtons();
        }

        setRoutesOptionDrawerText();
    }

    // The open-drawer item opens the right drawer. Sync goes through guards: nothing pending
    // returns quietly, offline shows the connection dialog, an old-pipeline sync already running
    // shows the already-in-sync dialog, then login and check-in apply. A failure reading the count
    // is logged and the flow continues. With its flag on, the update item goes through the in-app
    // update check.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.action_open_drawer) {
            binding.drawerLayout.openDrawer(5);
            return true;
        }

        if (itemId == R.id.action_sync_checklists) {
            try {
                if (new ChecklistResponseLocalRepository(this).countPendingChecklistsToSync() == 0L) {
                    return true;
                }
            } catch (Exception e) {
                Log.e("MainActivity", e.getMessage(), e);
            }

            if (!ConnectionUtils.isOnline()) {
                showConnectionProblemDialog();
                return true;
            }

            try {
                if (!UserConfig.getBoolean("newSyncEnabled", false)
                        && new ChecklistResponseLocalRepository(this).getIsThereInSync()) {
                    showAlreadyInSyncDialog();
                    return true;
                }
            } catch (SQLException e) {
                Log.e("MainActivity", e.getMessage(), e);
            }

            if (isUserLoggedYet() == false) {
                return true;
            }

            if (!verifyCanApplyWithoutCheckin()) {
                return true;
            }

            if (FeatureFlags.isFeatureEnabled("feat_clf-12855_in-app-update-android", false)) {
                validateInAppUpdateBeforSyncAll();
            } else {
                proceedSyncAll();
            }
            return true;
        }

        if (itemId == R.id.action_update_data) {
            AnalyticsLog.updateDataTopBar();
            IntercomTracker.Events.logClickUpdateData();

            if (FeatureFlags.isFeatureEnabled("feat_clf-12855_in-app-update-android", false)) {
                validateInAppUpdateBeforUpdateData();
            } else {
                updateData();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // While paused, the window is marked secure, which keeps it out of screenshots and the
    // recent-apps preview. onResume clears the flag.
    @Override
    protected void onPause() {
        super.onPause();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    // Live typing filters the started and reproved lists. Workflows search only on submit.
    // Returning false leaves the SearchView's default handling in place.
    @Override
    public boolean onQueryTextChange(String query) {
        switch (currentTabPosition) {
            case R.id.checklistsFragment:
                listChecklistViewModel.getSearchTextMutableLiveData().postValue(query);
                break;
            case R.id.reprovedEvaluationsFragment:
                checklistReprovedViewModel.getSearchTextMutableLiveData().postValue(query);
                break;
            case R.id.workflowsFragment:
                break;
        }

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        switch (currentTabPosition) {
            case R.id.checklistsFragment:
                listChecklistViewModel.getSearchTextMutableLiveData().postValue(query);
                break;
            case R.id.reprovedEvaluationsFragment:
                checklistReprovedViewModel.getSearchTextMutableLiveData().postValue(query);
                break;
            case R.id.workflowsFragment:
                workflowViewModel.getSearchWorkflowTextMutableLiveData().postValue(query);
                break;
        }

        return false;
    }

    // The login check returns early, so the FAB reset, badge, sync and banner work run only for a
    // valid token. With its flag on, the resume sync goes through the in-app update check. Polling
    // of sync payloads runs only with newSyncEnabled.
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setRoutesOptionDrawerText();
        checkIfItemValidationIsEmpty();

        if (isUserLoggedYet() == false) {
            return;
        }

        resetAllFabs();

        if (!(SessionRepository.getActiveSession().isLogged())) {
            Intent logoutActivity = new Intent(this, LoginActivity.class);
            logoutActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(logoutActivity);
            finish();
        }

        String message = SessionManager.getFlashdata();
        if (message != null && message.equals(getString(R.string.text_out_of_time_flashdata))) {
            showOutOfTimeAlert();
        }

        getScheduledBadge();

        if (FeatureFlags.isFeatureEnabled("feat_clf-12855_in-app-update-android", false)) {
            validateInAppUpdateBeforeSyncAllChecklistsByGB();
        } else {
            syncAllChecklistsByGB();
        }

        showUpdateBanner();

        try {
            syncViewModel.startSyncService(this, AppCloseDetectService.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        IntercomTracker.Events intercomEvents = IntercomTracker.Events;
        intercomEvents.updateFirstActionCreated();
        intercomEvents.updateFirstChecklistApplied();

        userConfigViewModel.fetchUserConfig();

        if (UserConfig.getBoolean("newSyncEnabled", false)) {
            syncPayloadViewModel.startPooling();
        }
    }

    // Collapses the search view and posts an empty query to the current tab's list.
    public void onSearchCloseClicked(View view) {
        if (mSearchView != null) {
            mSearchView.clearFocus();
            mSearchView.onActionViewCollapsed();
        }

        if (mSearchMenuItem != null) {
            mSearchMenuItem.collapseActionView();
        }

        switch (currentTabPosition) {
            case R.id.checklistsFragment:
                listChecklistViewModel.getSearchTextMutableLiveData().postValue("");
                break;
            case R.id.reprovedEvaluationsFragment:
                checklistReprovedViewModel.getSearchTextMutableLiveData().postValue("");
                break;
            case R.id.workflowsFragment:
                workflowViewModel.getSearchWorkflowTextMutableLiveData().postValue("");
                break;
        }
    }

    // The tutorial check runs on every start. The new sync dispatches queued payloads, and the old
    // one listens for the sync-finished broadcast until onStop.
    @Override
    protected void onStart() {
        super.onStart();

        showTutorial();

        if (UserConfig.getBoolean("newSyncEnabled", false)) {
            syncPayloadViewModel.dispatchToSync();
        } else {
            LocalBroadcastManager.getInstance(MyApplication.getAppContext()).registerReceiver(broadcastReceiver,
                    new IntentFilter("br.com.rz2.checklistfacil.ACTION_SYNC_FINISH"));
        }
    }

    // Guards, in order: training database, login, a required or running update or empty item
    // validation, blocked access, then check-in. Then the QR choice: when the session uses unit or
    // unit-checklist QR codes and some code exists locally, the scanner opens, with its button
    // shown when some unit has no QR code. Otherwise the unit list opens.
    public void onStartChecklistButtonClicked() {
        String databaseName = LocalRepository.getActiveDatabaseName();

        if (databaseName.equals("_checklist.db")) {
            showSnackBar(getString(R.string.cant_do_operation_with_training_mode));
            return;
        }

        if (isUserLoggedYet() == false) {
            return;
        }

        if (isRequireDataUpdateBeforeApplying || SessionManager.getUpdateDataStarted() || (itemValidationIsEmpty && !shouldSkipUpdateData)) {
            showRequiredUpdateData();
            return;
        }

        if (Access.isAccessBlocked()) {
            showOutOfTimeAlert();
            return;
        }

        if (!verifyCanApplyWithoutCheckin()) {
            return;
        }

        boolean isLinesWithoutQRcode = false;
        boolean isUnitsWithoutQrCode = false;

        // (A && !B) || B reduces to A || B, so either QR feature turns the check on.
        if ((SessionRepository.getSession().hasUnitChecklistQrCode() && !SessionRepository.getSession().hasUnitQrCode())
                || SessionRepository.getSession().hasUnitQrCode()) {
            isUnitsWithoutQrCode = true;
            try {
                UnitBL unitBL = new UnitBL(
                        new UnitLocalRepository()
                );

                QrcodeUnitChecklistBL qrcodeUnitChecklistBL = new QrcodeUnitChecklistBL(
                        new QrcodeUnitChecklistLocalRepository()
                );

                long countUnitsWithQrCode = unitBL.getUnitLocalRepository().countUnitsWithQrCode();
                long countLinesWithQrCode = qrcodeUnitChecklistBL.getLocalReposiotory().countUnitsWithQrCode();

                // Recomputed from the counts: both zero turns the scanner off. If a query throws,
                // the value stays true and the scanner still opens.
                isUnitsWithoutQrCode = countUnitsWithQrCode != 0 ||
                        countLinesWithQrCode != 0;

                isLinesWithoutQRcode = unitBL.hasUnitsWithNullQrCode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isUnitsWithoutQrCode) {
            Intent intent = new Intent(this, BarcodeCaptureActivity.class);
            intent.putExtra("AutoFocus", true);
            intent.putExtra("UseFlash", false);
            intent.putExtra("ShowButton", isLinesWithoutQRcode);
            startActivityForResult(intent, TAG_REQUEST_QR_CODE);
        } else {
            GrowthBookHandler.Companion.validateFilterUnitLocation(new GrowthBookHandler.GBListener() {
                @Override
                public void onFeatureOff() {
                    UnitListActivity.startActivity(thisContext, false);
                }

                @Override
                public void onFeatureOn() {
                    startActivity(UnitListComposeActivity.Companion.createIntent(thisContext, false, null));
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(MyApplication.getAppContext()).unregisterReceiver(broadcastReceiver);
    }

    // The training database shows the training title. Otherwise the company name is used when the
    // session prefers it and it is not empty, else the app name.
    public void setActionBarTitle() {
        String databaseName = LocalRepository.getActiveDatabaseName();

        if (databaseName.equals("_checklist.db")) {
            getSupportActionBar().setTitle(getString(R.string.title_training_mode));
            return;
        }

        if (SessionRepository.getSession().getCompanyName().length() > 0
                && SessionRepository.getSession().isUsesNameInsteadOfLogo()) {
            getSupportActionBar().setTitle(SessionRepository.getSession().getCompanyName());
        } else {
            getSupportActionBar().setTitle(getString(R.string.app_name));
        }
    }

    // Re-inflates the tab menu, binds it to the NavController, then removes tabs the session does
    // not use. Scheduled goes when the session is survey-only or has no schedules; workflows and
    // reproved evaluations go when those features are off.
    public void setupTabLayout() {
        binding.bottomNavigation.getMenu().clear();
        binding.bottomNavigation.inflateMenu(R.menu.main_menu_tabs);

        if (SessionRepository.getSession().hasLooseActionPlan() || SessionRepository.getSession().isHasWorkflow() || (SessionRepository.getSession().getSessionSienge() != null
                && SessionRepository.getSession().getSessionSienge().isEnabled())) {
            binding.addFab.hide();
            binding.secondaryFab.show();
        }

        final NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer);
        if (navHostFragment != null) {
            navController = navHostFragment.getNavController();
        }

        binding.bottomNavigation.setOnItemReselectedListener(this::onTabReselected);

        NavigationUI.setupWithNavController(
                binding.bottomNavigation,
                navController
        );

        navController.addOnDestinationChangedListener((navController, navDestination, bundle) -> {
            this.onDestinationChanged(navController, navDestination, bundle);
        });

        if (SessionRepository.getSession().getSatisfactionSurveyType() == SessionManager.SurveyType.ONLY_SURVEY
                || !SessionRepository.getSession().hasSchedule()) {
            binding.bottomNavigation.getMenu().removeItem(R.id.scheduledChecklistsFragment);
        }

        if (!SessionRepository.getSession().isHasWorkflow()) {
            binding.bottomNavigation.getMenu().removeItem(R.id.workflowsFragment);
        }

        if (!SessionRepository.getSession().isHasReprovedEvaluationsTab()) {
            binding.bottomNavigation.getMenu().removeItem(R.id.reprovedEvaluationsFragment);
        }
    }

    // Replaces any current dialog with a connection error that cannot be closed from outside.
    public void showConnectionProblemDialog() {
        dismissAlertDialogFragment();

        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(R.string.drawer_menu_error_connection_title))
                .setImage(R.drawable.image_cloud_gray)
                .setPositiveAction(getString(R.string.drawer_menu_error_btn_text), (dialog, which) -> this.onConnectionProblemConfirmed(dialog, which))
                .setPositiveButtonTextColor(Color.GRAY)
                .setCancelableFromOutside(false)
                .show();
    }

    // Offers the update. Confirming clears isRequireDataUpdateBeforeApplying and runs updateData.
    public void showRequiredUpdateData() {
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(R.drawable.calendar_down_arrow)
                .setTitle(getString(R.string.dialog_waiting_update_data))
                .setSubTitle(getString(R.string.dialog_description_waiting_update_data))
                .setPositiveAction(getString(R.string.btn_label_update), (dialog, which) -> this.onUpdateDataConfirmed(dialog, which))
                .setNeutralButtonTextColor(Color.GRAY)
                .setNegativeAction(getString(R.string.dialog_text_cancel), (dialog, which) -> onUpdateDataDeclined(dialog, which))
                .setNegativeButtonTextColor(Color.GRAY)
                .show();
    }

    // Shows only the first unfinished tutorial step and returns, so one tip appears at a time. The
    // scheduled-tab step is skipped under the same condition that makes setupTabLayout remove that
    // tab. The last step points at secondaryFab when loose action plans exist, otherwise at
    // addFab.
    public void showTutorial() {
        if (WizardPreferences.getStepStatus(WizardPreferences.WizardStep.STARTED_CHECKLISTS_TAB, false) == false) {
            WizardUtils.showRectangle(
                    this,
                    binding.bottomNavigation.findViewById(R.id.checklistsFragment),
                    getString(R.string.SR_a_04_explanation),
                    () -> this.onChecklistsTabTip());
            return;
        }

        if (WizardPreferences.getStepStatus(WizardPreferences.WizardStep.CONCLUDED_CHECKLISTS_TAB, false) == false) {
            WizardUtils.showRectangle(
                    this,
                    binding.bottomNavigation.findViewById(R.id.concludedChecklistsFragment),
                    getString(R.string.SR_a_03_explanation),
                    () -> this.onConcludedTabTip());
            return;
        }

        if (SessionRepository.getSession().getSatisfactionSurveyType() != SessionManager.SurveyType.ONLY_SURVEY
                && SessionRepository.getSession().hasSchedule()
                && WizardPreferences.getStepStatus(WizardPreferences.WizardStep.SCHEDULED_CHECKLISTS_TAB, false) == false) {
            WizardUtils.showRectangle(
                    this,
                    binding.bottomNavigation.findViewById(R.id.scheduledChecklistsFragment),
                    getString(R.string.SR_a_10_explanation),
                    () -> this.onScheduledTabTip());
            return;
        }

        if (WizardPreferences.getStepStatus(WizardPreferences.WizardStep.HOME_UPDATE_DATA_BUTTON, false) == false) {
            WizardUtils.createCircle(
                    this,
                    findViewById(R.id.action_update_data),
                    getString(R.string.SR_a_06_explanation),
                    () -> this.onUpdateDataTip()
            ).build()
                    .show();

            return;
        }

        if (WizardPreferences.getStepStatus(WizardPreferences.WizardStep.HOME_START_APPLY_CHECKLIST, false) == false) {
            if (SessionRepository.getSession().hasLooseActionPlan()) {
                WizardUtils.createCircle(
                        this,
                        binding.secondaryFab,
                        getString(R.string.SR_a_02_explanation),
                        () -> onLooseActionPlanTip()
                ).build()
                        .show();
            } else {
                WizardUtils.createCircle(
                        this,
                        binding.addFab,
                        getString(R.string.SR_a_02_explanation),
                        () -> onApplyChecklistTip()
                ).build()
                        .show();
            }
        }
    }

    // Clears the tutorial flags and restarts this activity, with the tracker kept, so onStart
    // shows the tips again.
    public void showTutorialFromMenu() {
        WizardPreferences.clearData();
        MainActivity.startActivityTutorial(getApplicationContext(), true);
    }

    // Blocked access shows the out-of-time dialog. On API levels above O, the location permission
    // is checked first, and the service starts in the foreground only when it is granted;
    // otherwise the launcher asks and onLocationTrackerPermissionResult starts it. On O and below
    // it starts without the check.
    public void startGpsTrackerService() {
        if (Access.isAccessBlocked()) {
            showOutOfTimeAlert();
            return;
        }

        if (isGpsServiceStopped()) {
            Intent intent = new Intent(this, LocationTrackerService.class);

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                boolean hasPermission = PermissionResquestUtil.isPermissionForLocationGranted(this, activityResultLauncherForLocation,
                        (launcher) -> onLocationPermissionResult(launcher));

                if (hasPermission) {
                    startForegroundService(intent);
                }
            } else {
                startService(intent);
            }
        }
    }

    // The training database and blocked access stop it. Otherwise ActionPlanActivity opens in
    // loose mode.
    public void startLoosePaButtonClicked() {
        String databaseName = LocalRepository.getActiveDatabaseName();

        if (databaseName.equals("_checklist.db")) {
            showSnackBar(getString(R.string.cant_do_operation_with_training_mode));
            return;
        }

        if (isUserLoggedYet() == false) {
            return;
        }

        if (Access.isAccessBlocked()) {
            showOutOfTimeAlert();
        } else {
            ActionPlanActivity.startLooseActivity(this, 50551);
        }
    }

    // One-shot skip. With keepGpsService true, the flag is only cleared and the tracker keeps
    // running; the next call stops it.
    public void stopGpsTrackerService() {
        if (!keepGpsService) {
            Intent intent = new Intent(this, LocationTrackerService.class);
            stopService(intent);
        } else {
            keepGpsService = false;
        }
    }

    // Hands route sync to RoutesViewModel at startup.
    void syncRoutes() {
        routesViewModel.syncRoutes(this);
    }

    // When the company uses routes and the tracker is not running, the user must check in first.
    // The dialog offers to turn routes on, and false tells the caller to stop.
    protected boolean verifyCanApplyWithoutCheckin() {
        if (SessionManager.hasRoutes() && isGpsServiceStopped()) {
            mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                    .setImage(R.drawable.image_pin_gray)
                    .setTitle(getString(R.string.dialog_before_checklist_without_checkin_title))
                    .setPositiveAction(getString(R.string.dialog_text_continue), (dialog, which) -> this.onGpsPermissionConfirmed(dialog, which))
                    .setNegativeAction(getString(R.string.drawer_menu_error_btn_text), (dialog, which) -> onGpsPermissionDeclined(dialog, which))
                    .setNegativeButtonTextColor(Color.GRAY)
                    .show();
            return false;
        }
        return true;
    }
}
