package br.com.rz2.checklistfacil.activity;

import D4.H_2;

import Hf.b_2;
import events.AppEventListener;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import app.jobs.HardDeleteChecklistsJob;
import app.ui.binding.MainScreenBinding2;
import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.RegionBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.businessLogic.UnitTypeBL;
import br.com.rz2.checklistfacil.common.viewmodels.SyncViewModel;
import br.com.rz2.checklistfacil.dump.infra.DumpWorker;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ItemFilter;
import br.com.rz2.checklistfacil.entity.Region;
import br.com.rz2.checklistfacil.entity.UnitType;
import br.com.rz2.checklistfacil.features.update.presentation.UpdateActivity;
import br.com.rz2.checklistfacil.nordevex.NordeVexHandler;
import br.com.rz2.checklistfacil.kotlin.updatedata.views.NewUpdateDataActivity;
import br.com.rz2.checklistfacil.kotlin.updatedata.views.UpdateSchedulesActivity;
import br.com.rz2.checklistfacil.remoteConfig.VersionAlertChecker;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.LocalRepository;
import br.com.rz2.checklistfacil.repository.local.RegionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitTypeLocalRepository;
import br.com.rz2.checklistfacil.repository.remote.ChecklistRemoteRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.session.config.utils.UserConfig;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.DialogFilter;
import br.com.rz2.checklistfacil.utils.ForegroundUtils;
import br.com.rz2.checklistfacil.utils.GpsUtils;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Instrumented
public class MainActivity extends Hilt_MainActivity
  implements NavigationView.OnNavigationItemSelectedListener, AppEventListener, ForegroundUtils.Listener, SearchView.m_2 {

  private static boolean keepGpsService = false;
  private DialogFilter dialogFilterScheduleUnit;
  private DialogFilter dialogFilterChecklist;
  private DialogFilter dialogFilterWorkflowUnit;
  private Context thisContext = MainActivity.this;

  private H_2 navController;
  private MainScreenBinding2 binding;
  private SyncViewModel syncViewModel;

  private boolean startSyncAll = false;
  private boolean tryedToProceedSyncAll = false;
  private boolean tryedToSyncAllChecklistsByGB = false;
  private boolean tryedToUpdate = false;
  // Controle de atualização de dados obrigatória antes de aplicar
  public boolean isRequireDataUpdateBeforeApplying = false;

  private List<UnitType> unitTypeList = null;
  private List<Region> regionList = null;
  private List<ItemFilter> itemFilterChecklists = new ArrayList<>();
  private List<ItemFilter> itemFilterScheduleUnits = new ArrayList<>();
  private List<ItemFilter> itemFilterWorkflowUnits = new ArrayList<>();
  private List<Integer> itemFilterChecklistsSelected = new ArrayList<>();
  private List<Integer> itemFilterScheduleUnitsSelected = new ArrayList<>();

  private boolean shouldSkipUpdateData = NordeVexHandler.Companion.shouldSkipUpdateDataFlagEnabled();

  private void showUpdateBanner() {
    MainActivity _mainActivity = this;
    if (Preferences.getAvailableInAppUpdate()) {
      binding.sectionLayout7.setVisibility(View.VISIBLE);

      b_2 installStateListener = state -> _mainActivity.onInstallStateUpdated(state);

      binding.actionButton.setOnClickListener(view -> _mainActivity.onUpdateBannerActionClick(installStateListener, view));
    } else {
      binding.sectionLayout7.setVisibility(View.GONE);
    }
  }

  public static void startActivityChecklistId(final Context context, final int checklistId, final boolean
    keepGPS) {
    // keepGpsService is static, so the value set here outlives this call. It is shared by every
    // MainActivity instance until the next start call overwrites it.
    keepGpsService = keepGPS;
    final Intent intent = new Intent(context, MainActivity.class);
    intent.putExtra("checklistResponseId", checklistId);
    // NEW_TASK lets this be called from a non-activity Context. CLEAR_TOP brings an existing
    // MainActivity to the top and drops activities above it, instead of stacking another copy.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }

  public static void startActivityTutorial(final Context context, final boolean keepGPS) {
    keepGpsService = keepGPS;
    final Intent mainActivity = new Intent(context, MainActivity.class);
    mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(mainActivity);
  }

  private void startChecklist(Checklist checklist, String lat, String lng, String imei, final int unitId) {
    final int checklistId = checklist.getId();
    // A checklist with no response yet is passed on with response id 0, so ChecklistActivity gets
    // 0 instead of a null dereference.
    final int checklistResponseId = checklist.getChecklistResponse() != null ? checklist.getChecklistResponse().getId() : 0;
    // The perimeter check applies only when the checklist has the block-start flag set. Otherwise
    // the user may start from anywhere, and the pending-schedule check below still runs.
    if (checklist.isBlocksStartOutsidePerimeter() &&
      !GpsUtils.isInLimitDigitalFence(
        unitId,
        checklist.getChecklistResponse(),
        lat,
        lng,
        SessionRepository.getSession().getDigitalFenceRadius())) {
      mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
        .setImage(2131231358)
        .setTitle(getString(2132018346))
        .setSubTitle(getString(2132018824))
        .setPositiveAction(getString(2132019018), MainActivity::onBlockedStartDialogClose)
        .show();
    } else {
      if (MiscUtils.hasPendingScheduleChecklists(unitId, checklistId)) {
        // Any dialog still showing is closed first because mAlertDialogCustom is reassigned just
        // below, and the old reference would otherwise be lost.
        dismissAlertDialogFragment();

        // Failing to look up the unit name is only logged. The dialog below still shows, but
        // checklist.getUnitName() may then hold a stale or null value that the format string
        // prints as-is.
        try {
          UnitBL unitBL = new UnitBL(new UnitLocalRepository());
          checklist.setUnitName(unitBL.getUnitById(unitId).getName());
        } catch (Exception e) {
          e.printStackTrace();
        }

        MainActivity _mainActivity = this;
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
          .setImage(2131231365)
          .setTitle(getString(2132019352))
          .setSubTitle(String.format(getString(2132018898),
                  checklist.getUnitName(), checklist.getName()))
          .setPositiveAction(getString(2132018496), (dialog, which) -> {
            _mainActivity.onPendingScheduleConfirmClick(unitId, checklistId, dialog, which);
          })
          .setNegativeAction(getString(2132017414), (dialog, which) -> {
            _mainActivity.onPendingScheduleDeclineClick(checklistId, checklistResponseId, unitId, lat, lng, imei, checklist, dialog, which);
          })
          .setNeutralAction(getString(2132017189), MainActivity::onPendingScheduleCancelClick)
          .setNegativeButtonTextColor(Color.GRAY)
          .setNeutralButtonTextColor(Color.GRAY)
          .show();
      } else {
        // The activity finishes right after launching ChecklistActivity, so Back from the
        // checklist does not return to this screen.
        ChecklistActivity.startActivityFromWorkflow(MainActivity.this, checklistId, checklistResponseId, unitId, 0, lat, lng, imei, false, checklist.isShowCategoryScore());
        finish();
      }
    }
  }

  /**
   * Inicia a activity de atualização de dados
   */
  private void startUpdateDataActivity() {
    if (!ConnectionUtils.isOnline()) {
      showConnectionProblemDialog();
      return;
    }

    boolean useIncrementalUpdate = UserConfig.getBoolean("incrementalUpdate", false);
    if (useIncrementalUpdate) {
      startActivity(new Intent(getApplicationContext(), UpdateActivity.class));
    } else {
      startActivity(new Intent(getApplicationContext(), NewUpdateDataActivity.class));
    }
  }

  private void subscribeToFirebaseTopics() {
    try {
      if (SessionRepository.getSession().getUserId() == 30357) {
        FirebaseMessaging.getInstance().subscribeToTopic("topic_android_checklist_debug");
      }

      FirebaseMessaging.getInstance().subscribeToTopic("topic_android_checklist_geral");
      FirebaseMessaging.getInstance().subscribeToTopic(String.format("topic_android_checklist_company_%s", SessionRepository.getSession().getStringCompanyId()));

      int languageId = SessionRepository.getSession().getLanguageId();
      int userType = SessionRepository.getSession().getUserType();
      String companyId = SessionRepository.getSession().getStringCompanyId();

      // Every topic, including the company+language ones that don't depend on the department, is
      // subscribed inside this loop. With an empty department list nothing in the loop runs, so
      // only the two general/company topics above are subscribed.
      for (int departmentId : SessionRepository.getSession().getDepartments()) {
        FirebaseMessaging.getInstance().subscribeToTopic(String.format(Locale.getDefault(), "COMPANY_%s_LANGUAGE_%d", companyId, languageId));
        FirebaseMessaging.getInstance().subscribeToTopic(String.format(Locale.getDefault(), "COMPANY_%s_DEPARTMENT_%d_LANGUAGE_%d", companyId, departmentId, languageId));
        FirebaseMessaging.getInstance().subscribeToTopic(String.format(Locale.getDefault(), "COMPANY_%s_USERTYPE_%d_LANGUAGE_%d", companyId, userType, languageId));
        FirebaseMessaging.getInstance().subscribeToTopic(String.format(Locale.getDefault(), "COMPANY_%s_DEPARTMENT_%d_USERTYPE_%d_LANGUAGE_%d", companyId, departmentId, userType, languageId));

        if (SessionRepository.getSession().isAdmin()) {
          // The ADMIN_ topics use %s for the numeric ids, while the non-admin topics use %d. For
          // plain ints both produce the same decimal digits, so the topic names match in shape.
          FirebaseMessaging.getInstance().subscribeToTopic(String.format(Locale.getDefault(), "ADMIN_COMPANY_%s_LANGUAGE_%s", companyId, languageId));
          FirebaseMessaging.getInstance().subscribeToTopic(String.format(Locale.getDefault(), "ADMIN_COMPANY_%s_DEPARTMENT_%s_LANGUAGE_%s", companyId, departmentId, languageId));
          FirebaseMessaging.getInstance().subscribeToTopic(String.format(Locale.getDefault(), "ADMIN_COMPANY_%s_USERTYPE_%s_LANGUAGE_%s", companyId, userType, languageId));
          FirebaseMessaging.getInstance().subscribeToTopic(String.format(Locale.getDefault(), "ADMIN_COMPANY_%s_DEPARTMENT_%s_USERTYPE_%s_LANGUAGE_%s", companyId, departmentId, userType, languageId));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void syncAllChecklists() {
    startSyncAll = true;
    syncViewModel.checkInAppUpdateFromSync();
  }

  private void syncAllChecklistsByGB() {
    startSyncAll = true;
    // The should-start flag is cleared before syncing, so the forced path runs only once per time
    // the flag is set. The else branch queues the normal gateway sync and respects the Wi-Fi-only
    // preference.
    if (UserPreferences.getShouldStartSyncAllChecklists()) {
      UserPreferences.setShouldStartSyncAllChecklists(false);
      if (UserConfig.getBoolean("newSyncEnabled", false)) {
        ChecklistResponseBL.enqueueChecklistForGateway(this, true);
      } else {
        // When the forced path is taken, false is passed instead of the Wi-Fi-only setting, so
        // this sync does not wait for Wi-Fi.
        syncViewModel.observeInternetForChecklistSync(false);
      }
    } else {
      ChecklistResponseBL.enqueueChecklistForGateway(this);
      syncViewModel.observeInternetForChecklistSync(UserPreferences.isSyncOnlyOnWifi());
    }
  }

  /**
   * Desmarca todas as checklists
   */
  private void unselectAllChecklist() {
    // Only the checklist list is null-checked. dialogFilterChecklist must already exist, or this
    // throws.
    if (itemFilterChecklists != null) {
      dialogFilterChecklist.unselectCheckBoxSelectAll();
      for (ItemFilter currentItem : itemFilterChecklists) {
        currentItem.setSelected(false);
      }
      itemFilterChecklistsSelected = new ArrayList<>();
      // The filter is saved with every item unselected rather than cleared to an empty string, so
      // the item list itself is kept across restarts.
      Preferences.setStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_CHECKLIST, GsonInstrumentation.toJson(new Gson(), itemFilterChecklists));
    }
  }

  /**
   * Desmarca todas as unidades do dialog de Filtrar Agendamentos
   */
  private void unselectAllScheduleUnits() {
    if (itemFilterScheduleUnits != null) {
      dialogFilterScheduleUnit.unselectCheckBoxSelectAll();
      for (ItemFilter currentItem : itemFilterScheduleUnits) {
        currentItem.setSelected(false);
      }
      itemFilterScheduleUnitsSelected = new ArrayList<>();
      Preferences.setStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_UNIT, GsonInstrumentation.toJson(new Gson(), itemFilterScheduleUnits));
    }
  }

  /**
   * Desmarca todas as unidades do dialog de Filtrar Realização
   */
  private void unselectAllWorkflowUnits() {
    if (itemFilterWorkflowUnits != null) {
      dialogFilterWorkflowUnit.unselectCheckBoxSelectAll();
      for (ItemFilter currentItem : itemFilterWorkflowUnits) {
        currentItem.setSelected(false);
      }
    }
    // Unlike the other two unselect methods, the selected workflow unit is reset even when the
    // list is null.
    UserPreferences.setWorkflowUnitIdSelected(0);
    isFilteringWorkflows();
  }

  private void updateData() {
    // The checks run in order, and each returns early with its own message: update possible, sync
    // not blocked, active database, user logged in, check-in rule. The version check runs only
    // after all of them pass.
    if (!isUpdatePossible()) {
      return;
    }

    if (MyApplication.blockSync()) {
      showBlockSyncAlert();
      return;
    }

    // Não atualiza os dados quando o banco ativo é o _checklist.db
    if (LocalRepository.getActiveDatabaseName().equals("_checklist.db")) {
      showSnackBar(getString(2132018791));
      return;
    }

    if (!isUserLoggedYet()) return;

    if (!verifyCanApplyWithoutCheckin()) return;

    MainActivity _mainActivity = this;
    // The update itself continues in onVersionChecked, after the version check reports back.
    new VersionAlertChecker(_mainActivity::onVersionChecked)
            .checkNewVersion();
  }

  /**
   * This mirrors updateData's guards but skips isUpdatePossible and the version check.
   */
  private void updateSchedules() {
    if (MyApplication.blockSync()) {
      showBlockSyncAlert();
      return;
    }

    // Não atualiza os dados quando o banco ativo é o _checklist.db
    if (LocalRepository.getActiveDatabaseName().equals("_checklist.db")) {
      showSnackBar(getString(2132018791));
      return;
    }

    if (!isUserLoggedYet()) return;

    if (!verifyCanApplyWithoutCheckin()) return;

    Intent intent = new Intent(getApplicationContext(), UpdateSchedulesActivity.class);
    startActivity(intent);
  }

  private void validateHardDelete() {
    // Both flags are set before the job is dispatched, so the job can read them when it starts.
    MyApplication.setHardDeleteLocalFiles(true);
    MyApplication.setHardDelete(true);
    new HardDeleteChecklistsJob().dispatch(thisContext);
  }

  private void validateInAppUpdateBeforSyncAll() {
    // The tryedTo* flags record which action asked for the in-app update check. They let the
    // shared result observer resume the right action.
    tryedToProceedSyncAll = true;
    syncViewModel.checkInAppUpdateFromSyncAll();
  }

  private void validateInAppUpdateBeforUpdateData() {
    tryedToUpdate = true;
    syncViewModel.checkInAppUpdateFromUpdateData();
  }

  private void validateInAppUpdateBeforeSyncAllChecklistsByGB() {
    tryedToSyncAllChecklistsByGB = true;
    syncViewModel.checkInAppUpdateFromSync();
  }

  public void askPhoneStatePermission() {
    // Solicita a permissão de leitura do estado do telefone caso ainda não tenha sido concedida
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      // The code 1249 has to match the one handled in the permission result callback.
      requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1249);
    }
  }

  /**
   * Verifica a ultima atualização de dados
   */
  public void checkLastUpdate() {
    // The prompt shows only when all of these hold: last update over 24h ago, nothing concluded or
    // waiting to sync, no checklist started, and the device is online. Failing any one of them
    // shows nothing.
    if (DateTimeUtil.lastUpdateWasMoreThan24h()) {
      try {
        UnitBL unitBL = new UnitBL(new UnitLocalRepository());
        ChecklistBL checklistBL = new ChecklistBL(new ChecklistRemoteRepository(new Checklist()), new ChecklistLocalRepository());
        ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(),
                checklistBL, unitBL);
        // Somente exibe se não há checklists iniciados ou faltando envio
        if (!checklistResponseBL.hasChecklistsConcludedOrFailToSync()) {
          Long numChecklistStarted = checklistResponseBL.hasChecklistStarted();
          // hasChecklistStarted returns a boxed Long, and comparing it with 0 unboxes it. A null
          // result would throw here, and the catch below would only log it.
          if (numChecklistStarted == 0) {
            if (ConnectionUtils.isOnline()) {
              // When the session requires an update before applying and the skip flag is off, this
              // path forces the required-update flow. Otherwise it offers the optional dialog.
              if (SessionRepository.getSession().isRequireDataUpdateBeforeApplying() && !shouldSkipUpdateData) {
                isRequireDataUpdateBeforeApplying = true;
                showRequiredUpdateData();
              } else {
                MainActivity _mainActivity = this;
                mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                        .setImage(2131231373)
                        .setSubTitle(getString(2132019180))
                        .setPositiveAction(getString(2132017195), _mainActivity::onLastUpdatePositiveClick)
                        .setNeutralAction(getString(2132017201), MainActivity::onLastUpdateNeutralClick)
                        .setNeutralButtonTextColor(Color.GRAY)
                        .setNegativeAction(getString(2132017189), MainActivity::onLastUpdateNegativeClick)
                        .setNegativeButtonTextColor(Color.GRAY)
                        .show();
              }
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public void cleanSchedulesFilter() {
    Preferences.setBooleanPreference(Preferences.KEY_FILTER_SCHEDULE, false);
    Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_ORDER, 0);
    Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_EVALUATION_ID, 0);
    Preferences.setBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_DELAYED, false);
    Preferences.setBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_OUTOFDATE, false);
    // Hide-apply-before defaults to true. It is the only schedule filter flag whose reset value is
    // not false or 0.
    Preferences.setBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_APPLYBEFORE, true);
    Preferences.setLongPreference(Preferences.KEY_FILTER_SCHEDULE_STARTDATE, 0);
    Preferences.setLongPreference(Preferences.KEY_FILTER_SCHEDULE_ENDDATE, 0);
    Preferences.setStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_UNIT, "");
    Preferences.setStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_CHECKLIST, "");
    Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_UNIT_TYPE, 0);
    Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_UNIT_TYPE_ID, 0);
    Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION, 0);
    Preferences.setIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION_ID, 0);
    binding.includedNavigation.searchText.setText("");
    itemFilterScheduleUnits = new ArrayList<>();
    itemFilterChecklists = new ArrayList<>();
    itemFilterScheduleUnitsSelected = new ArrayList<>();
    itemFilterChecklistsSelected = new ArrayList<>();

    // Recarrega fragmento atual
    navController.R(R.id.nav_schedules_fragment, true);
    navController.I(R.id.nav_schedules_fragment);

    // Fecha o menu lateral após uso
    if (binding.drawerLayout.D(binding.includedNavigation.navigationView)) {
      binding.drawerLayout.d(GravityCompat.END);
    }
    setupNavRight();
  }

  public void cleanWorkflowsFilter() {
    UserPreferences.setBooleanPreference("FILTER_WORKFLOW", false);
    UserPreferences.setWorkflowUnitIdSelected(0);
    UserPreferences.setBooleanPreference("FILTER_WORKFLOW_HIDE_BLOCKED", false);
    UserPreferences.setBooleanPreference("FILTER_WORKFLOW_LATE", false);
    binding.includedNavigation.workflowLate.setChecked(false);
    itemFilterWorkflowUnits = new ArrayList<>();

    // Recarrega fragmento atual
    navController.R(R.id.nav_workflows_fragment, true);
    navController.I(R.id.nav_workflows_fragment);

    // Fecha o menu lateral após uso
    if (binding.drawerLayout.D(binding.includedNavigation.navigationView)) {
      binding.drawerLayout.d(GravityCompat.END);
    }
    setupNavRight();
  }

  public ArrayAdapter<String> createRegionSpinnerAdapter() {
    String strSelect = getResources().getString(2132019127);

    List<String> regionname = new ArrayList<>();

    // The select prompt takes position 0, so spinner position n maps to regionList entry n-1. If
    // loading fails, the adapter holds only the prompt and regionList keeps its previous value.
    regionname.add(strSelect);

    try {
      RegionBL spinnerBl = new RegionBL(new RegionLocalRepository());
      regionList = spinnerBl.getRegionsFromLocalRepository();

      for (Region r : regionList) {
        regionname.add(r.getName());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    ArrayAdapter<String> adapter;
    adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, regionname);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    return adapter;
  }

  public ArrayAdapter<String> createUnitTypeSpinnerAdapter() {
    String strSelect = getResources().getString(2132019127);

    List<String> unitTypename = new ArrayList<>();

    // Position 0 is the prompt, so spinner position n is unitTypeList entry n-1.
    unitTypename.add(strSelect);

    try {
      UnitTypeBL spinnerBl = new UnitTypeBL(new UnitTypeLocalRepository());
      unitTypeList = spinnerBl.getUnitTypesFromLocalRepository();

      for (UnitType ut : unitTypeList) {
        unitTypename.add(ut.getName());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    ArrayAdapter<String> adapter;
    adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, unitTypename);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    return adapter;
  }

  /** Enfileira o Worker que sobe o dump do banco de dados */
  public void dailyUploadDumpTest() {
    // Only the file name is passed to the worker, not the full path.
    String databaseName = getApplication().getDatabasePath(Constant.databaseName()).getName();
    String companyId = SessionRepository.getSession().getStringCompanyId();
    String userId = SessionRepository.getSession().getStringUserId();

    final Data inputData = new Data.Builder()
            .putString("database_name_key", databaseName)
            .putString("company_id_key", companyId)
            .putString("user_id_key", userId)
            .build();

    final OneTimeWorkRequest dumpUploaderWorkRequest =
            new OneTimeWorkRequest.Builder(DumpWorker.class)
                    .setInputData(inputData)
                    .build();

    // enqueue is not unique work, so each call adds another upload request.
    WorkManager.getInstance(this).enqueue(dumpUploaderWorkRequest);
  }
}
