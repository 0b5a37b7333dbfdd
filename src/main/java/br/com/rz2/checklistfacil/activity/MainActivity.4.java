package br.com.rz2.checklistfacil.activity;

import D4.H_2;
import D4.f0_2;

import Hf.b_2;

import databinding.MainScreenBinding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.Access;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.common.viewmodels.SyncViewModel;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ItemFilter;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.firebase.AnalyticsLog;
import br.com.rz2.checklistfacil.nordevex.NordeVexHandler;
import br.com.rz2.checklistfacil.kotlin.inappupdate.services.MainInAppUpdateService;
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.session.config.utils.UserConfig;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.units.impl.presentation.ui.activities.UnitListComposeActivity;
import br.com.rz2.checklistfacil.utils.DialogFilter;
import br.com.rz2.checklistfacil.utils.ForegroundUtils;
import br.com.rz2.checklistfacil.utils.LogoutHelper;
import br.com.rz2.checklistfacil.utils.Permissions;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import br.com.rz2.checklistfacil.utils.WizardPreferences;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.workflows.viewmodel.WorkflowViewModel;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import dagger.hilt.android.AndroidEntryPoint;
import java.util.ArrayList;
import java.util.List;

import events.AppEventListener;
import featureflags.FeatureFlags;
import inappupdate.InAppUpdateCheckTrigger;
import inappupdate.UpdatePriority2;
import logging.AppLogger;
import network.NetworkUtils;
import app.intercom.IntercomTracker;

