/*
 * Shows one checklist response as a paged form, one category per page, with a right-hand drawer
 * that lists and searches the visible categories, and handles how the response ends. onCreate
 * reads the saved state and intent extras, then setResponse asks ChecklistViewModel either to load
 * an existing response or to create one. The LiveData observers registered in buildViewModels
 * receive the result and call continueSetChecklistResponse, then loadChecklist, then
 * processChecklist, which builds the drawer, pager, seek bar and buttons from the shared
 * checklistResponse, checklistResponseId and category lists. Finishing goes through
 * goToConclusionActivity, which either opens ConclusionActivity or runs runValidation on an IO
 * thread before setCompleted marks the response done and offers to sync. buildViewModels must run
 * before setResponse, because the response only arrives through those observers.
 */
package br.com.rz2.checklistfacil.activity;


import app.ui.binding.ChecklistActivityVersion2Binding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.adapter.CategoryAdapter;
import br.com.rz2.checklistfacil.adapter.ChecklistAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.asyncTask.ValidateChecklistDataTask;
import br.com.rz2.checklistfacil.bottomsheets.PendenciesBottomSheet;
import br.com.rz2.checklistfacil.businessLogic.ActionPlanResponseBL;
import br.com.rz2.checklistfacil.businessLogic.AiValidationPendingValidator;
import br.com.rz2.checklistfacil.businessLogic.CategoryBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseOptionBL;
import br.com.rz2.checklistfacil.businessLogic.ItemValidationBL;
import br.com.rz2.checklistfacil.businessLogic.NewActionBL;
import br.com.rz2.checklistfacil.businessLogic.NumericIntervalBL;
import br.com.rz2.checklistfacil.businessLogic.ProductBL;
import br.com.rz2.checklistfacil.businessLogic.SiengeServiceResponseBL;
import br.com.rz2.checklistfacil.businessLogic.SignResponseBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.businessLogic.ValidationBL;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.WorkflowChecklistResponse;
import br.com.rz2.checklistfacil.fragments.ChecklistFragment;
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler;
import br.com.rz2.checklistfacil.kotlin.checklistdetails.views.ChecklistDetailsActivity;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.CategoryLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository;
import br.com.rz2.checklistfacil.repository.local.NumericIntervalLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SiengeServiceResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.services.ChecklistSyncService;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.utils.AILimitChecker;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ScreenUtils;
import br.com.rz2.checklistfacil.utils.WizardPreferences;
import br.com.rz2.checklistfacil.utils.WizardUtils;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.utils.dialog.EmptyDialog;
import br.com.rz2.checklistfacil.utils.dialog.SimpleMessageDialog;
import br.com.rz2.checklistfacil.utils.permission.PermissionResquestUtil;
import br.com.rz2.checklistfacil.viewmodel.ChecklistViewModel;
import br.com.rz2.checklistfacil.workflows.repository.WorkflowChecklistResponseRepository;
import br.com.rz2.checklistfacil.workflows.viewmodel.WorkflowViewModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import location.LocationCaptor;
import io.reactivex.Single;

/**
 * The activity itself acts as the validation callback: ValidateChecklistDataTask reports the
 * completion percent through onPercentChecklistChanged and the end of the run through
 * onTaskCompleted.
 */
@Deprecated
public class ChecklistActivityVersion2 extends Hilt_ChecklistActivityVersion2 implements ValidateChecklistDataTask.ValidateChecklistCallback {
    /**
     * Request code for ConclusionActivity. onActivityResult only reacts when both this code and
     * RESULT_OK come back, by reopening the drawer and showing the response-has-errors snack bar.
     */
    private static final int CONCLUSION_REQUEST_CODE = 19;
    private static final String EXTRA_ADDRESS = "extra_address";
    private static final String EXTRA_CHECKLIST_ID = "extra_checklist_id";
    /**
     * Public key under which the whole ChecklistResponse is put into intents for the details
     * screen and the satisfaction-survey finish screen.
     */
    public static final String EXTRA_CHECKLIST_RESPONSE = "extra_checklist_response";
    /**
     * Read in handleExtras only when no id was restored from saved state, so a restored id wins
     * over the one in the intent.
     */
    private static final String EXTRA_CHECKLIST_RESPONSE_ID = "extra_checklist_responseId";
    private static final String EXTRA_EVALUATION_ID = "extra_evaluation_id";
    /**
     * When true, the realtime sync in continueSetChecklistResponse runs even if the response
     * already has an evaluation id and a web response.
     */
    private static final String EXTRA_FROM_SCHEDULE_LIST = "from_schedule_list";
    /**
     * Boolean extra read in processChecklist. When true, the errors snack bar is shown 500 ms
     * after the pages are built.
     */
    private static final String EXTRA_HAS_ERRORS = "extra_has_errors";
    private static final String EXTRA_LATITUDE = "extra_latitude";
    private static final String EXTRA_LONGITUDE = "extra_longitude";
    private static final String EXTRA_SATISFACTION_SURVEY_METHOD = "extra_satisfaction_survey_method";
    /**
     * Read in processChecklist into showCategoryScore, then forwarded when restarting
     * ChecklistActivity and when opening FinishSatisfactionSurveyActivity.
     */
    private static final String EXTRA_SHOW_CATEGORY_SCORE = "shows_category_score";
    private static final String EXTRA_TAB = "extra_tab";
    private static final String EXTRA_UNIT_ID = "extra_unit_id";
    private static final String EXTRA_WORKFLOW = "extra_workflow";
    /**
     * Saved-instance key for checklistResponseId, written in onSaveInstanceState and read in
     * handleSavedInstance before the intent extras are handled.
     */
    private static final String SI_EXTRA_CHECKLIST_RESPONSE_ID = "sv_extra_checklist_response_id";
    private String address;
    private CategoryAdapter categoryAdapter;
    private CategoryBL categoryBL;
    /**
     * Separate copy of categoryListForAreas that the pager adapter receives. The drawer click
     * handler looks up the pager index of a clicked category in this list.
     */
    private List<Category> categoryList;
    /**
     * Categories visible under the current dependency answers. Its size decides whether navigation
     * buttons and the seek bar are shown, and it sets the delay in processAreaDependency.
     */
    private List<Category> categoryListForAreas;
    private ChecklistAdapter checklistAdapter;

    private ChecklistViewModel checklistViewModel;

