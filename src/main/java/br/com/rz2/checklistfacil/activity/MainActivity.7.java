package br.com.rz2.checklistfacil.activity;

import navigation.NavigationController;

import binding.MainScreenBinding;
import app.intercom.IntercomTracker;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.OrientationHelper;
import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.bottomsheets.ReportsSelectBottomSheet;
import br.com.rz2.checklistfacil.bottomsheets.UpdateSelectBottomSheet;
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.ContinuedOnWebChecklistsActivity;
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.CalmeVexChecklistsActivity;
import br.com.rz2.checklistfacil.common.viewmodels.SyncViewModel;
import br.com.rz2.checklistfacil.dashboards.activity.DashboardsActivity;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.firebase.AnalyticsLog;
import br.com.rz2.checklistfacil.nordevex.NordeVexHandler;
import br.com.rz2.checklistfacil.kotlin.actionmanager.views.ActionManagerWebViewActivity;
import br.com.rz2.checklistfacil.kotlin.analyticsbi.views.AnalyticsBiActivity;
import br.com.rz2.checklistfacil.kotlin.inappupdate.services.MainInAppUpdateService;
import br.com.rz2.checklistfacil.kotlin.sensors.views.DevicesNotificationActivity;
import br.com.rz2.checklistfacil.kotlin.settings.views.SettingsActivity;
import br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker.SyncFilesToS3Worker;
import br.com.rz2.checklistfacil.network.retrofit.clients.UserRestClient;
import br.com.rz2.checklistfacil.queue.infra.queue.QueueScheduler;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.session.config.presentation.UserConfigViewModel;
import br.com.rz2.checklistfacil.session.config.utils.UserConfig;
import br.com.rz2.checklistfacil.syncGateway.infra.ActionPlanSyncSchedulerJob;
import br.com.rz2.checklistfacil.syncGateway.presentation.SyncPayloadViewModel;
import br.com.rz2.checklistfacil.units.impl.presentation.ui.activities.UnitListComposeActivity;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.FirebaseUtil;
import br.com.rz2.checklistfacil.utils.ForegroundUtils;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.RootUtil;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import br.com.rz2.checklistfacil.utils.WizardPreferences;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.utils.permission.PermissionResquestUtil;
import br.com.rz2.checklistfacil.viewmodel.ChecklistReprovedViewModel;
import br.com.rz2.checklistfacil.viewmodel.ListChecklistViewModel;
import br.com.rz2.checklistfacil.viewmodel.RecoveryViewModel;
import br.com.rz2.checklistfacil.viewmodel.RoutesViewModel;
import br.com.rz2.checklistfacil.viewmodel.UnitViewModel;
import br.com.rz2.checklistfacil.workflows.viewmodel.WorkflowViewModel;
import activityresult.ResultLauncher;
import appevents.AppEventListener;
import appupdate.UpdateManager;
import appupdate.UpdateManagerFactory;
import barcode.BarcodeResult;
import dbdump.DatabaseDumper;
import featureflags.FeatureFlags;
import mainthread.MainThreadSchedulers;
import rxschedulers.BackgroundScheduler;
import webchecklistevents.OnWebEvent;
import webchecklists.ContinuedOnWebViewModel;
import checklist.calmevex.presentation.CalmeVexViewModel;

import com.google.android.material.navigation.NavigationView;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Main screen activity: wires the view models, navigation drawer, floating action menu and search,
 * starts background sync and scheduling on creation, and routes results returned from scanner,
 * settings and in-app update flows.
 */
