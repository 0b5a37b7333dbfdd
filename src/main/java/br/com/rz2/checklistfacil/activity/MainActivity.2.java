package br.com.rz2.checklistfacil.activity;

import databinding.MainScreenBinding;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.QrcodeUnitChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ScheduleBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.businessLogic.UnitChecklistBL;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ItemFilter;
import br.com.rz2.checklistfacil.entity.QrcodeUnitChecklist;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.entity.UnitChecklist;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.remoteConfig.DailyLogConfigLoader;
import br.com.rz2.checklistfacil.remoteConfig.UpdateSchedulesMenuChecker;
import br.com.rz2.checklistfacil.remoteConfig.WorkflowStepBypassChecker;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.QrcodeUnitChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ScheduleLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.repository.remote.ChecklistRemoteRepository;
import br.com.rz2.checklistfacil.services.LocationTrackerService;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.session.model.SessionSiengeModule;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.ForegroundUtils;
import br.com.rz2.checklistfacil.utils.JwtUtil;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.Permissions;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.ServiceToolsUtil;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.utils.errorCodes.ErrorCode;

import com.google.android.material.navigation.NavigationView;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.AndroidEntryPoint;
import events.AppEventListener;
import scanner.BarcodeResult;
import permission.PermissionLauncher;
import common.Unit2;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import badge.BottomBadge;

import location.LocationCaptor;

