package br.com.rz2.checklistfacil.activity;

import navigation.NavController;

import databinding.MainScreenBinding;

import listeners.AppEventListener;

import result.AppUpdateResult;

import result.PermissionLauncher;

import validation.brazil.DateFormatsKt;

import dateformatoptions.DateFormatOptions;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.adapter.MultipleAdapter;
import br.com.rz2.checklistfacil.adapter.SingleAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemValidationBL;
import br.com.rz2.checklistfacil.common.viewmodels.SyncViewModel;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ItemFilter;
import br.com.rz2.checklistfacil.entity.Region;
import br.com.rz2.checklistfacil.entity.UnitType;
import br.com.rz2.checklistfacil.firebase.AnalyticsLog;
import br.com.rz2.checklistfacil.kotlin.actionmanager.views.ActionManagerWebViewActivity;
import br.com.rz2.checklistfacil.network.retrofit.responses.UserSupportResponse;
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository;
import br.com.rz2.checklistfacil.services.LocationTrackerService;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.session.config.utils.UserConfig;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.DialogFilter;
import br.com.rz2.checklistfacil.utils.ForegroundUtils;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import br.com.rz2.checklistfacil.workflows.viewmodel.WorkflowViewModel;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

@Instrumented
public class MainActivity extends Hilt_MainActivity implements
        NavigationView.OnNavigationItemSelectedListener, AppEventListener, ForegroundUtils.Listener,
        SearchView.OnQueryTextListener {

    private MainScreenBinding binding;
    private NavController navController;
    private Context thisContext = this;
    private Activity thisActivity = this;
    private boolean startSyncAll = false;
    private int currentTabPosition = R.id.checklistFragment;
    private List<UnitType> unitTypeList = null;
    private List<Region> regionList = null;
    private boolean mIsFloatingOpen = false;
    private int mDefaultTime = 150;
    private WorkflowViewModel workflowViewModel;
    private int unitId;
    private SyncViewModel syncViewModel;
    private DialogFilter dialogFilterChecklist;
    private DialogFilter dialogFilterScheduleUnit;
    private DialogFilter dialogFilterWorkflowUnit;

    private List<ItemFilter> itemFilterChecklists = new ArrayList<>();
    private List<ItemFilter> itemFilterScheduleUnits = new ArrayList<>();
    private List<ItemFilter> itemFilterWorkflowUnits = new ArrayList<>();
    private Checklist checklist;
    private boolean finishedWorkflowUnitFetch = false;
    private ItemFilter workflowTempSelectedUnit = null;


    private void rotateFabAction1(float rotation) {
        binding.fabAction1.setRotation(rotation);
    }

    private void rotateFabAction2(float rotation) {
        binding.fabAction2.setRotation(rotation);
    }

    private void rotateFabAction5(float rotation) {
        binding.fabAction5.setRotation(rotation);
    }

    private void rotateFabAction3(float rotation) {
        binding.fabAction3.setRotation(rotation);
    }

    private void rotateFabAction4(float rotation) {
        binding.fabAction4.setRotation(rotation);
    }

    private static void onUserSupportError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * Lida com o resultado da solicitação de permissões fornecido pelo launcher.
     *
     * @param result Um mapa de permissões associadas aos seus estados de permissão, onde a chave representa o nome da
     *               permissão e o valor indica se a permissão foi concedida (true) ou não (false).
     */
    private void onLocationTrackerPermissionResult(Map<String, Boolean> result) {
        // Any denied permission in the result map counts as a refusal. The service starts only
        // when every requested permission is granted.
        if (result.containsValue(false)) {
            showAlertDialogPermissionNotGranted(getString(R.string.message_default_permission_reject_to_start_checklist), false);

        } else {
            startForegroundService(new Intent(this, LocationTrackerService.class));
        }
    }

    private void onActionManagerPermissionResult(Map<String, Boolean> result) {
        if (result.containsValue(false)) {
            showAlertDialogPermissionNotGranted(getString(R.string.message_action_manager_default_permission_reject_to_start), false);

        } else {
            startActivity(new Intent(this, ActionManagerWebViewActivity.class));
            AnalyticsLog.openActionManagerScreen();
        }
    }

    private void onUserSupportResponse(UserSupportResponse response) throws Exception {
        // Opens the support URL only when a payload is present. Otherwise the response is ignored.
        if (response.getPayload() != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.URL_USER_SUPPORT_LOGGED + response.getPayload().getHash())));
        }
    }

    private void onAppUpdateResult(final AppUpdateResult result) {
        // Only result code 1001 triggers a data refresh. Every other code does nothing.
        if (result.getResultCode() == 1001) {
            handleFreshUpdateDataButtonClicked();
        }
    }

    private void requestLocationPermissions(final PermissionLauncher locationLauncher) {
        showAlertDialogRequestPermissionRationale(
                locationLauncher,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                MyApplication.getAppContext().getString(R.string.text_location_permission_rationale),
                false);
    }

    /**
     * Lida com o resultado da solicitação de permissões em locais do checklist.
     *
     * @param resultMap Um mapa de permissões associadas aos seus estados de permissão, onde a chave representa o nome da
     *                  permissão e o valor indica se a permissão foi concedida (true) ou não (false).
     */
    private void onChecklistLocationPermissionResult(Map<String, Boolean> resultMap) {
        // Requires every requested permission before looking up the location for the checklist and
        // unit kept in the fields.
        if (resultMap.containsValue(false)) {
            showAlertDialogPermissionNotGranted(getString(R.string.message_default_permission_reject_to_start_checklist), false);
        } else {
            getLocationForChecklistFound(checklist, unitId);
        }
    }

    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void onNoChecklistsCompletedDialogClick(DialogInterface dialog, int id) {
        dismissAlertDialogFragment();
    }

    private static void onSyncAllCancelClick(DialogInterface dialog, int id) {
    }

    private void onSyncAllClickWithoutWifiCheck(DialogInterface dialog, int id) {
        startSyncAll = true;

        // Both sync paths set startSyncAll and then ask about battery optimizations. This variant
        // always passes false, so the wifi-only preference is not applied here.
        if (UserConfig.getBoolean("newSyncEnabled", false)) {
            ChecklistResponseBL.enqueueChecklistForGateway(this, true);
        } else {
            syncViewModel.observeInternetForChecklistSync(false);
        }

        showIgnoreBatteryOptimizationsDialog();
    }

    private void onSyncAllClick(DialogInterface dialog, int id) {

        startSyncAll = true;

        if (UserConfig.getBoolean("newSyncEnabled", false)) {
            ChecklistResponseBL.enqueueChecklistForGateway(this, true);
        } else {
            // Honours the user's wifi-only preference, unlike onSyncAllClickWithoutWifiCheck.
            syncViewModel.observeInternetForChecklistSync(UserPreferences.isSyncOnlyOnWifi());
        }
        showIgnoreBatteryOptimizationsDialog();
    }

    private static void dismissSyncAllDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void onLooseApFabClicked(View v) {
        onStartLooseApButtonClicked();
        closeFloatingButtons();
    }

    private void onWorkflowFabClicked(View v) {
        // Blocked sync stops here, before any database access or navigation.
        if (MyApplication.blockSync()) {
            showBlockSyncAlert();
            return;
        }
        try {
            ItemValidationLocalRepository itemValidationLocalRepository = new ItemValidationLocalRepository(thisContext);
            ItemValidationBL itemValidationBL = new ItemValidationBL(itemValidationLocalRepository);

            // With no item validations stored locally, a data update is required first, so
            // workflows are not opened.
            if (itemValidationBL.isItemValidationEmpty()) {
                showRequiredUpdateData();
            } else {
                WorkflowsActivity.startActivity(this);
            }

        } catch (SQLException ex) {
            Log.e("MainActivity", "erro ao instanciar ItemValidationBL", ex);
        }
    }

    private void animateFloatingButtonOpening(View sublayout, int margin, int offset) {
        // Moves the sublayout vertically so its bottom lines up with the bottom of secondaryFab.
        // It then slides left by margin + offset over mDefaultTime milliseconds.
        sublayout.setTranslationY(
                binding.secondaryFab.getTop() + binding.secondaryFab.getHeight() - (sublayout.getTop() + sublayout.getHeight())
        );
        sublayout.setTranslationX(0f);
        sublayout.animate().translationX(-(margin + offset)).setDuration(mDefaultTime).start();
    }

    private void animateFloatingButtons(boolean isOpenning) {
        int STACKED_MARGIN = dpToPx(40);
        int STACKED_MARGIN_PLUS_GAP = dpToPx(8);

        int INITIAL_MARGIN = dpToPx(64);
        int INCREMENTAL_MARGIN_PLUS_GAP = dpToPx(80);

        List<View> sublayouts = new ArrayList<>();

        // sectionLayout2 is always shown. The others are added only when the session or account
        // enables them.
        sublayouts.add(binding.sectionLayout2);

        //Só exibe o item de plano de ação avulso se a sessão e a conta o tiverem
        if (SessionRepository.getSession().hasLooseActionPlan() && hasLooseActionPlan()) {
            sublayouts.add(binding.sectionLayout1);
        }

        //Só exibe o item de Workflow se a conta tiver o Workflow habilitado
        if (SessionRepository.getSession().isHasWorkflow())
            sublayouts.add(binding.sectionLayout5);
        //Só exibe o item do Sienge se estiver habilitado na sessão
        if (SessionRepository.getSession().getSessionSienge() != null && SessionRepository.getSession().getSessionSienge().isEnabled()) {
            sublayouts.add(binding.sectionLayout4);
        }

        if (hasPurchaseOrders()) {
            sublayouts.add(binding.sectionLayout3);
        }

        for (int i = 0; i < sublayouts.size(); i++) {
            View sublayout = sublayouts.get(i);
            // Each later sublayout in the list sits one stacked step further out. With 40dp + 8dp
            // = 48dp per step, the third entry (i = 2) is offset by 96dp. The order sublayouts are
            // added in decides their stacking.
            int sublayoutOffset = (STACKED_MARGIN + STACKED_MARGIN_PLUS_GAP) * i;
            sublayout.setVisibility(View.VISIBLE);
            if (isOpenning) {
                // Posted so the animation runs after layout. The opening translation reads
                // getTop() and getHeight(), which are still zero before the view has been
                // measured.
                sublayout.post(() -> animateFloatingButtonOpening(sublayout, INCREMENTAL_MARGIN_PLUS_GAP, sublayoutOffset));
            } else {
                sublayout.setTranslationX(0f);
                // In the closed state every sublayout moves up by its stacked offset plus the 64dp
                // initial margin. For example, i = 1 gives -(48dp + 64dp) = -112dp.
                sublayout.setTranslationY(-(sublayoutOffset + INITIAL_MARGIN));
            }
        }
        binding.secondaryFab.setImageResource(R.drawable.ic_floating_fab_arrow_up);

    }

    private void onFloatingButtonToggleClicked(View v) {
        if (mIsFloatingOpen) {
            closeFloatingButtons();
        } else {
            openFloatingButtons();
        }
    }

    private void onSiengeInspectionFormFabClicked(View v) {
        onSiengeInspectionFormButtonClicked();
        closeFloatingButtons();
    }

    private void onSiengeServicesFabClicked(View v) {
        onSiengeServicesButtonClicked();
        closeFloatingButtons();
    }

    private void onChecklistFabClickedWithClose(View v) {
        AnalyticsLog.applyChecklistFAB();
        onStartChecklistButtonClicked();
        closeFloatingButtons();
    }

    private void onChecklistFabClicked(View v) {
        AnalyticsLog.applyChecklistFAB();
        onStartChecklistButtonClicked();

    }

    private void onDatabaseDumpFileCreated(File zippedDir) {
        // A null zip means no dump file was created, so nothing is sent.
        if (zippedDir != null) {
            dumpAllDatabaseWithZippedDir(0, true, false, zippedDir);
        }
    }

    private void onScheduleUnitFilterSaved(View v) {
        // The filter lists are saved as JSON. The checklist options are then recomputed from the
        // new unit selection before the checklist label is refreshed, so this order has to stay.
        Preferences.setStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_UNIT, GsonInstrumentation.toJson(new Gson(), itemFilterScheduleUnits));
        setSpinnerLabel(binding.navRight.scheduleUnitSpinner, itemFilterScheduleUnits);
        setItemFilterChecklists();
        isFilteringSchedules();
        setSpinnerLabel(binding.navRight.checklistSpinner, itemFilterChecklists);
        this.dialogFilterScheduleUnit.dismiss();
    }

    private void onScheduleUnitFilterCleared(View v) {
        unselectAllScheduleUnits();
        setSpinnerLabel(binding.navRight.scheduleUnitSpinner, itemFilterScheduleUnits);
        this.dialogFilterScheduleUnit.getMultipleAdapter().notifyDataSetChanged();
    }

    private void showScheduleUnitFilterDialog(View v) {
        this.dialogFilterScheduleUnit = DialogFilter.Builder(getSupportFragmentManager(), android.R.style.Theme_Light_NoTitleBar_Fullscreen)
                .setTitle(getString(R.string.title_list_unity))
                .setSubTitle(getString(R.string.text_choice_unit))
                .setMultipleAdapter(new MultipleAdapter(itemFilterScheduleUnits, new MultipleAdapter.ClickListner() {
                    @Override
                    public void onCheckedChanged(ItemFilter item, boolean isChecked) {

                    }

                    @Override
                    public void selectedPosition(ItemFilter item, boolean isChecked) {
                        // Marks every entry with the same id as the clicked item in the list
                        // returned by getScheduleUnitFilters. Duplicate ids are all updated
                        // together.
                        for (ItemFilter i : (List<ItemFilter>) MainActivity.getScheduleUnitFilters(MainActivity.this)) {
                            if (item.getId() == i.getId()) {
                                i.setSelected(isChecked);
                            }
                        }
                    }
                }))
                .setOnOkClickListener(v1 -> onScheduleUnitFilterSaved(v1))
                .setOnCleanClickListener(v1 -> onScheduleUnitFilterCleared(v1)).setFilterVisibility(true);
        this.dialogFilterScheduleUnit.show();
    }

    private void onScheduleFilterChecklistSaved(View v) {
        // Mirrors the unit save: the checklist selection is saved first, then the unit options are
        // recomputed and relabelled.
        Preferences.setStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_CHECKLIST, GsonInstrumentation.toJson(new Gson(), itemFilterChecklists));
        setSpinnerLabel(binding.navRight.checklistSpinner, itemFilterChecklists);
        setItemFilterScheduleUnits();
        isFilteringSchedules();
        setSpinnerLabel(binding.navRight.scheduleUnitSpinner, itemFilterScheduleUnits);
        this.dialogFilterChecklist.dismiss();
    }

    private void onScheduleFilterChecklistCleared(View v) {
        unselectAllChecklist();
        setSpinnerLabel(binding.navRight.checklistSpinner, itemFilterChecklists);
        this.dialogFilterChecklist.getMultipleAdapter().notifyDataSetChanged();
    }

    private void showChecklistFilterDialog(View v) {
        this.dialogFilterChecklist = DialogFilter.Builder(getSupportFragmentManager(), android.R.style.Theme_Light_NoTitleBar_Fullscreen)
                .setTitle(getString(R.string.title_list_checklist))
                .setSubTitle(getString(R.string.text_choice_unit))
                .setMultipleAdapter(new MultipleAdapter(itemFilterChecklists, new MultipleAdapter.ClickListner() {
                    @Override
                    public void onCheckedChanged(ItemFilter item, boolean isChecked) {

                    }

                    @Override
                    public void selectedPosition(ItemFilter item, boolean isChecked) {
                        // Marks every entry with the same id as the clicked item in the list
                        // returned by getChecklistFilters.
                        for (ItemFilter i : (List<ItemFilter>) MainActivity.getChecklistFilters(MainActivity.this)) {
                            if (item.getId() == i.getId()) {
                                i.setSelected(isChecked);
                            }
                        }
                    }
                }))
                .setOnOkClickListener(v1 -> onScheduleFilterChecklistSaved(v1))
                .setOnCleanClickListener(v1 -> onScheduleFilterChecklistCleared(v1)).setFilterVisibility(true);
        this.dialogFilterChecklist.show();
    }

    private void onScheduleStartDateSet(Calendar myCalendarq, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        myCalendarq.set(Calendar.YEAR, year);
        myCalendarq.set(Calendar.MONTH, monthOfYear);
        myCalendarq.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Calendar.HOUR is the 12-hour field, so the AM/PM field stays as it was. The stored start
        // time is the start of the day only while that field is AM.
        myCalendarq.set(Calendar.HOUR, 0);
        myCalendarq.set(Calendar.MINUTE, 0);
        myCalendarq.set(Calendar.SECOND, 0);
        myCalendarq.set(Calendar.MILLISECOND, 0);
        DateFormatOptions dateFormat = new DateFormatOptions();
        binding.navRight.startDateText.setText(DateFormatsKt.formatDateUtc(myCalendarq.getTime(), dateFormat));
        // The start date is stored as epoch milliseconds. A value of 0 means no start date, as
        // written by clearScheduleStartDate.
        Preferences.setLongPreference(Preferences.KEY_FILTER_SCHEDULE_STARTDATE, myCalendarq.getTime().getTime());
    }

    private void showStartDatePicker(DatePickerDialog.OnDateSetListener dateStartPicker, Calendar myCalendarq, View view) {
        new DatePickerDialog(thisActivity, dateStartPicker, myCalendarq
                .get(Calendar.YEAR), myCalendarq.get(Calendar.MONTH),
                myCalendarq.get(Calendar.DAY_OF_MONTH)).show();
    }

    private boolean clearScheduleStartDate(View view) {
        binding.navRight.startDateText.setText("---");
        // Resets the start date to 0 and shows "---" in place of a date. Returning true marks the
        // long click as consumed.
        Preferences.setLongPreference(Preferences.KEY_FILTER_SCHEDULE_STARTDATE, 0);
        return true;
    }

    private void onScheduleEndDateSet(Calendar myCalendarq, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        myCalendarq.set(Calendar.YEAR, year);
        myCalendarq.set(Calendar.MONTH, monthOfYear);
        myCalendarq.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Calendar.HOUR takes values 0 to 11 in lenient mode, so 23 rolls forward into the next
        // half-day. The result depends on the current AM/PM field.
        myCalendarq.set(Calendar.HOUR, 23);
        myCalendarq.set(Calendar.MINUTE, 59);
        myCalendarq.set(Calendar.SECOND, 59);
        myCalendarq.set(Calendar.MILLISECOND, 999);
        DateFormatOptions dateFormat = new DateFormatOptions();
        binding.navRight.endDateText.setText(DateFormatsKt.formatDateUtc(myCalendarq.getTime(), dateFormat));
        Preferences.setLongPreference(Preferences.KEY_FILTER_SCHEDULE_ENDDATE, myCalendarq.getTime().getTime());
    }

    private void showEndDatePicker(DatePickerDialog.OnDateSetListener dateEndPicker, Calendar myCalendarq, View view) {
        new DatePickerDialog(thisActivity, dateEndPicker, myCalendarq
                .get(Calendar.YEAR), myCalendarq.get(Calendar.MONTH),
                myCalendarq.get(Calendar.DAY_OF_MONTH)).show();
    }

    private boolean clearScheduleEndDate(View view) {
        binding.navRight.endDateText.setText("---");
        // Resets the end date to 0 and shows "---" in place of a date. Returning true marks the
        // long click as consumed.
        Preferences.setLongPreference(Preferences.KEY_FILTER_SCHEDULE_ENDDATE, 0);
        return true;
    }

    private void onCompleteUpdateClicked(View v) {
        getAppUpdateManager().c();
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles both the IME search action and a hardware Enter key, but only on ACTION_DOWN, so
        // a single press does not submit twice. The event can be null for IME actions.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN))) {
            return onQueryTextSubmit(v.getText().toString().trim());
        }
        return false;
    }

    private void onWorkflowUnitSelected(ItemFilter item) {
        this.workflowTempSelectedUnit = item;

        // Single choice: only entries whose id equals the chosen item's id stay selected.
        for (ItemFilter i : this.itemFilterWorkflowUnits) {
            i.setSelected(item.getId() == i.getId());
        }

        if (this.dialogFilterWorkflowUnit.getSingleAdapter() != null) {
            this.dialogFilterWorkflowUnit.getSingleAdapter().notifyDataSetChanged();
        }
    }

    private void onWorkflowUnitFilterSaved(View v) {
        // The preference and label change only when a unit was picked. Saving after a clear keeps
        // the previously stored unit id.
        ItemFilter workflowTempSelectedUnit = this.workflowTempSelectedUnit;
        if (workflowTempSelectedUnit != null) {
            UserPreferences.setWorkflowUnitIdSelected(workflowTempSelectedUnit.getId());

            setSpinnerLabel(binding.navRight.workflowUnitSpinner, this.workflowTempSelectedUnit.getName());
        }

        isFilteringWorkflows();
        this.dialogFilterWorkflowUnit.dismiss();
    }

    private void onWorkflowUnitFilterCleared(View v) {
        this.workflowTempSelectedUnit = null;
        unselectAllWorkflowUnits();
        setSpinnerLabel(binding.navRight.workflowUnitSpinner, "");

        if (this.dialogFilterWorkflowUnit.getSingleAdapter() != null) {
            this.dialogFilterWorkflowUnit.getSingleAdapter().notifyDataSetChanged();
        }
    }

    private void showWorkflowUnitFilterDialog(View v) {
        // An empty list means either the fetch has not finished yet or it returned no units.
        // finishedWorkflowUnitFetch tells these two cases apart for the snackbar message.
        if (this.itemFilterWorkflowUnits.isEmpty()) {
            if (finishedWorkflowUnitFetch) {
                showSnackBar(getString(R.string.snack_bar_text_no_filters_workflow_units));
            } else {
                showSnackBar(getString(R.string.snack_bar_text_loading_filters));
            }
        } else {
            this.dialogFilterWorkflowUnit = DialogFilter.Builder(getSupportFragmentManager(), android.R.style.Theme_Light_NoTitleBar_Fullscreen)
                    .setTitle(getString(R.string.title_list_unity))
                    .setSubTitle(getString(R.string.text_choice_unit))
                    .setSingleAdapter(new SingleAdapter(this.itemFilterWorkflowUnits, item -> onWorkflowUnitSelected(item)))
                    .setOnOkClickListener(v1 -> onWorkflowUnitFilterSaved(v1))
                    .setOnCleanClickListener(v1 -> onWorkflowUnitFilterCleared(v1))
                    .setFilterVisibility(true);
            this.dialogFilterWorkflowUnit.show();
        }
    }

    private void applyFilters(View v) {
        // Nothing is saved and the drawer stays open until the user is logged in.
        if (!isUserLoggedYet())
            return;
        // schedule filter
        if (currentTabPosition == R.id.scheduleFragment) {
            // Only the schedule tab's fields are written here. The spinner positions are stored
            // alongside the resolved ids so the drawer can restore its selection later.
            Preferences.setBooleanPreference(Preferences.KEY_FILTER_SCHEDULE, true);
            Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_ORDER, binding.navRight.orderSpinner.getSelectedItemPosition());
            // An empty evaluation id field is saved as 0. Integer.parseInt throws
            // NumberFormatException on text that is not a whole number within int range.
            if (this.binding.navRight.evaluationIdEdit.getText() != null && !this.binding.navRight.evaluationIdEdit.getText().toString().equals(""))
                Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_EVALUATION_ID, Integer.parseInt(this.binding.navRight.evaluationIdEdit.getText().toString()));
            else
                Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_EVALUATION_ID, 0);
            Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_UNIT_TYPE, binding.navRight.unitTypeSpinner.getSelectedItemPosition());
            // Position 0 of the unit type spinner is an entry that is not in unitTypeList, so
            // position p maps to unitTypeList.get(p - 1). For example, position 3 reads index 2,
            // and position 0 stores id 0. unitTypeList must already be filled when a position
            // above 0 is chosen.
            if (this.binding.navRight.unitTypeSpinner.getSelectedItemPosition() > 0)
                Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_UNIT_TYPE_ID, unitTypeList.get(binding.navRight.unitTypeSpinner.getSelectedItemPosition() - 1).getId());
            else
                Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_UNIT_TYPE_ID, 0);
            Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION, binding.navRight.regionSpinner.getSelectedItemPosition());
            // Uses the same offset as the unit type spinner: position p reads regionList.get(p -
            // 1), and position 0 stores id 0.
            if (this.binding.navRight.regionSpinner.getSelectedItemPosition() > 0)
                Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION_ID, regionList.get(binding.navRight.regionSpinner.getSelectedItemPosition() - 1).getId());
            else
                Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION_ID, 0);
            Preferences.setBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_DELAYED, binding.navRight.hideDelayedCheckBox.isChecked());
            Preferences.setBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_OUTOFDATE, binding.navRight.hideOutOfDateCheckBox.isChecked());
            Preferences.setBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_APPLYBEFORE, binding.navRight.hideApplyBeforeCheckBox.isChecked());
            // Pops the schedule destination and navigates to it again, so the screen is rebuilt
            // and reads the filter preferences just saved.
            navController.popToDestination(R.id.scheduleFragment, true);
            navController.navigateToDestination(R.id.scheduleFragment);
        }
        // workflow filter
        if (currentTabPosition == R.id.workflowFragment) {
            UserPreferences.setBooleanPreference("FILTER_WORKFLOW", true);
            UserPreferences.setBooleanPreference("FILTER_WORKFLOW_HIDE_BLOCKED", binding.navRight.hideBlockedCheckBox.isChecked());
            binding.navRight.workflowFilterContainer.setVisibility(View.VISIBLE);
            UserPreferences.setBooleanPreference("FILTER_WORKFLOW_LATE", binding.navRight.lateCheckBox.isChecked());
            // Re-emit the current search text.
            workflowViewModel.getSearchWorkflowTextMutableLiveData().p(workflowViewModel.getSearchWorkflowTextMutableLiveData().f());
        }


        // Closes the drawer on the end side, where the filter panel sits.
        binding.drawerLayout.d(GravityCompat.END);
    }
}
