/*
 * Lists the workflows the user can start and sends a tapped workflow on to WorkflowUnitsActivity.
 * onCreate wires observers on two activity-scoped view models, and onStart fetches workflows; the
 * results fill the list adapter or show an empty or error panel. Tapping a workflow stores it in
 * mWorkflow, checks that its checklist exists locally, then requests its units. The units observer
 * either opens the unit screen directly or launches a QR scanner, whose result is matched against
 * unit codes. When the checklist needs GPS or a perimeter check, location permission and a
 * location capture come first, with the chosen unit kept in fields so the permission callback can
 * resume.
 */
package br.com.rz2.checklistfacil.activity;

import app.ui.binding.ChecklistListBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.WorkflowListAdpter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.ScreenUtils;
import br.com.rz2.checklistfacil.utils.barcodeReader.BarcodeCaptureActivity;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.utils.permission.PermissionResquestUtil;
import br.com.rz2.checklistfacil.workflows.entity.Workflow;
import br.com.rz2.checklistfacil.workflows.entity.WorkflowUnit;
import br.com.rz2.checklistfacil.workflows.network.responses.WorkflowUnitListResponse;
import br.com.rz2.checklistfacil.workflows.viewmodel.WorkflowUnitViewModel;
import br.com.rz2.checklistfacil.workflows.viewmodel.WorkflowViewModel;

import com.google.android.gms.common.api.CommonStatusCodes;

