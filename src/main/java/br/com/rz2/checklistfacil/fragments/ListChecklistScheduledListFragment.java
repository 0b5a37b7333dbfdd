/*
 * Shows the user's scheduled checklists in a paged list and runs the checks that must pass before
 * one can be started. Schedule data arrives through LiveData on an activity-scoped view model.
 * Observer callbacks fill the adapter, update the empty and filter views, and resume the start
 * flow after a remote status check. A tap passes through item validation, an optional multi-user
 * status check, then access, route, start-date, confirmation, location-permission, GPS, perimeter
 * and QR-code gates in that order, with dialogs in between. The selected checklist, the fetched
 * schedule, the captured coordinates and the paging counters are kept in fields so that dialog
 * callbacks, the permission launcher and onActivityResult can pick up where the flow stopped.
 */
package br.com.rz2.checklistfacil.fragments;

import static model.ChecklistStatus.APPLIED;
import static model.ChecklistStatus.AUTOMATICALLY_CANCELED;
import static model.ChecklistStatus.CANCELED;
import static model.ChecklistStatus.NO_STARTED;
import static model.ChecklistStatus.STARTED;

import app.ui.binding.ChecklistListBinding2;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.ChecklistActivity;
import br.com.rz2.checklistfacil.activity.MainActivity;
import br.com.rz2.checklistfacil.activity.UnitInfoActivity;
import br.com.rz2.checklistfacil.adapter.ListScheduleAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.Access;
import br.com.rz2.checklistfacil.businessLogic.ItemValidationBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.common.viewmodels.ScheduleViewModel;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Schedule;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.entity.WorkflowChecklistResponse;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository;
import br.com.rz2.checklistfacil.repository.local.LocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.GpsUtils;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import br.com.rz2.checklistfacil.utils.barcodeReader.BarcodeCaptureActivity;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.utils.permission.PermissionResquestUtil;
import br.com.rz2.checklistfacil.viewmodel.SchedulesViewModel;

import com.google.android.gms.common.api.CommonStatusCodes;

import app.schedule.ScheduleStatus;

import growthbook.FeatureFlags;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import timezone.TimeZoneProvider;
import dateformat.DateFormatOptions;

import validation.brazil.DateFormatsKt;

import location3.ConnectivityChecker;

import location.LocationCaptor;

import state.LoadingState;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Receives row events from ListScheduleAdapter through ClickListner; setupRecyclerView registers
 * this instance as the adapter's listener.
 */
public class ListChecklistScheduledListFragment extends ChecklistBaseFragment implements ListScheduleAdapter.ClickListner {
    private ListScheduleAdapter adapter;
    private SchedulesViewModel viewModel;
    private ScheduleViewModel commonViewModel;
    private ChecklistListBinding2 binding;

    /**
     * True while a next-page request is in flight, so the scroll listener does not request the
     * same page again; onChecklistsChanged clears it when any result arrives.
     */
    private boolean loading = false;
    /**
     * Scroll snapshot values, refreshed on each downward scroll and compared to decide whether to
     * fetch more rows.
     */
    private int totalItemCount;
    private int previousTotalItemCount;
    private int firstVisibleItem;
    private int visibleItemCount;
    /**
     * Location captured for the current start attempt; handleChecklistClick clears these, and
     * openChecklist and the QR-code result pass them on to ChecklistActivity.
     */
    private String address;
    private String latitude;
    private String longitude;
    /**
     * The checklist being started; onActivityResult reads it to check that the scanned QR code
     * belongs to the same unit.
     */
    private Checklist currentChecklist;
    /**
     * Unit of currentChecklist, loaded in handleChecklistClick; openChecklist uses it for the
     * QR-code requirement and the unit id passed on.
     */
    private Unit unit;
    /**
     * Checklist whose remote schedule status is being checked; the status observers read it after
     * the view model answers.
     */
    private Checklist selectedChecklist;
    /**
     * Kept in sync from the view model's isScheduleMultiUsersEnabled LiveData; when false,
     * validateScheduleStatus skips the remote status check.
     */
    private Boolean multiUsersEnabled = false;
    /**
     * Schedule fetched in validateScheduleStatus; onScheduleStatusChanged and showCancelledDialog
     * read its cancellation and started-by-another-user dates.
     */
    private Schedule schedule = null;
    /**
     * Number of rows already shown when a page was requested; onChecklistsChanged appends when it
     * is above zero and replaces the list when it is zero.
     */
    private int offset = 0;
    /**
     * Holds the checklist across the location-permission request so that onPermissionResult can
     * continue with it.
     */
    private Checklist pendingChecklist;

    /**
     * Rebuilds the adapter and asks for the first 50 schedules from position 0; the rows arrive
     * later in onChecklistsChanged.
     */
    public void loadSchedules() {
        binding.contentNoChecklists.textView19.setText(2132019324);
        setupRecyclerView();
        viewModel.retrieveSchedules(50L, 0L);
        dismissLoading();
    }

    /**
     * Both view models are scoped to the host activity, so they outlive this view and are shared
     * with anything else using the same activity.
     */
    private void initViewModels() {
        viewModel = new ViewModelProvider(requireActivity()).get(SchedulesViewModel.class);
        commonViewModel = new ViewModelProvider(requireActivity()).get(ScheduleViewModel.class);
    }

