package br.com.rz2.checklistfacil.activity;

import androidx.navigation.NavController;

import app.ui.binding.MainScreenBinding2;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SearchView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;
import flags.FeatureFlags;
import app.intercom.IntercomTracker;
import listeners.AppEventListener;
import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.Access;
import br.com.rz2.checklistfacil.businessLogic.QrcodeUnitChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.common.viewmodels.SyncViewModel;
import br.com.rz2.checklistfacil.firebase.AnalyticsLog;
import br.com.rz2.checklistfacil.nordevex.NordeVexHandler;
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity;
import br.com.rz2.checklistfacil.kotlin.services.AppCloseDetectService;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.LocalRepository;
import br.com.rz2.checklistfacil.repository.local.QrcodeUnitChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.services.LocationTrackerService;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.session.config.presentation.UserConfigViewModel;
import br.com.rz2.checklistfacil.session.config.utils.UserConfig;
import br.com.rz2.checklistfacil.syncGateway.presentation.SyncPayloadViewModel;
import br.com.rz2.checklistfacil.units.impl.presentation.ui.activities.UnitListComposeActivity;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.ForegroundUtils;
import br.com.rz2.checklistfacil.utils.WizardPreferences;
import br.com.rz2.checklistfacil.utils.WizardUtils;
import br.com.rz2.checklistfacil.utils.barcodeReader.BarcodeCaptureActivity;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.utils.permission.PermissionResquestUtil;
import br.com.rz2.checklistfacil.viewmodel.ChecklistReprovedViewModel;
import br.com.rz2.checklistfacil.viewmodel.ListChecklistViewModel;
import br.com.rz2.checklistfacil.viewmodel.RoutesViewModel;
import br.com.rz2.checklistfacil.workflows.viewmodel.WorkflowViewModel;

import com.google.android.material.navigation.NavigationView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.sql.SQLException;

@Instrumented
public class MainActivity extends Hilt_MainActivity implements NavigationView.OnNavigationItemSelectedListener, AppEventListener, ForegroundUtils.Listener, SearchView.OnQueryTextListener {

    private static boolean keepGpsService;
    private MainScreenBinding2 binding;

    private WorkflowViewModel workflowViewModel;
    private RoutesViewModel routesViewModel;
    private NavController navController;
    private ChecklistReprovedViewModel checklistReprovedViewModel;
    private ListChecklistViewModel listChecklistViewModel;
    private SyncPayloadViewModel syncPayloadViewModel;
    private UserConfigViewModel userConfigViewModel;
    private SyncViewModel syncViewModel;

    private MenuItem mSearchMenuItem;
    private SearchView mSearchView;

    private int currentTabPosition = R.id.checklistsFragment;

    public boolean isRequireDataUpdateBeforeApplying = false;
    public boolean itemValidationIsEmpty = false;
    private boolean shouldSkipUpdateData = NordeVexHandler.Companion.shouldSkipUpdateDataFlagEnabled();
    private final ActivityResultLauncher<String[]> activityResultLauncherForLocation;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Opens the navigation drawer; the gravity argument 5 is passed as it stands, and the
        // action bar item is consumed so no other handler sees it.
        if (itemId == R.id.action_open_drawer) {
            binding.drawerLayout.K(5);
            return true;
        }