import location.LocationCaptor;
import logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class WorkflowsActivity extends BaseActivity implements SearchView.OnQueryTextListener {
    private ChecklistListBinding mBinding;

    private SearchView mSearchView;
    private MenuItem mSearchItem;

    private WorkflowListAdpter mWorkflowListAdapter;

    private WorkflowViewModel mWorkflowViewModel;
    private WorkflowUnitViewModel mWorkflowUnitViewModel;

    /**
     * Workflow last tapped in the list, read by both the units observer and the QR callback; it
     * stays null until a tap, and the units observer ignores payloads while it is.
     */
    private Workflow mWorkflow;
    /**
     * Unit matched by a QR scan, saved so that a location permission request answered later can
     * continue with the same unit.
     */
    private WorkflowUnit workflowUnitForLocation;
    /**
     * Unit list that goes with workflowUnitForLocation, passed on to WorkflowUnitsActivity once a
     * location is captured.
     */
    private ArrayList<WorkflowUnit> workflowUnitsForLocation;

    /**
     * Result of the QR scanner. The payload is not passed in; it is read back from the units live
     * data, which still holds the list that triggered the scan.
     */
    ActivityResultLauncher<Intent> activityResultLauncherForQrCode = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled or failed scan, or one without data, skips straight to the
                    // invalid-code snackbar.
                    if (result.getResultCode() == CommonStatusCodes.SUCCESS && result.getData() != null) {
                        try {
                            final WorkflowUnitListResponse.Payload payload = mWorkflowUnitViewModel.getWorkflowUnitListMutableLiveData().getValue();
                            if (payload != null && payload.getWorkflowUnits() != null) {
                                // The scanner can return "SelectUnit" set to true instead of a
                                // barcode. In that case the user picks a unit from a list, and the
                                // flag defaults to false when absent.
                                boolean selectUnit = result.getData().getBooleanExtra("SelectUnit", false);
                                ArrayList<WorkflowUnit> workflowUnits = new ArrayList<>();
                                if (selectUnit) {
                                    for (WorkflowUnit workflowUnit : payload.getWorkflowUnits()) {
                                        // Units that demand their own QR code are left out of the
                                        // manual pick list.
                                        if (!workflowUnit.isQrCodeRequired()) {
                                            workflowUnits.add(workflowUnit);
                                        }
                                    }
                                    WorkflowUnitsActivity.startActivity(WorkflowsActivity.this, workflowUnits, mWorkflow, mWorkflow.getWorkflowStep().getWorkflowStepChecklist().getId());
                                    // Returning here and in the later branches is what keeps the
                                    // invalid-code snackbar from showing after a successful route.
                                    return;
                                } else {
                                    com.google.android.gms.vision.barcode.Barcode barcode = result.getData().getParcelableExtra("Barcode");
                                    // This checklist was found locally before the units were
                                    // requested; if it is now null, the flag check below throws
                                    // and the catch ends in the invalid-code snackbar.
                                    Checklist dbChecklist = new ChecklistLocalRepository().getChecklist(mWorkflow.getWorkflowStep().getWorkflowStepChecklist().getId());
                                    for (WorkflowUnit workflowUnit : payload.getWorkflowUnits()) {
                                        // Exact string match on the raw barcode value, and the
                                        // first matching unit wins. For example, units with codes
                                        // "A" and "B" and a scan of "B" select the second unit.
                                        if (workflowUnit.getQrCode() != null && barcode != null && workflowUnit.getQrCode().equals(barcode.rawValue)) {
                                            // Either flag means a location must be captured before
                                            // the unit screen opens.
                                            if (dbChecklist.isGpsRequired() || dbChecklist.isBlocksStartOutsidePerimeter()) {
                                                // The fields are filled before the permission check
                                                // because, if permission must be requested,
                                                // activityResultLauncher's callback runs later and
                                                // reads them.
                                                setWorkflowUnitsForLocation(workflowUnits);
                                                setWorkflowUnitForLocation(workflowUnit);
                                                // A true result starts the capture at once.
                                                // Otherwise the lambda can show a rationale dialog
                                                // that asks for fine and coarse location through
                                                // activityResultLauncher.
                                                if (PermissionResquestUtil.isPermissionForLocationGranted(WorkflowsActivity.this, WorkflowsActivity.this.activityResultLauncher, launcher -> {
                                                    showAlertDialogRequestPermissionRationale(launcher, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, MyApplication.getAppContext().getString(R.string.gps_permission_required), false);
                                                })) {
                                                    getLocationForWorkflowUnit(workflowUnits, workflowUnit);
                                                }
                                                return;
                                            }
                                            // No location is needed, so latitude, longitude and
                                            // address are passed as null.
                                            WorkflowUnitsActivity.startActivity(WorkflowsActivity.this, workflowUnit, workflowUnits, mWorkflow, null, null, null);
                                            return;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception, such as a missing workflow step, is logged and falls
                            // through to the snackbar.
                            AppLogger.d("WorkflowsActivity_activityResultLauncherForQrCode", e);
                        }
                    }
                    // Reached by every path that does not return: a failed scan, no payload, no
                    // matching code, or an exception.
                    showSnackBar(getString(R.string.qr_code_invalid));
                }
            });
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started.
     */
    private final ActivityResultLauncher<String[]> activityResultLauncher =
        registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            (permissionsResult) -> {
                // A single denied permission in the map is enough to stop; capture only proceeds
                // when every requested permission was granted.
                if (permissionsResult.containsValue(false)) {
                    showAlertDialogPermissionNotGranted(getString(R.string.please_allow_permission), false);
                } else {
                    getLocationForWorkflowUnit(workflowUnitsForLocation, workflowUnitForLocation);
                }
            }
        );

    /**
     * Shows a progress dialog that cannot be dismissed from outside, then starts location updates.
     * A capture replaces the dialog with a confirmation whose Advance button opens the unit screen
     * with the coordinates and address, while a failure shows a message and opens nothing.
     */
    private void getLocationForWorkflowUnit(final ArrayList<WorkflowUnit> workflowUnits, final WorkflowUnit workflowUnit) {
        final LocationCaptor locationCaptor = new LocationCaptor(WorkflowsActivity.this);
        // Kept in the inherited dialog field so that the capture callbacks can dismiss it before
        // showing their own dialog.
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setImage(R.drawable.ic_gps_fixed_black_24dp)
                .setTitle(getString(R.string.gps_capturing))
                .setWithProgressBar(true)
                .setNegativeAction(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                    // Cancelling also stops the captor's updates, not just the dialog.
                    locationCaptor.stopUpdates();
                })
                .setNegativeButtonTextColor(Color.RED)
                .setCancelableFromOutside(false)
                .show();
        locationCaptor.startLocationUpdate(new LocationCaptor.LocationCaptureListener() {
            @Override
            public void onLocationCaptured(final Address address, final String latitude, final String longitude) {
                WorkflowsActivity.this.dismissAlertDialogFragment();
                String strAddress = null;
                try {
                    // Any exception here, such as a null address, leaves strAddress null. The
                    // dialog then has no subtitle and the unit screen gets a null address, while
                    // the coordinates still pass through.
                    strAddress = address.getAddressLine(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A final copy is needed because strAddress is reassigned inside the try, so the
                // lambda below cannot capture it directly.
                final String addressFinal = strAddress;
                WorkflowsActivity.this.dismissAlertDialogFragment();
                // Cancel only closes this dialog, leaving the user on the workflow list with no
                // unit opened.
                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setImage(R.drawable.ic_gps_fixed_black_24dp)
                        .setTitle(WorkflowsActivity.this.getString(R.string.your_location))
                        .setSubTitle(strAddress)
                        .setCancelableFromOutside(false)
                        .setPositiveAction(WorkflowsActivity.this.getString(R.string.advance), (__, ___) ->
                            WorkflowUnitsActivity.startActivity(WorkflowsActivity.this, workflowUnit, workflowUnits, mWorkflow, latitude, longitude, addressFinal))
                        .setNegativeAction(WorkflowsActivity.this.getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                        .setNegativeButtonTextColor(Color.RED)
                        .show();
            }

            @Override
            public void onLocationFailed() {
                // On failure the progress dialog is swapped for an error message, and OK only
                // closes it.
                WorkflowsActivity.this.dismissAlertDialogFragment();
                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setImage(R.drawable.ic_gps_fixed_black_24dp)
                        .setTitle(WorkflowsActivity.this.getString(R.string.unable_to_determine_your_location))
                        .setSubTitle(WorkflowsActivity.this.getString(R.string.check_gps_settings))
                        .setPositiveAction(WorkflowsActivity.this.getString(R.string.ok), (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
            }
        });
    }

    /**
     * Returns true and shows the update-data dialog when the workflow step's checklist is not in
     * the local database, or when the lookup throws (for example, a null step). It returns false
     * only when the checklist is found, and only then does the caller request units.
     */
    private boolean isThereNotChecklistInDatabase(Workflow workflow) {
        try {
            int checklistId = workflow.getWorkflowStep().getWorkflowStepChecklist().getId();
            Checklist checklist = new ChecklistLocalRepository().getChecklist(checklistId);
            if (checklist == null) {
                showPleaseUpdateDataDialog();
                return true;
            }
            return false;
        } catch (Exception e) {
            showPleaseUpdateDataDialog();
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Shows the error panel and hides both loaders. The title and subtitle depend on connectivity
     * at the moment of the error.
     */
    private void onError(Throwable throwable) {
        throwable.printStackTrace();
        mBinding.errorInclude.getRoot().setVisibility(View.VISIBLE);
        mBinding.loadingInclude.getRoot().setVisibility(View.GONE);
        mBinding.loadingCardInclude.getRoot().setVisibility(View.GONE);
        // The retry link shows the card loader and refetches workflows, and the outcome returns
        // through the list or error observer.
        mBinding.errorInclude.linearLayoutUpdate.setOnClickListener(view -> {
            mBinding.loadingCardInclude.getRoot().setVisibility(View.VISIBLE);
            mWorkflowViewModel.getWorkflowsToStart();
        });
        if (!ConnectionUtils.isOnline()) {
            mBinding.errorInclude.textViewErrorTitle.setText(R.string.offline);
            mBinding.errorInclude.textViewErrorSubTitle.setText(R.string.lbl_see_my_checklists);
        } else {
            mBinding.errorInclude.textViewErrorTitle.setText(R.string.something_went_wrong);
            mBinding.errorInclude.textViewErrorSubTitle.setText(R.string.please_try_again_later);
        }
    }

    /**
     * A global QR requirement sends the user to the scanner first. Otherwise the unit screen opens
     * with the full list, and a null payload or unit list still opens it, with an empty list.
     */
    private void onWorkflowUnitsLoaded(WorkflowUnitListResponse.Payload payload) {
        if (payload != null && payload.getWorkflowUnits() != null) {
            if (payload.isGlobalQrCodeRequired()) {
                Intent intent = new Intent(WorkflowsActivity.this, BarcodeCaptureActivity.class);
                intent.putExtra("AutoFocus", true);
                intent.putExtra("UseFlash", false);
                // This branch only runs when isGlobalQrCodeRequired is true, so ShowButton is
                // always false here.
                intent.putExtra("ShowButton", !payload.isGlobalQrCodeRequired());
                activityResultLauncherForQrCode.launch(intent);
            } else {
                ArrayList<WorkflowUnit> workflowUnits = (ArrayList<WorkflowUnit>) payload.getWorkflowUnits();
                WorkflowUnitsActivity.startActivity(WorkflowsActivity.this, workflowUnits, mWorkflow, mWorkflow.getWorkflowStep().getWorkflowStepChecklist().getId());
            }
        } else {
            ArrayList<WorkflowUnit> workflowUnits = new ArrayList<>();
            WorkflowUnitsActivity.startActivity(WorkflowsActivity.this, workflowUnits, mWorkflow, mWorkflow.getWorkflowStep().getWorkflowStepChecklist().getId());
        }
    }

    /**
     * A null or empty result reuses the loading panel to show a no-results message instead of the
     * list.
     */
    private void onWorkflowsLoaded(List<Workflow> workflows) {
        if (workflows == null || workflows.isEmpty()) {
            mBinding.loadingInclude.getRoot().setVisibility(View.VISIBLE);
            mBinding.loadingInclude.textView.setText(R.string.no_results_found);
            mBinding.errorInclude.getRoot().setVisibility(View.GONE);
            mBinding.loadingCardInclude.getRoot().setVisibility(View.GONE);
        } else {
            loadWorkFlows(workflows);
        }
    }

    /**
     * NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP finishes any
     * activities above an existing instance of it.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WorkflowsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_workflows;
    }

    /**
     * Builds a new adapter on each load; the item click handler is where a workflow enters the
     * unit-loading flow.
     */
    public void loadWorkFlows(List<Workflow> workflowList) {
        mBinding.loadingInclude.getRoot().setVisibility(View.GONE);
        mBinding.errorInclude.getRoot().setVisibility(View.GONE);
        mBinding.loadingCardInclude.getRoot().setVisibility(View.GONE);
        mWorkflowListAdapter = new WorkflowListAdpter(workflowList, R.layout.row_checklist_workflow, workflow -> {
            // Set before the database check so that the units observer and the QR callback know
            // which workflow the units belong to.
            mWorkflow = workflow;
            if (!isThereNotChecklistInDatabase(workflow)) {
                // The units arrive through the observer registered in onCreate, which calls
                // onWorkflowUnitsLoaded.
                mWorkflowUnitViewModel.getWorkflowUnitsToStart(workflow.getId(), workflow.getWorkflowStep().getId());
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mBinding.recyclerView.setAdapter(mWorkflowListAdapter);
        mBinding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(WorkflowsActivity.this, getLayoutResource());

        final String BKColor = SessionManager.getSystemColor();

        // Custom colours apply only to strings longer than three characters. For example, "#FFF"
        // (length 4) is applied, while null or "" is skipped.
        if (BKColor != null && BKColor.length() > 3) {
            new ScreenUtils(BKColor, getWindow()).changeColor(getSupportActionBar(), mBinding.toolbarInclude.toolbar);
        }

        // ViewModelProvider(this) scopes both view models to this activity, so they and their live
        // data survive a configuration change.
        mWorkflowViewModel = new ViewModelProvider(this).get(WorkflowViewModel.class);
        mWorkflowUnitViewModel = new ViewModelProvider(this).get(WorkflowUnitViewModel.class);

        // Observers are bound to the activity lifecycle and deliver only while it is at least
        // started.
        mWorkflowViewModel.getWorkflowListMutableLiveData().observe(this, workflows -> {
            onWorkflowsLoaded(workflows);
        });
        mWorkflowUnitViewModel.getWorkflowUnitListMutableLiveData().observe(this, payload -> {
            // A recreated screen gets the last loaded units again before any workflow is tapped.
            if (mWorkflow == null) {
                return;
            }
            onWorkflowUnitsLoaded(payload);
        });
        // Only the workflow view model's errors drive the error panel.
        mWorkflowViewModel.getThrowableMutableLiveData().observe(this, throwable -> {
            onError(throwable);
        });
    }

    /**
     * Replacing the close button's listener routes it to onSearchCloseClicked, which also resets
     * the list filter.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        mSearchItem = menu.findItem(R.id.action_search);
        mSearchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        mSearchView = (SearchView) mSearchItem.getActionView();
        mSearchView.setOnQueryTextListener(this);
        ImageView closeButton = (ImageView) mSearchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(this::onSearchCloseClicked);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Filters on every keystroke. The null check covers the time before the first load creates the
     * adapter, and returning false leaves default handling to SearchView.
     */
    @Override
    public boolean onQueryTextChange(String searchText) {
        if (mWorkflowListAdapter != null && mWorkflowListAdapter.getFilter() != null) {
            mWorkflowListAdapter.getFilter().filter(searchText);
        }
        return false;
    }

    /**
     * Applies the same filtering on submit, and returning false leaves default submit handling to
     * SearchView.
     */
    @Override
    public boolean onQueryTextSubmit(String searchText) {
        if (mWorkflowListAdapter != null && mWorkflowListAdapter.getFilter() != null) {
            mWorkflowListAdapter.getFilter().filter(searchText);
        }
        return false;
    }

    /**
     * Collapses the search view and filters with an empty string to restore the full list.
     */
    public void onSearchCloseClicked(View view) {
        if (mSearchView != null) {
            mSearchView.clearFocus();
            mSearchView.onActionViewCollapsed();
        }
        if (mSearchItem != null) {
            mSearchItem.collapseActionView();
        }
        if (mWorkflowListAdapter != null && mWorkflowListAdapter.getFilter() != null) {
            mWorkflowListAdapter.getFilter().filter("");
        }
    }

    /**
     * Refetches every time the screen becomes visible, such as on return from the unit screen,
     * which rebuilds the adapter.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mWorkflowViewModel.getWorkflowsToStart();
    }

    /**
     * Must be called before the permission check, because the permission callback reads this
     * field.
     */
    public void setWorkflowUnitForLocation(WorkflowUnit workflowUnitForLocation) {
        this.workflowUnitForLocation = workflowUnitForLocation;
    }

    public void setWorkflowUnitsForLocation(ArrayList<WorkflowUnit> workflowUnitsForLocation) {
        this.workflowUnitsForLocation = workflowUnitsForLocation;
    }

    /**
     * Dismisses any open dialog first, so only this one shows, and it cannot be closed by tapping
     * outside it.
     */
    public void showPleaseUpdateDataDialog() {
        dismissAlertDialogFragment();
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(R.string.the_query_made_by_your_mobile_was_not_in_our_database_please_update_your_data))
                .setPositiveAction(getString(R.string.ok), (dialog, which) -> dismissAlertDialogFragment())
                .setCancelableFromOutside(false)
                .show();
    }
}
