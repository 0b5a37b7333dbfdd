/*
 * Lists the user's started checklists and lets them open, continue, send by email, continue on the
 * web, view media, read notes or delete each one. The view model is scoped to the activity; its
 * checklist LiveData drives showChecklists, and its search text triggers new loads. Adapter
 * callbacks route clicks, long clicks and option-menu choices back into this fragment. Each action
 * passes a chain of guards (session token, required data update, pending routes, sync block,
 * connectivity) before a custom dialog is shown, and each new dialog first closes the previous one
 * through dismissAlert and the alertDialog field. A GPS-required checklist goes through the
 * location permission launcher, the GPS check and a LocationCaptor before ChecklistActivity
 * starts.
 */
package br.com.rz2.checklistfacil.fragments;

import events.AppEventListener;

import app.ui.binding.ChecklistListBinding3;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.Address;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.ActionPlanActivity;
import br.com.rz2.checklistfacil.activity.ChecklistActivity;
import br.com.rz2.checklistfacil.activity.ContactListActivity;
import br.com.rz2.checklistfacil.activity.FileManagerActivity;
import br.com.rz2.checklistfacil.activity.MainActivity;
import br.com.rz2.checklistfacil.adapter.ListChecklistAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.Access;
import br.com.rz2.checklistfacil.businessLogic.ActionPlanResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemOptionBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.businessLogic.ItemValidationBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.firebase.FirebaseManager;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.services.ChecklistSyncService;
import br.com.rz2.checklistfacil.session.config.utils.UserConfig;
import br.com.rz2.checklistfacil.syncGateway.infra.SyncGatewayJob;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.GpsUtils;
import br.com.rz2.checklistfacil.utils.JwtUtil;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.utils.dialog.SimpleMessageDialog;
import br.com.rz2.checklistfacil.utils.dialog.UpdateChecklistConfigDialog;
import br.com.rz2.checklistfacil.utils.permission.PermissionResquestUtil;
import br.com.rz2.checklistfacil.viewmodel.ListChecklistViewModel;
import br.com.rz2.checklistfacil.workflows.viewmodel.WorkflowViewModel;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import model.ChecklistMenuOption;

import location.LocationCaptor;

/**
 * Receives the adapter's click, long-click and option callbacks, and the config dialog's result
 * through onUpdateChecklistConfig.
 */
public class ListChecklistStartedListFragment extends BaseFragment implements ListChecklistAdapter.ClickListner, UpdateChecklistConfigDialog.UpdateChecklistConfigListner {