@AndroidEntryPoint
@Instrumented
public class MainActivity extends FacialTimeClockActivity implements
        NavigationView.OnNavigationItemSelectedListener, AppEventListener, ForegroundUtils.Listener, SearchView.m_2 {

    private MainScreenBinding binding;

    private int currentTabPosition = R.id.bottom_nav_menu_checklists;

    private Context thisContext = this;
    private Activity thisActivity = this;

    private static boolean keepGpsService = false;

    public boolean itemValidationIsEmpty = false;

    private int unitId;

    private List<ItemFilter> itemFilterScheduleUnits = new ArrayList<>();
    private List<Integer> itemFilterChecklistsSelected = new ArrayList<>();
    private List<Integer> itemFilterScheduleUnitsSelected = new ArrayList<>();



    private void getWorkflowBypassConfig() {
        // The bypass list is loaded only for sessions that have workflow.
        if (SessionRepository.getSession().isHasWorkflow()){
            WorkflowStepBypassChecker workflowBypassChecker = new WorkflowStepBypassChecker();
            workflowBypassChecker.loadWorkflowBypassChecklist();
        }
    }

    private void getSendDailyLogConfig() {
        // Null means the config has not been loaded yet; once a value exists, the loader is not
        // run again.
        Boolean sendDailyLog = MyApplication.sendDailyLog();
        if (sendDailyLog == null) {
            String userId = SessionRepository.getSession().getStringUserId();
            String companyId = SessionRepository.getSession().getStringCompanyId();
            // The loader receives the periodic database dump sync as its callback.
            DailyLogConfigLoader dailyLogConfigLoader = new DailyLogConfigLoader(
                    userId, companyId, WorkManagerUtil::syncDatabaseDumpPeriodic
            );
            dailyLogConfigLoader.loadDailyLogConfig();
        }
    }

    private void getUpdateSchedulesConfig() {
        // Null means the config has not been loaded yet, so the remote check runs only once per
        // application state.
        if (MyApplication.updateSchedulesMenu() == null) {
            UpdateSchedulesMenuChecker updateSchedulesMenuChecker = new UpdateSchedulesMenuChecker();
            updateSchedulesMenuChecker.checkUpdateSchedulesMenu();
        }
    }

    /**
     * Any failure while counting leaves the count at 0, which hides the badge instead of showing a
     * stale number.
     */
    private void getScheduledBadge() {
        int notStartedWorkflowChecklists = 0;
        try {
            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(
                    new ChecklistResponseLocalRepository(MyApplication.getAppContext()),
                    new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext())),
                    new UnitBL(new UnitLocalRepository(MyApplication.getAppContext())),
                    new ScheduleBL(new ScheduleLocalRepository()));
            // Counts the scheduled checklists that have not been started yet and feeds the badge
            // on the pending tab.
            notStartedWorkflowChecklists = checklistResponseBL.countChecklistsScheduleNotStartedFromLocalRepository();
        } catch (Exception e) {
            e.printStackTrace();
        }

        BottomBadge badge = binding.bottomNavigation.d(R.id.bottom_nav_menu_pendents);
        if (notStartedWorkflowChecklists > 0) {
            badge.setBadgeVisible(true);
            badge.setBadgeNumber(notStartedWorkflowChecklists);
        } else {
            badge.setBadgeVisible(false);
        }
    }

    private boolean isAppPAInstalled() {
        try {
            // The lookup throws NameNotFoundException when the package is absent, and that
            // exception is the "not installed" result.
            getPackageManager().getPackageInfo("br.com.rz2.checklistfacilpa", PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The list is rebuilt on every call, so deselected units drop out.
     */
    private void getUnitSelectedItemFilter() {
        itemFilterScheduleUnitsSelected = new ArrayList<>();
        for (ItemFilter unitItemFilter : itemFilterScheduleUnits) {
            if (unitItemFilter.isSelected()) {
                itemFilterScheduleUnitsSelected.add(unitItemFilter.getId());
            }
        }
    }

    /**
     * Schedules count as filtered when at least one checklist or unit is selected. The result is
     * stored in preferences rather than returned.
     */
    private void isFilteringSchedules() {
        boolean isFiltering = false;
        if (itemFilterChecklistsSelected.size() > 0 || itemFilterScheduleUnitsSelected.size() > 0) {
            isFiltering = true;
        }
        Preferences.setBooleanPreference(Preferences.KEY_FILTER_SCHEDULE, isFiltering);
    }

    private void isFilteringWorkflows() {
        // A selected workflow unit id above zero means a workflow filter is active.
        UserPreferences.setBooleanPreference("FILTER_WORKFLOW", UserPreferences.getWorkflowUnitIdSelected() > 0);
    }

    private void handleFiltersVisibility() {
        // The workflow tab shows its own filter layout instead of the default one and always makes
        // the filter container visible. Other tabs leave the container visibility as it is.
        binding.mainContent.defaultFilterLayout.setVisibility(currentTabPosition == R.id.bottom_nav_menu_workflows ? View.GONE : View.VISIBLE);
        binding.mainContent.workflowFilterLayout.setVisibility(currentTabPosition == R.id.bottom_nav_menu_workflows ? View.VISIBLE : View.GONE);
        if (currentTabPosition == R.id.bottom_nav_menu_workflows) {
            binding.mainContent.filterContainer.setVisibility(View.VISIBLE);
        }
    }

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
                if (isFloatingOpen(MainActivity.this)) {
                    callCloseFloatingButtons(MainActivity.this);
                }
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Filter visibility is re-evaluated on every slide step, not only when the drawer
                // finishes opening.
                callHandleFiltersVisibility(MainActivity.this);
            }
        };
        binding.drawerLayout.a(toggle);
        // The drawer indicator is disabled only after syncState, so the toolbar does not show the
        // toggle icon.
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(false);

    }

    private void isHomologConstants() {
        try {
            // Homologation builds get a red toolbar title and QA builds a black one; any other
            // base URL keeps the default color.
            if (Constant.BASE_URL.contains("homol")) {
                binding.toolbar.setTitleTextColor(Color.RED);
            } else if (Constant.BASE_URL.contains("-qa")) {
                binding.toolbar.setTitleTextColor(Color.BLACK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isUserLoggedYet() {
        // When the token requires a logout, the relogin alert is shown and the caller should stop
        // its flow.
        if (JwtUtil.needLogoutCurrentUser()) {
            showNeedLoginAgainAlert();
            return false;
        }
        return true;
    }

    private boolean isIdSelected(List<Integer> itemFilterSelected, int id) {
        for (int selectedItem : itemFilterSelected) {
            if (selectedItem == id) {
                return true;
            }
        }
        return false;
    }

    private boolean isUpdatePossible() {
        try {
            UnitBL unitBL = new UnitBL(new UnitLocalRepository());
            ChecklistResponseBL checklistResponseBL =
                    new ChecklistResponseBL(new ChecklistResponseLocalRepository(),
                            new ChecklistBL(new ChecklistRemoteRepository(new Checklist()), new ChecklistLocalRepository()),
                            unitBL);

            // A count above zero means at least one checklist has been started locally; it blocks
            // the update on its own.
            long hasChecklistStarted = checklistResponseBL.hasChecklistStarted();
            if (checklistResponseBL.hasChecklistsConcludedOrFailToSync() || hasChecklistStarted > 0) {
                // Each later check overwrites the title, so the last matching condition wins. With
                // a started checklist the pending message is always shown, whether or not loose PA
                // is activated.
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
                        .setPositiveAction(getString(R.string.alright), (dialog, i) -> dismissUpdateNotPossibleDialog(dialog, i))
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

    private boolean hasLooseActionPlan() {
        try {
            ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository());
            // A failed lookup counts as having no loose action plan.
            return (checklistBL.getChecklistForLoosePa() != null);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean hasPurchaseOrders() {
        boolean hasPurchaseOrder = false;
        // True only when an enabled module is named exactly "PurchaseOrders"; a null module list
        // means false.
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

    private boolean isGpsServiceStopped() {
        // Checks by class name whether the location tracker service is currently running.
        return !ServiceToolsUtil.isServiceRunning(LocationTrackerService.class.getName());
    }

    private void hideFabLabelsAndRotateIcons(boolean closingMode) {
        final int visibility = closingMode ? View.GONE : View.VISIBLE;
        binding.fabLabelOne.setVisibility(visibility);
        binding.fabLabelTwo.setVisibility(visibility);
        binding.fabLabelFive.setVisibility(visibility);
        binding.fabLabelThree.setVisibility(visibility);
        binding.fabLabelFour.setVisibility(visibility);

        // -90 degrees is the closed pose and 0 degrees the open pose.
        final float rotation = closingMode ? -90.0f : 0.0f;

        binding.fabButtonOne.setRotation(rotation);
        binding.fabButtonTwo.setRotation(rotation);
        binding.fabButtonFive.setRotation(rotation);
        binding.fabButtonThree.setRotation(rotation);
        binding.fabButtonFour.setRotation(rotation);

        // The rotation is set now and again after the next layout pass, so it also holds for
        // buttons that have not been laid out yet.
        binding.fabButtonOne.post(() -> applyFabButtonOneRotation(rotation));
        binding.fabButtonTwo.post(() -> applyFabButtonTwoRotation(rotation));
        binding.fabButtonFive.post(() -> applyFabButtonFiveRotation(rotation));
        binding.fabButtonThree.post(() -> applyFabButtonThreeRotation(rotation));
        binding.fabButtonFour.post(() -> applyFabButtonFourRotation(rotation));
    }

    /**
     * Returns true only when the code matches a local unit; the unit checklists are persisted
     * before the checklist list opens.
     */
    private boolean goToChecklistListActivity(BarcodeResult result) {
        try {
            UnitBL unitBL = new UnitBL(new UnitLocalRepository(MyApplication.getAppContext()));
            Unit unit = unitBL.getUnitByQrCode(result.text);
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

    /**
     * Returns true whenever the code matched a QR code record, even when a dialog is shown instead
     * of opening the checklist. False means no match or an exception, so the caller can try
     * another lookup.
     */
    private boolean goToChecklistApplicationActivity(BarcodeResult result) {
        try {
            QrcodeUnitChecklistBL qrcodeUnitChecklistBL = new QrcodeUnitChecklistBL(new QrcodeUnitChecklistLocalRepository());
            QrcodeUnitChecklist qrcodeUnitChecklist = qrcodeUnitChecklistBL.getByQrcode(result.text);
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
                // The unit and checklist link is persisted before the lookup below, so a unit
                // checklist that did not exist yet can be found.
                unitBL.persistUnitCkecklist(unit, new UnitChecklistBL(new UnitChecklistLocalRepository()),
                        new ChecklistBL(new ChecklistLocalRepository()), this);
                UnitChecklist unitChecklist = unitChecklistBL.getLocalRepository().getByUnitIdAndChecklistId(unit.getId(), checklist.getId());

                // Scheduled checklists are still pending: let the user review them or continue
                if (MiscUtils.hasPendingScheduleChecklists(unitId, checklist.getId())) {
                    // Any open dialog is closed first, so the pending dialog is the only one on
                    // screen.
                    dismissAlertDialogFragment();
                    // A failure to set the unit name does not stop the dialog; the message is then
                    // formatted with whatever unit name the checklist already holds.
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

                // A missing unit checklist blocks the checklist only when the session uses unit
                // types. Checklists that are only scheduled or only workflow can never be started
                // from a QR code.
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

                onChecklistFound(checklist, unit.getId());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Opens the store app by market URI first; if no activity can handle it, falls back to the web
     * page for the same package.
     */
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

    private void handleIntent() {
        Intent intent = getIntent();

        if (intent != null) {
            if (intent.hasExtra("workflowEvaluationId")) {
                // The id arrives as a string extra and is parsed here; the tab switch and search
                // prefill happen only for a positive id.
                int workflowEvaluationId = Integer.parseInt(intent.getStringExtra("workflowEvaluationId"));
                if (workflowEvaluationId > 0) {
                    Preferences.setIntPreference("workflowEvaluationId", workflowEvaluationId);
                    binding.bottomNavigation.setSelectedItemId(R.id.bottom_nav_menu_workflows);
                    binding.mainContent.searchInput.setText(String.valueOf(workflowEvaluationId));
                }
            }
            // The stored scheduled-checklist id is cleared on every intent, so an id from an
            // earlier notification never carries into this one.
            UserPreferences.clearScheduledChecklistEvaluationId();
            if (intent.hasExtra("notificationId")) {
                // The extra may be negative, so its absolute value is used; zero or a missing
                // extra leaves the pending tab and search text unchanged.
                int notificationId = Math.abs(intent.getIntExtra("notificationId", 0));
                if (notificationId > 0) {
                    UserPreferences.setScheduledChecklistEvaluationId(notificationId);
                    binding.bottomNavigation.setSelectedItemId(R.id.bottom_nav_menu_pendents);
                    binding.mainContent.searchInput.setText(String.valueOf(notificationId));
                }
            }
            // These branches are exclusive, so a LOGOUT extra takes priority over the report,
            // pending and tab routing. A true LOGOUT value also returns early and skips the GPS
            // flag and snackbar handling below.
            if (intent.hasExtra("LOGOUT")) {
                boolean finishSession = intent.getBooleanExtra("LOGOUT", false);
                if (finishSession) {
                    showNeedLoginAgainSyncAlert();
                    return;
                }
            } else if (intent.hasExtra("checklistResponseId")) {
                binding.bottomNavigation.setSelectedItemId(R.id.bottom_nav_menu_reports);
                checkShoudlReviewApp();
            } else if (intent.getBooleanExtra("notification_pending_checklist", false)) {
                binding.bottomNavigation.setSelectedItemId(R.id.bottom_nav_menu_pendents);
            } else if (intent.hasExtra("tab")) {
                // Tabs are addressed by position 0 to 5; any other value leaves the current
                // selection unchanged.
                int tabPosition = intent.getIntExtra("tab", 0);
                switch (tabPosition) {
                    case 0:
                        binding.bottomNavigation.setSelectedItemId(R.id.bottom_nav_menu_checklists);
                        break;
                    case 1:
                        binding.bottomNavigation.setSelectedItemId(2131363041);
                        break;
                    case 2:
                        binding.bottomNavigation.setSelectedItemId(R.id.bottom_nav_menu_reports);
                        break;
                    case 3:
                        binding.bottomNavigation.setSelectedItemId(R.id.bottom_nav_menu_pendents);
                        break;
                    case 4:
                        binding.bottomNavigation.setSelectedItemId(R.id.bottom_nav_menu_workflows);
                        break;
                    case 5:
                        binding.bottomNavigation.setSelectedItemId(R.id.bottom_nav_menu_supply);
                        break;
                }
            }
            // The static flag outlives this activity instance, so it holds the last value passed
            // with CAME_FROM_NOTIFICATION.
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
     * Returns null only to satisfy the Unit2 callback type. The item validation error code takes
     * priority over the plain update-in-progress warning.
     */
    private Unit2 onItemValidationEmptyChecked(Boolean isEmpty) {
        itemValidationIsEmpty = isEmpty;
        if (isEmpty) {
            binding.updateDataWarning.setVisibility(View.VISIBLE);
            // The error code is appended to the update message so the user can report it.
            binding.updateDataWarningText.setText(getString(R.string.realized_update_data).concat(ErrorCode.ITEM_VALIDATION_EMPTY.getCode()));
        } else if (SessionManager.getUpdateDataStarted()) {
            binding.updateDataWarningText.setText(getString(R.string.realized_update_data));
            binding.updateDataWarning.setVisibility(View.VISIBLE);
        } else {
            binding.updateDataWarning.setVisibility(View.GONE);
        }
        return null;
    }

    private void onLastUpdateConfirmed(DialogInterface dialog, int i) {
        // The update starts before the dialog closes.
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
        binding.fabOverlay.setVisibility(View.GONE);
    }

    private static void hideFloatingButtonView(View view) {
        view.setVisibility(View.GONE);
    }

    private static void hideFloatingLabelView(View view) {
        view.setVisibility(View.GONE);
    }

    private static void onLocationDialogConfirmed(LocationCaptor locationCaptor, DialogInterface dialog, int i) {
        dialog.dismiss();
        // Location capture starts only after the user confirms the dialog.
        locationCaptor.start();
    }

    private static void dismissUnitNotFoundDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    private static void dismissChecklistNotFoundDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    private void onReviewPendingSchedule(Checklist checklist, DialogInterface dialog, int i) {
        dialog.dismiss();
        PendingChecklistsActivity.startActivity(this, unitId, checklist.getId());
    }

    private void onContinueChecklist(Checklist checklist, Unit unit, DialogInterface dialog, int i) {
        dialog.dismiss();
        onChecklistFound(checklist, unit.getId());
        // This activity finishes after the checklist opens, so going back does not return to the
        // main screen.
        finish();
    }

    private static void dismissPendingChecklistDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    private static void dismissChecklistUnavailableDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    private void showCameraPermissionRationale(PermissionLauncher permissionLauncher) {
        showAlertDialogRequestPermissionRationale(permissionLauncher, Permissions.getCameraOnlyPermissions(),
                MyApplication.getAppContext().getString(2132018867), false);
    }

}
