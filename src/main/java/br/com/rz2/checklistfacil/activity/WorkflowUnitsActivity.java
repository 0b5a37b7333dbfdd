/*
 * Shows the units available for a workflow step, lets the user pick one, and then opens the step's
 * checklist for that unit. The unit list arrives as JSON in a shared preference, not in the
 * intent, and is cleared again in onDestroy. Picking a unit, or arriving with one already chosen,
 * calls WorkflowViewModel.startWorkflow; its live data then drives onWorkflowLoaded, onError and
 * onLoading. onWorkflowLoaded loads the checklist from the local repository and may ask for
 * location permission and capture a GPS fix before startChecklist checks the digital fence and
 * hands off to ChecklistActivity. The needsToDeleteStep flag follows whether a started step should
 * be deleted when the screen is destroyed.
 */
package br.com.rz2.checklistfacil.activity;

import app.ui.binding.ButtonListBinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.FileHelper;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.WorkflowUnitListAdpter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.dashboards.utils.PreferencesSession;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.WorkflowChecklistResponse;
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler;
import br.com.rz2.checklistfacil.kotlin.workflow.services.NewWorkflowNoUnitsEmptyStateValidator;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.units.impl.presentation.ui.activities.UnitListComposeActivity;
import br.com.rz2.checklistfacil.utils.GpsUtils;
import br.com.rz2.checklistfacil.utils.ParseErrorsUtils;
import br.com.rz2.checklistfacil.utils.ScreenUtils;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.utils.permission.PermissionResquestUtil;
import br.com.rz2.checklistfacil.viewmodel.UnitsViewModel;
import br.com.rz2.checklistfacil.workflows.entity.Workflow;
import br.com.rz2.checklistfacil.workflows.entity.WorkflowStep;
import br.com.rz2.checklistfacil.workflows.entity.WorkflowUnit;
import br.com.rz2.checklistfacil.workflows.viewmodel.WorkflowViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.HttpException;

import location.LocationCaptor;