    /**
     * Swipe-to-refresh is enabled only when the feature flag is on, the same flag checkDailyUpdate
     * tests; the other three buttons reset alerts, refresh, and open the error detail dialog.
     */
    private void setupListeners() {
        binding.swipeRefresh.setEnabled(FeatureFlags.isFeatureEnabled("feat_CLF-22813_atualizacao-agendamentos-online-android", false));

        binding.menuButton.setOnClickListener(this::onResetAlertsClick);
        binding.addButton.setOnClickListener(this::onRefreshClick);
        binding.swipeRefresh.setOnRefreshListener(this::refreshSchedules);
        binding.secondaryButton.setOnClickListener(this::onErrorInfoClick);
    }

    /**
     * Registered as a field initializer so registration happens before the fragment is created,
     * which registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    this::onPermissionResult
            );

    /**
     * A single denied permission out of the requested set is enough to stop; only when every
     * permission is granted does the flow resume with pendingChecklist.
     */
    private void onPermissionResult(Map<String, Boolean> result) {
        if (result.containsValue(false)) {
            showErrorDialog(getString(2132018864));
            return;
        }
        captureLocationAndStart(pendingChecklist);
    }

    private void updateChecklistResponse(Checklist checklist) {
        viewModel.updateChecklistResponse(checklist);
    }