    /**
     * Checklist id taken from the intent. 0 is the default when the extra is missing, and then
     * validateShowRiDialogMessage does nothing.
     */
    private int checklistId;
    /**
     * Current response, replaced by each view-model result. Most methods dereference it without a
     * null check, so they may run only after onSetChecklistResponse or onCreateChecklistResponse
     * has set it.
     */
    private ChecklistResponse checklistResponse;
    /**
     * 0 means no response exists yet, and setResponse creates one. Once a response is created or
     * restored, this holds its local id.
     */
    private int checklistResponseId;
    private EmptyDialog emptyDialog;
    /**
     * Intent extras kept from handleExtras and passed to processChecklist by loadChecklist. The
     * other callers pass getIntent().getExtras() instead.
     */
    private Bundle extras;
    /**
     * Start coordinates from the intent. When both are null, continueSetChecklistResponse tries to
     * capture the start location itself.
     */
    private String latitude;
    private String longitude;
    private boolean showCategoryScore;
    private int unitId;

    private WorkflowViewModel workflowViewModel;

    /**
     * Workflow link from the intent, possibly null. When it carries a workflow, a new response
     * gets the workflow items copied in before its pages are built.
     */
    private WorkflowChecklistResponse workflowChecklistResponse;
    private ScreenUtils screenUtils;
    /**
     * Survey method from the intent, only forwarded to FinishSatisfactionSurveyActivity.
     */
    private int satisfactionSureyMethod = 0;
    private int evaluationId = 0;
    /**
     * Main-screen tab to return to, passed to MainActivity on every way back.
     */
    private int tab = 0;
    private boolean fromScheduleList = false;
    /**
     * Theme color from the session. Colors are applied only when its length is above 3, the same
     * rule that guarantees screenUtils was created before onResume uses it.
     */
    private String systemColor = "";
    private ChecklistActivityVersion2Binding binding;
    /**
     * Single listener instance, so processChecklist can remove it before adding it again and
     * repeated rebuilds never register it twice on the drawer.
     */
    private final RightMenuListener rightMenuListener = new RightMenuListener();


    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the activity starts. If any requested location permission is denied, the GPS alert is shown;
     * otherwise the start location is captured.
     */
    private final ActivityResultLauncher<String[]> activityResultLauncherForStartChecklist = registerForActivityResult(
            new RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                if (result.containsValue(false)) {
                    showAlertDialogPermissionNotGranted(getString(R.string.alert_start_checklist_gps_not_enabled), false);
                } else {
                    getLocationToStartChecklist();
                }
            });

    /**
     * Same permission flow as the start launcher, but a full grant leads to capturing the end
     * location used when finishing.
     */
    private final ActivityResultLauncher<String[]> activityResultLauncherForGetEndLocation = registerForActivityResult(
            new RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                if (result.containsValue(false)) {
                    showAlertDialogPermissionNotGranted(getString(R.string.alert_start_checklist_gps_not_enabled), false);
                } else {
                    getEndLocation();
                }
            });

    /**
     * Returns to the main screen on the stored tab without calling finish on this activity.
     */
    private void goToMainActivity() {
        MainActivity.startActivity(this, tab, true);
    }

    /**
     * Opens the main screen focused on the given response and finishes this activity, so back
     * navigation does not return to the finished form.
     */
    private void goToMainActivity(int checklistResponseId) {
        MainActivity.startActivityChecklistId(this, checklistResponseId,true);
        finish();
    }

    /**
     * Shown after "sync now" when the device is online but the connection is judged poor. The
     * positive action syncs anyway; cancel just returns to the main screen without syncing.
     */
    private void badConnection() {
        dismissAlertDialogFragment();

        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(R.string.sync_online_data))
                .setSubTitle(getString(R.string.subtitle_questions))
                .setImage(R.drawable.ic_bad_wifi)
                .setPositiveAction(getString(R.string.sync_here), (dialog, which) -> {
                    dismissAlertDialogFragment();
                    proceedSyncChecklist();
                })
                .setPositiveButtonTextColor(Color.GREEN)
                .setNegativeAction(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                    goToMainActivity();
                })
                .setNegativeButtonTextColor(Color.RED)
                .setCancelableFromOutside(false)
                .show();
    }

    /**
     * Both view models are scoped to this activity, and their observers follow its lifecycle. Load
     * results, create results and errors all arrive here, so this must run before setResponse.
     */
    private void buildViewModels() {
        checklistViewModel = new ViewModelProvider(this).get(ChecklistViewModel.class);
        checklistViewModel.getChecklistResponseMutableLiveData().observe(this, this::onSetChecklistResponse);
        checklistViewModel.getCreateChecklistResponseMutableLiveData().observe(this, this::onCreateChecklistResponse);
        checklistViewModel.getErrorOnChecklistResponseMutableLiveData().observe(this, this::onErrorOnSetChecklistResponse);
        workflowViewModel = new ViewModelProvider(this).get(WorkflowViewModel.class);
        workflowViewModel.getCopyItemsResultMutableLiveData().observe(this, this::onCopyItemsResult);
    }

    /**
     * The RI notice is shown when the AI limit dialog did not appear, or when it did appear but
     * manual mode is off. Only the case "dialog shown and manual mode on" skips it.
     */
    private void checkAILimitThenRiDialog() {
        AILimitChecker.checkAndShowAILimitDialog(this, dialogShown -> {
            if (!dialogShown || !AILimitChecker.isManualModeEnabled()) {
                validateShowRiDialogMessage();
            }
        });
    }

    /**
     * A completed response leaves immediately. An unfinished one asks for confirmation with
     * survey-specific or checklist-specific text; for a satisfaction survey, confirming also
     * deletes the local response so a half-answered survey is not kept. Cancel leaves the user on
     * the form.
     */
    private void closeChecklist() {
        if (!checklistResponse.isCompleted()) {
            dismissAlertDialogFragment();

            String title = getString(checklistResponse.getChecklist().isSatisfactionSurvey() ? R.string.continue_satisfaction_survey : R.string.continue_filling);
            String subTitle = getString(checklistResponse.getChecklist().isSatisfactionSurvey() ? R.string.discard_satisfaction_survey_subtitle : R.string.continue_filling_subtitle);
            int image = checklistResponse.getChecklist().isSatisfactionSurvey() ? R.drawable.ic_earth_networkproblem : R.drawable.ic_questions_2;

            mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                    .setTitle(title)
                    .setSubTitle(subTitle)
                    .setImage(image)
                    .setPositiveAction(getString(R.string.yes), (dialog, which) -> {
                        dialog.dismiss();

                        // Deletion failures are only logged, and the user is still sent to the
                        // main screen.
                        if (checklistResponse.getChecklist().isSatisfactionSurvey()) {
                            try {
                                new ChecklistResponseBL(
                                        new ChecklistResponseLocalRepository(MyApplication.getAppContext()),
                                        new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext())),
                                        new UnitBL(new UnitLocalRepository(MyApplication.getAppContext()))
                                ).deleteChecklistResponseByChecklistResponseId(checklistResponse.getId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        goToMainActivity();
                    })
                    .setNegativeAction(getString(R.string.cancel), (dialog, which) -> { })
                    .setNegativeButtonTextColor(Color.GRAY)
                    .show();
        } else {
            goToMainActivity();
        }
    }

    /**
     * Completed responses are only displayed. For open ones, the missing item rows are created
     * first, then the start location is captured when the caller gave none and GPS is on but not
     * marked required, then a realtime sync may be queued, and finally the pages are loaded. Any
     * exception is logged, and the pages are then not built.
     */
    private void continueSetChecklistResponse() {
        try {
            if (checklistResponse.isCompleted()) {
                findViewById(R.id.content_scroll_view);
                loadChecklist();
            } else {
                createMissingItemResponses();

                // The location is captured only when both coordinates are null. If either one came
                // from the intent, the given location is kept.
                if (latitude == null && longitude == null) {
                    if (SessionManager.hasGPS() && !checklistResponse.getChecklist().isGpsRequired()) {
                        // isPermissionForLocationGranted returns true when permission is already
                        // granted. Otherwise it goes through the launcher or the rationale lambda,
                        // and the capture then happens in the launcher callback.
                        if (PermissionResquestUtil.isPermissionForLocationGranted(this, activityResultLauncherForStartChecklist, permissionLauncher -> {
                            showAlertDialogRequestPermissionRationale(permissionLauncher, new String[]{
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION
                                    }, MyApplication.getAppContext().getString(R.string.alert_checklist_need_gps),
                                    false);
                        })) {
                            getLocationToStartChecklist();
                        }
                    }
                }
                try {
                    // A sync is queued for a response without an evaluation id (0), for one that
                    // has not yet received a web response, or when it was opened from the schedule
                    // list. For example, evaluationId 5 with a web response, opened from
                    // elsewhere, queues no sync.
                    if ((checklistResponse.getEvaluationId() == 0) || (!checklistResponse.hasReceivedWebResponse()) || fromScheduleList) {
                        WorkManagerUtil.syncChecklistRealTime(checklistResponse.getId())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(listenableFuture -> listenableFuture.observeForever(workInfo -> {
                                    if (workInfo != null) {
                                        switch (workInfo.getState()) {
                                            case SUCCEEDED:
                                                checklistViewModel.saveChecklistRoute(checklistResponseId);
                                                break;
                                        }
                                    }
                                }));
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                loadChecklist();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the number of stored item responses with the checklist's item count. For example, 8
     * responses against 10 items makes the repository create the missing item responses and the
     * service responses. Equal or higher counts change nothing, and errors are only logged.
     */
    private void createMissingItemResponses() {
        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository());
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            long numberOfItemResponsesFromResponse = itemResponseBL.countItemsResponseFromLocalRespository(checklistResponseId);
            long numberOfItemsFromChecklist = itemBL.getLocalRepository().countItemsByChecklistId(checklistResponse.getChecklistId());

            if (numberOfItemResponsesFromResponse < numberOfItemsFromChecklist) {
                itemResponseBL.getLocalRepository().createAllItemResponsesMissingByChecklistResponseId(checklistResponse.getId(), checklistId);

                new SiengeServiceResponseBL(new SiengeServiceResponseLocalRepository()).getLocalRepository()
                        .createAllSiengeServiceResponsesByChecklistResponseId(checklistResponse.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The end-location capture is started and runs alongside validation; it does not wait for it.
     * Validation runs on an IO thread. A pass asks the user to confirm and then calls
     * setCompleted. A failure reopens ChecklistActivity for the same response with its start
     * location and address. An error in the Single sets RESULT_OK and finishes.
     */
    private void finishSatisfactionSurvey() {
        showLoadingDialog();

        if (SessionManager.hasGPS() && !checklistResponse.getChecklist().isGpsRequired()) {
            if (PermissionResquestUtil.isPermissionForLocationGranted(this, activityResultLauncherForGetEndLocation, permissionLauncher -> {
                showAlertDialogRequestPermissionRationale(permissionLauncher, new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        }, MyApplication.getAppContext().getString(R.string.alert_checklist_need_gps),
                        false);
            })) {
                getEndLocation();
            }
        }
        Single.fromCallable(() -> runValidation())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hasPasswedValidation -> {
                    dismissAlertDialogFragment();
                    dismissLoadingDialog();
                    // isFinishing guards against building a dialog on an activity that is already
                    // closing. In that case the else branch is taken as well.
                    if (!isFinishing() && hasPasswedValidation) {
                        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                                .setTitle(getString(R.string.satisfaction_survey_finished_success))
                                .setImage(R.drawable.ic_questions_2)
                                .setPositiveAction(getString(R.string.yes), (dialog, which) -> {
                                    dialog.dismiss();
                                    setCompleted();
                                })
                                .setNegativeAction(getString(R.string.cancel), (dialog, which) -> { })
                                .setNegativeButtonTextColor(Color.GRAY)
                                .show();
                    } else {
                        ChecklistActivity.startActivityFromWorkflow(this, checklistId, checklistResponseId, checklistResponse.getUnityId(), tab, checklistResponse.getLocationLatitudeStart(),
                                checklistResponse.getLocationLongitudeStart(), checklistResponse.getAddressStart(), true, showCategoryScore);
                    }
                }, throwable -> {
                    dismissLoadingDialog();
                    setResult(RESULT_OK);
                    finish();
                });
    }

    /**
     * Same validation flow as the survey finish, used when the checklist has no conclusion-screen
     * features. The empty dialog is shown underneath while the question is open; "Review" removes
     * it and returns to the form.
     */
    private void finishWithoutConclusionScreen() {
        showEmptyDialog();
        showLoadingDialog();
        if (SessionManager.hasGPS() && !checklistResponse.getChecklist().isGpsRequired()) {
            if (PermissionResquestUtil.isPermissionForLocationGranted(this, activityResultLauncherForGetEndLocation, permissionLauncher -> {
                showAlertDialogRequestPermissionRationale(permissionLauncher, new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        }, MyApplication.getAppContext().getString(R.string.alert_checklist_need_gps),
                        false);
            })) {
                getEndLocation();
            }
        }
        Single.fromCallable(() -> runValidation())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hasPasswedValidation -> {
            dismissAlertDialogFragment();
            dismissLoadingDialog();
            if (!isFinishing() && hasPasswedValidation) {
                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setCancelableFromOutside(false)
                        .setTitle(getString(R.string.finish_without_conclusion))
                        .setImage(R.drawable.ic_questions_1)
                        .setPositiveAction(getString(R.string.finish), (dialog, which) -> {
                            dialog.dismiss();
                            setCompleted();
                        })
                        .setNeutralAction(getString(R.string.review), (dialog, which) -> {
                            dialog.dismiss();
                            dismissEmptyDialog();
                        })
                        .setNeutralButtonTextColor(Color.GRAY)
                        .show();
            } else {
                ChecklistActivity.startActivityFromWorkflow(this, checklistId, checklistResponseId, checklistResponse.getUnityId(), tab, checklistResponse.getLocationLatitudeStart(),
                        checklistResponse.getLocationLongitudeStart(), checklistResponse.getAddressStart(), true, showCategoryScore);
                dismissEmptyDialog();
            }
        }, throwable -> {
            dismissLoadingDialog();
            setResult(RESULT_OK);
            finish();
        });
    }

    /**
     * The first address line becomes the end address, or null when the address is missing or has
     * no lines. Updates stop after the first capture or the first failure. SQL errors are logged,
     * and the end location is then not saved.
     */
    private void getEndLocation() {
        LocationCaptor locationCaptor = new LocationCaptor(ChecklistActivityVersion2.this);
        locationCaptor.startLocationUpdate(new LocationCaptor.LocationCaptureListener() {
            @Override
            public void onLocationCaptured(Address address, String latitude, String longitude) {
                String startAddress;
                try {
                    startAddress = address.getAddressLine(0);
                } catch (Exception e) {
                    startAddress = null;
                    e.printStackTrace();
                }
                try {
                    ChecklistResponseBL bl = new ChecklistResponseBL(new ChecklistResponseLocalRepository());
                    bl.updateChecklistResponseEndLatitudeLongitude(
                            checklistResponse.getId(), latitude, longitude, startAddress);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                locationCaptor.stopUpdates();
            }

            @Override
            public void onLocationFailed() {
                locationCaptor.stopUpdates();
            }
        });
    }

    /**
     * Saves the captured start coordinates and address for checklistResponseId, then asks the view
     * model to save the checklist route. Location updates stop after one result or one failure.
     */
    private void getLocationToStartChecklist() {
        LocationCaptor locationCaptor = new LocationCaptor(ChecklistActivityVersion2.this);
        locationCaptor.startLocationUpdate(new LocationCaptor.LocationCaptureListener() {
            @Override
            public void onLocationCaptured(Address address, String latitude, String longitude) {
                String startAddress;
                try {
                    startAddress = address.getAddressLine(0);
                } catch (Exception e) {
                    startAddress = null;
                    e.printStackTrace();
                }
                try {
                    new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext()))
                            .updateChecklistResponseStartLatitudeLongitude(checklistResponseId, latitude, longitude, startAddress);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                checklistViewModel.saveChecklistRoute(checklistResponseId);
                locationCaptor.stopUpdates();
            }

            @Override
            public void onLocationFailed() {
                locationCaptor.stopUpdates();
            }
        });
    }

    /**
     * Satisfaction surveys take the survey finish. Checklists with none of signatures, end
     * comments, file upload, sharing or general action plan finish without a conclusion screen.
     * Anything else opens ConclusionActivity for a result.
     */
    private void goToConclusionActivity() {
        Checklist checklist = checklistResponse.getChecklist();

        if (checklist.isSatisfactionSurvey()) {
            finishSatisfactionSurvey();
        } else if (!checklist.hasChecklistSignatures() && !checklist.hasEndComments() && !checklist.hasChecklistFilesUpload()
                && !checklist.hasShareChecklist() && !checklist.hasActionPlanGeneral()) {
            finishWithoutConclusionScreen();
        } else {
            ConclusionActivity.startActivityForResult(this, CONCLUSION_REQUEST_CODE, checklistResponse);
        }
    }

    /**
     * Returns true after finishing the activity when the intent has no extras, so onCreate stops
     * before touching the view model. Missing numeric extras default to 0 and flags to false.
     */
    private boolean handleExtras() {
        if (getIntent() == null || getIntent().getExtras() == null){
            finish();
            return true;
        }

        extras = getIntent().getExtras();

        latitude = extras.getString(EXTRA_LATITUDE);
        longitude = extras.getString(EXTRA_LONGITUDE);
        address = extras.getString(EXTRA_ADDRESS);
        unitId = extras.getInt(EXTRA_UNIT_ID, 0);
        satisfactionSureyMethod = extras.getInt(EXTRA_SATISFACTION_SURVEY_METHOD, 0);
        checklistId = extras.getInt(EXTRA_CHECKLIST_ID, 0);
        evaluationId = extras.getInt(EXTRA_EVALUATION_ID, 0);
        fromScheduleList = extras.getBoolean(EXTRA_FROM_SCHEDULE_LIST, false);
        tab = extras.getInt(EXTRA_TAB, 0);

        // Keeps an id restored in handleSavedInstance. Only a fresh start takes the id from the
        // intent.
        if (checklistResponseId == 0) {
            checklistResponseId = extras.getInt(EXTRA_CHECKLIST_RESPONSE_ID, 0);
        }

        // The cast yields null when the extra is absent, which turns off the workflow item copy.
        workflowChecklistResponse = (WorkflowChecklistResponse) extras.get(EXTRA_WORKFLOW);

        return false;
    }

    /**
     * Restores the response id after recreation, so setResponse loads the same response instead of
     * creating a second one.
     */
    private void handleSavedInstance(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            checklistResponseId = savedInstanceState.getInt(SI_EXTRA_CHECKLIST_RESPONSE_ID);
        }
    }

    /**
     * Publishes the current response id to the application, attaches the checklist when it is
     * missing, and builds the pages. When a workflow loading dialog is up, the build is left to
     * onCopyItemsResult, so pages are never built before the copied items exist.
     */
    private void loadChecklist() {
        MyApplication.setChecklistResponseId(this.checklistResponse.getId());
        if (this.checklistResponse.getChecklist() == null) {
            this.checklistResponse.setChecklist(ChecklistResponseBL.createChecklistRelation(this.checklistResponse));
        }

        if (loadingDialogWorkflow == null) {
            processChecklist(this.extras, 0);
        }
        dismissLoadingDialog();
    }

    /**
     * The result value is not checked. The copy is marked finished, the workflow dialog is closed,
     * and the pages are built from the intent extras.
     */
    private void onCopyItemsResult(Boolean result) {
        updateWorkflowChecklistResponseCopyFinished();
        dismissLoadingDialogWorkflow();
        processChecklist(getIntent().getExtras(), 0);
    }

    /**
     * Also fills in checklistResponseId, which later code depends on for every lookup. When a
     * workflow is attached, the item copy is started before continueSetChecklistResponse, so the
     * pages can wait for onCopyItemsResult.
     */
    private void onCreateChecklistResponse(ChecklistResponse checklistResponse) {
        if (checklistResponse != null) {
            this.checklistResponse = checklistResponse;
            this.checklistResponseId = checklistResponse.getId();

            if (workflowChecklistResponse != null && workflowChecklistResponse.getWorkflow() != null) {
                runOnUiThread(this::showLoadingDialogWorkflow);
                showLoadingDialogWorkflow();
                workflowViewModel.copyItems(workflowChecklistResponse.getWorkflow().getWorkflowItems(), checklistResponse.getId(), checklistViewModel);
            }

            continueSetChecklistResponse();
        } else {
            onErrorOnSetChecklistResponse(null);
        }
    }

    /**
     * Shared failure path for null results and view-model errors. It returns to the main screen
     * with the create-error message and closes this form.
     */
    private void onErrorOnSetChecklistResponse(Throwable e) {
        dismissLoadingDialog();

        if (e != null) {
            e.printStackTrace();
        }

        MainActivity.startActivity(this, tab, true, getString(R.string.error_on_create_new_checklist));
        finish();
    }

    /**
     * Only the response object is replaced here; checklistResponseId already holds the id that was
     * loaded.
     */
    private void onSetChecklistResponse(ChecklistResponse checklistResponse) {
        if (checklistResponse != null) {
            this.checklistResponse = checklistResponse;
            continueSetChecklistResponse();
        } else {
            onErrorOnSetChecklistResponse(null);
        }
    }

    /**
     * Starts the sync service for this response from the checklist screen, then leaves for the
     * main screen focused on it.
     */
    private void proceedSyncChecklist() {
        ChecklistSyncService.syncChecklist(checklistResponse.getId(), false, false, ChecklistSyncService.SyncFrom.CHECKLIST_ACTIVITY);
        goToMainActivity(checklistResponse.getId());
    }

    /**
     * Rebuilds the drawer, pager, counter, seek bar and listeners from scratch, so it can be
     * called again after dependency changes, on resume, or after the workflow copy.
     * currentItemAreas is only forwarded to ChecklistAdapter. The extras parameter is the one read
     * below, not the field.
     */
    private void processChecklist(Bundle extras, int currentItemAreas) {
        setDrawerLayout();
        checklistAdapter = new ChecklistAdapter(getSupportFragmentManager(), categoryList, checklistResponse, currentItemAreas, this);
        // Called before the adapter is set, so the page limit is in place when the pager first
        // creates its pages.
        setOffScreenLimit();
        binding.checklist.viewPager.setAdapter(checklistAdapter);

        // Only one visible area means the first page is also the last, so Finish is shown straight
        // away and the seek bar and Previous button are left as they are.
        if (categoryListForAreas.size() > 1) {
            binding.checklist.seekBar.setVisibility(View.VISIBLE);
            setButtonPrevious();
            setButtonNext();
        } else {
            setButtonFinish();
        }

        // With 5 pages the counter starts at "1" of 5 and the seek bar max is 4, so seek bar
        // progress 0 to 4 maps directly to page index 0 to 4.
        binding.checklist.textPageCounter.setText(String.format(getString(R.string.page_counter), 1, checklistAdapter.getCount()));
        binding.checklist.seekBar.setMax(checklistAdapter.getCount() - 1);
        binding.checklist.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar drives the pager here, and onPageSelected moves the seek bar back
                // to the page index, so both stay in step.
                binding.checklist.viewPager.setCurrentItem(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.checklist.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.checklist.textPageCounter.setText(String.format(ChecklistActivityVersion2.this.getString(R.string.page_counter), position + 1, checklistAdapter.getCount()));
                binding.checklist.seekBar.setProgress(position, true);
                // Previous is hidden only on the first page. INVISIBLE keeps its space, so the
                // layout does not shift.
                binding.checklist.buttonPrevious.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

                // For 5 pages, position 4 turns the button into Finish and any other position
                // makes it Next.
                if (checklistAdapter.getCount() - 1 == position) {
                    setButtonFinish();
                } else {
                    setButtonNext();
                }
            }
        });

        // Closes the loading dialog once the pager has laid out, then unregisters itself so it
        // fires once for each rebuild.
        binding.checklist.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        dismissLoadingDialog();

                        binding.checklist.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
        // Remove before add, because this method runs many times and a DrawerLayout keeps every
        // listener added to it.
        binding.drawerLayout.removeDrawerListener(rightMenuListener);
        binding.drawerLayout.addDrawerListener(rightMenuListener);

        setButtonChecklistDetails();
        setButtonAreasFinish();
        setPendenciesInfo();

        if (extras.getBoolean(EXTRA_HAS_ERRORS, false)) {
            // The 500 ms delay lets the rebuilt layout settle before the snack bar appears.
            new Handler().postDelayed(() -> showSnackBar(getString(R.string.response_has_errors)), 500);
        }

        showCategoryScore = extras.getBoolean(EXTRA_SHOW_CATEGORY_SCORE, false);

        binding.checklist.viewPager.requestFocus();
        binding.checklist.contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called off the main thread by both finish flows. It returns false while any item still waits
     * for AI validation; otherwise it returns the full checklist validation result. Any exception
     * also yields false, so those callers take their not-passed branch and reopen
     * ChecklistActivity.
     */
    private boolean runValidation() {
        boolean hasPassedValidation = false;
        try {
            ItemResponseOptionBL itemResponseOptionBL = new ItemResponseOptionBL(new ItemResponseOptionLocalRepository(this));
            ItemResponseBL itemResponseBl = new ItemResponseBL(new ItemResponseLocalRepository(this));
            ItemBL itemBL = new ItemBL(new ItemLocalRepository(this));
            ValidationBL validationBL = new ValidationBL(
                    new NewActionBL(),
                    itemResponseBl,
                    new ActionPlanResponseBL(new ActionPlanResponseLocalRepository()),
                    new ItemResponseFileBL(new ItemResponseFileLocalRepository()),
                    new ItemValidationBL(new ItemValidationLocalRepository()),
                    new ItemBL(new ItemLocalRepository()),
                    new SignResponseBL(new SignResponseLocalRepository()),
                    new ProductBL(new ProductLocalRepository()),
                    new NumericIntervalBL(new NumericIntervalLocalRepository())
            );
            AiValidationPendingValidator aiValidator =
                new AiValidationPendingValidator(new ItemResponseLocalRepository());
            boolean hasPendingAi =
                aiValidator.hasAnyPendingAiValidation(checklistResponse.getId());
            if (hasPendingAi) {
                hasPassedValidation = false;
            } else {
                hasPassedValidation = validationBL.validateChecklist(checklistResponse.getChecklist().getId(), checklistResponse.getId(),
                        itemBL, itemResponseBl, itemResponseOptionBL, new ArrayList<>());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPassedValidation;
    }

    /**
     * The drawer's finish button is removed for completed responses that would not open a
     * conclusion screen (surveys, or checklists with none of the five conclusion features). In
     * every other case it opens the conclusion flow again.
     */
    private void setButtonAreasFinish() {
        Checklist checklist = checklistResponse.getChecklist();
        if (checklistResponse.isCompleted() && (checklist.isSatisfactionSurvey()
                || (!checklist.hasChecklistSignatures() && !checklist.hasEndComments() && !checklist.hasChecklistFilesUpload()
                && !checklist.hasShareChecklist() && !checklist.hasActionPlanGeneral()))) {
            binding.buttonAreasFinish.setVisibility(View.GONE);
        } else {
            binding.buttonAreasFinish.setOnClickListener(v -> goToConclusionActivity());
        }
    }

    /**
     * Feature-on path from the drawer. Validation runs only when this button is tapped, and the
     * loading dialog it shows is closed by the task callbacks.
     */
    private void setButtonAreasPendency() {
        binding.buttonAreasPendency.setOnClickListener(v -> {
            showLoadingDialog();
            validateDataExecute();
            categoryAdapter.notifyDataSetChanged();
        });
        binding.buttonAreasPendency.setVisibility(View.VISIBLE);
    }

    private void setButtonChecklistDetails() {
        binding.buttonChecklistDetails.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChecklistDetailsActivity.class);
            intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
            startActivity(intent);
        });
    }

    /**
     * Uses the same "completed with no conclusion screen" rule as the drawer button, but hides
     * with INVISIBLE so the bottom bar keeps its layout.
     */
    private void setButtonFinish() {
        binding.checklist.buttonNext.setVisibility(View.VISIBLE);
        binding.checklist.buttonNext.setText(R.string.finish);
        binding.checklist.buttonNext.setOnClickListener(v -> goToConclusionActivity());

        Checklist checklist = checklistResponse.getChecklist();

        if (checklistResponse.isCompleted() && (checklist.isSatisfactionSurvey()
                || (!checklist.hasChecklistSignatures() && !checklist.hasEndComments() && !checklist.hasChecklistFilesUpload()
                && !checklist.hasShareChecklist() && !checklist.hasActionPlanGeneral()))) {
            binding.checklist.buttonNext.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Refreshes the drawer list whenever the buttons are reset, then sets Next to move one page
     * forward with animation. It relies on setDrawerLayout having created categoryAdapter first.
     */
    private void setButtonNext() {
        categoryAdapter.notifyDataSetChanged();
        binding.checklist.buttonNext.setVisibility(View.VISIBLE);
        binding.checklist.buttonNext.setText(R.string.next);
        binding.checklist.buttonNext.setOnClickListener(v -> binding.checklist.viewPager.setCurrentItem(binding.checklist.viewPager.getCurrentItem() + 1, true));
    }

    private void setButtonPrevious() {
        categoryAdapter.notifyDataSetChanged();
        binding.checklist.buttonPrevious.setText(R.string.back);
        binding.checklist.buttonPrevious.setOnClickListener(v -> binding.checklist.viewPager.setCurrentItem(binding.checklist.viewPager.getCurrentItem() - 1, true));
    }

    /**
     * Refuses to complete while any required item has zero responses; for example, a count of 2
     * only shows the errors snack bar and nothing is saved. Otherwise it stamps completion, end
     * date and app version, saves and logs the finish, then opens the survey finish screen or the
     * finished dialog with sync choices.
     */
    private void setCompleted() {
        try {
            ChecklistResponseBL bl = new ChecklistResponseBL(new ChecklistResponseLocalRepository());

            if (bl.countItemResponseRequiredWithZeroResponse(checklistResponse.getId()) > 0) {
                showSnackBar(getString(R.string.response_has_errors));
                return;
            }

            checklistResponse.setCompleted(true);
            checklistResponse.setEndDate(new Date());
            checklistResponse.setAppVersionEnd(MiscUtils.getAppVersionName());
            bl.updateChecklistResponseOnLocalRepository(checklistResponse);

            MiscUtils.saveLogEventFinishedChecklistWithoutConclusionScreen(checklistResponse);

            if (checklistResponse.getChecklist().isSatisfactionSurvey()) {
                Intent intent = new Intent(getApplicationContext(), FinishSatisfactionSurveyActivity.class);
                intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
                intent.putExtra(EXTRA_CHECKLIST_ID, checklistId);
                intent.putExtra(EXTRA_SATISFACTION_SURVEY_METHOD, satisfactionSureyMethod);
                intent.putExtra(EXTRA_SHOW_CATEGORY_SCORE, showCategoryScore);
                startActivity(intent);
            } else {
                dismissAlertDialogFragment();

                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setCancelableFromOutside(false)
                        .setTitle(getString(R.string.the_checklist_was_finished))
                        .setImage(R.drawable.ic_questions_1)
                        .setNeutralAction(getString(R.string.agree), (dialog, which) -> {
                            dialog.dismiss();
                            goToMainActivity(checklistResponse.getId());
                        })
                        .setPositiveAction(getString(R.string.sync_now), (dialog, which) -> {
                            dialog.dismiss();

                            // Sync now checks reachability first: offline leads to
                            // connectionProblem, a poor connection leads to badConnection, and
                            // only a good connection syncs immediately.
                            if (ConnectionUtils.isOnline()) {
                                if (ConnectionUtils.isGoodConnection(this)) {
                                    proceedSyncChecklist();
                                } else {
                                    badConnection();
                                }
                            } else {
                                connectionProblem();
                            }
                        })
                        .setNeutralButtonTextColor(Color.GRAY)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the categories that are visible under the current dependency answers and wires the
     * drawer list and search. A drawer click turns off list clicks until the drawer closes, jumps
     * the pager to the page holding the same category id, and closes the drawer. Errors are logged
     * and leave the previous lists in place.
     */
    private void setDrawerLayout() {
        try {
            ItemResponseOptionBL itemResponseOptionBL = new ItemResponseOptionBL(new ItemResponseOptionLocalRepository());
            categoryBL = new CategoryBL(new CategoryLocalRepository());
            categoryBL.setItemResponseOptionBL(itemResponseOptionBL);

            categoryListForAreas = categoryBL.getCategoriesByChecklistIdVisibleByDependency(checklistId, checklistResponseId);

            categoryList = new ArrayList<>();
            categoryList.addAll(categoryListForAreas);

            categoryAdapter = new CategoryAdapter(categoryListForAreas, checklistResponseId, checklistResponse.getChecklist().isShowCategoryScore());
            categoryAdapter.setClickListener(category -> {
                binding.recyclerViewCategories.setClickable(false);
                for (int i = 0; i < categoryList.size(); i++) {
                    if (categoryList.get(i).getId() == category.getId()) {
                        binding.checklist.viewPager.setCurrentItem(i);
                        break;
                    }
                }
                binding.drawerLayout.closeDrawer(GravityCompat.END);
            });
            binding.recyclerViewCategories.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerViewCategories.setItemAnimator(new DefaultItemAnimator());
            binding.recyclerViewCategories.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            binding.recyclerViewCategories.setAdapter(categoryAdapter);

            // Expands the search field at once so the drawer shows it ready for typing.
            binding.searchViewCategories.onActionViewExpanded();

            binding.searchViewCategories.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    try {
                        // Each keystroke runs a lower-cased name lookup for the checklist and
                        // replaces the drawer list with the matches. SQL errors leave the current
                        // list unchanged.
                        List<Category> newCategoryList = categoryBL.getCategoriesByChecklistIdAndName(checklistId, newText.toLowerCase());
                        categoryAdapter.updateList(newCategoryList);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * More than 3 areas keeps one page on each side of the current one; 3 or fewer keeps up to 3.
     * For example, 4 areas gives 1 and 3 areas gives 3. On error it falls back to 3.
     */
    private void setOffScreenLimit() {
        try {
            long count = new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext())).countAreasByChecklistId(checklistId);
            if (count > 3) {
                binding.checklist.viewPager.setOffscreenPageLimit(1);
            } else {
                binding.checklist.viewPager.setOffscreenPageLimit(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.checklist.viewPager.setOffscreenPageLimit(3);
        }
    }

    private void setPendenciesInfo() {
        binding.pendenciesInfo.setOnClickListener(v ->
                new PendenciesBottomSheet().show(getSupportFragmentManager(), PendenciesBottomSheet.class.getSimpleName()));
    }

    /**
     * Colors the window, action bar, toolbar, seek bar, next button and drawer header from the
     * session color. Strings of 3 characters or fewer, or null, leave the default theme. It also
     * runs on every drawer open and close.
     */
    private void setSystemColor() {
        systemColor = SessionManager.getSystemColor();

        if (systemColor != null && systemColor.length() > 3) {
            screenUtils = new ScreenUtils(systemColor, this.getWindow());
            screenUtils.changeColor(getSupportActionBar(), binding.checklist.toolbarLayout.toolbar);
            screenUtils.changeSeekbarColor(binding.checklist.seekBar);
            screenUtils.changeButtonTextColor(binding.checklist.buttonNext);
            screenUtils.changeTextViewBackgroundColor(binding.textViewHeader);
        }
    }

    /**
     * Built and shown before its texts and icon are set; the title is left empty and the width is
     * 75% of the dialog's reference width.
     */
    private void showRiDialogMessage() {
        SimpleMessageDialog dialog = new SimpleMessageDialog()
                .build(this);
        dialog.show();
        dialog.setTitleText("");
        dialog.setLongMessageText(getString(R.string.alert_dialog_ri_checklist));
        dialog.setDialogWidth(0.75f);
        dialog.setBigIcon(R.drawable.ic_bad_wifi, 0.4f);
        dialog.setPrimaryButton(getString(R.string.check), new SimpleMessageDialog.TextButtonListener() {
            @Override
            public void onTextButtonClick() {
                return;
            }
        });
    }

    /**
     * Re-reads the stored workflow response by id and marks its item copy as completed. It does
     * nothing without a workflow response or a stored entity, and SQL errors are only logged.
     */
    private void updateWorkflowChecklistResponseCopyFinished() {
        if (workflowChecklistResponse == null) return;
        try {
            WorkflowChecklistResponseRepository repo = new WorkflowChecklistResponseRepository(this);
            WorkflowChecklistResponse entity =
                repo.getById(workflowChecklistResponse.getId());
            if (entity != null) {
                entity.setItemsCopyCompleted(Boolean.TRUE);
                repo.update(entity);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the category validation on an IO thread with this activity as the callback; no result
     * is consumed here. Progress and completion come back through onPercentChecklistChanged and
     * onTaskCompleted.
     */
    @SuppressLint("CheckResult")
    private void validateDataExecute() {
        Single.fromCallable(() -> {
            ValidateChecklistDataTask.validate(categoryBL, categoryListForAreas, checklistResponseId, ChecklistActivityVersion2.this);
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Shown only for a known checklist id that contains an RI item. Lookup errors are logged and
     * the notice is skipped.
     */
    private void validateShowRiDialogMessage() {
        if (checklistId > 0) {
            try {
                if (new ItemBL(new ItemLocalRepository()).hasRiItem(checklistId)) {
                    showRiDialogMessage();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shown after "sync now" when the device is offline. Agreeing leaves for the main screen
     * focused on this response, so sync is left for later.
     */
    public void connectionProblem() {
        dismissAlertDialogFragment();

        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(R.string.whatsapp_chat_problem))
                .setImage(R.drawable.ic_bad_wifi)
                .setPositiveAction(getString(R.string.agree), (dialog, which) -> {
                    dismissAlertDialogFragment();
                    goToMainActivity(checklistResponse.getId());
                })
                .setPositiveButtonTextColor(Color.GRAY)
                .setCancelableFromOutside(false)
                .show();
    }

    /**
     * dismissAllowingStateLoss lets this run from onDestroy and from callbacks after the state has
     * been saved, without throwing.
     */
    public void dismissEmptyDialog() {
        if (emptyDialog != null) {
            emptyDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_checklist_v2;
    }

    /**
     * A RESULT_OK from the conclusion screen means the response still has errors: after 500 ms the
     * category drawer is opened and the errors snack bar is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent){
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == CONCLUSION_REQUEST_CODE && resultCode == RESULT_OK){
            try {
                final Handler handler = new Handler();
                handler.postDelayed(() -> {
                    binding.drawerLayout.openDrawer(GravityCompat.END);
                    showSnackBar(getString(R.string.response_has_errors));
                }, 500);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * An open drawer is closed first. Otherwise the close logic is routed through a Single that
     * switches to IO and back, so closeChecklist runs later on the main thread rather than inside
     * this call.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            Single.fromCallable(() -> true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        dismissLoadingDialog();
                        closeChecklist();
                    }, throwable -> dismissLoadingDialog());
        }
    }

    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);

        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.your_responses);
    }

    /**
     * The binding must exist before setSystemColor and every later view access. Saved state is
     * read before the extras so a restored response id is kept. setResponse is skipped when
     * handleExtras has already finished the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutResource());
        // Locks the orientation the screen has now, so rotation does not recreate the activity in
        // the middle of filling.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        buildViewModels();
        setSystemColor();
        handleSavedInstance(savedInstanceState);

        if (handleExtras()) {
            return;
        }

        setResponse();
    }

    /**
     * The finish item opens the category drawer and refreshes it, because it may not exist yet if
     * pages were never built. The search item opens SearchActivity for this response. Both
     * listeners return false, so normal menu handling still runs.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_checklist, menu);

        MenuItem finish = menu.findItem(R.id.finish);
        finish.setOnMenuItemClickListener(item -> {
            if (!binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                binding.drawerLayout.openDrawer(GravityCompat.END);

                if (categoryAdapter != null)
                    categoryAdapter.notifyDataSetChanged();
            }

            return false;
        });

        MenuItem search = menu.findItem(R.id.search);
        search.setOnMenuItemClickListener(menuItem -> {
            SearchActivity.startActivity(this, checklistResponse, checklistId);
            return false;
        });

        return true;
    }

    /**
     * Closes the empty dialog and clears the AI limit checker state before the activity is torn
     * down.
     */
    @Override
    protected void onDestroy(){
        dismissEmptyDialog();
        AILimitChecker.clear();
        super.onDestroy();
    }

    /**
     * Home goes through the same back handling as the system back button; every other item is
     * reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return true;
    }

    /**
     * Shows the completion percent from the validation task; for example, 75 becomes "75%". It
     * also closes any loading dialog.
     */
    @Override
    public void onPercentChecklistChanged(int percent) {
        binding.progressBar.setProgress(percent);
        binding.textPercent.setText(String.format(Locale.getDefault(), "%d%%", percent));
        dismissLoadingDialog();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume(){
        super.onResume();

        // Reaplicar a cor do sistema na action bar
        if (systemColor != null && systemColor.length() > 3) {
            screenUtils.changeColor(getSupportActionBar(), binding.checklist.toolbarLayout.toolbar);
        }

        // When ChecklistFragment has flagged a refresh, the pages are rebuilt and the user is put
        // back on the same page index without animation.
        if (ChecklistFragment.consumePendingRefresh()) {
            int currentItem = binding.checklist.viewPager.getCurrentItem();
            processChecklist(getIntent().getExtras(), 0);
            binding.checklist.viewPager.setCurrentItem(currentItem, false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the response id across recreation so a new response is not created again.
        outState.putInt(SI_EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart(){
        super.onStart();

        // Delayed 500 ms so the response is more likely to be loaded. showTutorial checks for null
        // itself if it is not.
        new Handler().postDelayed(this::showTutorial, 500);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Validation has finished: the drawer list is refreshed to show new pendency state, and the
     * loading dialog is closed.
     */
    @Override
    public void onTaskCompleted() {
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }

        dismissLoadingDialog();
    }

    /**
     * Rebuilds the pages after a dependency answer changes which areas are visible, then returns
     * to the given page. The delay grows with the area count: 5 areas give 250 ms and 19 give 950
     * ms, while a null list, 1 area, or 20 or more areas use 500 ms.
     */
    public void processAreaDependency(int currentItem, int currentItemAreas) {
        showLoadingDialog();

        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            processChecklist(getIntent().getExtras(), currentItemAreas);
            binding.checklist.viewPager.setCurrentItem(currentItem);
        }, categoryListForAreas != null && categoryListForAreas.size() > 1 && categoryListForAreas.size() < 20 ? (categoryListForAreas.size() * 50L) : 500);
    }

    /**
     * Lets the current pager adapter re-query its pages without rebuilding the whole screen.
     */
    public void refreshData() {
        binding.checklist.viewPager.getAdapter().notifyDataSetChanged();
    }

    /**
     * An existing id loads that response. Without one, the AI limit and RI notices are checked and
     * a new response is created with the unit, start location, workflow and evaluation from the
     * intent. Both results arrive through the observers from buildViewModels.
     */
    public void setResponse() {
        showLoadingDialog();

        if (checklistResponseId > 0) {
            checklistViewModel.setChecklistResponse(checklistResponseId, latitude, longitude, address, fromScheduleList);
        } else {
            checkAILimitThenRiDialog();
            checklistViewModel.createChecklistResponse(checklistId, unitId, latitude, longitude, address, workflowChecklistResponse, evaluationId);
        }
    }

    /**
     * Any previous empty dialog is dismissed first, so only one is ever attached.
     */
    public void showEmptyDialog() {
        dismissEmptyDialog();

        emptyDialog = new EmptyDialog();
        emptyDialog.show(getSupportFragmentManager(), EmptyDialog.class.getSimpleName());
    }

    /**
     * Shows the bottom navigation hint once for regular checklists, never for satisfaction
     * surveys, and records the step as seen when the user dismisses it.
     */
    public void showTutorial() {
        if (checklistResponse != null && checklistResponse.getChecklist() != null
                && !checklistResponse.getChecklist().isSatisfactionSurvey()
                && !WizardPreferences.getStepStatus(WizardPreferences.WizardStep.CHECKLIST_BOTTOM_NAVIGATION, false)) {
            WizardUtils.showRectangle(this,
                    findViewById(R.id.navigation_layout),
                    getString(R.string.wizard_checklist_navigation),
                    () -> WizardPreferences.setStepStatus(WizardPreferences.WizardStep.CHECKLIST_BOTTOM_NAVIGATION, true));
        }
    }

    /**
     * Keeps the drawer list and theme colors in step with the drawer's open and closed state.
     */
    private class RightMenuListener implements DrawerLayout.DrawerListener {

        @Override
        public void onDrawerClosed(View drawerView) {
            // Turns list clicks back on after a category tap turned them off, so the next tap in
            // the drawer works.
            categoryAdapter.setOpen(false);
            binding.recyclerViewCategories.setClickable(true);

            setSystemColor();
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            // With the pendency feature on, validation waits for a tap on the pendency button;
            // with it off, validation starts as soon as the drawer opens.
            GrowthBookHandler.GBListener gbListener = new GrowthBookHandler.GBListener() {
                @Override
                public void onFeatureOn() {
                    setButtonAreasPendency();
                }

                @Override
                public void onFeatureOff() {
                    validateDataExecute();
                }
            };
            GrowthBookHandler.Companion.validatePendencyButton(gbListener);

            categoryAdapter.setOpen(true);
            categoryAdapter.notifyDataSetChanged();

            setSystemColor();
        }

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {

        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    }
}