@Instrumented
public class MainActivity extends Hilt_MainActivity
        implements NavigationView.OnNavigationItemSelectedListener, AppEventListener, ForegroundUtils.Listener, SearchView.OnQueryTextListener {

    private Context thisContext = this;

    private RoutesViewModel routesViewModel;
    private UnitViewModel unitViewModel;
    private ListChecklistViewModel listChecklistViewModel;
    private ChecklistReprovedViewModel checklistReprovedViewModel;
    private WorkflowViewModel workflowViewModel;
    private UserConfigViewModel userConfigViewModel;
    private RecoveryViewModel recoveryViewModel;
    private SyncPayloadViewModel syncPayloadViewModel;
    private ContinuedOnWebViewModel continuedOnWebViewModel;
    private CalmeVexViewModel startedContinuedOnWebViewModel;

    private boolean mIsFloatingOpen = false;
    private MenuItem mSearchMenuItem;
    private SearchView mSearchView;
    private Menu menu;
    public boolean isRequireDataUpdateBeforeApplying = false;
    private boolean shouldSkipUpdateData = NordeVexHandler.Companion.shouldSkipUpdateDataFlagEnabled();


    private Checklist checklist;
    private int unitId;
    private SyncViewModel syncViewModel;
    private NavigationController navController;

    private MainScreenBinding binding;

    private final ResultLauncher<Intent> settingsLauncher;
    private final ResultLauncher<String[]> activityResultLauncher;
    private final ResultLauncher<String[]> activityResultLauncherForCameraToActionManagerScreen;


    @Override
    protected int getLayoutResource() {
        return R.layout.main_screen;
    }

    public UpdateManager getAppUpdateManager() {
        return UpdateManagerFactory.create(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On a rooted device a toast is shown and finish() is called, but onCreate does not
        // return, so the rest of setup still runs for this instance before it is destroyed.
        if (RootUtil.isDeviceRooted()) {
            Toast.makeText(this, getString(2132018880), Toast.LENGTH_LONG).show();
            finish();
        }
        // The binding must exist before any later step touches binding views (FAB tint, listeners,
        // drawer lock), so this stays ahead of them.
        binding = DataBindingUtil.setContentView(this, getLayoutResource());
        binding.fabIcon.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        // Registers for foreground and background callbacks; onDestroy removes the same listener,
        // so the two calls must stay paired.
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
        // Observers use the activity as lifecycle owner, so list updates are delivered only while
        // this screen is at least started and stop on destroy.
        unitViewModel.getScheduleUnitList().observe(this, list -> activity.processScheduleUnitListFetch(list));
        unitViewModel.getWorkflowUnitList().observe(this, list -> activity.processWorkflowUnitListFetch(list));
        syncPayloadViewModel = new ViewModelProvider(this).get(SyncPayloadViewModel.class);
        recoveryViewModel = new ViewModelProvider(this).get(RecoveryViewModel.class);
        // Loads sync state before the in-app update check and the media sync start further down,
        // which read from syncViewModel.
        syncViewModel.loadInitialState();

        MainInAppUpdateService.Companion.validateAvailableInAppUpdate(this, new InAppUpdateCallback());
        callDeleteDuplicatedSchedules();
        binding.fabButton.setOnClickListener(view -> activity.onFabButtonClicked(view));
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
        IntercomTracker.events.trackMainScreenOpened();
        validateHardDelete();

        NordeVexHandler.Companion companion = NordeVexHandler.Companion;
        // Each feature listener writes one flag on the sync view model. Whichever branch the
        // handler calls decides the value, so the two setters are independent of each other.
        companion.validateForceSyncMediaOnCelularInternet(new NordeVexHandler.GBListener() {
            @Override
            public void onFeatureOff() {
                MainActivity.accessSyncViewModel(MainActivity.this).setForceSyncMediaOnCellular(false);
            }

            @Override
            public void onFeatureOn() {
                MainActivity.accessSyncViewModel(MainActivity.this).setForceSyncMediaOnCellular(true);
            }
        });
        companion.validateSyncMediaOnCelularInternetByConfig(new NordeVexHandler.GBListener() {
            @Override
            public void onFeatureOff() {
                MainActivity.accessSyncViewModel(MainActivity.this).setSyncMediaOnCellularByConfig(false);
            }

            @Override
            public void onFeatureOn() {
                MainActivity.accessSyncViewModel(MainActivity.this).setSyncMediaOnCellularByConfig(true);
            }
        });

        // Only one media sync path runs. When the flag is on, the worker is scheduled and
        // startMediaSync is skipped. The default is off, so an unknown flag falls back to
        // startMediaSync.
        if (FeatureFlags.isEnabled("feat_clf-23070_enable_new_sync_media_methods", false)) {
            SyncFilesToS3Worker.scheduleNextExecution(this);
        } else {
            syncViewModel.startMediaSync();
        }
        checkInAppUpdate();

        // The observer is created here but never attached within onCreate.
        Observer dumpObserver = file -> activity.onDumpFileReady(file);
        DatabaseDumper.Companion dumper = DatabaseDumper.Companion;
        // The dumper is given the application context rather than the activity, so it does not
        // hold this activity after it is destroyed.
        dumper.init(MyApplication.getAppContext());
        dumper.setDatabaseName(Constant.databaseName());
        // Async dump zipping defaults to enabled when the flag is absent, unlike the other flags
        // here, which default to disabled.
        syncViewModel.setAsyncDumpZipEnabled(FeatureFlags.isEnabled("feat_CLF-23480_dump-zip-assincrono", true));

        // These two view models are created after the earlier setup calls, so nothing above this
        // line may use them.
        startedContinuedOnWebViewModel = new ViewModelProvider(this).get(CalmeVexViewModel.class);
        continuedOnWebViewModel = new ViewModelProvider(this).get(ContinuedOnWebViewModel.class);
        syncRoutes();
        // Locks only the START drawer closed. The END drawer stays usable, and onBackPressed still
        // checks both sides.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START);
        askPhoneStatePermission();
        MyApplication.startNewRelic();
        enableAlertNotifications();
        // A delay of 0 asks the queue scheduler to run without waiting.
        QueueScheduler.Companion.schedule(getApplicationContext(), 0L);
        if (FeatureFlags.isEnabled("feat_clf-28239_gerar_plano_acao_checklist_em_andamento", false)) {
            new ActionPlanSyncSchedulerJob().dispatch(getApplicationContext());
        }
        // Legacy file recovery runs only when the new sync is off, and a missing config value
        // counts as off.
        if (!UserConfig.getBoolean("newSyncEnabled", false)) {
            recoveryFiles();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the GPS tracker whenever this activity is destroyed, including destruction caused
        // by a configuration change.
        stopGpsTrackerService();
        ForegroundUtils.get(this).removeListener(this);
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Result from the barcode scan flow. Result code 0 is the case that carries a barcode, 16
        // means quietly ignore, and any other outcome shows "not found".
        if (requestCode == 2876) {
            if (resultCode == 0 && intent != null) {

                final BarcodeResult barcodeResult = intent.getParcelableExtra("Barcode");
                boolean isSelectUnit = intent.getBooleanExtra("SelectUnit", false);

                // A unit-selection result opens the unit list, either the Compose version or the
                // legacy one depending on the feature flag, and skips the checklist lookups.
                if (isSelectUnit) {
                    NordeVexHandler.Companion.validateFilterUnitLocation(new NordeVexHandler.GBListener() {
                        @Override
                        public void onFeatureOn() {
                            startActivity(UnitListComposeActivity.Companion.createIntent(MainActivity.getThisContext(MainActivity.this), true, null));
                        }

                        @Override
                        public void onFeatureOff() {
                            UnitListActivity.startActivity(MainActivity.getThisContext(MainActivity.this), true);

                        }
                    });
                    return;
                }
                // The checklist list lookup is tried first and the application lookup second;
                // whichever first returns true consumes the result.
                if (goToChecklistListActivity(barcodeResult))
                    return;
                if (goToChecklistApplicationActivity(barcodeResult))
                    return;

            }
            // Result code 16 also covers a code 0 result whose lookups all failed, but only when
            // it arrives as code 16. A code 0 result with no match falls through to the snackbar.
            if (resultCode == 16) {
                return;
            }
            showSnackBar(getString(R.string.not_found));
            return;
        }

        // Returning from a screen that requested a full sync switches the bottom navigation to the
        // sync tab before starting the sync.
        if (requestCode == 256 && intent != null && intent.hasExtra("TAG_SYNC_ALL")) {
            boolean syncAll = intent.getBooleanExtra("TAG_SYNC_ALL", false);
            if (syncAll) {
                binding.bottomNavigation.setSelectedItemId(R.id.menu_sync);
                proceedSyncAll();
            }
        }

        // Declining a flexible update turns off the preference, so the flexible update does not
        // start again.
        if (requestCode == MainInAppUpdateService.Companion.getUPDATE_FLEXIBLE_REQUEST_CODE() && resultCode != RESULT_OK) {
            Preferences.setShouldStartFlexibleUpdate(false);
        }

        // An immediate update that is not completed closes the screen, so the app cannot be used
        // without the update.
        if (requestCode == MainInAppUpdateService.Companion.getUPDATE_IMMEDIATE_REQUEST_CODE() && resultCode != RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the floating menu first, then any open drawer, and only then sends the user
        // to the home screen instead of finishing this activity.
        if (mIsFloatingOpen) {
            closeFloatingButtons();
        } else if (binding.drawerLayout.isDrawerOpen(GravityCompat.START) ||
                binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawers();
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // FLAG_ACTIVITY_NEW_TASK is needed for the launcher intent so the home screen comes up
            // in its own task.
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

    public void onChecklistFound(Checklist foundChecklist, int foundUnitId) {
        // A checklist with no GPS rule starts at once. Otherwise the checklist and unit are stored
        // in fields so the permission callback can resume with them after the request.
        if (!foundChecklist.isGpsRequired() && !foundChecklist.isBlocksStartOutsidePerimeter()) {
            startChecklist(foundChecklist, null, null, null, foundUnitId);
            return;
        }
        checklist = foundChecklist;
        unitId = foundUnitId;
        // Returns true only if location permission is already granted. If not, the launcher asks
        // the user and onLocationPermissionResult continues the flow.
        if (PermissionResquestUtil.isPermissionForLocationGranted(this, activityResultLauncher,
                result -> onLocationPermissionResult(result))) {
            getLocationForChecklistFound(foundChecklist, foundUnitId);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Visibility is set on the freshly inflated menu before the search item is looked up and
        // configured.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        setMenuItemsVisibility(menu);

        mSearchMenuItem = menu.findItem(R.id.action_search);
        mSearchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW | MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mSearchView = (SearchView) mSearchMenuItem.getActionView();
        mSearchView.setOnQueryTextListener(this);
        // Uses the appcompat internal view ids to hook the text field's editor action and the
        // close button, which SearchView does not expose directly.
        EditText searchView = mSearchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchView.setOnEditorActionListener(this::onSearchEditorAction);

        ImageView searchClose = mSearchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        searchClose.setOnClickListener(this::onSearchCloseClicked);

        // Keeps the menu so it can be changed later outside this callback.
        this.menu = menu;

        return true;
    }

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
                // With analytics BI available, the user picks a report type in a bottom sheet
                // instead of going straight to dashboards; the break sits inside the if.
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
                // Clears the wizard state so the tutorial runs from the beginning.
                WizardPreferences.clearData();
                startActivityTutorial(getApplicationContext(), true);
                break;
            default:
                break;
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    public void handleRouteButtonClicked() {
        // The route action toggles: it offers to start a route when GPS tracking is stopped and to
        // end it otherwise.
        if (isGpsServiceStopped()) {
            showRouteStartDialog();
        } else {
            showRouteEndDialog();
        }
    }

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

    public void handleUpdateDataButtonClicked() {
        AnalyticsLog.updateDataMenu();
        IntercomTracker.events.trackUpdateData();
        // This call's result is discarded; the condition below reads hasSchedule again.
        SessionRepository.getSession().hasSchedule();
        boolean isNewFeatureUpdateSchedulerOn = MyApplication.updateSchedulesMenu();

        // The choice between data and schedules is offered only when the session has schedules and
        // the menu feature is on; otherwise a plain data update runs.
        if (SessionRepository.getSession().hasSchedule() && isNewFeatureUpdateSchedulerOn) {
            UpdateSelectBottomSheet selectBottomSheet = new UpdateSelectBottomSheet(new UpdateSelectBottomSheet.OnOptionSelectedListener() {
                @Override
                public void onUpdateData() {
                    callUpdateData(MainActivity.this);

                }

                @Override
                public void onUpdateSchedules() {
                    callUpdateSchedules(MainActivity.this);

                }
            });
            selectBottomSheet.show(getSupportFragmentManager(), UpdateSelectBottomSheet.class.getSimpleName());

        } else {
            updateData();


        }
    }

    public void handleFreshUpdateDataButtonClicked() {
        // Clearing the incremental sync marker makes the next update a full one rather than
        // incremental.
        UserPreferences.clearIncrementalLastSync();
        handleUpdateDataButtonClicked();
    }

    public void handleHelpCenterButtonClicked() {

        IntercomTracker.events.trackHelpCenter();

        final MainActivity activity = this;

        // The request runs on the IO scheduler and delivers the result on the main thread, so the
        // callbacks can touch UI.
        new UserRestClient(TenantUrlResolver.getAppUrl())
                .getSupportUrl()
                .subscribeOn(BackgroundScheduler.io())
                .unsubscribeOn(MainThreadSchedulers.mainThread())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(response -> activity.onSupportUrlResponse(response),
                        error -> onSupportUrlError(error));

    }

    public void handleStartedOnTheWebButtonClicked() {
        IntercomTracker.events.trackCalmeVex();
        startedContinuedOnWebViewModel.handleEvent(OnWebEvent.ScreenOpened.INSTANCE);
        startActivity(CalmeVexChecklistsActivity.Companion.createIntent(this));

    }

    public void handleContinuedOnTheWebButtonClicked() {
        continuedOnWebViewModel.handleEvent(OnWebEvent.ScreenOpened.INSTANCE);
        startActivity(ContinuedOnWebChecklistsActivity.Companion.createIntent(this));
    }

    public void handleActionManagerButtonClicked() {

        // Opens the action manager only if camera permission is already granted. If not, the
        // result comes back through onCameraPermissionResult.
        if (PermissionResquestUtil.isPermissionForCameraGranted(this,
                activityResultLauncherForCameraToActionManagerScreen,
                this::onCameraPermissionResult)) {
            startActivity(new Intent(this, ActionManagerWebViewActivity.class));
            IntercomTracker.events.trackActionManager();
            AnalyticsLog.openActionManagerScreen();
        }
    }

    public void handleActionPlanClicked() {

        AnalyticsLog.goToActionPlanApp();
        IntercomTracker.events.trackActionPlan();
        if (isAppPAInstalled()) {

            // Sends the decrypted session token as an extra to the companion app's launch intent.
            // Getting here depends on isAppPAInstalled having returned true, since the launch
            // intent is used without a null check.
            Intent shareIntent = getPackageManager().getLaunchIntentForPackage("br.com.rz2.checklistfacilpa");
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra("extra_token", MyApplication.getDecryptedToken());
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
            return;
        }

        try {
            // Tries the store app's market URI first and falls back to the web store page when no
            // activity handles market links.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=br.com.rz2.checklistfacilpa")));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=br.com.rz2.checklistfacilpa")));
        }
    }

    public void handleAnalyticsBiItemButtonClicked() {
        startActivity(new Intent(this, AnalyticsBiActivity.class));
    }

    public void noChecklistsCompletedToSync() {
        // Dismisses any alert already showing so only one dialog is held in mAlertDialogCustom.
        dismissAlertDialogFragment();

        final MainActivity activity = this;

        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(R.string.no_checklists_completed))
                .setImage(R.drawable.ic_icon_download)
                .setPositiveAction(getString(R.string.ok),
                        (dialog, which) -> {
                            activity.onNoChecklistsDialogConfirmed(dialog, which);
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

    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);
        setActionBarTitle();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The FAB layout is rebuilt on rotation: reset first, then label visibility, then labels
        // hidden and icons rotated in landscape.
        resetAllFabs();
        applyFabLabelVisibility();
        hideFabLabelsAndRotateIcons(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        // Landscape lays the flow out horizontally and portrait lays it out vertically.
        final int direction = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? OrientationHelper.HORIZONTAL : OrientationHelper.VERTICAL;
        binding.flow.setOrientation(direction);
    }

    public void navigateToStartedChecklists() {

        navController.navigate(R.id.menu_started_checklists);
    }

    @Override
    public void enableRoutes() {
        // When data must be updated before applying, and the skip flag read at construction is
        // off, the route does not start and the update prompt is shown instead.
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

}
