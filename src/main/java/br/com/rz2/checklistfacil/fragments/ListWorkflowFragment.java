/*
 * Shows a paged list of started workflows and routes a chosen workflow into WorkflowUnitsActivity.
 * Two activity-scoped ViewModels push workflows, unit payloads, search text, errors and loading
 * state to observers that are bound to the view. Choosing a workflow requests its units, and the
 * loaded payload first passes a local item-validation check. After that check, a single
 * perimeter-locked unit goes through a location permission request and GPS capture, a global QR
 * requirement goes through the barcode scanner, and every other payload opens the unit list. The
 * workflow, pending units and selected unit fields carry state across the asynchronous permission,
 * scan and location callbacks, while paging is driven by scrolling and by pull-to-refresh.
 */
package br.com.rz2.checklistfacil.fragments;

import app.ui.binding.ChecklistScreenBinding;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.MainActivity;
import br.com.rz2.checklistfacil.activity.WorkflowUnitsActivity;
import br.com.rz2.checklistfacil.adapter.WorkflowListAdpter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ItemValidationBL;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.GpsUtils;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.barcodeReader.BarcodeCaptureActivity;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.utils.permission.PermissionResquestUtil;
import br.com.rz2.checklistfacil.workflows.entity.Workflow;
import br.com.rz2.checklistfacil.workflows.entity.WorkflowUnit;
import br.com.rz2.checklistfacil.workflows.network.responses.WorkflowUnitListResponse;
import br.com.rz2.checklistfacil.workflows.viewmodel.WorkflowUnitViewModel;
import br.com.rz2.checklistfacil.workflows.viewmodel.WorkflowViewModel;

import com.google.android.gms.common.api.CommonStatusCodes;