        // Sync-all gates run in order and each one that stops the flow still returns true, so the
        // menu click is always consumed. An empty queue exits first, before any connectivity check
        // or dialog is shown.
        if (itemId == R.id.action_sync_checklists) {
            // A failure while counting pending checklists is only logged; the flow then continues
            // as if there were work to sync.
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

            // With the new sync path enabled, the legacy "already in sync" flag is ignored,
            // because sync progress is tracked elsewhere.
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

            // On sessions with routes and the GPS service stopped, this shows a dialog and stops
            // the sync; the dialog's actions decide what happens next.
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
            IntercomTracker.events.trackUpdateData();

            if (FeatureFlags.isFeatureEnabled("feat_clf-12855_in-app-update-android", false)) {
                validateInAppUpdateBeforUpdateData();
            } else {
                updateData();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The secure flag hides window contents from screenshots and the recent-apps preview while the
     * activity is paused; onResume clears it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Live typing filters only the checklists and reproved tabs. The workflows tab gets its search
     * text only on submit, so typing there changes nothing until the query is submitted.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        switch (currentTabPosition) {
            case R.id.checklistsFragment:
                listChecklistViewModel.getSearchTextMutableLiveData().p(query);
                break;
            case R.id.reprovedEvaluationsFragment:
                checklistReprovedViewModel.getSearchTextMutableLiveData().p(query);
                break;
            case R.id.workflowsFragment:
                break;
        }

        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        switch (currentTabPosition) {
            case R.id.checklistsFragment:
                listChecklistViewModel.getSearchTextMutableLiveData().p(query);
                break;
            case R.id.reprovedEvaluationsFragment:
                checklistReprovedViewModel.getSearchTextMutableLiveData().p(query);
                break;
            case R.id.workflowsFragment:
                workflowViewModel.getSearchWorkflowTextMutableLiveData().p(query);
                break;
        }

        return false;
    }

    /**
     * The session check that follows does not return after finish(), so the rest of onResume still
     * runs once on a logged-out session.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setRoutesOptionDrawerText();
        // Runs before the login check so the item-validation flag is current even when the method
        // returns early.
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

        // The out-of-time alert is shown only when the flash message matches that exact localized
        // string. A null message or any other text skips it.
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

        // A failure starting the in-app update flow is printed and swallowed, so the remaining
        // resume work still runs.
        try {
            syncViewModel.startInAppUpdateFlow(this, AppCloseDetectService.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        IntercomTracker.Events intercomEvents = IntercomTracker.events;
        intercomEvents.updateFirstActionCreated();
        intercomEvents.updateFirstChecklistApplied();

        userConfigViewModel.fetchUserConfig();

        // Polling is started on every resume while the new sync flag is on; the view model is
        // expected to handle repeated starts.
        if (UserConfig.getBoolean("newSyncEnabled", false)) {
            syncPayloadViewModel.startPooling();
        }
    }

    /**
     * Clears the search view and resets the current tab's filter to an empty string, which the
     * view models treat as "no filter".
     */
    public void onSearchCloseClicked(View view) {
        if (mSearchView != null) {
            mSearchView.clearFocus();
            mSearchView.f();
        }

        if (mSearchMenuItem != null) {
            mSearchMenuItem.collapseActionView();
        }

        switch (currentTabPosition) {
            case R.id.checklistsFragment:
                listChecklistViewModel.getSearchTextMutableLiveData().p("");
                break;
            case R.id.reprovedEvaluationsFragment:
                checklistReprovedViewModel.getSearchTextMutableLiveData().p("");
                break;
            case R.id.workflowsFragment:
                workflowViewModel.getSearchWorkflowTextMutableLiveData().p("");
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The tutorial shows at most one tip per call, the first whose wizard step is still
        // unfinished.
        showTutorial();

        // Exactly one sync mechanism is wired: the new path dispatches directly, and the legacy
        // path listens for the sync-finish broadcast. onStop unregisters the receiver even if it
        // was never registered here.
        if (UserConfig.getBoolean("newSyncEnabled", false)) {
            syncPayloadViewModel.dispatchToSync();
        } else {
            LocalBroadcastManager.getInstance(MyApplication.getAppContext()).registerReceiver(broadcastReceiver,
                    new IntentFilter("br.com.rz2.checklistfacil.ACTION_SYNC_FINISH"));
        }
    }

    /**
     * Guard order matters: training mode, login, pending data update, blocked access, then
     * check-in. Each guard ends the flow, so only the first failing condition shows feedback.
     */
    public void onStartChecklistButtonClicked() {
        String databaseName = LocalRepository.getActiveDatabaseName();

        if (databaseName.equals("_checklist.db")) {
            showSnackBar(getString(R.string.cant_do_operation_with_training_mode));
            return;
        }

        if (isUserLoggedYet() == false) {
            return;
        }

        // An empty item validation forces a data update unless the skip flag is on. The skip flag
        // is read once when the activity is created.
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

        // This condition reduces to hasUnitQrCode() || hasUnitChecklistQrCode(). When either
        // holds, scanning is assumed; if counting throws, it stays assumed and the scanner opens
        // anyway.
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

                // The scanner opens if any unit or any unit/checklist line has a QR code. With
                // both counts at 0, the unit list opens instead.
                isUnitsWithoutQrCode = countUnitsWithQrCode != 0 ||
                        countLinesWithQrCode != 0;

                // When some units have a null QR code, the scanner shows an extra button so those
                // units can still be reached.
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
            // 2876 is the request code matched when the scan result comes back.
            startActivityForResult(intent, 2876);
        } else {
            // Which unit list opens depends on a remote feature flag: the Compose screen when it
            // is on, the legacy list when it is off.
            NordeVexHandler.Companion.validateFilterUnitLocation(new NordeVexHandler.GBListener() {
                @Override
                public void onFeatureOff() {
                    UnitListActivity.startActivity(MainActivity.getThisContext(MainActivity.this), false);
                }

                @Override
                public void onFeatureOn() {
                    startActivity(UnitListComposeActivity.Companion.createIntent(MainActivity.getThisContext(MainActivity.this), false, null));
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(MyApplication.getAppContext()).unregisterReceiver(broadcastReceiver);
    }

    public void setActionBarTitle() {
        String databaseName = LocalRepository.getActiveDatabaseName();

        if (databaseName.equals("_checklist.db")) {
            getSupportActionBar().z(getString(R.string.title_training_mode));
            return;
        }

        // The company name is used only when it is non-empty and the session prefers the name over
        // a logo; otherwise the app name is shown.
        if (SessionRepository.getSession().getCompanyName().length() > 0
                && SessionRepository.getSession().isUsesNameInsteadOfLogo()) {
            getSupportActionBar().z(SessionRepository.getSession().getCompanyName());
        } else {
            getSupportActionBar().z(getString(R.string.app_name));
        }
    }

    /**
     * The menu is cleared and inflated again so tabs removed for an earlier session do not carry
     * over. Items are removed only after NavigationUI is bound.
     */
    public void setupTabLayout() {
        binding.bottomNavigation.getMenu().clear();
        binding.bottomNavigation.e(R.menu.main_menu_tabs);

        if (SessionRepository.getSession().hasLooseActionPlan() || SessionRepository.getSession().isHasWorkflow() || (SessionRepository.getSession().getSessionSienge() != null
                && SessionRepository.getSession().getSessionSienge().isEnabled())) {
            // Sessions with loose action plans, workflows or an enabled Sienge integration switch
            // from the primary FAB to the secondary one.
            binding.addFab.i();
            binding.secondaryFab.n();
        }

        final NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer);
        if (navHostFragment != null) {
            navController = navHostFragment.getNavController();
        }

        binding.bottomNavigation.setOnItemReselectedListener(this::onTabReselected);

        // If the NavHostFragment is not found, navController stays as it was (null on first call),
        // and these calls would then fail.
        NavigationUI.setupWithNavController(
                binding.bottomNavigation,
                navController
        );

        navController.addOnDestinationChangedListener((navController, navDestination, bundle) -> {
            this.onDestinationChanged(navController, navDestination, bundle);
        });

        // The scheduled tab is dropped for survey-only sessions or sessions without schedules. The
        // tutorial uses the same rule, so it never points at a missing tab.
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

    public void showConnectionProblemDialog() {
        // Any open dialog is dismissed first, because mAlertDialogCustom holds only one dialog
        // reference.
        dismissAlertDialogFragment();

        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(R.string.drawer_menu_error_connection_title))
                .setImage(R.drawable.image_cloud_gray)
                .setPositiveAction(getString(R.string.drawer_menu_error_btn_text), (dialog, which) -> this.onConnectionProblemConfirmed(dialog, which))
                .setPositiveButtonTextColor(Color.GRAY)
                .setCancelableFromOutside(false)
                .show();
    }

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

    public void showTutorial() {
        // Steps are checked in a fixed order; each shown tip returns so tips never overlap. A step
        // counts as done only once its callback records it.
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

        // Looks up the action bar item by id; this depends on the options menu already being
        // inflated.
        if (WizardPreferences.getStepStatus(WizardPreferences.WizardStep.HOME_UPDATE_DATA_BUTTON, false) == false) {
            WizardUtils.createCircle(
                    this,
                    findViewById(R.id.action_update_data),
                    getString(R.string.SR_a_06_explanation),
                    () -> this.onUpdateDataTip()
            ).b()
                    .Y();

            return;
        }

        if (WizardPreferences.getStepStatus(WizardPreferences.WizardStep.HOME_START_APPLY_CHECKLIST, false) == false) {
            // The apply-checklist tip points at whichever FAB setupTabLayout made visible for this
            // session.
            if (SessionRepository.getSession().hasLooseActionPlan()) {
                WizardUtils.createCircle(
                        this,
                        binding.secondaryFab,
                        getString(R.string.SR_a_02_explanation),
                        () -> onLooseActionPlanTip()
                ).b()
                        .Y();
            } else {
                WizardUtils.createCircle(
                        this,
                        binding.addFab,
                        getString(R.string.SR_a_02_explanation),
                        () -> onApplyChecklistTip()
                ).b()
                        .Y();
            }
        }
    }

    public void showTutorialFromMenu() {
        // Clears all wizard progress, then restarts the main screen in tutorial mode so every tip
        // shows again from the first.
        WizardPreferences.clearData();
        MainActivity.startActivityTutorial(getApplicationContext(), true);
    }

    public void startGpsTrackerService() {
        if (Access.isAccessBlocked()) {
            showOutOfTimeAlert();
            return;
        }

        if (isGpsServiceStopped()) {
            Intent intent = new Intent(this, LocationTrackerService.class);

            // Only versions above O ask for the location permission before starting a foreground
            // service. If the permission is not granted, nothing starts here; the launcher
            // callback handles the result.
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
            // 50551 is the request code used when the loose action plan screen returns.
            ActionPlanActivity.startLooseActivity(this, 50551);
        }
    }

    public void stopGpsTrackerService() {
        // keepGpsService skips exactly one stop request and then resets itself, so the next stop
        // goes through.
        if (!keepGpsService) {
            Intent intent = new Intent(this, LocationTrackerService.class);
            stopService(intent);
        } else {
            keepGpsService = false;
        }
    }

    void syncRoutes() {
        routesViewModel.syncRoutes(this);
    }

    /**
     * Returns false after showing the check-in dialog, so callers must stop their own flow and let
     * the dialog's callbacks continue it.
     */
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