    /**
     * Replaced with a new instance on every showChecklists call, so it only ever holds the latest
     * list.
     */
    ListChecklistAdapter adapter;
    private ChecklistListBinding3 binding;
    private ListChecklistViewModel viewModel;
    /**
     * Built in reloadChecklists and used by the menu and sync paths; those paths depend on
     * reloadChecklists having run first, which onCreateView and onResume ensure.
     */
    private ChecklistResponseBL checklistResponseBL;
    private ItemResponseFileBL itemResponseFileBL;
    /**
     * Read by startChecklistActivity, which passes 0 as the unit id while this is null.
     */
    private Unit unit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes attachToRoot false because the fragment manager attaches the returned root view
        // to the container itself.
        binding = DataBindingUtil.inflate(inflater, 2131558623, container, false);
        // Scoping to the activity shares this view model, and so its search text and checklist
        // list, with other fragments of the same activity.
        viewModel = new ViewModelProvider(getActivity()).get(ListChecklistViewModel.class);
        // Observing with the view lifecycle owner stops both observers when the view is destroyed,
        // so a recreated view does not get duplicate callbacks.
        viewModel.getChecklistsMutableLiveData().observe(getViewLifecycleOwner(), this::showChecklists);
        viewModel.getSearchTextMutableLiveData().observe(getViewLifecycleOwner(), this::loadChecklistsBySearch);
        // Cast of the host context; checkUserLogged later uses it to send the user to log in
        // again, and a host that does not implement AppEventListener fails here with
        // ClassCastException.
        this.routeController = (AppEventListener) getContext();
        // Starts the first load; the result comes back asynchronously through the checklist
        // LiveData observer.
        reloadChecklists();
        return binding.getRoot();
    }

    private void loadChecklistsBySearch(String search) {
        viewModel.loadChecklists(search);
    }

    /**
     * Hides the empty state first so that a non-empty update clears a previously shown empty
     * screen; a null or empty list shows it and still builds an adapter.
     */
    public void showChecklists(List<Checklist> checklists) {
        binding.noChecklistsState.getRoot().setVisibility(View.GONE);
        if (checklists == null || checklists.size() == 0) {
            binding.noChecklistsState.getRoot().setVisibility(View.VISIBLE);
            binding.noChecklistsState.textView19.setText(2132019325);
            binding.noChecklistsState.textView20.setText(2132019179);
        }

        // A fresh adapter and layout manager are created on every update instead of the existing
        // adapter being refreshed.
        adapter = new ListChecklistAdapter(checklists, 2131558774, true, requireContext());
        adapter.setThisContext(requireContext());
        adapter.setFragmentManager(getChildFragmentManager());
        adapter.setThisActivity(requireActivity());
        binding.checklistList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.checklistList.setItemAnimator(new DefaultItemAnimator());
        binding.checklistList.setAdapter(adapter);
        // Registers this fragment so the item callbacks below receive clicks from the new adapter.
        adapter.setClickListner(this);
    }

    /**
     * Recreates the business-logic objects and asks the view model for the unfiltered list; any
     * exception is only printed, so the fields keep their previous values, or stay null on the
     * first failure.
     */
    public void reloadChecklists() {
        try {
            checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(),
                    new ChecklistBL(new ChecklistLocalRepository()), new UnitBL(new UnitLocalRepository()));
            itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository());
            binding.checklistList.setVisibility(View.VISIBLE);
            // The no-argument load ignores the current search text, unlike loadChecklistsBySearch.
            viewModel.loadChecklists();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete a Checklist Response
     */
    private void deleteChecklistResponse(ChecklistResponse checklistResponse, DialogInterface dialog, int which) {

        // Logging the removal has its own try, so a logging failure does not stop the deletion
        // below.
        try {
            FirebaseManager.logChecklistRemoval(checklistResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Workflow responses also have their workflow deleted by evaluation id before the
            // local response is removed.
            if (checklistResponse.isWorkflow()) {
                new WorkflowViewModel().deleteWorkflow(checklistResponse.getEvaluationId());
            }

            ActionPlanResponseBL actionPlanResponseBL = new ActionPlanResponseBL(new ActionPlanResponseLocalRepository());

            // This local instance, built with the application context, shadows the field of the
            // same name for the rest of the method.
            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext()),
                    new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext())),
                    new UnitBL(new UnitLocalRepository(MyApplication.getAppContext())));

            // Cleanup runs only when exactly one row was deleted: the scheduled work and action
            // plan responses are removed, then the list reloads. Any other count skips them, yet
            // the log line below still records the deletion.
            if (checklistResponseBL.deleteChecklistResponseByChecklistResponseId(checklistResponse.getId()) == 1) {
                WorkManagerUtil.deleteChecklist(checklistResponse.getId());
                actionPlanResponseBL.deleteActionPlanResponseByChecklistResponseId(checklistResponse.getId());
                showDeletedAndReload();
            }
            MiscUtils.saveLogEventOnDatabase(MiscUtils.LOG_EVENT_DELETE_CHECKLIST, "DELETED STARTED LIST -> Internal Id " + checklistResponse.getId() + " - EvaluationId: " + checklistResponse.getEvaluationId());
        } catch (Exception e) {
            e.printStackTrace();
            // Records the failure with the exception message so that failed deletions can be
            // traced in the local log table.
            MiscUtils.saveLogEventOnDatabase(MiscUtils.LOG_EVENT_DELETE_CHECKLIST, "FAILED TO DELETE -> Internal Id " + checklistResponse.getId() + " - EvaluationId: " + checklistResponse.getEvaluationId() + "Exception: " + e.getMessage());
        }

    }

    /**
     * Does nothing; the dialog closes on its own.
     */
    private static void ignoreDialog(DialogInterface dialog, int which) {

    }

    private static void dismissDeleteDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissGpsDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Closes the progress dialog and stops the captor, so that cancelling also ends the location
     * request started in checkGpsAndCaptureLocation.
     */
    private static void cancelLocationCapture(LocationCaptor locationCaptor, DialogInterface dialog, int which) {
        dialog.dismiss();
        locationCaptor.stopUpdates();
    }

    private static void dismissAccessBlockedDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissEmailDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Chosen when the user proceeds despite a poor connection; it continues to the normal email
     * confirmation dialog.
     */
    private void confirmPoorConnectionSync(ChecklistResponse checklistResponse, DialogInterface dialog, int which) {
        dismissAlert();
        showSendEmailDialog(checklistResponse);
    }

    /**
     * Same as confirmPoorConnectionSync, but continues to the continue-on-web confirmation
     * instead.
     */
    private void confirmPoorConnectionContinueOnWeb(ChecklistResponse checklistResponse, DialogInterface dialog, int which) {
        dismissAlert();
        showContinueOnWebDialog(checklistResponse);
    }

    private static void dismissSendEmailDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissSyncDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissNeutralDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissPoorConnectionDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Marks the response for continuing on the web and not by email, and flags it as in sync. If
     * saving fails, the error is only printed and the sync is still dispatched. The battery dialog
     * then follows.
     */
    private void markContinueOnWeb(ChecklistResponse checklistResponse, DialogInterface dialog, int which) {
        try {
            checklistResponse.setContinueOnWeb(true);
            checklistResponse.setSendEmail(false);
            checklistResponse.setInSync(true);
            checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        syncChecklistOnWeb(checklistResponse);

        showBatteryOptimizationDialog();
    }

    /**
     * Runs the guard chain in order and stops at the first failure: sync blocked, pending routes,
     * offline or wifi-only rule, poor connection, and only then the confirmation dialog.
     */
    private void continueOnWebSync(ChecklistResponse checklistResponse) {
        if (MyApplication.blockSync()) {
            showImageDialog();
            return;
        }

        if (!checkPendingRoutes()) {
            return;
        }

        // Treated as unavailable when offline, or when the wifi-only preference is on and the
        // active network is not wifi; for example, mobile data with wifi-only enabled shows the
        // unavailable dialog.
        if (!MiscUtils.isOnline() || (UserPreferences.isSyncOnlyOnWifi() && MiscUtils.getNetworkType() != ConnectivityManager.TYPE_WIFI)) {
            showUnavailableDialog();
            return;
        }

        if (isPendingRoutesBlocked()) return;

        // On a poor connection the user must confirm explicitly; the positive button continues and
        // the negative one just closes the dialog, which cannot be dismissed by touching outside.
        if (!ConnectionUtils.isGoodConnection(this)) {
            dismissAlert();

            this.alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                    .setTitle(getString(2132019270))
                    .setSubTitle(getString(2132019137))
                    .setImage(2131231361)
                    .setPositiveAction(getString(2132018285), (dialog, which) -> confirmPoorConnectionContinueOnWeb(checklistResponse, dialog, which))
                    .setPositiveButtonTextColor(Color.GREEN)
                    .setNegativeAction(getString(2132017189), ListChecklistStartedListFragment::dismissEmailDialog)
                    .setNegativeButtonTextColor(Color.RED)
                    .setCancelableFromOutside(false)
                    .show();

            return;
        }

        showContinueOnWebDialog(checklistResponse);
    }

    /**
     * Inverse of checkPendingRoutes, returning true when pending routes should stop the current
     * action.
     */
    private boolean isPendingRoutesBlocked() {
        if (!checkPendingRoutes()) {
            return true;
        }
        return false;
    }

    /**
     * The locationBundle and dateBundle parameters receive latitude and longitude from the
     * location flow, and null when no location is needed.
     */
    private void startChecklistActivity(Checklist checklist, String locationBundle, String dateBundle, String address) {
        // A missing response or unit is passed as id 0, and the fourth numeric argument is always
        // 0.
        ChecklistActivity.startActivityFromWorkflow(
                getContext(),
                checklist.getId(),
                checklist.getChecklistResponse() != null ? checklist.getChecklistResponse().getId() : 0,
                unit != null ? unit.getId() : 0,
                0,
                locationBundle,
                dateBundle,
                address,
                false, checklist.isShowCategoryScore());

        // Without fragment arguments the host activity is finished once ChecklistActivity is
        // started.
        if (getArguments() == null) {
            getActivity().finish();
        }
    }

    /**
     * Guard order: session, required data update, pending routes, blocked access. Then the branch:
     * a loose action plan opens ActionPlanActivity unless it needs GPS and has no response yet.
     * For example, loose with GPS and an existing response goes to the action plan, loose with GPS
     * and no response goes to location capture, and non-loose without GPS starts the checklist
     * directly.
     */
    private void openChecklist(Checklist checklist) {
        if (!checkUserLogged()) return;

        if (showRequiredUpdateDataIfNeeded()) return;

        if (isPendingRoutesBlocked()) return;

        if (Access.isAccessBlocked()) {
            dismissAlert();
            alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                    .setImage(2131231363)
                    .setTitle(getString(2132017180))
                    .setPositiveAction(getString(2132018269), (dialog, which) -> dismissAccessBlockedDialog(dialog, which))
                    .setPositiveButtonTextColor(Color.GRAY)
                    .show();
            return;
        }

        if (checklist.isLooseActionPlan() && (!checklist.isGpsRequired() || checklist.getChecklistResponse() != null)) {
            ActionPlanActivity.startLooseActivity(requireActivity(), 50551, checklist.getId(), checklist.getChecklistResponse());
        } else if (checklist.isGpsRequired() && checklist.getChecklistResponse() == null) {
            // Stored so the permission result callback, which receives only the permission map,
            // knows which checklist to continue with.
            this.checklist = checklist;
            // Continues here only when the helper reports permission as already granted; otherwise
            // requestLocationPermission and permissionLauncher are handed over, and
            // onLocationPermissionResult can resume the flow.
            if (PermissionResquestUtil.isPermissionForLocationGranted(requireActivity(), permissionLauncher, this::requestLocationPermission)) {
                checkGpsAndCaptureLocation(checklist);
            }
        } else {
            startChecklistActivity(checklist, null, null, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the list reflects changes made in other screens, such as a
        // finished or deleted checklist.
        reloadChecklists();

        IntentFilter filter = new IntentFilter();
        filter.addAction("br.com.rz2.checklistfacil.ACTION_SYNC_FINISH_SEND_BY_EMAIL");
        // Registered here and unregistered in onStop, so the receiver only reports finished email
        // syncs while the fragment is visible.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mReceiver, filter);
    }

    @Override
    public void onUpdateChecklistConfig(boolean isUpdate) {
        // Reloads only when the config dialog reports a change; a failed reload shows a short
        // toast instead of crashing.
        if (isUpdate) {
            try {
                viewModel.loadChecklists();
            } catch (Exception e) {
                Toast.makeText(getActivity(), "Ocorreu um problema ao atualizar as configurações do checklist.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void itemClickedView(View view, Checklist checklist) {
        // Assumes the host is MainActivity; any other host throws ClassCastException here.
        MainActivity activity = (MainActivity) requireActivity();
        try {
            // An empty item validation table means local data must be updated first, so the
            // checklist is not opened.
            if (new ItemValidationBL(new ItemValidationLocalRepository(requireContext())).isItemValidationEmpty()) {
                activity.showRequiredUpdateData();
            } else {
                openChecklist(checklist);
            }

        } catch (SQLException ex) {
            Log.e("ListWorkflowFragment", "erro ao instanciar ItemValidationBL", ex);
        }
    }

    @Override
    public void itemLongClickedView(View view, Checklist checklist) {
        // Guarded because the dialog needs an activity; its size is set after show, as 90% by 60%.
        if (getActivity() != null) {
            UpdateChecklistConfigDialog dialog = new UpdateChecklistConfigDialog(getActivity(), checklist, this);
            dialog.show();
            dialog.setWidthAndHeight(0.9f, 0.6f);
        }
    }

    @Override
    public void itemOptionClickedView(View view, Checklist checklist) {
        // The menu is inflated per click, and item visibility is set from this checklist's current
        // state.
        PopupMenu popupMenu = new PopupMenu(getActivity(), view, Gravity.RIGHT);
        popupMenu.getMenuInflater().inflate(2131689483, popupMenu.getMenu());
        // Loose action plans hide web and email. CONTINUE_ON_THE_WEB visibility is set again
        // further down from isProfessionalPlanAllowed, which replaces the value set here.
        if (checklist.isLooseActionPlan()) {
            popupMenu.getMenu().getItem(ChecklistMenuOption.CONTINUE_ON_THE_WEB.getPosition()).setVisible(false);
            popupMenu.getMenu().getItem(ChecklistMenuOption.SEND_BY_EMAIL.getPosition()).setVisible(false);
        } else {
            popupMenu.getMenu().getItem(ChecklistMenuOption.SEND_BY_EMAIL.getPosition()).setVisible(checklist.isMailUnscheduledChecklist());
        }
        // Stays 0 when the count query fails, so the media item is left at its menu default.
        int sendQtd = 0;
        try {
            sendQtd = itemResponseFileBL.countAllItemsResponseFilesFromLocalRepositoryByChecklistResponseId(checklist.getChecklistResponse().getId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Only ever made visible here, never hidden.
        if (sendQtd > 0) {
            popupMenu.getMenu().getItem(ChecklistMenuOption.SHOW_MEDIA.getPosition()).setVisible(true);
        }

        ChecklistResponse checklistResponse;
        try {
            // Reads the stored response again so the menu reflects current flags; if the read
            // fails, no menu is shown at all.
            checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklist.getChecklistResponse().getId());
        } catch (SQLException e) {
            e.printStackTrace();
            return;
        }

        // The log error entry shows only when the stored log error equals that specific string
        // resource; Objects.equals also handles a null log error.
        if (Objects.equals(checklistResponse.getLogError(), requireActivity().getString(2132017562))) {
            popupMenu.getMenu().getItem(ChecklistMenuOption.LOG_ERROR.getPosition()).setVisible(true);
        } else {
            popupMenu.getMenu().getItem(ChecklistMenuOption.LOG_ERROR.getPosition()).setVisible(false);
        }

        String scheduleNote = checklistResponse.getScheduleNote();
        // A null or empty schedule note leaves the observation entry at its default.
        if (scheduleNote != null && scheduleNote.length() > 0) {
            popupMenu.getMenu().getItem(ChecklistMenuOption.OBSERVATION.getPosition()).setVisible(true);
        }

        popupMenu.getMenu().getItem(ChecklistMenuOption.CONTINUE_ON_THE_WEB.getPosition()).
                setVisible(isProfessionalPlanAllowed(checklist.isCanContinueOnWeb()));

        try {
            ItemValidationBL itemValidationBL = new ItemValidationBL(new ItemValidationLocalRepository());
            ItemOptionBL itemOptionBL = new ItemOptionBL(new ItemOptionLocalRepository());

            itemOptionBL.getLocalRepository()
                    .isContainItemOptionListEmptyInChecklist(checklistResponse.getChecklist());

            itemValidationBL.getLocalReposiotory()
                    .isContainItemValidationListEmptyInChecklist(checklistResponse.getChecklist());

            itemOptionBL.getLocalRepository()
                    .isContainItemOptionMandatoryListEmptyInChecklist(checklistResponse.getChecklist());

            itemOptionBL.getLocalRepository()
                    .isContainItemOptionScaleInChecklist(checklistResponse.getChecklist());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Puts the freshly read response on the checklist, so openChecklist from the menu sees
        // current data.
        checklist.setChecklistResponse(checklistResponse);

        // The listener captures the response and note as they were read above, not as they are
        // when the item is tapped.
        popupMenu.setOnMenuItemClickListener(menuItem ->
                onMenuItemSelected(checklistResponse, checklist, scheduleNote, menuItem)
        );
        popupMenu.show();
    }

    /**
     * Returns true to mark the click as handled, including when the user must log in again. It
     * returns false only for items this method does not recognise.
     */
    private boolean onMenuItemSelected(ChecklistResponse checklistResponse, Checklist checklist, String scheduleNote, MenuItem menuItem) {
        if (!checkUserLogged()) {
            return true;
        }

        int itemId = menuItem.getItemId();

        if (itemId == R.id.action_send_email) {
            MiscUtils.saveLogEventChecklistSendEmail(checklistResponse);
            sendByEmail(checklistResponse);
            return true;
        } else if (itemId == R.id.action_continue_web) {
            MiscUtils.saveLogEventContinueOnWebChecklist(checklistResponse);
            continueOnWebSync(checklistResponse);
            return true;
        } else if (itemId == R.id.action_continue_checklist) {
            MiscUtils.saveLogEventcontinueChecklist(checklistResponse);
            openChecklist(checklist);
            return true;
        } else if (itemId == R.id.action_show_media) {
            FileManagerActivity.startActivityOnlyView(checklistResponse, true);
            return true;
        } else if (itemId == R.id.action_delete) {
            showDeleteDialog(checklistResponse);
            return true;
        } else if (itemId == R.id.action_observation) {
            showObservationDialog(scheduleNote);
            return true;
        } else if (itemId == R.id.action_log_error) {
            showLogErrorDialog();
            return true;
        }
        return false;
    }

    /**
     * Uses the same guard chain as continueOnWebSync, but ends in the email confirmation dialog.
     */
    private void sendByEmail(ChecklistResponse checklistResponse) {
        if (MyApplication.blockSync()) {
            showImageDialog();
            return;
        }

        if (!checkPendingRoutes()) {
            return;
        }

        if (!MiscUtils.isOnline() || (UserPreferences.isSyncOnlyOnWifi() && MiscUtils.getNetworkType() != ConnectivityManager.TYPE_WIFI)) {
            showUnavailableDialog();
            return;
        }
        if (isPendingRoutesBlocked()) return;

        // On a poor connection, confirming continues to the email dialog through
        // confirmPoorConnectionSync.
        if (!ConnectionUtils.isGoodConnection(this)) {
            dismissAlert();

            this.alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                    .setTitle(getString(2132019270))
                    .setSubTitle(getString(2132019137))
                    .setImage(2131231361)
                    .setPositiveAction(getString(2132018285), (dialog, which) -> confirmPoorConnectionSync(checklistResponse, dialog, which))
                    .setPositiveButtonTextColor(Color.GREEN)
                    .setNegativeAction(getString(2132017189), ListChecklistStartedListFragment::dismissPoorConnectionDialog)
                    .setNegativeButtonTextColor(Color.RED)
                    .setCancelableFromOutside(false)
                    .show();

            return;
        }

        showSendEmailDialog(checklistResponse);
    }

    /**
     * Has only a positive button and cannot be dismissed by touching outside, so the user must
     * acknowledge it.
     */
    public void showUnavailableDialog() {
        dismissAlert();
        this.alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                .setTitle(getString(2132018834))
                .setImage(2131231361)
                .setPositiveAction(getString(2132018269), ListChecklistStartedListFragment::ignoreDialog)
                .setPositiveButtonTextColor(Color.RED)
                .setCancelableFromOutside(false)
                .show();
    }

    /**
     * Any failure building the dialog is printed and nothing is shown, and the previous dialog has
     * already been dismissed.
     */
    private void showSendEmailDialog(ChecklistResponse checklistResponse) {
        try {
            dismissAlert();

            this.alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                    .setTitle(getString(2132017416))
                    .setSubTitle(getString(2132019172))
                    .setImage(2131231352)
                    .setPositiveAction(getString(2132017234), (dialog, which) -> sendEmailSync(checklistResponse, dialog, which))
                    .setNegativeAction(getString(2132017189), ListChecklistStartedListFragment::dismissSendEmailDialog)
                    .setNegativeButtonTextColor(Color.GRAY)
                    .show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For one fixed company id the sync goes through the contact list screen instead; all other
     * companies flag the response and sync it directly.
     */
    private void sendEmailSync(ChecklistResponse checklistResponse, DialogInterface dialog, int which) {
        if (SessionManager.getCompanyId().equals("1947")) {
            ContactListActivity.startActivityToSync(getActivity(), checklistResponse);
        } else {
            try {
                // Flags email sending and in-sync state and clears completed before saving. If
                // saving fails, the error is printed and the sync below still runs.
                checklistResponse.setSendEmail(true);
                checklistResponse.setInSync(true);
                checklistResponse.setCompleted(false);
                checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            syncChecklistOnWeb(checklistResponse);
        }
    }

    /**
     * Reloads first so the list shows the in-sync state right away. The newSyncEnabled config,
     * which defaults to false, chooses between dispatching a gateway job and the sync service.
     */
    private void syncChecklistOnWeb(ChecklistResponse checklistResponse) {
        Log.i("Sync on web / Email", "id do checklist: " + checklistResponse.getId());
        reloadChecklists();
        if (UserConfig.getBoolean("newSyncEnabled", false)) {
            SyncGatewayJob job = new SyncGatewayJob(checklistResponse.getId());
            job.dispatch(requireContext());
            return;
        }
        // The service path passes two fixed flags and a source marker for started checklists
        // continued on the web.
        ChecklistSyncService.syncChecklist(checklistResponse.getId(), true, false,
                ChecklistSyncService.SyncFrom.STARTED_CONTINUE_ON_WEB);
    }

    /**
     * The dialog is always built, but it is shown only on the professional plan; otherwise
     * dismissAlert has already closed the previous dialog and nothing appears.
     */
    private void showContinueOnWebDialog(ChecklistResponse checklistResponse) {
        try {
            dismissAlert();
            this.alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                    .setTitle(getString(2132017410))
                    .setSubTitle(getString(2132019138))
                    .setImage(2131231352)
                    .setPositiveAction(getString(2132017234), (dialog, which) -> markContinueOnWeb(checklistResponse, dialog, which))
                    .setNegativeAction(getString(2132017189), ListChecklistStartedListFragment::dismissSyncDialog)
                    .setNegativeButtonTextColor(Color.GRAY);

            if (isProfessionalPlan()) {
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown only when all three hold: the app is not exempt from battery optimization, power save
     * mode is on, and the preference allows the dialog.
     */
    private void showBatteryOptimizationDialog() {
        final String packageName = getActivity().getPackageName();
        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);

        if (!pm.isIgnoringBatteryOptimizations(packageName) && pm.isPowerSaveMode()
                && Preferences.getShouldShowIgnoreBatteryOptimizationsDialog()) {

            dismissAlert();
            this.alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                    .setImage(2131231367)
                    .setTitle(getString(2132019041))
                    .setSubTitle(getString(2132019040))
                    .setVerticalPositiveAction(getString(2132019039),
                            new AlertDialogCustom.VerticalPositiveClickListener() {
                                @Override
                                public void onClick() {
                                    // Opens the system screen asking to exempt this package from
                                    // battery optimizations, then records the day the dialog was
                                    // shown.
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                                    intent.setData(Uri.parse("package:" + packageName));
                                    startActivity(intent);
                                    Preferences.setLastDayShowIgnoreBatteryOptimizationsDialog();
                                }
                            })
                    .setVerticalNeutralAction(getString(2132019038)).show();
        }
    }

    public void showLogErrorDialog() {
        showMessageDialog(2132017563, 2132017561);
    }

    /**
     * Titles and message are set after show; the primary button's listener does nothing.
     */
    public void showMessageDialog(int title, int message) {
        SimpleMessageDialog dialog = new SimpleMessageDialog().build(requireActivity());
        dialog.show();
        dialog.setBigIcon(2131231371, null);
        dialog.setTitleText(getString(title));
        dialog.setLongMessageText(getString(message));
        dialog.setPrimaryButton(getString(2132017710), new SimpleMessageDialog.TextButtonListener() {
            @Override
            public void onTextButtonClick() {
            }
        });
    }

    private void showDeleteDialog(ChecklistResponse checklistResponse) {

        // A response already in sync cannot be deleted; only a snackbar explains why.
        if (checklistResponse.isInSync()) {
            showSnackbar(getString(2132018759));
            return;
        }

        String title = getString(2132019284);
        String subTitle = getString(2132019142);

        // Loose action plans use a different title and subtitle for the same confirmation.
        if (checklistResponse.getChecklist().isLooseActionPlan()) {
            title = getString(2132019282);
            subTitle = getString(2132019140);
        }

        dismissAlert();
        this.alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                .setTitle(title)
                .setSubTitle(subTitle)
                .setImage(2131231354)
                .setPositiveAction(getString(2132017197), (dialog, which) -> deleteChecklistResponse(checklistResponse, dialog, which))
                .setNegativeAction(getString(2132017189), ListChecklistStartedListFragment::dismissDeleteDialog)
                .setPositiveButtonTextColor(Color.RED)
                .setNegativeButtonTextColor(Color.GRAY)
                .show();
    }

    /**
     * Shows the schedule note captured when the menu was built, with a single neutral button to
     * close.
     */
    private void showObservationDialog(String scheduleNote) {
        this.alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                .setTitle(getString(2132018424))
                .setSubTitle(scheduleNote)
                .setNeutralAction(getString(2132019018), ListChecklistStartedListFragment::dismissNeutralDialog)
                .setNeutralButtonTextColor(Color.GRAY)
                .show();
    }

    /**
     * Called only after a successful single-row delete, so the snackbar and refresh follow it.
     */
    private void showDeletedAndReload() {
        showSnackbar(getString(2132019292));
        try {
            reloadChecklists();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With GPS required and the provider off, an error dialog is shown and capture is not
     * attempted; otherwise a cancellable progress dialog stays up while the captor runs.
     */
    private void checkGpsAndCaptureLocation(Checklist checklist) {
        if (checklist.isGpsRequired() && !GpsUtils.isGpsProviderEnabled(requireContext())) {
            dismissAlert();

            this.alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                    .setImage(2131231358)
                    .setTitle(getString(2132019318))
                    .setSubTitle(getString(2132018764))
                    .setPositiveAction(getString(2132019018), ListChecklistStartedListFragment::dismissGpsDialog)
                    .show();

            return;
        }

        // Created per request; the cancel action below holds this instance so it can stop it.
        LocationCaptor locationCaptor = new LocationCaptor(getActivity());

        dismissAlert();

        this.alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                .setImage(2131231358)
                .setTitle(getString(2132019342))
                .setWithProgressBar(true)
                .setNegativeAction(getString(2132017189), (dialog, which) ->
                        cancelLocationCapture(locationCaptor, dialog, which))
                .setNegativeButtonTextColor(Color.RED)
                .setCancelableFromOutside(false)
                .show();

        // Each callback first closes the progress dialog, then shows either the address
        // confirmation or the failure dialog.
        locationCaptor.startLocationUpdate(new LocationCaptor.LocationCaptureListener() {
            @Override
            public void onLocationCaptured(Address address, String latitude, String longitude) {
                dismissAlert();
                String addressLine = null;

                try {
                    // Reading the first address line may throw, for example with a null address;
                    // the subtitle is then null.
                    addressLine = address.getAddressLine(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copied into an effectively final variable so the button lambda can capture it.
                final String finalAddressLine = addressLine;

                // Confirming passes latitude, longitude and address text to
                // startChecklistActivity; cancelling just closes the dialog.
                ListChecklistStartedListFragment.this.alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                        .setImage(2131231358)
                        .setTitle(getString(2132019316))
                        .setSubTitle(addressLine)
                        .setCancelableFromOutside(false)
                        .setPositiveAction(getString(2132017230), (dialog, which) -> forwardChecklistWithLocation(checklist, latitude, longitude, finalAddressLine, dialog, which))
                        .setNegativeAction(getString(2132017189), (dialog, which) -> dismissLocationDialog(dialog, which))
                        .setNegativeButtonTextColor(Color.RED)
                        .show();
            }

            @Override
            public void onLocationFailed() {
                dismissAlert();

                ListChecklistStartedListFragment.this.alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                        .setImage(2131231358)
                        .setTitle(getString(2132019318))
                        .setSubTitle(getString(2132018764))
                        .setPositiveAction(getString(2132019018), (dialog, which) -> dismissLocationFailedDialog(dialog, which))
                        .show();
            }

            // Latitude and longitude go into the locationBundle and dateBundle parameters, in that
            // order.
            private void forwardChecklistWithLocation(Checklist checklist, String latitude, String longitude, String textAddres, DialogInterface dialog, int which) {
                ListChecklistStartedListFragment.this.startChecklistActivity(checklist, latitude, longitude, textAddres);
            }

            private void dismissLocationDialog(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

            private void dismissLocationFailedDialog(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns true, after showing the update screen, only when the host is MainActivity, it
     * requires a data update, and the skip flag is off. Any exception is printed and treated as
     * false.
     */
    private boolean showRequiredUpdateDataIfNeeded() {
        try {
            if (getActivity() instanceof MainActivity && ((MainActivity) getActivity()).isRequireDataUpdateBeforeApplying && !GrowthBookHandler.Companion.shouldSkipUpdateDataFlagEnabled()) {
                ((MainActivity) getActivity()).showRequiredUpdateData();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean checkUserLogged() {
        // An expired or invalid session sends the user to log in again and stops the calling
        // action.
        if (JwtUtil.needLogoutCurrentUser()) {
            routeController.logginAgain();
            return false;
        }
        return true;
    }


    @Override
    public void onStop() {
        super.onStop();
        // Matches the registration in onResume so the receiver is not left registered after the
        // fragment stops.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mReceiver);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A null action would throw here; the surrounding catch prints it and no toast is
                // shown.
                Log.d("broadcast-received", intent.getAction().toString());
                if (Objects.equals(intent.getAction(), "br.com.rz2.checklistfacil.ACTION_SYNC_FINISH_SEND_BY_EMAIL")) {
                    Toast.makeText(requireContext(), requireContext().getString(2132018893), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Set by openChecklist before a permission request, and read by onLocationPermissionResult.
     */
    private Checklist checklist;

    /**
     * Registered in a field initializer, so it exists before the fragment starts, as the Activity
     * Result API requires.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> onLocationPermissionResult(result)
    );

    private void onLocationPermissionResult(Map<String, Boolean> resultMap) {
        // Any denied permission in the result map shows an error and ends the flow; only a full
        // grant continues to the GPS check.
        if (resultMap.containsValue(false)) {
            showErrorDialog(getString(2132018864));
            return;
        }
        checkGpsAndCaptureLocation(checklist);
    }

    /**
     * Asks for both fine and coarse location through a confirmation dialog whose message comes
     * from the application context.
     */
    private void requestLocationPermission(ActivityResultLauncher<String[]> permissionLauncher) {
        showConfirmDialog(
                permissionLauncher,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                MyApplication.getAppContext().getString(2132018868)
        );
    }
}