import events.AppEventListener;
import location.LocationCaptor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListWorkflowFragment extends BaseFragment {
    private ChecklistScreenBinding binding;
    private WorkflowViewModel workflowViewModel;
    private WorkflowUnitViewModel workflowUnitViewModel;
    private WorkflowListAdpter adapter;
    /**
     * Set when the search text changes and cleared by showWorkflowList, which uses it to drop old
     * rows before the first page of a new search is shown.
     */
    boolean searchPending = false;
    /**
     * Set by whichever selection handler ran last; unit payloads are ignored while it is still
     * null.
     */
    private Workflow workflow;
    /**
     * It is registered in the constructor because AndroidX requires registerForActivityResult to
     * be called before the fragment is created.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * This field and selectedUnit are stored before asking for location permission, so
     * onPermissionResult can resume the capture with the same units once the user answers.
     */
    private ArrayList<WorkflowUnit> pendingUnits;
    private WorkflowUnit selectedUnit;

    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading) {
            binding.loadingBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.loadingBinding.getRoot().setVisibility(View.GONE);
        }
    }

    private void startWorkflowUnits(WorkflowUnitListResponse.Payload response) {
        // A null payload or unit list still opens the units screen, passing an empty list together
        // with the step checklist id.
        if (response == null || response.getWorkflowUnits() == null) {
            WorkflowUnitsActivity.startActivity(getContext(), new ArrayList<>(), workflow, workflow.getWorkflowStep().getWorkflowStepChecklist().getId());
            return;
        }

        // A single unit that needs no QR code skips the scanner; if the checklist lookup throws
        // SQLException, the error is logged and routing falls through to the QR and list branches
        // below.
        if (workflow.isSingleUnit() && workflow.getWorkflowUnit() != null && !workflow.getWorkflowUnit().isQrCodeRequired()) {
            try {
                ChecklistLocalRepository checklistRepo = new ChecklistLocalRepository();
                Checklist checklist = checklistRepo.getChecklist(workflow.getWorkflowStep().getWorkflowStepChecklist().getId());

                // The checklist blocks starts outside its perimeter, so location must be captured
                // before the unit can start.
                if (checklist.isBlocksStartOutsidePerimeter()) {
                    // bloqueio por perímetro: precisa captura de localização
                    ArrayList<WorkflowUnit> units = new ArrayList<>(response.getWorkflowUnits());
                    setPendingUnits(units);
                    setSelectedUnit(workflow.getWorkflowUnit());
                    // Capture starts here only when the helper reports that permission is granted;
                    // otherwise capture can resume only through onPermissionResult, which reads
                    // the units and unit stored just above.
                    if (PermissionResquestUtil.isPermissionForLocationGranted(requireActivity(), permissionLauncher, p -> showConfirmDialog(p,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                            MyApplication.getAppContext().getString(R.string.permission_required_description)))) {
                        validateGpsAndCaptureLocation(units, workflow.getWorkflowUnit());
                    }
                } else {
                    // sem bloqueio: vai direto
                    WorkflowUnitsActivity.startActivity(getContext(), workflow.getWorkflowUnit(), null, workflow, null, null, null);
                }
                // This return runs for both the perimeter branch and the direct start, so the QR
                // and list routing below is skipped.
                return;
            } catch (SQLException e) {
                Log.e("ListWorkflowFragment", "onWorkflowUnitsLoaded: ", e);
            }
        }
        if (response.isGlobalQrCodeRequired()) {
            Intent intent = new Intent(getActivity(), BarcodeCaptureActivity.class);
            intent.putExtra("AutoFocus", true);
            intent.putExtra("UseFlash", false);
            // Inside this branch isGlobalQrCodeRequired is true, so the scanner is always launched
            // with its button hidden.
            intent.putExtra("ShowButton", !response.isGlobalQrCodeRequired());
            barcodeLauncher.launch(intent);
        } else {
            WorkflowUnitsActivity.startActivity(
                    getContext(),
                    (ArrayList<WorkflowUnit>) response.getWorkflowUnits(),
                    workflow,
                    workflow.getWorkflowStep().getWorkflowStepChecklist().getId()
            );
        }
    }

    private void checkItemValidationThen(WorkflowUnitListResponse.Payload response) {
        // The host must be MainActivity. When the local item-validation table is empty, it prompts
        // for a data update and no unit routing happens; a SQLException is only logged, and
        // nothing starts.
        MainActivity mainActivity = (MainActivity) requireActivity();
        try {
            ItemValidationBL itemValidationBL = new ItemValidationBL(new ItemValidationLocalRepository(requireContext()));
            if (itemValidationBL.isItemValidationEmpty()) {
                mainActivity.showRequiredUpdateData();
            } else {
                startWorkflowUnits(response);
            }
        } catch (SQLException e) {
            Log.e("ListWorkflowFragment", "erro ao instanciar ItemValidationBL", e);
        }
    }

    public ListWorkflowFragment() {
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onPermissionResult
        );
    }

    private void applyEvaluationFilter() {
        // This is a one-shot filter. For example, a stored value of 42 filters the adapter by
        // evaluation 42 and clears the preference, so the next list build is unfiltered; zero or
        // negative values are ignored.
        int evaluationId = Preferences.getIntPreference("workflowEvaluationId");

        if (evaluationId > 0) {
            adapter.setFilterEvaluation(evaluationId);
            Preferences.clearPreference("workflowEvaluationId");
        }
    }

    private void searchWorkflows(String search) {
        // Paging and rows are reset only when an adapter exists; page 1 is requested either way,
        // with the list, toolbar and empty views hidden behind the loading view.
        if (adapter != null) {
            workflowViewModel.pagingControl.setPage(1);
            adapter.resetList();
        }
        workflowViewModel.getWorkflowsStartedNew(search, 1);
        binding.secondRefreshLayout.setVisibility(View.GONE);
        binding.toolbarBinding.getRoot().setVisibility(View.GONE);
        binding.emptyBinding.getRoot().setVisibility(View.GONE);
        binding.loadingBinding.getRoot().setVisibility(View.VISIBLE);
    }

    public void setSelectedUnit(WorkflowUnit unit) { this.selectedUnit = unit; }
    public void setPendingUnits(ArrayList<WorkflowUnit> list) { this.pendingUnits = list; }

    /**
     * GPS must be enabled first; otherwise an info dialog replaces any open alert and nothing is
     * captured. Otherwise a non-dismissable progress dialog runs while the captor listens, and its
     * Cancel button stops the updates.
     */
    private void validateGpsAndCaptureLocation(ArrayList<WorkflowUnit> units, WorkflowUnit unit) {
        if (!GpsUtils.isGpsProviderEnabled(requireContext())) {
            dismissAlert();
            alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                    .setImage(R.drawable.ic_location_off)
                    .setTitle(getString(R.string.gps_turn_on))
                    .setSubTitle(getString(R.string.gps_not_status_waiting))
                    .setPositiveAction(getString(R.string.ok), ListWorkflowFragment::dismissDialog)
                    .show();
            return;
        }

        LocationCaptor locationCaptor = new LocationCaptor(getActivity());
        alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                .setImage(R.drawable.ic_location_off)
                .setTitle(getString(R.string.capturing_gps_location))
                .setWithProgressBar(true)
                .setNegativeAction(getString(R.string.cancel), (dialog, which) -> cancelLocationCapture(locationCaptor, dialog, which))
                .setNegativeButtonTextColor(Color.RED)
                .setCancelableFromOutside(false)
                .show();

        locationCaptor.startLocationUpdate(new LocationCaptor.LocationCaptureListener() {
            @Override
            public void onLocationCaptured(@Nullable Address address, @Nullable String latitude, @Nullable String longitude) {
                dismissAlert();
                String completeAddress = null;
                // A null address, or one without a first line, throws here; the exception is
                // caught, so the dialog and the started activity receive a null address.
                try {
                    completeAddress = address.getAddressLine(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dismissAlert();
                // completeAddress is reassigned inside the try block, so a final copy is needed
                // for the lambda to capture it.
                final String capturedAddress = completeAddress;
                // Send opens the unit with the captured coordinates and address; Cancel only
                // closes the dialog, so the user stays on the list.
                alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                        .setImage(R.drawable.ic_location_off)
                        .setTitle(getString(R.string.gps_successfully_captured))
                        .setSubTitle(completeAddress)
                        .setCancelableFromOutside(false)
                        .setPositiveAction(getString(R.string.send), (dialog, which) -> startUnit(unit, units, latitude, longitude, capturedAddress, dialog, which))
                        .setNegativeAction(getString(R.string.cancel), (dialog, which) -> dismissLocationDialog(dialog, which))
                        .setNegativeButtonTextColor(Color.RED)
                        .show();
            }

            @Override
            public void onLocationFailed() {
                dismissAlert();
                // A failed capture shows the same turn-on-GPS message as the disabled-provider
                // case.
                alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                        .setImage(R.drawable.ic_location_off)
                        .setTitle(getString(R.string.gps_turn_on))
                        .setSubTitle(getString(R.string.gps_not_status_waiting))
                        .setPositiveAction(getString(R.string.ok), (dialog, which) -> dismissFailedDialog(dialog, which))
                        .show();
            }

            private void startUnit(WorkflowUnit unit, ArrayList<WorkflowUnit> units, String latitude, String longitude, String address, DialogInterface dialog, int which) {
                WorkflowUnitsActivity.startActivity(getContext(), unit, units, workflow, latitude, longitude, address);
            }

            private void dismissLocationDialog(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

            private void dismissFailedDialog(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void cancelLocationCapture(LocationCaptor locationCaptor, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Updates are stopped as well as the dialog, so a later fix cannot open the confirmation
        // dialog after the user cancels.
        locationCaptor.stopUpdates();
    }

    /**
     * This is the click handler of the first adapter. A blocked workflow only shows a notice;
     * otherwise units are requested and reach onWorkflowUnitsLoaded through the observer, and the
     * same adapter is reattached to the list.
     */
    private void onWorkflowSelected(Workflow selectedWorkflow) {
        this.workflow = selectedWorkflow;

        if (workflow.isBlocked()) {
            alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                    .setSubTitle(getString(R.string.initial_subphase_not_started))
                    .setPositiveAction(getString(R.string.ok), ListWorkflowFragment::ignoreDialog)
                    .setPositiveButtonTextColor(Color.GRAY)
                    .show();
        } else {
            workflowUnitViewModel.getWorkflowUnitsToStart(workflow.getId(), workflow.getWorkflowStep().getId());
            binding.checklistView.setAdapter(adapter);
        }
    }

    private static void ignoreDialog(DialogInterface dialog, int which) {
    }

    /**
     * This is the click handler of the adapter rebuilt after an empty list. It has the same
     * blocked check and unit request but does not reattach the adapter.
     */
    private void onBlockedWorkflowSelected(Workflow selectedWorkflow) {
        this.workflow = selectedWorkflow;

        if (workflow.isBlocked()) {
            alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                    .setSubTitle(getString(R.string.initial_subphase_not_started))
                    .setPositiveAction(getString(R.string.ok), ListWorkflowFragment::ignoreBlockedDialog)
                    .setPositiveButtonTextColor(Color.GRAY)
                    .show();
        } else {
            workflowUnitViewModel.getWorkflowUnitsToStart(workflow.getId(), workflow.getWorkflowStep().getId());
        }
    }

    private static void ignoreBlockedDialog(DialogInterface dialog, int which) {
    }

    private void onPermissionResult(Map<String, Boolean> result) {
        // One denied permission is enough to stop the capture with an error dialog; an empty
        // result map contains no false, so it resumes the capture with the stored units.
        if (result.containsValue(false)) {
            showErrorDialog(getString(R.string.gps_permission_not_granted));
            return;
        }

        validateGpsAndCaptureLocation(pendingUnits, selectedUnit);
    }

    private void onRetryClick(View view) {
        binding.loadingBinding.getRoot().setVisibility(View.VISIBLE);
        // Retry repeats the request for the current search text and the current page, not page 1.
        workflowViewModel.getWorkflowsStartedNew(workflowViewModel.getSearchWorkflowTextMutableLiveData().getValue(), workflowViewModel.pagingControl.getPage());
    }

    private void showError(final Throwable throwable) {
        throwable.printStackTrace();

        MiscUtils.saveErrorOnDatabase("Workflow Error", throwable.getMessage(), "Error for workflow list");

        binding.emptyBinding.getRoot().setVisibility(View.VISIBLE);
        binding.secondRefreshLayout.setVisibility(View.GONE);
        binding.toolbarBinding.getRoot().setVisibility(View.GONE);
        binding.loadingBinding.getRoot().setVisibility(View.GONE);

        binding.emptyBinding.linearLayoutUpdate.setOnClickListener(this::onRetryClick);

        // Messages are chosen in order: offline first, then a support sync block, then the generic
        // connection text.
        if (!ConnectionUtils.isOnline()) {
            binding.emptyBinding.textViewErrorTitle.setText(R.string.offline);
            binding.emptyBinding.textViewErrorSubTitle.setText(R.string.loads_checklist_apply);
        } else if (MyApplication.blockSync()) {
            binding.emptyBinding.textViewErrorTitle.setText(R.string.blocked_sync_by_support_title);
            binding.emptyBinding.textViewErrorSubTitle.setText(R.string.blocked_sync_by_support_subtitle);
        } else {
            binding.emptyBinding.textViewErrorTitle.setText(R.string.no_connection_with_internet);
            binding.emptyBinding.textViewErrorSubTitle.setText(2132018895);
        }
    }

    private void loadMoreWorkflows(RecyclerView recyclerView) {
        if (!workflowViewModel.pagingControl.isAllShown()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // The next page loads when the last visible row passes the fifth-from-last loaded row.
            // With 20 rows shown, row 16 triggers a load (16 > 15) and row 15 does not.
            if (layoutManager != null && layoutManager.findLastVisibleItemPosition() > workflowViewModel.pagingControl.totalShown() - 5) {
                showLoading();
                workflowViewModel.getWorkflowsStartedNew(workflowViewModel.getSearchWorkflowTextMutableLiveData().getValue(), workflowViewModel.pagingControl.getNextPage());
            }
        }
    }

    /**
     * Only a change in scroll state checks for more pages; onScrolled adds nothing beyond the
     * superclass.
     */
    private final RecyclerView.OnScrollListener scrollListener =
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    loadMoreWorkflows(recyclerView);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            };

    private void onSearchTextChanged(String searchText) {
        // The flag must be set before the request so that the first page of the new search
        // replaces the rows instead of being appended to them.
        searchPending = true;
        searchWorkflows(searchText);
    }

    private void onWorkflowUnitsLoaded(WorkflowUnitListResponse.Payload response) {
        // Payloads that arrive before any workflow is picked are dropped, for example a value that
        // the activity-scoped LiveData redelivers to a new observer.
        if (workflow == null) return;

        checkItemValidationThen(response);

    }

    private void onWorkflowsLoaded(List<Workflow> workflowList) {
        // Both swipe spinners are stopped whatever the result; a null or empty list shows the
        // swipe layout and toolbar as the empty state.
        binding.secondRefreshLayout.setRefreshing(false);
        binding.refreshLayout.setRefreshing(false);

        if (workflowList != null && !workflowList.isEmpty()) {
            showWorkflowList(workflowList);
        } else {
            binding.secondRefreshLayout.setVisibility(View.VISIBLE);
            binding.toolbarBinding.getRoot().setVisibility(View.VISIBLE);
            binding.emptyBinding.getRoot().setVisibility(View.GONE);
            binding.loadingBinding.getRoot().setVisibility(View.GONE);
        }
    }

    private void setupRefreshListeners() {
        // Both refresh layouts reset to page 1 and reload with the current search text, so the
        // list is swipeable whether rows or the empty state are visible.
        binding.refreshLayout.setOnRefreshListener(this::reloadWorkflows);
        binding.secondRefreshLayout.setOnRefreshListener(this::reloadWorkflowsFromSwipe);
    }

    private void reloadWorkflows() {
        try {
            binding.loadingBinding.getRoot().setVisibility(View.VISIBLE);

            if (adapter != null) {
                workflowViewModel.pagingControl.setPage(1);
                adapter.resetList();
            }

            // The current page was set to 1 just above when an adapter exists; otherwise the page
            // already stored is requested.
            workflowViewModel.getWorkflowsStartedNew(
                    workflowViewModel.getSearchWorkflowTextMutableLiveData().getValue(),
                    workflowViewModel.pagingControl.getPage()
            );

        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    private void reloadWorkflowsFromSwipe() {
        try {
            binding.loadingBinding.getRoot().setVisibility(View.VISIBLE);

            if (adapter != null) {
                workflowViewModel.pagingControl.setPage(1);
                adapter.resetList();
            }

            workflowViewModel.getWorkflowsStartedNew(
                    workflowViewModel.getSearchWorkflowTextMutableLiveData().getValue(),
                    workflowViewModel.pagingControl.getPage()
            );

        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * It is registered as a field initializer, so it also exists before the fragment is created. A
     * successful scan is matched against the last unit payload; any case that does not return,
     * including a cancel, a mismatch or a caught exception, ends with the not-matched snackbar.
     */
    private final ActivityResultLauncher<Intent> barcodeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult o) {
                    if (o.getResultCode() == CommonStatusCodes.SUCCESS) {
                        if (o.getData() != null) {
                            try {
                                com.google.android.gms.vision.barcode.Barcode barcode = o.getData().getParcelableExtra("Barcode");
                                WorkflowUnitListResponse.Payload workflowUnitListResponse = workflowUnitViewModel.getWorkflowUnitListMutableLiveData().getValue();

                                if (workflowUnitListResponse != null && workflowUnitListResponse.getWorkflowUnits() != null) {
                                    // With SelectUnit true, every unit that does not require a QR
                                    // code is opened as a list, and the scanned code is not
                                    // compared.
                                    boolean isMassRequired = o.getData().getBooleanExtra("SelectUnit", false);
                                    ArrayList<WorkflowUnit> listWorkflowUnits = new ArrayList<>();
                                    if (isMassRequired) {
                                        for (WorkflowUnit workflowUnitOne : workflowUnitListResponse.getWorkflowUnits()) {
                                            if (!workflowUnitOne.isQrCodeRequired()) {
                                                listWorkflowUnits.add(workflowUnitOne);
                                            }
                                        }
                                        WorkflowUnitsActivity.startActivity(getContext(), listWorkflowUnits, workflow, workflow.getWorkflowStep().getWorkflowStepChecklist().getId());
                                        return;
                                    } else if (workflow.isSingleUnit() && workflow.getWorkflowUnit() != null) {
                                        // For a single unit, the code must equal that unit's QR
                                        // code; a mismatch falls through to the snackbar.
                                        if (workflow.getWorkflowUnit().getQrCode().equals(barcode.rawValue)) {
                                            WorkflowUnitsActivity.startActivity(getContext(), workflow.getWorkflowUnit(), null, workflow, null, null, null);
                                            return;
                                        }
                                    } else {
                                        for (WorkflowUnit workflowUnitOne : workflowUnitListResponse.getWorkflowUnits()) {
                                            if (workflowUnitOne.getQrCode().equals(barcode.rawValue)) {
                                                ChecklistLocalRepository checklistRepository = new ChecklistLocalRepository();
                                                Checklist checklist = checklistRepository.getChecklist(workflow.getWorkflowStep().getWorkflowStepChecklist().getId());
                                                // A checklist that needs neither GPS nor the
                                                // perimeter check starts the matched unit at once;
                                                // otherwise it takes the same permission and GPS
                                                // capture path as the perimeter branch in
                                                // startWorkflowUnits.
                                                if (!checklist.isGpsRequired() && !checklist.isBlocksStartOutsidePerimeter()) {
                                                    WorkflowUnitsActivity.startActivity(getContext(), workflowUnitOne, listWorkflowUnits, workflow, null, null, null);
                                                } else {
                                                    setPendingUnits(listWorkflowUnits);
                                                    setSelectedUnit(workflowUnitOne);

                                                    if (PermissionResquestUtil.isPermissionForLocationGranted(requireActivity(), permissionLauncher, p -> showPermissionRationale(p))) {
                                                        validateGpsAndCaptureLocation(listWorkflowUnits, workflowUnitOne);
                                                    }
                                                }
                                                return;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // This is reached only when no branch above returned, and the snackbar is
                    // shown only when MainActivity is the host.
                    if (getActivity() != null && getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).showSnackBar(getString(R.string.gps_qr_code_not_match));
                    }
                }

                private void showPermissionRationale(ActivityResultLauncher<String[]> launcher) {
                    showConfirmDialog(launcher,
                            new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                            },
                            MyApplication.getAppContext().getString(R.string.permission_required_description));
                }
            }
    );


    @NonNull
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_workflow_list, container, false);

        // The ViewModels are scoped to the activity, so their data survives view recreation and
        // the observers below receive the latest values when they attach.
        workflowViewModel = new ViewModelProvider(requireActivity()).get(WorkflowViewModel.class);
        workflowUnitViewModel = new ViewModelProvider(requireActivity()).get(WorkflowUnitViewModel.class);

        // The observers are bound to this fragment's view lifecycle, so they are removed when the
        // view is destroyed.
        workflowViewModel.getWorkflowStartedListMutableLiveData().observe(getViewLifecycleOwner(), this::onWorkflowsLoaded);
        workflowUnitViewModel.getWorkflowUnitListMutableLiveData().observe(getViewLifecycleOwner(), this::onWorkflowUnitsLoaded);
        workflowViewModel.getSearchWorkflowTextMutableLiveData().observe(getViewLifecycleOwner(), this::onSearchTextChanged);
        workflowViewModel.getThrowableMutableLiveData().observe(getViewLifecycleOwner(), this::showError);
        workflowUnitViewModel.getThrowableMutableLiveData().observe(getViewLifecycleOwner(), this::showError);
        workflowUnitViewModel.getIsLoading().observe(getViewLifecycleOwner(), this::onLoadingChanged);

        // The host context must implement AppEventListener for this cast to succeed.
        routeController = (AppEventListener) getContext();

        setupRefreshListeners();

        // The first load uses whatever search text the shared ViewModel already holds, and always
        // starts from page 1.
        searchWorkflows(workflowViewModel.getSearchWorkflowTextMutableLiveData().getValue());

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The sync-block error screen is shown again on every start while the block holds, even if
        // a list was shown before.
        if (MyApplication.blockSync()) {
            showError(new Throwable());
        }
    }

    public void showWorkflowList(List<Workflow> list) {
        dismissLoading();

        // The old rows are dropped once, before the first page of a new search, so later pages of
        // the same search are appended.
        if (adapter != null && searchPending) {
            adapter.resetList();
            searchPending = false;
        }

        binding.secondRefreshLayout.setVisibility(View.GONE);
        binding.toolbarBinding.getRoot().setVisibility(View.GONE);
        binding.emptyBinding.getRoot().setVisibility(View.GONE);
        binding.loadingBinding.getRoot().setVisibility(View.GONE);

        // The first non-empty result builds the adapter, layout manager, animator and scroll
        // paging, and applies the one-shot evaluation filter.
        if (adapter == null) {
            adapter = new WorkflowListAdpter(list, R.layout.row_list_workflow, this::onWorkflowSelected);
            binding.checklistView.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.checklistView.setItemAnimator(new DefaultItemAnimator());
            binding.checklistView.setAdapter(adapter);
            binding.checklistView.setVisibility(View.VISIBLE);
            binding.checklistView.addOnScrollListener(scrollListener);
            applyEvaluationFilter();
        } else {
            // A reset adapter with no rows is replaced, and the replacement's clicks go to
            // onBlockedWorkflowSelected; otherwise the new page is passed to updateList.
            if (adapter.getItemCount() == 0) {
                adapter = new WorkflowListAdpter(list, R.layout.row_list_workflow, this::onBlockedWorkflowSelected);
                binding.checklistView.setAdapter(adapter);
                binding.checklistView.setVisibility(View.VISIBLE);
            } else {
                adapter.updateList(list);
            }
        }
    }
}
