package br.com.rz2.checklistfacil.activity;

import D4.H_2;

import app.ui.binding.MainScreenBinding2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Address;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.SynchronizeBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.common.viewmodels.SyncViewModel;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ItemFilter;
import br.com.rz2.checklistfacil.entity.Region;
import br.com.rz2.checklistfacil.entity.Synchronize;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.entity.UnitType;
import br.com.rz2.checklistfacil.nordevex.NordeVexHandler;
import br.com.rz2.checklistfacil.kotlin.services.InAppReviewService;
import br.com.rz2.checklistfacil.remoteConfig.BlockSyncConfigLoader;
import br.com.rz2.checklistfacil.remoteConfig.RealTimeConfigLoader;
import br.com.rz2.checklistfacil.remoteConfig.UnityChecklistBypassChecker;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.repository.remote.SynchronizeRemoteRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.session.config.presentation.UserConfigViewModel;
import br.com.rz2.checklistfacil.session.config.utils.UserConfig;
import br.com.rz2.checklistfacil.syncGateway.presentation.SyncPayloadViewModel;
import br.com.rz2.checklistfacil.utils.DialogFilter;
import br.com.rz2.checklistfacil.utils.ForegroundUtils;
import br.com.rz2.checklistfacil.utils.ItemValidationCheckerAsync;
import br.com.rz2.checklistfacil.utils.Permissions;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.ScreenUtils;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.utils.recoveryTmp.RecoveryFilesToS3Helper;
import br.com.rz2.checklistfacil.viewmodel.ChecklistReprovedViewModel;
import br.com.rz2.checklistfacil.viewmodel.ListChecklistViewModel;
import br.com.rz2.checklistfacil.viewmodel.RecoveryViewModel;
import br.com.rz2.checklistfacil.viewmodel.RoutesViewModel;
import br.com.rz2.checklistfacil.viewmodel.UnitViewModel;
import br.com.rz2.checklistfacil.workflows.viewmodel.WorkflowViewModel;
import calmevex.ContinuedOnWebViewModel;
import checklist.calmevex.presentation.CalmeVexViewModel;

import com.google.android.material.navigation.NavigationView;
import com.newrelic.agent.android.instrumentation.Instrumented;