@Instrumented
public class WorkflowUnitsActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    private static final String TAG_CHECKLIST = "checklist";
    private static final String TAG_FINAL_SUBTITLE = "final_subtitle";
    private static final String TAG_LATITUDE = "latitude";
    private static final String TAG_LONGITUDE = "longitude";
    /**
     * Preference key under which the unit list is stored as JSON; performBundle reads it with the
     * same literal string and onDestroy resets it to "[]".
     */
    private static final String TAG_SESSION_UNITY = "session_unitys";
    private static final String TAG_WORKFLOW = "workflow";
    private static final String TAG_WORKFLOW_STEP = "workflow_step";
    private static final String TAG_WORKFLOW_UNIT = "workflow_unit";
    private static final String TAG_WORKFLOW_UNIT_LIST = "workflow_unit_list";
    private static final String WORKFLOW_ANSWERS_COPY_FILE = "extra_workflow.json";
    /**
     * Request code for UnitFilterActivity; onActivityResult only acts on results carrying this
     * code with RESULT_OK.
     */
    public static final int UNIT_FILTER_RC = 12;
    /**
     * Extra keys returned by the filter screen; a missing extra reads as 0, which the filter
     * fields treat as "no filter".
     */
    public static final String EXTRA_REGION = "extra_region";
    public static final String EXTRA_UNIT_TYPE = "extra_unit_type";
    public static final String EXTRA_COUNTRY = "extra_country";
    public static final String EXTRA_STATE = "extra_state";
    public static final String EXTRA_CITY = "extra_city";
    private static String EXTRA_UNIT_ID = "unit_id";
    /**
     * Filter ids passed to UnitsViewModel in both filterWorkflowUnits and loadUnits; 0 means that
     * criterion is not applied.
     */
    private int regionId = 0;
    private int unitTypeId = 0;
    private int countryId = 0;
    private int stateId = 0;
    private int cityId = 0;
    /**
     * Spinner positions sent back to UnitFilterActivity so it reopens with the previous selection;
     * they do not affect the filtering here.
     */
    private int regionSelectedPosition;
    private int unitTypeSelectedPosition;
    private int countrySelectedPosition;
    private int stateSelectedPosition;
    private int citySelectedPosition;
    private ButtonListBinding binding;
    private UnitsViewModel mUnitsViewModel;
    /**
     * Offset last passed to UnitsViewModel.retrieveUnits; onActivityResult resets it to 0.
     */
    private int mCurrentOffset = 0;
    private WorkflowUnitListAdpter mAdapter;
    private Workflow workflow;
    /**
     * Checklist id read from the intent; getChecklistFromRepository uses it to load the checklist
     * that the started step opens.
     */
    private int checklistId;
    /**
     * Id of the chosen unit; 0 when the screen opens without a preselected unit and nothing has
     * been clicked yet.
     */
    private int unitId;
    private WorkflowStep workflowStep;
    private WorkflowUnit workflowUnit;
    /**
     * Full, unsearched unit list decoded from the shared preference; the search close button and
     * the network-error retry rebuild the screen from it.
     */
    private List<WorkflowUnit> workflowUnitList;
    private MenuItem mSearchItem;
    private SearchView mSearchView;
    private String latitude;
    private String longitude;
    private String finalSubititle;
    private WorkflowViewModel workflowViewModel;
    /**
     * True only while a preselected-unit start is in flight; onBackPressed ignores back presses
     * then, and onError and onWorkflowLoaded set it back to false.
     */
    private boolean isStartWorkflowLoading = false;
    /**
     * Holds the checklist between the permission request and its result, because the launcher
     * callback takes no arguments.
     */
    private Checklist checklist;
    /**
     * Set after startWorkflow is called and cleared once the workflow loads; onDestroy deletes the
     * workflow step while it is true unless the delete-on-web feature is on.
     */
    private boolean needsToDeleteStep = false;

    /**
     * Set once the user searches or applies a filter; it stops autoSelectUnitIfOnlyOne from
     * opening the single remaining unit.
     */
    private boolean isFiltered = false;
    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity starts. If any requested permission comes back false, the step is deleted and an
     * alert explains that location is needed; otherwise location capture continues with the stored
     * workflow, checklist and unitId.
     */
    private final ActivityResultLauncher<String[]> activityResultLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), (p) -> {
        if (p.containsValue(false)) {
            this.showAlertDialogPermissionNotGranted(this.getString(R.string.must_acept_location_permission_to_continue), false);
            this.workflowViewModel.deleteWorkflowStep(this.workflow.getId(), this.workflowStep.getId(), this.workflow.getOriginalEvaluationId());
        }
        else {
            this.getLocationToStartChecklist(this.workflow, this.checklist, this.unitId);
        }
    });

    /**
     * Entry point for choosing a unit: the list goes into the shared preference as JSON, and the
     * workflow, its current step and the checklist id go in as extras. NEW_TASK lets a
     * non-activity context start it, and CLEAR_TOP reuses an existing instance.
     */
    public static void startActivity(Context context, ArrayList<WorkflowUnit> workflowList, Workflow workflow, int checklistId) {
        Intent intent = new Intent(context, WorkflowUnitsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PreferencesSession.setStringPreference(TAG_SESSION_UNITY, GsonInstrumentation.toJson(new Gson(), workflowList));
        intent.putExtra(TAG_WORKFLOW, workflow);
        intent.putExtra(TAG_CHECKLIST, checklistId);
        intent.putExtra(TAG_WORKFLOW_STEP, workflow.getWorkflowStep());
        context.startActivity(intent);
    }

    /**
     * Entry point with a unit already chosen: performBundle sees the unit extra and starts the
     * workflow straight away. The checklist id comes from the step's checklist, and the
     * coordinates and subtitle are later passed to startChecklist as location and address.
     */
    public static void startActivity(Context context, WorkflowUnit workflowUnit, ArrayList<WorkflowUnit> workflowList, Workflow workflow, String latitude, String longitude, String finalSubititle) {
        Intent intent = new Intent(context, WorkflowUnitsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PreferencesSession.setStringPreference(TAG_SESSION_UNITY, GsonInstrumentation.toJson(new Gson(), workflowList));
        intent.putExtra(TAG_WORKFLOW_UNIT, workflowUnit);
        intent.putExtra(TAG_WORKFLOW, workflow);
        intent.putExtra(TAG_LATITUDE, latitude);
        intent.putExtra(TAG_LONGITUDE, longitude);
        intent.putExtra(TAG_FINAL_SUBTITLE, finalSubititle);
        intent.putExtra(TAG_CHECKLIST, workflow.getWorkflowStep().getWorkflowStepChecklist().getId());
        intent.putExtra(TAG_WORKFLOW_STEP, workflow.getWorkflowStep());
        context.startActivity(intent);
    }

    /**
     * Despite the name, opens a general unit list rather than this activity: UnitListActivity when
     * the location-filter feature is off, and the Compose unit list when it is on. The action
     * button in loadUnits uses it to leave a search.
     */
    public static void startActivity(Context context) {
        GrowthBookHandler.Companion.validateFilterUnitLocation(new GrowthBookHandler.GBListener() {
            @Override
            public void onFeatureOff() {
                Intent intent = new Intent(context, UnitListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }

            @Override
            public void onFeatureOn() {
                context.startActivity(UnitListComposeActivity.Companion.createIntent(context, false, null));
            }
        });
    }

    /**
     * Opens the only unit directly when there is exactly one, the user has neither searched nor
     * filtered, and the app setting allows auto-selection. A null list does nothing.
     */
    private void autoSelectUnitIfOnlyOne(List<WorkflowUnit> unitList) {
        if (unitList != null && unitList.size() == 1 && !isFiltered && MyApplication.isAutoSelectUnitsAndChecklistsEnabled()) {
            workflowUnitClicked(unitList.get(0));
        }
    }

    /**
     * Asks UnitsViewModel for the unit ids that match the current search text and filter ids, then
     * keeps the workflow units whose id is in that set, in their original order. For example,
     * units 5, 7 and 9 with matching ids 7, 9 and 12 give units 7 and 9. A null or empty input
     * gives an empty list.
     */
    private List<WorkflowUnit> filterWorkflowUnits(List<WorkflowUnit> workflowUnits) {
        String search = (mSearchView != null) ? mSearchView.getQuery().toString() : "";
        // ViewModelProvider scoped to this activity returns the same UnitsViewModel on every call,
        // so reassigning the field does not create a new one each time.
        mUnitsViewModel = new ViewModelProvider(this).get(UnitsViewModel.class);
        List<Integer> unitIds = mUnitsViewModel.retriveUnitsId(
                search,
                regionId,
                unitTypeId,
                countryId,
                stateId,
                cityId
        );
        List<WorkflowUnit> filtered = new ArrayList<>();
        if (workflowUnits != null) {
            if (!workflowUnits.isEmpty()) {
                for (WorkflowUnit workflowUnit : workflowUnits) {
                    if (unitIds.contains(workflowUnit.getId())) {
                        filtered.add(workflowUnit);
                    }
                }
            }
        }
        return filtered;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_workflow_units;
    }

    /**
     * If the repository query throws SQLException, the error is printed and a blank Checklist is
     * returned instead.
     */
    private Checklist getChecklistFromRepository() {
        Checklist checklist = new Checklist();
        try {
            checklist = new ChecklistLocalRepository().getChecklist(checklistId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return checklist;
    }

    /**
     * Shows a non-dismissable "loading GPS" dialog while LocationCaptor listens for a fix; its
     * cancel button stops updates and deletes the workflow step. On success the user confirms the
     * captured address before startChecklist runs with the coordinates. On failure the step is
     * deleted and the user is told to enable GPS.
     */
    private void getLocationToStartChecklist(Workflow workflow, Checklist cloneChecklist, int unitId) {

        LocationCaptor locationCaptor = new LocationCaptor(this);

        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(R.drawable.ic_warning)
                .setTitle(getString(R.string.alert_loading_gps))
                .setWithProgressBar(true)
                .setNegativeAction(getString(R.string.ro_cancel), (dialogFrament, which) -> {
                    dialogFrament.dismiss();
                    locationCaptor.stopUpdates();
                    workflowViewModel.deleteWorkflowStep(workflow.getId(), workflowStep.getId(), workflow.getOriginalEvaluationId());
                })
                .setNegativeButtonTextColor(Color.RED)
                .setCancelableFromOutside(false)
                .show();

        locationCaptor.startLocationUpdate(new LocationCaptor.LocationCaptureListener() {
            @Override
            public void onLocationCaptured(Address address, String latitude, String longitude) {
                dismissAlertDialogFragment();
                String addressLocation = null;
                try {
                    // The address or its first line may be missing; any exception leaves the
                    // dialog subtitle and the address passed on as null.
                    addressLocation = address.getAddressLine(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dismissAlertDialogFragment();
                // Final copy, because the lambda below cannot capture addressLocation, which is
                // reassigned inside the try.
                final String capturedAddress = addressLocation;
                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setImage(R.drawable.ic_warning)
                        .setTitle(getString(R.string.alert_title_location_captured))
                        .setSubTitle(addressLocation)
                        .setCancelableFromOutside(false)
                        .setPositiveAction(getString(R.string.ro_go_on), (dialogFrament, which) -> startChecklist(cloneChecklist, unitId, workflow.getEvaluationId(), latitude, longitude, capturedAddress))
                        .setNegativeAction(getString(R.string.ro_cancel), (dialogFrament, which) -> {
                            workflowViewModel.deleteWorkflowStep(workflow.getId(), workflowStep.getId(), workflow.getOriginalEvaluationId());
                            dialogFrament.dismiss();
                        })
                        .setNegativeButtonTextColor(Color.RED)
                        .show();
            }

            @Override
            public void onLocationFailed() {
                dismissAlertDialogFragment();
                workflowViewModel.deleteWorkflowStep(workflow.getId(), workflowStep.getId(), workflow.getOriginalEvaluationId());
                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setImage(R.drawable.ic_warning)
                        .setTitle(getString(R.string.alert_title_location_failed))
                        .setSubTitle(getString(R.string.enable_gps_to_checklist_progress))
                        .setPositiveAction(getString(R.string.read_test_ok), (dialogFrament, which) -> dialogFrament.dismiss())
                        .show();

                // Marks the step for deletion in onDestroy when the delete-on-web feature is off.
                needsToDeleteStep = true;
            }
        });
    }

    /**
     * Records the offset and asks UnitsViewModel for units matching the search text and the five
     * filter ids, with a page size of 1000; the results are handled by the view model, not read
     * here. The loading dialog wraps only this call.
     */
    private void loadUnits(int offset) {
        showLoadingDialog();
        mCurrentOffset = offset;
        String search = (mSearchView != null) ? mSearchView.getQuery().toString() : "";
        mUnitsViewModel = new ViewModelProvider(this).get(UnitsViewModel.class);
        mUnitsViewModel.retrieveUnits(
                search,
                regionId,
                unitTypeId,
                countryId,
                stateId,
                cityId,
                1000L,
                mCurrentOffset,
                true,
                false,
                0);
        binding.actionButton.setVisibility(View.GONE);
        // Only search text, region and unit type reveal the action button; country, state and city
        // filters leave it hidden. The button reopens the general unit list and closes this
        // screen.
        if (!TextUtils.isEmpty(search) || regionId != 0 || unitTypeId != 0) {
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setOnClickListener(view -> {
                WorkflowUnitsActivity.startActivity(this);
                finish();
            });
        }
        dismissLoadingDialog();
    }

    /**
     * Handles failures from WorkflowViewModel. It refreshes any adapter, shows the server message
     * for HTTP errors, and offers a retry for unknown-host errors. It always clears
     * isStartWorkflowLoading so back works again.
     */
    private void onError(Throwable throwable) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        throwable.printStackTrace();
        if (throwable instanceof HttpException) {
            try {
                int code = ((HttpException) throwable).code();
                // Any status except 400 keeps the step marked for deletion: a 404 gives true, a
                // 400 gives false.
                needsToDeleteStep = code != 400;
                String errorBody = ParseErrorsUtils.getErrorBody((HttpException) throwable);
                if (errorBody != null) {
                    // The error body is read as a JSON object with a "message" field; a body that
                    // fails to parse lands in the catch and shows no dialog.
                    JSONObject json = new JSONObject(errorBody);
                    mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                            .setImage(R.drawable.workflow_map_selected)
                            .setTitle(json.getString("message"))
                            .setPositiveAction(getString(R.string.read_test_ok), (dialogFrament, which) -> {
                                dialogFrament.dismiss();
                                finish();
                            })
                            .show();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        if (throwable instanceof UnknownHostException) {
            mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                    .setImage(R.drawable.workflow_map_selected)
                    .setTitle(getString(R.string.retry_later))
                    .setPositiveAction(getString(R.string.read_test_ok), (dialogFrament, which) -> {
                        dialogFrament.dismiss();
                        // Single-unit workflows have no list to return to, so they close;
                        // otherwise the list is rebuilt from the stored units.
                        if (workflow.isSingleUnit()) {
                            finish();
                        } else {
                            loadWorkFlowUnits(workflowUnitList);
                        }
                    })
                    .show();
        }
        isStartWorkflowLoading = false;
    }

    private void onLoading(boolean isLoading) {
        if (isLoading) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Runs when startWorkflow succeeds. The step now exists on the server, so needsToDeleteStep is
     * cleared first. A unit passed in by intent starts at once with the intent's coordinates. A
     * checklist that needs neither GPS nor the perimeter check starts with null coordinates.
     * Otherwise location permission is checked and, once granted, getLocationToStartChecklist
     * runs.
     */
    private void onWorkflowLoaded(Workflow workflow) {
        try {
            needsToDeleteStep = false;
            Checklist cloneChecklist = getChecklistFromRepository();
            // Replaces the intent's workflow with the one emitted by the view model, so the
            // evaluation ids used below come from it.
            this.workflow = workflow;

            if (startChecklistIfWorkflowUnitNotNull(cloneChecklist)) {
                isStartWorkflowLoading = false;
                return;
            }

            if (!cloneChecklist.isGpsRequired() && !cloneChecklist.isBlocksStartOutsidePerimeter()) {
                startChecklist(cloneChecklist, unitId, workflow.getEvaluationId(), null, null, null);
                // This return skips the reset at the end, but with perimeter blocking off,
                // startChecklist takes its first branch and finishes the activity.
                return;
            } else {
                this.checklist = cloneChecklist;
                // When permission is not yet granted, the flow goes on through
                // activityResultLauncher or the rationale dialog built here instead of through the
                // if body.
                if (PermissionResquestUtil.isPermissionForLocationGranted(this, activityResultLauncher,
                        (permissionLauncher) -> this.showAlertDialogRequestPermissionRationale(permissionLauncher,
                                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                                MyApplication.getAppContext().getString(R.string.alert_title_need_location_checklist),
                        false))) {
                    this.getLocationToStartChecklist(workflow, cloneChecklist, unitId);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        isStartWorkflowLoading = false;
    }

    /**
     * Runs on every onResume, so each resume re-reads the extras and the preference and either
     * restarts the workflow or rebuilds the list. The preference falls back to "[]", which gives
     * an empty list.
     */
    private void performBundle() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            Type listType = (new TypeToken<ArrayList<WorkflowUnit>>() {}).getType();
            String jsonString = PreferencesSession.getStringPreference("session_unitys", "[]");
            this.workflowUnitList = GsonInstrumentation.fromJson(new Gson(), jsonString, listType);
            this.checklistId = bundle.getInt("checklist");
            this.workflow = bundle.getParcelable("workflow");
            this.workflowStep = bundle.getParcelable("workflow_step");
            this.latitude = bundle.getString("latitude");
            this.longitude = bundle.getString("longitude");
            this.workflowUnit = bundle.getParcelable("workflow_unit");
            // With no unit extra, unitId stays 0 until the user clicks a unit.
            this.unitId = (this.workflowUnit != null) ? this.workflowUnit.getId() : 0;
            this.finalSubititle = bundle.getString("final_subtitle");
            if (workflowUnit != null) {
                startChecklistWithSelectedUnit();
            } else {
                loadWorkFlowUnits(workflowUnitList);
            }
        }

    }

    /**
     * Goes ahead when perimeter blocking is off or GpsUtils places the coordinates inside the
     * unit's digital fence; otherwise it shows a "cannot answer" alert and keeps the screen open.
     * On success it writes the workflow context to extra_workflow.json, opens ChecklistActivity
     * and closes this screen.
     */
    private void startChecklist(Checklist cloneChecklist, int unitId, int mEvaluationId, String latitude, String longitude, String addressLocation) {
        // Shadows the field: the id comes from the checklist passed in, not from the intent extra.
        int checklistId = cloneChecklist.getId();

        if (!cloneChecklist.isBlocksStartOutsidePerimeter() || GpsUtils.isInLimitDigitalFence(unitId, cloneChecklist.getChecklistResponse(), latitude, longitude, SessionManager.getDigitalFence())) {
            WorkflowChecklistResponse workflowChecklistResponse = new WorkflowChecklistResponse();
            workflowChecklistResponse.setIdentifier(workflow.getIdentifier());
            workflowChecklistResponse.setName(workflow.getName());
            workflowChecklistResponse.setStep(workflowStep.getCurrent());
            workflowChecklistResponse.setStepName(workflowStep.getName());
            workflowChecklistResponse.setWorkflow(workflow);
            workflowChecklistResponse.setUniqueIdentifierItemId(workflow.getUniqueIdentifierItemId());
            workflowChecklistResponse.setItemsCopyCompleted(false);

            // The file is written before the nulling below, so it keeps the workflow object that
            // the launched response omits.
            FileHelper.writeJsonToFile(MyApplication.getAppContext(), WORKFLOW_ANSWERS_COPY_FILE, workflowChecklistResponse);
            // The copy-items JSON and the workflow are nulled on the object returned by clone(),
            // and that object is handed to ChecklistActivity.
            WorkflowChecklistResponse answerToSend = workflowChecklistResponse.clone();
            answerToSend.setCopyItemsJson(null);
            answerToSend.setWorkflow(null);
            ChecklistActivity.startActivityFromWorkflow(this, checklistId, mEvaluationId, unitId, answerToSend, 0, latitude, longitude, addressLocation, false, cloneChecklist.isShowCategoryScore());
            finish();
        } else {
            mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                    .setImage(R.drawable.ic_warning)
                    .setTitle(getString(R.string.ro_cannot_answer_questions))
                    .setSubTitle(getString(R.string.gps_unit_local))
                    .setPositiveAction(getString(R.string.read_test_ok), (dialogFrament, which) -> dialogFrament.dismiss())
                    .show();
        }
    }

    /**
     * Returns true after starting the checklist when a unit came in through the intent, using the
     * intent's latitude, longitude and subtitle, the subtitle serving as the address.
     */
    private boolean startChecklistIfWorkflowUnitNotNull(Checklist cloneChecklist) {
        if (workflowUnit != null) {
            startChecklist(cloneChecklist, unitId, workflow.getEvaluationId(), latitude, longitude, finalSubititle);
            return true;
        }
        return false;
    }

    /**
     * Starts the workflow on the server for the unit given by intent; the result reaches
     * onWorkflowLoaded or onError. Back presses are blocked until then.
     */
    private void startChecklistWithSelectedUnit() {
        isStartWorkflowLoading = true;
        int evaluationId = workflow.getEvaluationId();
        workflowViewModel.startWorkflow(workflow, unitId, workflowStep.getId(), evaluationId);
        needsToDeleteStep = true;
    }

    /**
     * Uses the application context, so FLAG_ACTIVITY_NEW_TASK is required to start the unit
     * details screen.
     */
    private void unitInfoClicked(WorkflowUnit workflowUnit) {
        Intent unitInfoIntent = new Intent(MyApplication.getAppContext(), UnitInfoActivity.class);
        unitInfoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        unitInfoIntent.putExtra(EXTRA_UNIT_ID, workflowUnit.getId());
        MyApplication.getAppContext().startActivity(unitInfoIntent);
    }

    /**
     * Same server call as startChecklistWithSelectedUnit, but for a clicked unit; it records that
     * unit's id and leaves back presses enabled.
     */
    private void workflowUnitClicked(WorkflowUnit workflowUnit) {
        unitId = workflowUnit.getId();
        int evaluationId = workflow.getEvaluationId();
        workflowViewModel.startWorkflow(workflow, unitId, workflowStep.getId(), evaluationId);
        needsToDeleteStep = true;
    }

    /**
     * Builds a new adapter over the search- and filter-narrowed list on every call. The
     * empty-state layout shows when that adapter has no items. The empty-state validator and the
     * auto-select check both look at the unfiltered list passed in.
     */
    public void loadWorkFlowUnits(List<WorkflowUnit> workflowUnit) {
        binding.itemsInclude.getRoot().setVisibility(View.GONE);
        List<WorkflowUnit> filteredList = filterWorkflowUnits(workflowUnit);
        mAdapter = new WorkflowUnitListAdpter(filteredList, R.layout.workflow_item_unit, new WorkflowUnitListAdpter.WorkflowUnitListener() {
            @Override
            public void onUnitInfoClicked(WorkflowUnit workflowUnit) {
                unitInfoClicked(workflowUnit);
            }

            @Override
            public void onWorkflowUnitClicked(WorkflowUnit workflowUnit) {
                workflowUnitClicked(workflowUnit);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(mAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
        // When the validator reports that the workflow has no units at all, the empty state
        // switches to the "units not found" text and icon and hides the action button.
        if (new NewWorkflowNoUnitsEmptyStateValidator()
                .setWorkflowUnits(workflowUnit)
                .setWorkflow(workflow)
                .shouldShowEmptyState()) {
            binding.emptyText.setText(R.string.units_not_found);
            binding.actionButton.setVisibility(View.GONE);
            binding.iconView.setImageResource(R.drawable.ic_units_empty_icon);
        }
        // Counts the unfiltered list, so a single-unit workflow is auto-selected even if the
        // search would hide that unit.
        autoSelectUnitIfOnlyOne(workflowUnit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UNIT_FILTER_RC && resultCode == Activity.RESULT_OK) {
            isFiltered = true;
            regionId = data.getIntExtra(EXTRA_REGION, 0);
            unitTypeId = data.getIntExtra(EXTRA_UNIT_TYPE, 0);
            countryId = data.getIntExtra(EXTRA_COUNTRY, 0);
            stateId = data.getIntExtra(EXTRA_STATE, 0);
            cityId = data.getIntExtra(EXTRA_CITY, 0);
            regionSelectedPosition = data.getIntExtra("extra_region_position", 0);
            unitTypeSelectedPosition = data.getIntExtra("extra_unit_type_position", 0);
            countrySelectedPosition = data.getIntExtra("extra_country_position", 0);
            stateSelectedPosition = data.getIntExtra("extra_state_position", 0);
            citySelectedPosition = data.getIntExtra("extra_city_position", 0);
            loadUnits(0);
        }
    }

    @Override
    public void onBackPressed() {
        if (isStartWorkflowLoading) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutResource());
        String systemColor = SessionManager.getSystemColor();
        if (systemColor != null && systemColor.length() > 3) {
            ScreenUtils screenUtils = new ScreenUtils(systemColor, getWindow());
            screenUtils.changeColor(getSupportActionBar(), binding.toolbarInclude.toolbar);
        }
        workflowViewModel = new WorkflowViewModel();
        workflowViewModel.getEvaluationMutableLiveData().observe(this, this::onWorkflowLoaded);
        workflowViewModel.getThrowableMutableLiveData().observe(this, this::onError);
        workflowViewModel.isLoading.observe(this, this::onLoading);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        WorkflowUnitsActivity.this.getMenuInflater().inflate(R.menu.menu_search, menu);
        mSearchItem = menu.findItem(R.id.menu_search);
        mSearchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        mSearchView = (SearchView) mSearchItem.getActionView();
        mSearchView.setOnQueryTextListener(WorkflowUnitsActivity.this);
        ImageView ic = mSearchView.findViewById(R.id.search_close_btn);
        ic.setOnClickListener(WorkflowUnitsActivity.this::onSearchCloseClicked);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PreferencesSession.setStringPreference(TAG_SESSION_UNITY, "[]");
        GrowthBookHandler.Companion.validateDeleteWorkflowOnWeb(new GrowthBookHandler.GBListener() {
            @Override
            public void onFeatureOff() {
                if (needsToDeleteStep) {
                    workflowViewModel.deleteWorkflowStep(workflow.getId(), workflowStep.getId(), workflow.getOriginalEvaluationId());
                }
            }

            @Override
            public void onFeatureOn() {
                return;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_filter) {
            Intent unitFilter = new Intent(this, UnitFilterActivity.class);
            unitFilter.putExtra("extra_region_position", regionSelectedPosition);
            unitFilter.putExtra("extra_unit_type_position", unitTypeSelectedPosition);
            unitFilter.putExtra("extra_country_position", countrySelectedPosition);
            unitFilter.putExtra("extra_state_position", stateSelectedPosition);
            unitFilter.putExtra("extra_city_position", citySelectedPosition);
            startActivityForResult(unitFilter, UNIT_FILTER_RC);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (!newText.isEmpty()) {
            isFiltered = true;
        }
        if (mAdapter != null && mAdapter.getFilter() != null) {
            mAdapter.getFilter().filter(newText);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (!query.isEmpty()) {
            isFiltered = true;
        }
        if (mAdapter != null && mAdapter.getFilter() != null) {
            mAdapter.getFilter().filter(query);
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        performBundle();
    }

    /**
     * Collapses the search view and rebuilds the list from the full stored units, which also
     * reapplies the current filter ids.
     */
    public void onSearchCloseClicked(View view) {
        if (mSearchView != null) {
            mSearchView.clearFocus();
            mSearchView.onActionViewCollapsed();
        }
        if (mSearchItem != null) {
            mSearchItem.collapseActionView();
        }
        loadWorkFlowUnits(workflowUnitList);
    }
}