    /**
     * Returns false when the session has no routes or the count query throws, so a failure never
     * blocks the start.
     */
    private boolean hasScheduleWithHigherRouteOrder(Checklist checklist) {
        if (!SessionManager.hasRoutes()) {
            return false;
        }
        try {
            return viewModel.countScheduleWithRouterOrderBigger(checklist);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns false for a null response or a failing query; handleChecklistClick then treats a
     * future start date as a hard stop instead of asking for confirmation.
     */
    private boolean canApplyBeforeSchedule(ChecklistResponse checklistResponse) {
        if (checklistResponse == null) {
            return false;
        }
        try {
            return viewModel.canApplyBeforeSchedule(checklistResponse.getEvaluationId());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Checklists that need neither GPS nor the perimeter check open at once; otherwise the
     * checklist is parked in pendingChecklist before the permission check.
     */
    private void startChecklistWithLocation(Checklist checklist) {
        if (!checklist.isGpsRequired() && !checklist.isBlocksStartOutsidePerimeter()) {
            openChecklist(checklist);
            return;
        }
        pendingChecklist = checklist;

        // On true, capture starts right away; otherwise the util is handed the launcher and
        // requestLocationPermission, and the answer comes back through onPermissionResult.
        if (PermissionResquestUtil.isPermissionForLocationGranted(requireActivity(), permissionLauncher, this::requestLocationPermission)) {
            captureLocationAndStart(checklist);
        }
    }

    /**
     * Requests both the fine and the coarse location permission through the shared launcher after
     * a confirmation dialog.
     */
    private void requestLocationPermission(@NonNull ActivityResultLauncher<String[]> permissionLauncher) {
        showConfirmDialog(
                permissionLauncher,
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                },
                MyApplication.getAppContext().getString(2132018868)
        );
    }

    /**
     * If GPS is required but the GPS provider is off, the user is told and the flow stops here; it
     * does not retry by itself.
     */
    private void captureLocationAndStart(Checklist checklist) {
        if (checklist.isGpsRequired() && !GpsUtils.isGpsProviderEnabled(requireContext())) {
            dismissAlert();
            alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                    .setImage(2131231358)
                    .setTitle(getString(2132019318))
                    .setSubTitle(getString(2132018764))
                    .setPositiveAction(getString(2132019018), ListChecklistScheduledListFragment::dismissGpsSettingsDialog)
                    .show();
            return;
        }

        // The captor is final so the cancel button of the progress dialog can stop its updates.
        final LocationCaptor locationCaptor = new LocationCaptor(getActivity());

        dismissAlert();
        // This progress dialog cannot be closed by touching outside it, so cancelling always goes
        // through the button that also stops location updates.
        alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                .setImage(2131231358)
                .setTitle(getString(2132019342))
                .setWithProgressBar(true)
                .setNegativeAction(getString(2132017189), (dialog, which) -> {
                    dialog.dismiss();
                    locationCaptor.stopUpdates();
                })
                .setNegativeButtonTextColor(Color.RED)
                .setCancelableFromOutside(false)
                .show();

        // The listener replaces the progress dialog with either a confirmation dialog showing the
        // address or a failure dialog.
        locationCaptor.startLocationUpdate(new LocationCaptor.LocationCaptureListener() {
            @Override
            public void onLocationCaptured(Address address, String latitude, String longitude) {
                dismissAlert();

                String addressLine = null;
                try {
                    addressLine = address.getAddressLine(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissAlert();

                // Stored on the fragment so that openChecklist can test the perimeter and forward
                // them after the user confirms.
                ListChecklistScheduledListFragment.this.latitude = latitude;
                ListChecklistScheduledListFragment.this.longitude = longitude;
                ListChecklistScheduledListFragment.this.address = addressLine;

                alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                        .setImage(2131231358)
                        .setTitle(getString(2132019316))
                        .setSubTitle(addressLine)
                        .setCancelableFromOutside(false)
                        .setPositiveAction(getString(2132017230), (dialog, which) -> onLocationConfirmed(checklist, dialog, which))
                        .setNegativeAction(getString(2132017189), this::dismissLocationDialog)
                        .setNegativeButtonTextColor(Color.RED)
                        .show();
            }

            @Override
            public void onLocationFailed() {
                dismissAlert();
                alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                        .setImage(2131231358)
                        .setTitle(getString(2132019318))
                        .setSubTitle(getString(2132018764))
                        .setPositiveAction(getString(2132019018), this::dismissFailureDialog)
                        .show();
            }

            // Confirming the shown address is what finally calls openChecklist with the
            // coordinates stored above.
            private void onLocationConfirmed(Checklist checklist, DialogInterface dialog, int which) {
                openChecklist(checklist);
            }

            // These methods belong to the anonymous listener, so the method references inside it
            // resolve here and not on the fragment.
            private void dismissLocationDialog(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

            private void dismissFailureDialog(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks for extra confirmation only when the start date is still in the future and early
     * application is allowed. Example: start tomorrow with canApplyBeforeSchedule true shows this
     * dialog, and confirming leads to confirmStartChecklist. A past or missing start date goes
     * straight to the final confirmation.
     */
    private void confirmStartDate(boolean canApplyBeforeSchedule, Checklist checklist) {
        if (checklist.getChecklistResponse() != null && checklist.getChecklistResponse().getStartScheduleDate() != null
                && checklist.getChecklistResponse().getStartScheduleDate().after(new Date()) && canApplyBeforeSchedule) {
            dismissAlert();
            alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                    .setImage(2131231368)
                    .setTitle(getString(2132019339))
                    .setSubTitle(String.format(getString(2132019168),
                            DateFormatsKt.formatLocalizedDateTime(
                                    checklist.getChecklistResponse().getStartScheduleDate(),
                                    new DateFormatOptions(),
                                    new TimeZoneProvider()
                            )))
                    .setPositiveAction(getString(2132018445), (dialog, which) -> onStartDateConfirmed(checklist, dialog, which)) //NOSONAR
                    .setNegativeAction(getString(2132018438), ListChecklistScheduledListFragment::dismissFutureStartDialog)
                    .setNegativeButtonTextColor(Color.RED)
                    .show();
            return;
        }
        confirmStartChecklist(checklist);
    }

    /**
     * Closes this dialog first because confirmStartChecklist replaces alertDialog with a new one.
     */
    private void onStartDateConfirmed(Checklist checklist, DialogInterface dialog, int which) {
        dialog.dismiss();
        confirmStartChecklist(checklist);
    }

    private static void dismissFutureStartDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Last confirmation before the location step; only the positive button moves on to
     * startChecklistWithLocation.
     */
    private void confirmStartChecklist(Checklist checklist) {
        dismissAlert();
        alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                .setImage(2131231368)
                .setTitle(getString(2132019341))
                .setSubTitle(getString(2132019171))
                .setPositiveAction(getString(2132017417), (dialog, which) -> onStartChecklistConfirmed(checklist, dialog, which))
                .setNegativeAction(getString(2132017189), ListChecklistScheduledListFragment::dismissConfirmDialog)
                .setNegativeButtonTextColor(Color.RED)
                .show();
    }

    private void onStartChecklistConfirmed(Checklist checklist, DialogInterface dialog, int which) {
        startChecklistWithLocation(checklist);
    }

    private static void dismissConfirmDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Accepting the route-order warning continues with the start-date check, keeping the order
     * route check, then start date, then confirmation.
     */
    private void onRouteConflictConfirmed(boolean canApplyBeforeSchedule, Checklist checklist, DialogInterface dialog, int which) {
        dialog.dismiss();
        confirmStartDate(canApplyBeforeSchedule, checklist);
    }

    private static void dismissRouteConflictDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissStartDateDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The banner is hidden first, so it stays hidden when the filter preference is off or a count
     * query throws. With the filter on, the filtered count and the local total are passed to the
     * format string in that order, and the empty-list view is hidden.
     */
    public void updateFilterLabel() {
        try {
            binding.sectionOne.setVisibility(View.GONE);
            if (Preferences.getBooleanPreference(Preferences.KEY_FILTER_SCHEDULE)) {
                int checklistCount = viewModel.countChecklistsScheduleNotStartedFromLocalRepository();
                int filterCount = viewModel.countChecklistsScheduleNotStarted();
                binding.textMessage.setText(String.format(getString(2132019244), filterCount, checklistCount));
                binding.sectionOne.setVisibility(View.VISIBLE);
                binding.contentNoChecklists.getRoot().setVisibility(View.GONE);
                binding.reloadButton.setOnClickListener(view1 -> clearScheduleFilter(view1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clearing is delegated to MainActivity; from any other host activity nothing happens.
     */
    private void clearScheduleFilter(View view1) {
        try {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).cleanSchedulesFilter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ListChecklistScheduledListFragment() {
    }

    /**
     * A row tap and the action menu item both enter the same validation path.
     */
    @Override
    public void itemClickedView(final View view, final Checklist checklist) {
        validateAndOpenChecklist(checklist);

    }

    @Override
    public void itemLongClickedView(final View view, final Checklist Checklist) {

    }

    /**
     * Item indexes 1 and 2 of the inflated menu are toggled by position, so the order of items in
     * that menu resource matters here.
     */
    @Override
    public void itemOptionClickedView(View view, final Checklist checklist) {

        PopupMenu popupMenu = new PopupMenu(requireActivity(), view, Gravity.RIGHT);
        popupMenu.getMenuInflater().inflate(2131689482, popupMenu.getMenu());

        Unit unit = null;

        // Item 1 is shown only with routes enabled and a unit whose latitude and longitude are
        // both non-null and non-zero. Example: latitude 0 with longitude -46.6 hides it.
        if (SessionManager.hasRoutes()) {
            try {
                ChecklistResponse checklistResponse = checklist.getChecklistResponse();
                unit = new UnitBL(new UnitLocalRepository(MyApplication.getAppContext())).getUnitById(checklistResponse.getUnityId());

                boolean validCoords = (unit != null && unit.getLatitude() != null && unit.getLongitude() != null &&
                        unit.getLatitude() != 0 && unit.getLongitude() != 0);

                popupMenu.getMenu().getItem(1).setVisible(validCoords);
            } catch (SQLException e) {
                e.printStackTrace();
                popupMenu.getMenu().getItem(1).setVisible(false);
            }
        } else {
            popupMenu.getMenu().getItem(1).setVisible(false);
        }

        // Item 2 becomes visible for any non-empty schedule note and is otherwise left as the menu
        // resource defines it.
        String message = checklist.getChecklistResponse().getScheduleNote();
        if (message != null && message.length() > 0) {
            popupMenu.getMenu().getItem(2).setVisible(true);
        }

        // The unit is loaded again regardless of routes, so the click handler has it even when the
        // routes branch did not run; on failure it keeps any earlier value, possibly null.
        try {
            ChecklistResponse checklistResponse = checklist.getChecklistResponse();
            unit = new UnitBL(new UnitLocalRepository(MyApplication.getAppContext())).getUnitById(checklistResponse.getUnityId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Copied to a final local because the lambda below cannot capture the reassigned unit
        // variable.
        Unit finalUnit = unit;

        popupMenu.setOnMenuItemClickListener(item -> onOptionSelected(checklist, finalUnit, message, item));

        popupMenu.show();
    }

    /**
     * Returns true for every handled item and false for unknown ids, so the popup menu can treat
     * unknown items itself.
     */
    private boolean onOptionSelected(Checklist checklist, Unit unit, String message, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuAction:
                validateAndOpenChecklist(checklist);
                return true;

            // Does nothing, but still consumes the click, when no unit could be loaded.
            case R.id.menuRoutes:
                if (unit != null) {
                    openUnitInfo(unit);
                }
                return true;

            case R.id.menuMessage:
                showStatusMessage(message);
                return true;

            // Navigation asks for confirmation first; the map intent is only built in
            // openNavigation.
            case R.id.menuRotation:
                alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                        .setTitle(getString(2132018416))
                        .setSubTitle(getString(2132018417))
                        .setImage(2131231358)
                        .setPositiveAction(getString(2132019018), (dialog, which) -> openNavigation(unit, dialog, which))
                        .setNegativeAction(getString(2132017189), ListChecklistScheduledListFragment::dismissUnitNavigationDialog)
                        .setNegativeButtonTextColor(Color.GRAY)
                        .show();
                return true;

            default:
                return false;
        }
    }

    private void openUnitInfo(Unit unit) {
        UnitInfoActivity.startActivity(unit.getId());
    }

    /**
     * Casting to MainActivity assumes this fragment is hosted there. When the item-validation
     * table is empty, the activity asks for a data update and the start flow does not begin.
     */
    private void validateAndOpenChecklist(Checklist checklist) {
        MainActivity activity = (MainActivity) requireActivity();
        try {
            ItemValidationBL itemValidationBL = new ItemValidationBL(new ItemValidationLocalRepository(requireContext()));

            if (itemValidationBL.isItemValidationEmpty()) {
                activity.showRequiredUpdateData();
            } else {
                validateScheduleStatus(checklist);
            }
        } catch (SQLException e) {
            Log.e("ListWorkflowFragment", "erro ao instanciar ItemValidationBL", e);
        }
    }

    private static void dismissUnitNavigationDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Builds a geo URI with the coordinates both as the position and as a labelled query. Example:
     * latitude -23.5, longitude -46.6, name "Store A" gives geo:-23.5,-46.6?q=-23.5,-46.6(Store
     * A)&mode=d. Any failure, such as no app able to handle it, is only printed.
     */
    private void openNavigation(Unit unit, DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            Uri gmmIntentUri = Uri.parse("geo:" + unit.getLatitude() + "," + unit.getLongitude() +
                    "?q=" + unit.getLatitude() + "," + unit.getLongitude() + "(" + unit.getName() + ")&mode=d");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the QR-code capture started in openChecklist with request code 2877. The checklist
     * starts only if a barcode came back, it maps to a local unit, and that unit's id equals the
     * one on currentChecklist's response. Any other outcome, including an exception, falls through
     * to the snackbar.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2877) {
            if (resultCode == CommonStatusCodes.SUCCESS && data != null) {
                try {
                    Barcode barcode = data.getParcelableExtra("Barcode");
                    final UnitBL unitBL = new UnitBL(new UnitLocalRepository(MyApplication.getAppContext()));
                    final Unit unit = unitBL.getUnitByQrCode(barcode.rawValue);
                    if (unit != null && currentChecklist != null && unit.getId() == currentChecklist.getChecklistResponse().getUnityId()) {
                        // Mirrors the end of openChecklist: the response is updated first, then a
                        // workflow or regular checklist activity is opened.
                        updateChecklistResponse(currentChecklist);
                        if (currentChecklist.getChecklistResponse().isWorkflow()) {
                            openWorkflowChecklist(currentChecklist);
                        } else {
                            int responseId = currentChecklist.getChecklistResponse() != null ? currentChecklist.getChecklistResponse().getId() : 0;
                            ChecklistActivity.startActivityFromSchedule(getContext(), currentChecklist.getId(), responseId, unit.getId(), 3, latitude, longitude, address, false, currentChecklist.isShowCategoryScore());
                        }
                        // Returning here is what keeps the snackbar from showing after a
                        // successful scan.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if ((getActivity() != null) && (getActivity() instanceof MainActivity)) {
                ((MainActivity) getActivity()).showSnackBar(getString(2132019048));
            }
        }

    }

    private void onMultiUsersChanged(Boolean enabled) {
        multiUsersEnabled = enabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModels();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131558622, container, false);
        return binding.getRoot();
    }

    /**
     * Each resume shows the loader, reloads the first page, and may trigger the daily remote
     * update.
     */
    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        showRecyclerView();
        checkDailyUpdate();
    }

    private void showRecyclerView() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        loadSchedules();
    }

    /**
     * Asks the view model for the multi-user setting; the answer arrives through the observer
     * registered in onViewCreated.
     */
    @Override
    public void onStart() {
        super.onStart();
        validateMultiUsers();
    }

    private void validateMultiUsers() {
        viewModel.validateScheduleMultiUsersEnabled();
    }

    /**
     * Observers use the view lifecycle owner so they stop with the view and are not duplicated
     * when the view is recreated.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.checklistList.observe(getViewLifecycleOwner(), this::onChecklistsChanged);
        viewModel.scheduleStatus.observe(getViewLifecycleOwner(), this::onScheduleStatusChanged);
        viewModel.scheduleStatusError.observe(getViewLifecycleOwner(), this::onScheduleStatusError);
        viewModel.loadingState.observe(getViewLifecycleOwner(), this::updateLoadingState);

        viewModel.isScheduleMultiUsersEnabled.observe(getViewLifecycleOwner(), this::onMultiUsersChanged);
        setupListeners();

    }

    /**
     * Creates a new empty adapter each time it runs; rows are filled later by onChecklistsChanged.
     */
    private void setupRecyclerView() {
        adapter = new ListScheduleAdapter(new ArrayList<>(), 2131558778);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are considered, so scrolling up never triggers a page
                // request.
                if (dy > 0) {
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.getChildCount();
                    if (loading && (totalItemCount > previousTotalItemCount)) {
                        previousTotalItemCount = totalItemCount;
                    }
                    // Request the next page when scrolling gets close to the end of the list
                    if (!loading && (totalItemCount - firstVisibleItem) <= (visibleItemCount + firstVisibleItem)) {
                        loading = true;
                        showLoading();
                        offset = adapter.getItemCount();
                        viewModel.retrieveSchedules(50L, offset);
                    }
                }
            }
        });
        adapter.setClickListner(this);
    }

    /**
     * Runs the gates in order: feature flag, first access of the day, online, the wifi-only
     * preference, then the daily alert. Only when the alert has been hidden for good does it
     * refresh without asking; each alert button also ends in refreshSchedules.
     */
    private void checkDailyUpdate() {
        if (!FeatureFlags.isFeatureEnabled("feat_CLF-22813_atualizacao-agendamentos-online-android", false)) {
            return;
        }
        if (!viewModel.isScheduleFirstAccessOfTheDay()) {
            return;
        }

        if (!ConnectionUtils.isOnline()) {
            viewModel.setStateAsNetworkError();
            return;
        }

        if (UserPreferences.isScheduleUpdateOnlyOnWifi() && !ConnectivityChecker.hasWifi()) {
            showWifiOnlyDialog();
            return;
        }

        if (!UserPreferences.shouldHideScheduleDailyAlert()) {
            showDailyAlert();
            return;
        }

        refreshSchedules();
    }

    private void showDailyAlert() {
        alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                .setImage(2131231661)
                .setTitle(getString(2132019085))
                .setSubTitle(getString(2132019084))
                .setNeutralAction(getString(2132019083), (dialog, which) -> onHideDailyAlert(dialog, which))
                .setNeutralButtonTextColor(Color.GRAY)
                .setPositiveAction(getString(2132019018), (dialog, which) -> onDailyAlertConfirm(dialog, which)) //NOSONAR
                .setCancelAction(dialog -> onDailyAlertCancel(dialog))
                .show();
    }

    /**
     * The swipe spinner is stopped first because every path, including the early returns, must
     * clear it. Paging state is reset before the remote update so that the returned list replaces
     * the adapter instead of being appended.
     */
    private void refreshSchedules() {
        binding.swipeRefresh.setRefreshing(false);

        if (!ConnectionUtils.isOnline()) {
            viewModel.setStateAsNetworkError();
            return;
        }

        if (UserPreferences.isScheduleUpdateOnlyOnWifi() && !ConnectivityChecker.hasWifi()) {
            showWifiOnlyDialog();
            return;
        }

        offset = 0;
        loading = false;
        previousTotalItemCount = 0;
        viewModel.updateRemoteSchedules(50L);
    }

    /**
     * Saves the hide preference so later daily checks skip the alert and refresh directly.
     */
    private void onHideDailyAlert(DialogInterface dialog, int which) {
        UserPreferences.setHideScheduleDailyAlert(true);
        refreshSchedules();
        dialog.dismiss();
    }

    private void onDailyAlertConfirm(DialogInterface dialog, int which) {
        refreshSchedules();
        dialog.dismiss();
    }

    /**
     * Dismissing the alert still refreshes, so each way out of the daily alert updates the list.
     */
    private void onDailyAlertCancel(DialogInterface dialog) {
        refreshSchedules();
    }

    private void showWifiOnlyDialog() {
        alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                .setImage(2131231361)
                .setTitle(getString(2132019093))
                .setSubTitle(getString(2132019094))
                .setNeutralAction(getString(2132017325), (dialog, which) -> onSetWifiOnly(dialog, which))
                .setNeutralButtonTextColor(Color.GRAY)
                .setPositiveAction(getString(2132019086), (dialog, which) -> onUpdateRemoteConfirm(dialog, which))
                .show();
    }

    /**
     * Leaves the list as is and tells the view model to show the wifi-only state.
     */
    private void onSetWifiOnly(DialogInterface dialog, int which) {
        viewModel.setStateAsOnlyInWifi();
        dialog.dismiss();
    }

    /**
     * Calls the view model directly, so the wifi-only check in refreshSchedules is not run again
     * after the user has chosen to update anyway.
     */
    private void onUpdateRemoteConfirm(DialogInterface dialog, int which) {
        viewModel.updateRemoteSchedules(50L);
        dialog.dismiss();
    }

    /**
     * LiveData can deliver a value once the view is started, which is before onResume builds the
     * adapter, so the adapter is created here when missing.
     */
    private void onChecklistsChanged(List<Checklist> checklists) {
        if (adapter == null) {
            setupRecyclerView();
        }
        // A non-zero offset means this result is a further page and is appended; otherwise it
        // replaces the rows.
        if (offset > 0) {
            adapter.addMoreChecklists(checklists);
        } else {
            adapter.swap(checklists);
        }
        loading = false;
        if (adapter.getItemCount() == 0) {
            binding.contentNoChecklists.getRoot().setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.contentNoChecklists.getRoot().setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
        // The filter banner runs after the empty-state toggle because it hides the empty view
        // again when the filter is on.
        updateFilterLabel();
        applyScheduleFilter();
        dismissLoading();
    }

    /**
     * A one-time evaluation filter stored in preferences; it is cleared after use so later list
     * updates show every row again. Values of zero or below are ignored.
     */
    private void applyScheduleFilter() {
        final int scheduledChecklistEvaluationId = UserPreferences.getScheduledChecklistEvaluationId();
        if (scheduledChecklistEvaluationId > 0) {
            adapter.setFilterEvaluation(scheduledChecklistEvaluationId);
            UserPreferences.clearScheduledChecklistEvaluationId();
        }
    }

    /**
     * If the remote status check fails, the flow continues with the local data as if the check had
     * not run.
     */
    private void onScheduleStatusError(Boolean aBoolean) {
        if (aBoolean != null && aBoolean) {
            dismissLoading();
            handleChecklistClick(selectedChecklist);
        }
    }

    /**
     * Relies on selectedChecklist and schedule having been set by validateScheduleStatus before
     * checkScheduleStatus was called. A NO_STARTED status is not copied onto the checklist.
     */
    private void onScheduleStatusChanged(ScheduleStatus scheduleStatus) {
        if (selectedChecklist == null || scheduleStatus == null) {
            dismissLoading();
            return;
        }

        if (scheduleStatus.getStatus() != NO_STARTED.getValue()) {
            selectedChecklist.setScheduleStatus(scheduleStatus);
        }

        // With the feature flag on, a cancelled or automatically cancelled schedule is marked and
        // the start flow ends at the cancellation dialog, whose button dismisses the loader.
        final boolean canCancelScheduleEnabled = FeatureFlags.isFeatureEnabled("feat_clf-23350_cancelar_agendamento_apos_prazo_final", false);
        if (canCancelScheduleEnabled) {
            final boolean isCancelStatus = CANCELED.getValue() == scheduleStatus.getStatus();
            final boolean isAutomaticallyCancelStatus = AUTOMATICALLY_CANCELED.getValue() == scheduleStatus.getStatus();

            selectedChecklist.setCanceled(isCancelStatus || isAutomaticallyCancelStatus);
            selectedChecklist.setCancellationDate(schedule.getCancellationDate());

            if (isCancelStatus || isAutomaticallyCancelStatus) {
                showCancelledDialog(isAutomaticallyCancelStatus);
                return;
            }
        }

        // Counts as already started only when the status is STARTED and the fetched schedule
        // records a start by another user; otherwise a STARTED status lets the flow continue.
        boolean alreadyStarted = scheduleStatus.getStatus() == STARTED.getValue() && schedule.getStartedByAnotherUserDate() != null;
        selectedChecklist.setAlreadyStarted(alreadyStarted);

        boolean alreadyApplied = scheduleStatus.getStatus() == APPLIED.getValue();
        selectedChecklist.setAlreadyApplied(alreadyApplied);

        if (alreadyStarted) {
            showAlreadyStartedDialog();
        } else if (alreadyApplied) {
            showAlreadyAppliedDialog();
        } else {
            handleChecklistClick(selectedChecklist);
        }
        dismissLoading();
    }

    /**
     * The automatic case shows the response's end date and time; a manual cancellation uses the
     * schedule's cancellation date string. Without a schedule, the default subtitle set first is
     * kept.
     */
    private void showCancelledDialog(boolean isAutomaticallyCancelStatus) {
        String dialogSubTitle = getString(2132017588);

        if (isAutomaticallyCancelStatus) {
            final Date date = selectedChecklist.getChecklistResponse().getEndScheduleDate();
            final String automaticallyCancellationDate = DateTimeUtil.getDateStringInDefault(date);
            final String automaticallyCancellationTime = DateTimeUtil.getTimeString(date);

            dialogSubTitle = getString(2132017587, automaticallyCancellationDate, automaticallyCancellationTime);

        } else if (schedule != null) {
            final String cancellationDate = DateTimeUtil.getDateInDefaultLocaleFromString(schedule.getCancellationDate());
            final String cancellationTime = DateTimeUtil.getTimeInDefaultLocaleFromString(schedule.getCancellationDate());

            dialogSubTitle = getString(2132017590, cancellationDate, cancellationTime);
        }

        alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                .setImage(2131231364)
                .setTitle(getString(2132017588))
                .setSubTitle(dialogSubTitle)
                .setPositiveAction(getString(2132017710), (dialog, which) -> onCancelledConfirm(dialog, which))
                .show();
    }

    private void showAlreadyStartedDialog() {
        alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                .setImage(2131231364)
                .setTitle(getString(2132019076))
                .setSubTitle(getString(2132019077))
                .setPositiveAction(getString(2132017710), (dialog, which) -> onAlreadyStartedConfirm(dialog, which))
                .show();
    }

    private void showAlreadyAppliedDialog() {
        alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                .setImage(2131231364)
                .setTitle(getString(2132017585))
                .setSubTitle(getString(2132017583))
                .setPositiveAction(getString(2132017710), (dialog, which) -> onUpdateListConfirm(dialog, which))
                .show();
    }

    /**
     * After any blocking status dialog, the row is refreshed from selectedChecklist so it shows
     * the flags set in onScheduleStatusChanged.
     */
    private void onUpdateListConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        adapter.updateCheckList(selectedChecklist);
        dismissLoading();
    }

    private void onAlreadyStartedConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        adapter.updateCheckList(selectedChecklist);
        dismissLoading();
    }

    private void onCancelledConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        adapter.updateCheckList(selectedChecklist);
        dismissLoading();
    }

    /**
     * The remote status check runs only when multi-user schedules are enabled and a connection is
     * reported. A schedule already started by another user is reported at once, without asking the
     * view model for the status.
     */
    private void validateScheduleStatus(Checklist checklist) throws SQLException {
        selectedChecklist = checklist;

        if (multiUsersEnabled && isOnWifi()) {
            showLoading();
            schedule = viewModel.getScheduleByEvaluationId(checklist.getChecklistResponse().getEvaluationId());
            if (schedule.getStatus() == STARTED.getValue() && schedule.getStartedByAnotherUserDate() != null) {
                showAlreadyStartedDialog();
            } else {
                viewModel.checkScheduleStatus(schedule);
            }
        } else {
            handleChecklistClick(checklist);
        }
    }

    /**
     * Entry point of the local start checks, reached directly or after the remote status check.
     */
    private void handleChecklistClick(Checklist checklist) {

        // Starting is refused while the active database is named "_checklist.db".
        if (LocalRepository.getActiveDatabaseName().equals("_checklist.db")) {
            ((MainActivity) getActivity()).showSnackBar(getString(2132018790));
            return;
        }

        currentChecklist = checklist;

        // Cleared so that coordinates from an earlier attempt are never used for this checklist.
        latitude = null;
        longitude = null;
        address = null;
        try {
            // If loading the unit fails, the unit field keeps whatever value it had before.
            UnitBL unitBL = new UnitBL(new UnitLocalRepository());
            unit = unitBL.getUnitById(currentChecklist.getChecklistResponse().getUnityId());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (Access.isAccessBlocked()) {
            alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                    .setImage(2131231363)
                    .setTitle(getString(2132017180))
                    .setPositiveAction(getString(2132018269), (dialog, which) -> dismissAccessBlockedDialog(dialog, which))
                    .setPositiveButtonTextColor(Color.GRAY)
                    .show();
            return;
        }

        // checkPendingRoutes comes from the base fragment; a false result stops the flow here.
        if (!checkPendingRoutes()) {
            return;
        }
        ChecklistResponse checklistResponse = checklist.getChecklistResponse();

        boolean canApplyBeforeSchedule = canApplyBeforeSchedule(checklistResponse);

        // A future start date blocks only when early application is not allowed; this dialog just
        // informs and ends the flow. Example: start tomorrow with canApplyBeforeSchedule false
        // stops here; the same date with true goes on to confirmStartDate.
        if (checklistResponse != null && checklistResponse.getStartScheduleDate() != null
                && checklistResponse.getStartScheduleDate().after(new Date()) && !canApplyBeforeSchedule) {
            dismissAlert();
            alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                    .setImage(2131231368)
                    .setTitle(getString(2132019339))
                    .setSubTitle(String.format(getString(2132019169),
                            DateFormatsKt.formatLocalizedDateTime(
                                    checklistResponse.getStartScheduleDate(),
                                    new DateFormatOptions(),
                                    new TimeZoneProvider()
                            )))
                    .setPositiveAction(getString(2132019018), (dialog, which) -> dismissStartDateDialog(dialog, which))
                    .show();
            return;
        }
        // When routes exist and the query reports a schedule with a higher route order, the user
        // must accept a warning before the flow continues.
        if (hasScheduleWithHigherRouteOrder(checklist)) {
            dismissAlert();
            alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                    .setImage(2131231368)
                    .setTitle(getString(2132019340))
                    .setSubTitle(String.format(getString(2132019170)))
                    .setPositiveAction(getString(2132018445), (dialog, which) -> onRouteConflictConfirmed(canApplyBeforeSchedule, checklist, dialog, which)) //NOSONAR
                    .setNegativeAction(getString(2132018438), ListChecklistScheduledListFragment::dismissRouteConflictDialog)
                    .setNegativeButtonTextColor(Color.RED)
                    .show();
            return;
        }

        confirmStartDate(canApplyBeforeSchedule, checklist);
    }

    private static void dismissPerimeterDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissAccessBlockedDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissGpsSettingsDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Delegates to ConnectivityChecker.isConnected(), which is a different check from the hasWifi
     * call used by the refresh paths.
     */
    private boolean isOnWifi() {
        return ConnectivityChecker.isConnected();
    }

    /**
     * Last gate before leaving the list. The perimeter check uses the coordinates captured
     * earlier, which stay null when no location step ran. A required unit QR code sends the flow
     * to the barcode screen and onActivityResult.
     */
    private void openChecklist(Checklist checklist) {
        commonViewModel.observeInternetStatusForLogStartSchedule(requireContext());

        final boolean blocksStartOutsidePerimeter = checklist.isBlocksStartOutsidePerimeter();
        // Passed as the unit radius to the digital fence check together with the session's fence
        // setting.
        final int unitRadiusDigitalFence = 0;

        if (blocksStartOutsidePerimeter && !GpsUtils.isInLimitDigitalFence(
                unitRadiusDigitalFence,
                checklist.getChecklistResponse(),
                latitude,
                longitude,
                SessionManager.getDigitalFence()
        )) {
            alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                    .setImage(2131231358)
                    .setTitle(getString(2132018346))
                    .setSubTitle(getString(2132018824))
                    .setPositiveAction(getString(2132019018), (dialog, which) -> dismissPerimeterDialog(dialog, which))
                    .show();
            return;
        }

        if (SessionManager.hasUnitQRCode() && unit != null && unit.getQrCodeRequired()) {
            Intent intent = new Intent(getActivity(), BarcodeCaptureActivity.class);
            intent.putExtra("AutoFocus", true);
            intent.putExtra("UseFlash", false);
            startActivityForResult(intent, 2877);
            return;
        }

        updateChecklistResponse(checklist);

        if (checklist.getChecklistResponse().isWorkflow()) {
            openWorkflowChecklist(checklist);
        } else {
            // A missing unit is passed as id 0 instead of failing.
            int responseId = checklist.getChecklistResponse() != null ? checklist.getChecklistResponse().getId() : 0;
            ChecklistActivity.startActivityFromSchedule(getContext(), checklist.getId(),
                    responseId, unit != null ? unit.getId() : 0, 3, latitude,
                    longitude, address, false, checklist.isShowCategoryScore());
        }

        // Without arguments, the host activity is finished after launching the checklist.
        if (getArguments() == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * A null copy-completed flag is set to false before the response is passed on. Location comes
     * from the response's stored start values, not from the fields captured in this fragment.
     */
    private void openWorkflowChecklist(Checklist checklist) {
        final WorkflowChecklistResponse workflowChecklistResponse = checklist.getChecklistResponse()
                .getWorkflowChecklistResponse();

        if (workflowChecklistResponse.getItemsCopyCompleted() == null) {
            workflowChecklistResponse.setItemsCopyCompleted(false);
        }

        ChecklistActivity.startActivityFromSchedule(getActivity(), checklist.getId(),
                checklist.getChecklistResponse().getId(), checklist.getChecklistResponse().getUnityId(),
                workflowChecklistResponse, 0, checklist.getChecklistResponse().getLocationLatitudeStart(),
                checklist.getChecklistResponse().getLocationLongitudeStart(), checklist.getChecklistResponse().getAddressStart(),
                false, checklist.isShowCategoryScore());
    }

    /**
     * Loading-state rendering is done by the view model on the binding.
     */
    private void updateLoadingState(LoadingState loadingState) {
        viewModel.updateLoadingState(binding, loadingState);
    }

    /**
     * The subtitle is a string resource id supplied by the view model for the last error.
     */
    private void showErrorDialog() {
        alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                .setImage(2131231371)
                .setTitle(getString(2132019087))
                .setSubTitle(getString(viewModel.getErrorDetailMessage()))
                .setVerticalPositiveAction(getString(2132017325), this::dismissCurrentDialog)
                .show();
    }

    /**
     * Dismisses whichever dialog is currently stored in alertDialog.
     */
    private void dismissCurrentDialog() {
        alertDialog.dismiss();
    }

    private void showStatusMessage(String message) {
        alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                .setTitle(getString(2132018424))
                .setSubTitle(message)
                .setNeutralAction(getString(2132019018), (dialog, which) -> dismissStatusDialog(dialog, which))
                .setNeutralButtonTextColor(Color.GRAY)
                .show();
    }

    private static void dismissStatusDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Alert reset is handed to the view model together with the binding so it can update the
     * views.
     */
    private void onResetAlertsClick(View view) {
        viewModel.resetAlerts(binding);
    }

    private void onRefreshClick(View view) {
        refreshSchedules();
    }

    private void onErrorInfoClick(View view) {
        showErrorDialog();
    }

}