@SuppressLint({"Registered", "NonConstantResourceId"})
@AndroidEntryPoint
@Instrumented
public class MainActivity extends Hilt_MainActivity implements NavigationView.OnNavigationItemSelectedListener,
        ForegroundUtils.Listener, AppEventListener,
        SearchView.m_2 {

    private SyncViewModel syncViewModel;
    private H_2 navController;
    private WorkflowViewModel workflowViewModel;

    private Context thisContext = this;
    private Activity thisActivity = this;

    private boolean startSyncAll = false;
    private int currentTabPosition = R.id.navigation_checklist;

    // This is static, so the GPS keep-alive choice is shared across MainActivity instances.
    private static boolean keepGpsService;

    public boolean isRequireDataUpdateBeforeApplying = false;

    private MainScreenBinding binding;

    private boolean mIsFloatingOpen = false;

    private Menu menu;

    private List<ItemFilter> itemFilterScheduleUnits = new ArrayList<>();
    private List<ItemFilter> itemFilterWorkflowUnits = new ArrayList<>();
    private List<Integer> itemFilterScheduleUnitsSelected = new ArrayList<>();
    private DialogFilter dialogFilterScheduleUnit;
    private DialogFilter dialogFilterWorkflowUnit;
    private boolean finishedWorkflowUnitFetch = false;
    // The skip flag is read once when the activity is constructed. Later flag changes take effect
    // only in a new instance.
    private boolean shouldSkipUpdateData = NordeVexHandler.Companion.shouldSkipUpdateDataFlagEnabled();
    List<Unit> initialWorkflowUnitFetch = new ArrayList<>();


    private static void _lambda$showPendingChecklistsAlert$91(DialogInterface dialog, int which) {
    }

    private void _lambda$showPendingChecklistsAlert$92(DialogInterface dialog, int which) {
        proceedSyncAll();
    }

    private void _lambda$showPendingChecklistsAlert$93(Integer countChecklistsCompleted) {
        // The pending-sync prompt appears only when more than four checklists are completed. With
        // four or fewer, nothing is shown and the sync-all path is not offered from here.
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

    private void _lambda$verifyCanApplyWithoutCheckin$30(DialogInterface dialog, int which) {
        enableRoutes();
        dialog.dismiss();
    }

    private static void _lambda$verifyCanApplyWithoutCheckin$31(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void _lambda$startChecklist$80(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void _lambda$startChecklist$81(int checklistTemplateId, int workflowId, DialogInterface dialog, int which) {
        dialog.dismiss();
        PendingChecklistsActivity.startActivity(this, checklistTemplateId, workflowId);
    }

    private void _lambda$startChecklist$82(int checklistTemplateId, int checklistId, int workflowId, String id, String workflowName, String checklistName, Checklist checklist, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The checklist opens from the workflow and this activity finishes, so back does not
        // return to the main screen.
        ChecklistActivity.startActivityFromWorkflow(this, checklistTemplateId, checklistId, workflowId, 0, id, workflowName, checklistName, false, checklist.isShowCategoryScore());
        finish();
    }

    private static void _lambda$startChecklist$83(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // The location rationale is shown with the launcher, so the request can follow once the user
    // accepts it.
    private void _lambda$startGpsTrackerService$16(f.c_2 permissionLauncher) {
        showAlertDialogRequestPermissionRationale(permissionLauncher, Permissions.getLocationPermissions(),
                MyApplication.getAppContext().getString(R.string.requestPermission_location), false);
    }

    private void _lambda$showNeedLoginAgainAlert$77(DialogInterface dialog, int which) {
        logout(true);
        dialog.dismiss();

    }

    private void _lambda$showNeedLoginAgainSyncAlert$84(DialogInterface dialog, int which) {
        logout(true);

        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        dialog.dismiss();
    }

    private void _lambda$showLogoutAlert$76(DialogInterface dialog, int which) {
        logout(false);
    }

    private static void _lambda$showLogoutAlert$75(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void _lambda$showForcedLogoutDialog$90() {
        logout(true);
    }

    private void _lambda$updateData$72(DialogInterface dialog, int which) {
        dialog.dismiss();
        goToPlayStorePage();
    }

    private void _lambda$updateData$73(DialogInterface dialog, int which) {
        dialog.dismiss();
        startUpdateDataActivity();
    }

    // When the soft-update prompt is not needed, the data update starts directly without a dialog.
    private void _lambda$updateData$74(boolean show) {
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

    private void _lambda$showRequiredUpdateData$14(DialogInterface dialog, int which) {
        // The flag is cleared before updating so that the next apply attempt is not blocked again.
        isRequireDataUpdateBeforeApplying = false;
        updateData();
        dialog.dismiss();
    }

    private static void _lambda$showRequiredUpdateData$15(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void _lambda$showRouteStartDialog$67(DialogInterface dialog, int which) {

    }

    private void _lambda$showRouteStartDialog$68(DialogInterface dialog, int which) {
        showSnackBar(getString(R.string.positive_route_dialog_message));
        enableRoutes();
        // Accepting a route clears keepGpsService. Declining a route stops the tracker instead.
        keepGpsService = false;
    }

    private static void _lambda$showRouteEndDialog$69(DialogInterface dialog, int which) {

    }

    private void _lambda$showRouteEndDialog$70(DialogInterface dialog, int which) {
        showSnackBar(getString(R.string.negative_route_dialog_message));
        stopGpsTrackerService();
    }

    private void _lambda$showTutorial$21() {
        WizardPreferences.setStepStatus(WizardPreferences.WizardStep.STARTED_CHECKLISTS_TAB, true);
        showTutorial();
    }

    private void _lambda$showTutorial$22() {
        WizardPreferences.setStepStatus(WizardPreferences.WizardStep.CONCLUDED_CHECKLISTS_TAB, true);
        showTutorial();
    }

    private void _lambda$showTutorial$23() {
        WizardPreferences.setStepStatus(WizardPreferences.WizardStep.SCHEDULED_CHECKLISTS_TAB, true);
        showTutorial();
    }

    private void _lambda$showTutorial$24() {
        WizardPreferences.setStepStatus(WizardPreferences.WizardStep.HOME_UPDATE_DATA_BUTTON, true);
        showTutorial();
    }

    private static void _lambda$showTutorial$25() {
        WizardPreferences.setStepStatus(WizardPreferences.WizardStep.HOME_START_APPLY_CHECKLIST, true);

    }


    private static void _lambda$showTutorial$26() {
        WizardPreferences.setStepStatus(WizardPreferences.WizardStep.HOME_START_APPLY_CHECKLIST, true);
    }

    private static void _lambda$showOutOfTimeAlert$20(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void _lambda$setupObservers$2(Boolean success) {
        if (success) {
            noChecklistsCompletedToSync();
        }
    }

    private void _lambda$setupObservers$3(InstallState state) {
        if (state.c() == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate();
        }
    }

    private void _lambda$setupTabLayout$28(H_2 navController, f0_2 destination, Bundle arguments) {
        IntercomTracker.Events events = IntercomTracker.EVENTS;
        events.clearCurrentScreen();
        // Only the schedule and workflow tabs unlock the end drawer, which holds their unit
        // filters. The other tabs keep it locked closed.
        switch (destination.t()) {
            case 2131363041: {
                showRightFab();
                binding.drawerLayout.T(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
                currentTabPosition = 2131363041;
                break;
            }
            case R.id.navigation_completed_checklist: {
                events.logScreenView("concluidos");
                showRightFab();
                binding.drawerLayout.T(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
                currentTabPosition = R.id.navigation_completed_checklist;
                break;
            }
            case R.id.navigation_more: {
                events.logScreenView("mais");
                // The "more" tab hides both floating buttons instead of calling showRightFab.
                binding.addFab.i();
                binding.secondaryFab.i();
                AnalyticsLog.onNewMenuActionClicked();
                binding.drawerLayout.T(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
                currentTabPosition = R.id.navigation_more;
                break;
            }
            case R.id.navigation_schedule: {
                events.logScreenView("agendados");
                showRightFab();
                binding.drawerLayout.T(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
                currentTabPosition = R.id.navigation_schedule;
                break;
            }
            case R.id.navigation_checklist: {
                events.logScreenView("iniciados");
                showRightFab();
                binding.drawerLayout.T(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
                currentTabPosition = R.id.navigation_checklist;
                break;
            }
            case R.id.navigation_workflow: {
                events.logScreenView("workflow");
                showRightFab();
                binding.drawerLayout.T(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
                currentTabPosition = R.id.navigation_workflow;
                break;
            }
            default:
                break;
        }
        // The menu may still be null before options are created. Then item visibility is applied
        // later by the menu callback.
        if (menu != null) {
            setMenuItemsVisibility(menu);
        }
        // Open floating buttons are collapsed on every tab change so they never carry over to
        // another tab.
        if (mIsFloatingOpen) {
            closeFloatingButtons();
        }
    }

    private void _lambda$setupTabLayout$27(MenuItem item) {
        // Navigation is driven by the selected item id, so menu ids must match destination ids in
        // the graph.
        navController.R(item.getItemId(), false);
    }

    private void _lambda$setupNavRight$62(View view) {
        // The clear action only affects the schedule and workflow filters. The started and
        // completed tabs do nothing.
        switch (currentTabPosition) {
            case R.id.navigation_checklist:
                break;
            case R.id.navigation_completed_checklist:

                break;
            case R.id.navigation_schedule:
                cleanSchedulesFilter();
                break;
            case R.id.navigation_workflow: {
                cleanWorkflowsFilter();
                // After clearing, the current search text is passed back into the same live data
                // so the workflow list is filtered again without a unit.
                workflowViewModel.getSearchWorkflowTextMutableLiveData().p(workflowViewModel.getSearchWorkflowTextMutableLiveData().f());
                break;
            }
        }
    }

    private void _lambda$setupObservers$4(b_2 appUpdateInfo, UpdatePriority2 updatePriority) {
        if (FeatureFlags.isEnabled("feat_clf-12855_in-app-update-android", false)) {
            afterInAppUpdateValidation(updatePriority);
            // A store update flow is requested only for priorities above LEVEL_0. NO_UPDATE and
            // LEVEL_0 still go through afterInAppUpdateValidation.
            if (updatePriority != UpdatePriority2.NO_UPDATE && updatePriority != UpdatePriority2.LEVEL_0) {
                MainInAppUpdateService.Companion.requestRightUpdateFlow(updatePriority, thisActivity, thisActivity, appUpdateInfo);
            }
            // The priority is reset to NO_UPDATE after it has been handled, so the same update is
            // not acted on again by the next emission.
            if (updatePriority != UpdatePriority2.NO_UPDATE) {
                syncViewModel.setUpdatePriority(UpdatePriority2.NO_UPDATE);
            }
            // The trigger is cleared on every emission while the flag is on. With the flag off,
            // nothing in this observer runs.
            syncViewModel.setInAppUpdateTrigger(InAppUpdateCheckTrigger.NO_TRIGGER);
        }
    }

    // The flag is also cleared when the download completes, before the restart snackbar is shown.
    private void _lambda$showUpdateBanner$18(InstallState state) {
        if (state.c() == InstallStatus.DOWNLOADED) {
            Preferences.setAvailableInAppUpdate(false);
            popupSnackbarForCompleteUpdate();
        }
    }

    // Starting the flexible flow clears the stored update flag and hides the banner, so the banner
    // does not reappear for the same update.
    private void _lambda$showUpdateBanner$19(b_2 appUpdateInfo, View view) {
        MainInAppUpdateService.Companion.startFlexibleUpdateFlow(thisContext, thisActivity, appUpdateInfo);
        Preferences.setAvailableInAppUpdate(false);
        binding.sectionLayout7.setVisibility(View.GONE);
    }

    private void _lambda$showConnectionProblemDialog$32(DialogInterface dialog, int which) {
        dismissAlertDialogFragment();
    }

    private void onBuildZipError(String errorMessage) {
    }

    private void onSiengeInspectionFormButtonClicked() {
        // The checks run in a fixed order: logged-in state, then required data update unless the
        // skip flag is set, then blocked access, then check-in. Each failure stops the flow.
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
            // The feature flag picks between the old and compose unit list. The last argument (5
            // here, 4 for services) is passed to both unchanged.
            NordeVexHandler.Companion.validateFilterUnitLocation(new NordeVexHandler.GBListener() {
                @Override
                public void onFeatureOff() {
                    UnitListActivity.startActivityFromSienge(getThisContext(MainActivity.this), false, 5);
                }

                @Override
                public void onFeatureOn() {
                    startActivity(UnitListComposeActivity.Companion.newIntent(getThisContext(MainActivity.this), false, 5));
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
            NordeVexHandler.Companion.validateFilterUnitLocation(new NordeVexHandler.GBListener() {
                @Override
                public void onFeatureOff() {
                    UnitListActivity.startActivityFromSienge(getThisContext(MainActivity.this), false, 4);
                }

                @Override
                public void onFeatureOn() {
                    startActivity(UnitListComposeActivity.Companion.newIntent(getThisContext(MainActivity.this), false, 4));
                }
            });
        }
    }

    private void onStartLooseApButtonClicked() {
        startLoosePaButtonClicked();
    }


    private void logout(Boolean shouldShowAnimation) {
        boolean goToUrlAfterLogout = false;
        String urlToRedirectAfterLogout = "";
        // Reading the session is wrapped so that a failure while stopping GPS or reading SSO data
        // is only logged. In that case the redirect is skipped and the logout below still runs.
        try {
            keepGpsService = false;
            stopGpsTrackerService();
            // A logout redirect is used only when the session has SSO and the logout URL is
            // non-null, non-empty and not the literal text "null". Any of those values means there
            // is no browser redirect.
            if (SessionRepository.getSession().hasSSO() && SessionRepository.getSession().getUrlSSOLogout() != null
                    && !SessionRepository.getSession().getUrlSSOLogout().isEmpty()
                    && !SessionRepository.getSession().getUrlSSOLogout().equals("null")) {
                goToUrlAfterLogout = true;
                urlToRedirectAfterLogout = SessionRepository.getSession().getUrlSSOLogout();

            }
        } catch (Exception ex) {
            AppLogger.d("MainActivity_logout_preLogout", ex);
        }
         // This runs outside the try block, so the session is always cleared even when the
         // pre-logout steps threw.
         LogoutHelper.performLogout("MainActivity_logout", shouldShowAnimation);

        // The login screen is started first, with NEW_TASK and CLEAR_TOP, so the SSO logout page
        // opened next sits above it. When the browser is closed, the user lands on login.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        if (goToUrlAfterLogout) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlToRedirectAfterLogout)));
        }
    }

    private void openFloatingButtons() {
        // This guard makes repeated taps idempotent while the buttons are already open.
        if (mIsFloatingOpen) {
            return;
        }

        mIsFloatingOpen = true;

        // Alpha is set to 0 before the view becomes visible, so the divider fades in over 200 ms
        // instead of flashing.
        binding.divider.setAlpha(0f);
        binding.divider.setVisibility(View.VISIBLE);

        binding.divider.animate()
                .alpha(1f)
                .setDuration(200)
                .start();

        // Orientation is captured now and handed to the posted step. Posting waits until
        // secondaryFab has been laid out.
        boolean xVisibility = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        binding.secondaryFab.post(() -> _lambda$openFloatingButtons$86(xVisibility));
    }

    private void popupSnackbarForCompleteUpdate() {
        Snackbar snackbar = Snackbar.make(findViewById(2131362321), getString(2132018202), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(2132019064), view -> _lambda$popupSnackbarForCompleteUpdate$94(view));
        snackbar.V();
    }

    private void proceedSyncAll() {
        // The sync-all request flag is consumed before syncing, so one request starts a single
        // sync.
        if (UserPreferences.getShouldStartSyncAllChecklists()) {
            UserPreferences.setShouldStartSyncAllChecklists(false);
            startSyncAll = true;
            // The newSyncEnabled config chooses the gateway queue. Otherwise the view model sync
            // is used, honouring the Wi-Fi-only setting.
            if (UserConfig.getBoolean("newSyncEnabled", false)) {
                ChecklistResponseBL.enqueueChecklistForGateway(this, true);
            } else {
                syncViewModel.syncAllChecklists(UserPreferences.isSyncOnlyOnWifi());
            }
            showIgnoreBatteryOptimizationsDialog();
        } else if (!NetworkUtils.isWifiConnected() && UserPreferences.isSyncOnlyOnWifi()) {
            dismissAlertDialogFragment();
            mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                    .setTitle(this.getString(2132019197))
                    .setSubTitle(this.getString(2132019176))
                    .setImage(R.drawable.ic_cloud_icon)
                    .setNeutralAction(this.getString(2132017325),
                            (dialog, which) -> _lambda$proceedSyncAll$33(dialog, which))
                    .setNeutralButtonTextColor(Color.GRAY)
                    .setPositiveAction(this.getString(R.string.btn_yes),
                            (dialog, which) -> _lambda$proceedSyncAll$34(dialog, which))
                    .show();
        } else {
            mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                    .setTitle(this.getString(2132019349))
                    .setImage(R.drawable.ic_cloud_icon)
                    .setPositiveAction(this.getString(R.string.btn_yes),
                            (dialog, which) -> _lambda$proceedSyncAll$35(dialog, which))
                    .setNegativeAction(this.getString(R.string.alert_dialog_soft_update_cta_later),
                            (dialog, which) -> _lambda$proceedSyncAll$36(dialog, which))
                    .setNegativeButtonTextColor(Color.GRAY)
                    .show();
        }
    }

    private void processScheduleUnitListFetch(List<Unit> units) {
        try {
            // The list is rebuilt only when the unit count changes. A fetch with the same number
            // of different units keeps the old filter items. Previously chosen ids are carried
            // over through itemFilterScheduleUnitsSelected.
            if (itemFilterScheduleUnits.size() != units.size()) {
                itemFilterScheduleUnits = new ArrayList<>();
                for (Unit unit : units) {
                    itemFilterScheduleUnits.add(new ItemFilter(unit.getId(), unit.getName(),
                            isIdSelected(itemFilterScheduleUnitsSelected, unit.getId())));
                }
                if (dialogFilterScheduleUnit != null) {
                    dialogFilterScheduleUnit.getMultipleAdapter().notifyDataSetChanged();
                }
                // The rebuilt list is persisted as JSON under the schedule unit filter key. This
                // is done only when a rebuild happened.
                Preferences.setStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_UNIT,
                        GsonInstrumentation.toJson(new Gson(), itemFilterScheduleUnits));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processWorkflowUnitListFetch(List<Unit> initialWorkflowUnitFetch) {
        // The latest fetch is stored even when the size check below skips the rebuild.
        this.initialWorkflowUnitFetch = initialWorkflowUnitFetch;
        try {
            // As with schedules, the rebuild happens only when the count differs.
            // finishedWorkflowUnitFetch is set only after an actual rebuild.
            if (itemFilterWorkflowUnits.size() != initialWorkflowUnitFetch.size()) {
                int workflowUnitIdSelected = UserPreferences.getWorkflowUnitIdSelected();
                itemFilterWorkflowUnits = new ArrayList<>();
                for (Unit unit : initialWorkflowUnitFetch) {
                    // The selection comes from the unit id saved in UserPreferences. If several
                    // units share that id, the spinner label ends up as the last one's name.
                    boolean selected = unit.getId() == workflowUnitIdSelected;
                    itemFilterWorkflowUnits.add(new ItemFilter(unit.getId(), unit.getName(), selected));
                    if (selected) {
                        setSpinnerLabel(binding.workflowUnitFilter.spinnerLabel, unit.getName());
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

    // Animations are cancelled before translations are zeroed, so a running animation cannot move
    // a view back after the reset.
    private void resetAllFabs() {
        mIsFloatingOpen =false;
        binding.divider.setVisibility(View.GONE);
        binding.divider.setAlpha(0f);
        binding.divider.animate().cancel();
        binding.secondaryFab.setImageResource(R.drawable.ic_add_and_done);
        binding.secondaryFab.animate().cancel();


        // Every section view is hidden and returned to its origin, leaving the buttons in their
        // closed state.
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


}