import events.AppEventListener;
import featureflags.FeatureFlags;
import recovery.RecoveryFilesToS3ViewModel;
import inappupdate.UpdatePriority2;
import location.LocationCaptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Instrumented
public class MainActivity extends Hilt_MainActivity implements
    NavigationView.d_2,
    AppEventListener,
    ForegroundUtils.Listener,
    SearchView.m_2 {

    private static final int LOCK_REQUEST_CODE = 666;
    public static final String CAME_FROM_NOTIFICATION = "CAME_FROM_NOTIFICATION";
    private static final String TAG_MESSAGE = "message";
    public static final int TAG_REQUEST_QR_CODE = 2876;
    private static final String TAG_TAB = "tab";
    private UnitViewModel unitViewModel;
    private RoutesViewModel routesViewModel;
    private ListChecklistViewModel listChecklistViewModel;
    private ContinuedOnWebViewModel continuedOnWebViewModel;
    private CalmeVexViewModel startedContinuedOnWebViewModel;
    private WorkflowViewModel workflowViewModel;
    private ChecklistReprovedViewModel checklistReprovedViewModel;
    private SyncPayloadViewModel syncPayloadViewModel;
    private MainScreenBinding2 binding;
    private Menu menu;
    private MenuItem mSearchMenuItem;
    private SearchView mSearchView;
    private Context thisContext = this;
    private Activity thisActivity = this;
    private boolean startSyncAll = false;
    private boolean tryedToProceedSyncAll = false;
    private boolean tryedToSyncAllChecklistsByGB = false;
    private boolean tryedToSync = false;
    private boolean tryedToUpdate = false;
    /**
     * This is static, so the value is shared by every instance. Each startActivity overload writes
     * it before launching, and the last launch wins.
     */
    private static boolean keepGpsService;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The receiver acts only while a sync-all is in progress and the legacy sync path
                // is active. Any exception is swallowed so that a broadcast cannot crash the
                // activity.
                if (startSyncAll) {
                    if (!UserConfig.getBoolean("newSyncEnabled", false)) {
                        syncViewModel.resetRetryAndFetch();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private int currentTabPosition = R.id.nav_forms;
    public boolean isRequireDataUpdateBeforeApplying = false;
    public boolean itemValidationIsEmpty = false;
    private H_2 navController;
    private UserConfigViewModel userConfigViewModel;
    private String systemColor = "";
    private RecoveryViewModel recoveryViewModel;
    private SyncViewModel syncViewModel;
    private ScreenUtils screenUtils = null;
    private List<Checklist> checklistList = null;
    private List<UnitType> unitTypeList = null;
    private List<Region> regionList = null;
    private boolean mIsFloatingOpen = false;
    private int mDefaultTime = 150;

    private DialogFilter dialogFilterChecklist;
    private DialogFilter dialogFilterScheduleUnit;
    private DialogFilter dialogFilterWorkflowUnit;
    private List<ItemFilter> itemFilterChecklists = new ArrayList<>();
    private List<ItemFilter> itemFilterScheduleUnits = new ArrayList<>();
    private List<ItemFilter> itemFilterWorkflowUnits = new ArrayList<>();
    private List<Integer> itemFilterChecklistsSelected = new ArrayList<>();
    private List<Integer> itemFilterScheduleUnitsSelected = new ArrayList<>();
    private boolean finishedWorkflowUnitFetch = false;
    private ItemFilter workflowTempSelectedUnit = null;
    private boolean shouldSkipUpdateData = NordeVexHandler.Companion.shouldSkipUpdateDataFlagEnabled();
    List<Unit> initialWorkflowUnitFetch = new ArrayList<>();
    private Checklist checklist;
    private RecoveryFilesToS3ViewModel recoveryFilesToS3ViewModel;
    private final ActivityResultLauncher<Intent> settingsLauncher;
    private final ActivityResultLauncher<String[]> activityResultLauncher;
    private final ActivityResultLauncher<String[]> activityResultLauncherForLocation;
    private final ActivityResultLauncher<String[]> activityResultLauncherForCameraToActionManagerScreen;
    private int unitId;

    public static void startActivity(Context context, boolean keepGpsService) {
        MainActivity.keepGpsService = keepGpsService;
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with NEW_TASK reuses an existing MainActivity on the back stack instead of
        // stacking another copy. This overload adds flags, while the others replace any flags on
        // the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, int tabPosition, boolean keepGpsService) {
        MainActivity.keepGpsService = keepGpsService;
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(TAG_TAB, tabPosition);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, int tabPosition, boolean keepGpsService, String message) {
        MainActivity.keepGpsService = keepGpsService;
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(TAG_TAB, tabPosition);
        intent.putExtra(TAG_MESSAGE, message);
        context.startActivity(intent);
    }

    public MainActivity() {
        // Result launchers must be registered before the activity reaches STARTED. Doing it in the
        // constructor guarantees that, and it is also why the fields can be final.
        settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onSettingsResult(result)
        );

        activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> onPermissionsResult(result)
        );

        activityResultLauncherForLocation = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> onLocationPermissionsResult(result)
        );

        activityResultLauncherForCameraToActionManagerScreen = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> onCameraPermissionsResultForActionManager(result)
        );
    }

    private void afterInAppUpdateValidation(UpdatePriority2 updatePriority) {
        // Deferred work runs only when no update is required (LEVEL_0 or NO_UPDATE). For any
        // higher priority the tryed* flags stay set, so the pending action survives until a later
        // validation allows it.
        if (updatePriority == UpdatePriority2.LEVEL_0 || updatePriority == UpdatePriority2.NO_UPDATE) {
            if (tryedToProceedSyncAll) {
                proceedSyncAll();
                // Each flag is cleared only after its action runs, so one validation pass replays
                // each pending request at most once.
                tryedToProceedSyncAll = false;
            }
            if (tryedToSyncAllChecklistsByGB) {
                syncAllChecklistsByGB();
                tryedToSyncAllChecklistsByGB = false;
            }
            if (tryedToSync) {
                // The retry goes through the gateway queue when the new sync is enabled. Otherwise
                // it goes through the legacy view-model retry, matching the branch used in the
                // broadcast receiver.
                if (UserConfig.getBoolean("newSyncEnabled", false)) {
                    ChecklistResponseBL.enqueueChecklistForGateway(this);
                } else {
                    syncViewModel.retrySyncChecklist();
                }
                tryedToSync = false;
            }
            if (tryedToUpdate) {
                updateData();
                tryedToUpdate = false;
            }
        }
    }

    private void applyFabLabelVisibility() {
        // In landscape the FAB labels are hidden (GONE), presumably because the sections open
        // along the horizontal axis.
        int visibility = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            ? View.GONE
            : View.VISIBLE;
        binding.textAction1.setVisibility(visibility);
        binding.textAction2.setVisibility(visibility);
        binding.textAction5.setVisibility(visibility);
        binding.textAction3.setVisibility(visibility);
        binding.textAction4.setVisibility(visibility);
    }

    private void callDeleteDuplicatedSchedules() {
        try {
            // The repositories are built on the application context rather than the activity, so
            // they do not hold a reference to this screen. Failures are only printed.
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
            FeatureFlags.isFlagEnabled("feat_CLF-29283_actions_recovery", false);
        // Recovery of actions runs only behind this feature flag, which defaults to off.
        if (recoveryActionEnabled) {
            recoveryViewModel.recoveryActions();
        }
    }

    private void callRecoveryMediasToS3() {
        recoveryFilesToS3ViewModel = new ViewModelProvider(this).get(RecoveryFilesToS3ViewModel.class);
        String evaluationsToRecoverJson = NordeVexHandler.Companion.getFilesToRecoverConfiguration();
        // The evaluation ids are filtered for the current session company before recovery, and the
        // same company id is passed to recoverFiles.
        List<Long> evaluationsIdList = new RecoveryFilesToS3Helper()
            .getEvaluationsToRecover(evaluationsToRecoverJson, SessionRepository.getSession().getCompanyId());
        recoveryFilesToS3ViewModel.recoverFiles(evaluationsIdList, SessionRepository.getSession().getCompanyId());
    }

    private void checkForAccountManager() {
        if (SessionRepository.getSession().isAccountManager() && !Preferences.getBooleanPreference("account_manager_viewed")) {
            // The viewed flag is stored before the dialog is shown, so the dialog appears at most
            // once even if it is dismissed without confirming.
            Preferences.setBooleanPreference("account_manager_viewed", true);
            mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(R.drawable.ic_person_pin_24px)
                .setSubTitle(getString(R.string.account_manager_android_message))
                .setPositiveAction(getString(R.string.ok_got_it),
                    (dialog1, which) -> onAccountManagerDialogConfirmed(dialog1, which))
                .setPositiveButtonTextColor(Color.GRAY)
                .show();
        }
    }

    private void checkForPrivacyPolicy() {
        if (!SessionRepository.getSession().isViewTerms()) {
            PolicyActivity.startActivity(this);
        }
    }

    private void checkIfItemValidationIsEmpty() {
        ItemValidationCheckerAsync.checkAsync(thisContext,
            isItemValidationEmpty -> onItemValidationChecked(isItemValidationEmpty));
    }

    private void checkInAppUpdate() {
        boolean inAppUpdateFeatFlagEnabled =
            FeatureFlags.isFlagEnabled("feat_clf-12855_in-app-update-android", false);
        // The in-app update check is skipped entirely unless the flag is on. In that case only a
        // log line is written, so afterInAppUpdateValidation is never reached from this path.
        if (inAppUpdateFeatFlagEnabled) {
            syncViewModel.checkInAppUpdateFromMain();
        } else {
            Log.i("MainActivity", "GB off no in app update");
        }
    }

    private void checkPaymentAlert() {
        try {
            if (SessionRepository.getSession().getError() != null) {
                // The badge is shown only for the exact error code "alert_payment". Any other
                // error leaves the badge untouched, and exceptions while reading the session are
                // swallowed.
                if (SessionRepository.getSession().getError().equals("alert_payment")) {
                    binding.textBadge.setText(Html.fromHtml(getString(R.string.missing_company_pay_informations)));
                    binding.textBadge.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkShoudlReviewApp() {
        if (UserPreferences.shouldAskUserToReview()) {
            InAppReviewService.Companion.requestReview(this, this);
            // The review day is recorded as soon as the review is requested, whatever the user
            // does, so the next prompt waits on the interval that shouldAskUserToReview applies.
            UserPreferences.setLastReviewDay();
        }
    }

    private void closeFloatingButtons() {
        // This guard makes closing idempotent. Calling it while the menu is already closed starts
        // no animations and does not reset the icon.
        if (!mIsFloatingOpen) return;
        mIsFloatingOpen = false;
        boolean isLandscape = getResources().getConfiguration().orientation ==
            Configuration.ORIENTATION_LANDSCAPE;
        binding.divider.animate().alpha(0f).setDuration(200).withEndAction(() -> onFloatingDividerHidden()).start();
        View[] sections = {
            binding.sectionLayout2,
            binding.sectionLayout1,
            binding.sectionLayout5,
            binding.sectionLayout4,
            binding.sectionLayout3
        };
        for (View section : sections) {
            // The sections slide back on the axis matching the current orientation. The axis is
            // read when closing, so it follows the orientation at that moment.
            if (isLandscape) {
                section.animate().translationX(0f).setDuration(mDefaultTime)
                    .withEndAction(() -> onFloatingSectionClosedHorizontally(section)).start();
            } else {
                section.animate().translationY(0f).setDuration(mDefaultTime)
                    .withEndAction(() -> onFloatingSectionClosedVertically(section)).start();
            }
        }
        binding.secondaryFab.setImageResource(R.drawable.ic_flash_24px);
    }

    private int dpToPx(int dp) {
        // Density scaling is rounded to the nearest pixel. For example, 16dp at density 2.0 gives
        // 32px, and 3dp at density 1.5 gives 4.5, which rounds to 5px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private void dumpAllDatabase(int attemps, boolean sendSnackBarError, boolean recoverMedias) {
        try {
            SynchronizeBL synchronizeBL = new SynchronizeBL(new SynchronizeRemoteRepository(new Synchronize()),
                new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext())), null);
            synchronizeBL.dumpAllDatabaseFromMain(4, recoverMedias, new ChecklistBL.Callback() {
                @Override
                public void onComplete() {
                    // sendSnackBarError also controls the success message, so a silent dump shows
                    // nothing either way.
                    if (sendSnackBarError) {
                        showSnackBar(getString(R.string.successfully_copied));
                    }
                }

                @Override
                public void onError(Throwable tr) {
                    // This gives bounded retries. A call that starts at attempt 0 fails through 0,
                    // 1, 2 and 3 before stopping, because only attemps > 2 gives up. Starting at 1
                    // allows three calls in total. The error snackbar appears only after the last
                    // failure, and only if sendSnackBarError is set.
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
                    // This uses the same retry bound as dumpAllDatabase. Each retry reuses the
                    // same zippedfileDir.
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
            // The defaults are enabled only when the once flag is unset and the session company id
            // equals this exact constant. All other companies skip straight to the reset below.
            if (!UserPreferences.isNotificationsDefaultEnabledOnce() &&
                SessionRepository.getSession().getCompanyId() == 15771) {
                UserPreferences.setShowStartOfSchedulesNotification(true);
                UserPreferences.setShowEndOfSchedulesNotification(true);
                UserPreferences.setShowDailySummaryNotification(true);
                UserPreferences.setSensorsNotification(true);
                UserPreferences.setNotificationsDefaultEnabledOnce(true);
            }
            // The once flag is cleared at the end of every call made while notification permission
            // is missing, even right after the block above sets it to true, so that block runs
            // again on each such call.
            UserPreferences.setNotificationsDefaultEnabledOnce(false);
        }
    }

    private void getAutoSelectUnitsAndChecklists() {
        new UnityChecklistBypassChecker().checkUnityChecklistBypass();
    }

    private void getBlockSyncConfig() {
        new BlockSyncConfigLoader().loadBlockSyncConfig();
    }

    private void getChecklistSelectedItemFilter() {
        // A fresh list is built on each call, so earlier selections never accumulate. The ids keep
        // the order of itemFilterChecklists.
        itemFilterChecklistsSelected = new ArrayList<>();
        for (ItemFilter itemFilter : itemFilterChecklists) {
            if (itemFilter.isSelected()) {
                itemFilterChecklistsSelected.add(itemFilter.getId());
            }
        }
    }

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

        captor.capture(new LocationCaptor.LocationCaptureListener() {
            @Override
            public void onLocationCaptured(Address address, String latitude, String longitude) {
                dismissAlertDialogFragment();
                // addressText stays null if the address is null or has no line 0. The confirmation
                // dialog then shows no subtitle, but it still lets the checklist start.
                String addressText = null;
                try {
                    addressText = address.getAddressLine(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissAlertDialogFragment();
                // This copy is effectively final so the positive-action lambda can capture it.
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

    private void setSpinnerLabel(TextView txtDropDown, List<ItemFilter> itemFilters) {
        // A null or empty filter list is labelled "all units", the same as a list where nothing is
        // selected.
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
            // The checks run in this order: every item selected gives "all", none selected gives
            // "all units", and anything in between gives a count. For example, 2 selected out of 5
            // uses the unit_selected plural with quantity 2.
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

    private void setSpinnerLabel(TextView txtDropDown, String text) {
        // A null or empty text falls back to the "all units" label.
        if (text == null || text.isEmpty()) txtDropDown.setText(R.string.all_units);
        else txtDropDown.setText(text);
    }

}
