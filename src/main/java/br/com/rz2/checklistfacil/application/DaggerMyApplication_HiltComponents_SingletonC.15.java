package br.com.rz2.checklistfacil.application;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import product.addproduct.viewmodel.AddProductKeyProvider;

import br.com.rz2.checklistfacil.activity.ChecklistActivity;
import br.com.rz2.checklistfacil.activity.ChecklistActivityVersion2;
import br.com.rz2.checklistfacil.activity.ConclusionActivity;
import br.com.rz2.checklistfacil.activity.FileManagerActivity;
import br.com.rz2.checklistfacil.activity.MainActivity;
import br.com.rz2.checklistfacil.activity.NewPictureDetailsActivity;
import br.com.rz2.checklistfacil.activity.NewPictureEditActivity;
import br.com.rz2.checklistfacil.activity.SearchActivity;
import br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXActivity;
import br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXViewModel_HiltModules;
import br.com.rz2.checklistfacil.jalriRa.presentation.ui.compose.JalriRaComponentActivity;
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.ContinuedOnWebChecklistsActivity;
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.CalmeVexChecklistsActivity;
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.CalmeVexWebViewActivity;
import br.com.rz2.checklistfacil.common.viewmodels.BaseViewModelKeyProvider;
import br.com.rz2.checklistfacil.common.viewmodels.ScheduleViewModelKeyProvider;
import br.com.rz2.checklistfacil.common.viewmodels.SyncViewModelKeyProvider;
import br.com.rz2.checklistfacil.dashboards.activity.DashboardsActivity;
import br.com.rz2.checklistfacil.features.actions.presentation.ActionsListActivity;
import br.com.rz2.checklistfacil.features.actions.presentation.ActionsListViewModel_HiltModules;
import br.com.rz2.checklistfacil.features.actions.presentation.CreateActionActivity;
import br.com.rz2.checklistfacil.features.actions.presentation.CreateActionViewModel_HiltModules;
import br.com.rz2.checklistfacil.features.actions.presentation.EditActionActivity;
import br.com.rz2.checklistfacil.features.actions.presentation.EditActionViewModel_HiltModules;
import br.com.rz2.checklistfacil.kotlin.analyticsbi.viewmodels.AnalyticsBiVM_HiltModules;
import br.com.rz2.checklistfacil.kotlin.analyticsbi.views.AnalyticsBiActivity;
import br.com.rz2.checklistfacil.kotlin.checklistdetails.viewmodels.ChecklistDetailsVM_HiltModules;
import br.com.rz2.checklistfacil.kotlin.forgotpassword.viewmodels.ForgotPasswordVM_HiltModules;
import br.com.rz2.checklistfacil.kotlin.login.viewmodels.LoginVM_HiltModules;
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity;
import br.com.rz2.checklistfacil.kotlin.settings.views.SettingsActivity;
import br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateDataVM_HiltModules;
import br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateSchedulesVM_HiltModules;
import br.com.rz2.checklistfacil.kotlin.updatedata.views.NewUpdateDataActivity;
import br.com.rz2.checklistfacil.kotlin.validation.viewModel.ValidationViewModel_HiltModules;
import br.com.rz2.checklistfacil.login.impl.presentation.ui.activities.MfaValidationActivity;
import br.com.rz2.checklistfacil.presentation_files.presentation.ui.activities.ImageRecognitionCameraComposeActivity;
import br.com.rz2.checklistfacil.presentation_files.presentation.ui.activities.OldPictureCameraComposeActivity;
import br.com.rz2.checklistfacil.product.presentation.activity.AddProductActivity;
import br.com.rz2.checklistfacil.repository.temp_injection.LogIntercomModule_ProvideLogIntercomServiceFactory;
import br.com.rz2.checklistfacil.session.config.presentation.UserConfigViewModel_HiltModules;
import br.com.rz2.checklistfacil.syncGateway.presentation.SyncPayloadViewModel_HiltModules;
import br.com.rz2.checklistfacil.tasks.presentation.activity.TaskActivity;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskListViewModel_HiltModules;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskViewModel_HiltModules;
import br.com.rz2.checklistfacil.units.impl.presentation.ui.activities.UnitListComposeActivity;
import br.com.rz2.checklistfacil.viewmodel.NewFileManagerViewModel_HiltModules;
import br.com.rz2.checklistfacil.viewmodel.RoutesViewModel_HiltModules;
import br.com.rz2.checklistfacil.viewmodel.UnitViewModel_HiltModules;
import java.util.Map;

import app.imagerecognition.camera.ImageRecognitionCameraComposeKeyProvider;
import app.imagerecognition.camera.OldPictureCameraComposeKeyProvider;
import app.checklist.reproved.JalriRaTabScreenKeyProvider;
import app.checklist.reproved.ChecklistInAnalysisScreenKeyProvider;
import app.checklist.reproved.ChecklistReprovedScreenKeyProvider;
import presentation.files.viewmodels.FilesKeyProvider;
import presentation.files.viewmodels.NewPictureDetailsKeyProvider;
import presentation.files.viewmodels.NewPictureEditKeyProvider;
import items.viewmodel.ItemsKeyProvider;
import items.viewmodel.SensorKeyProvider;
import app.login.LoginKeyProvider;
import login.MfaValidationKeyProvider;
import app.moreMenu.MoreMenuKeyProvider;
import recoverys3.RecoveryFilesToS3KeyProvider;
import security.ValidateIntegrityTokenKeyProvider;
import checklist.calmevex.presentation.ContinuedOnWebKeyProvider;
import checklist.calmevex.presentation.CalmeVexKeyProvider;
import checklist.calmevex.presentation.CalmeVexWebViewKeyProvider;
import units.list.viewmodel.UnitListComposeKeyProvider;

/*
 * This file is an excerpt of one large class: it holds the activity component
 * implementation of the singleton Hilt component, with the view model key map,
 * the per-activity injection hooks, and the switching provider and lazy key
 * class name holders. Among the members used here that live in other parts are:
 *   static final class SingletonCImpl
 *   static final class ActivityRetainedCImpl
 *   ViewCBuilder
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
  /**
   * Activity-scoped component for the singleton graph. It holds its parent singleton and
   * activity-retained components so that child builders and providers created here can reach
   * bindings from every enclosing scope.
   */
  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    /**
     * This is a self-reference kept as a field so it can be passed to child builders the same way
     * the parent components are, as viewComponentBuilder does.
     */
    private final ActivityCImpl activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Returns the set of view model classes this activity may create through the Hilt view model
     * factory. Each key is a fully qualified class name string, not a Class object.
     * LazyClassKeyMap turns a Class lookup into a lookup by that class's name, so no view model
     * class has to be loaded just to build this map. The string therefore has to match the runtime
     * name of the class exactly, or the lookup misses. Each value comes from the matching key
     * module or key provider.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The builder is sized for 41 entries, which is the number of put calls in this chain; keep
      // the two in step when adding or removing a view model. ImmutableMap rejects duplicate keys
      // when it is built, so two entries resolving to the same class name string fail here at
      // runtime rather than silently overwriting each other.
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(41).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_features_actions_presentation_ActionsListViewModel, ActionsListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_product_presentation_viewModel_AddProductViewModel, AddProductKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_analyticsbi_viewmodels_AnalyticsBiVM, AnalyticsBiVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_common_viewmodels_BaseViewModel, BaseViewModelKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_activity_camerax_presentation_CameraXViewModel, CameraXViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_jalriRa_presentation_ui_viewModel_JalriRaTabScreenViewModel, JalriRaTabScreenKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_checklistdetails_viewmodels_ChecklistDetailsVM, ChecklistDetailsVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_jalriRa_presentation_ui_viewModel_ChecklistInAnalysisScreenViewModel, ChecklistInAnalysisScreenKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_jalriRa_presentation_ui_viewModel_ChecklistReprovedScreenViewModel, ChecklistReprovedScreenKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_ContinuedOnWebViewModel, ContinuedOnWebKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_features_actions_presentation_CreateActionViewModel, CreateActionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_features_actions_presentation_EditActionViewModel, EditActionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_viewmodels_FilesViewModel, FilesKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_forgotpassword_viewmodels_ForgotPasswordVM, ForgotPasswordVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_ImageRecognitionCameraComposeViewModel, ImageRecognitionCameraComposeKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_checklists_viewmodels_ItemsViewModel, ItemsKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_login_viewmodels_LoginVM, LoginVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_LoginViewModel, LoginKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_MfaValidationViewModel, MfaValidationKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_moreMenu_presentation_MoreMenuViewModel, MoreMenuKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_viewmodel_NewFileManagerViewModel, NewFileManagerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureDetailsViewModel, NewPictureDetailsKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureEditViewModel, NewPictureEditKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_OldPictureCameraComposeViewModel, OldPictureCameraComposeKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_recoverys3_viewmodel_RecoveryFilesToS3ViewModel, RecoveryFilesToS3KeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_viewmodel_RoutesViewModel, RoutesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_common_viewmodels_ScheduleViewModel, ScheduleViewModelKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_checklists_viewmodels_SensorViewModel, SensorKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_CalmeVexViewModel, CalmeVexKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_CalmeVexWebViewViewModel, CalmeVexWebViewKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_syncGateway_presentation_SyncPayloadViewModel, SyncPayloadViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_common_viewmodels_SyncViewModel, SyncViewModelKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskListViewModel, TaskListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskViewModel, TaskViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_units_impl_presentation_viewmodels_UnitListComposeViewModel, UnitListComposeKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_viewmodel_UnitViewModel, UnitViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateDataVM, UpdateDataVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateSchedulesVM, UpdateSchedulesVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_session_config_presentation_UserConfigViewModel, UserConfigViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_common_security_viewModel_ValidateIntegrityTokenViewModel, ValidateIntegrityTokenKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_validation_viewModel_ValidationViewModel, ValidationViewModel_HiltModules.KeyModule.provide()).a());
    }

    /**
     * Most inject methods below have empty bodies: this component injects no members into these
     * activities. They still exist because the component interface declares one per entry point,
     * and each activity calls its own method during Hilt setup.
     */
    @Override
    public void injectActionsListActivity(ActionsListActivity actionsListActivity) {
    }

    @Override
    public void injectAddProductActivity(AddProductActivity addProductActivity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    @Override
    public void injectCreateActionActivity(CreateActionActivity createActionActivity) {
    }

    @Override
    public void injectEditActionActivity(EditActionActivity editActionActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectCalmeVexWebViewActivity(
        CalmeVexWebViewActivity calmeVexWebViewActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectMfaValidationActivity(MfaValidationActivity mfaValidationActivity) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
    }

    @Override
    public void injectChecklistActivityVersion2(
        ChecklistActivityVersion2 checklistActivityVersion2) {
    }

    @Override
    public void injectFileManagerActivity(FileManagerActivity fileManagerActivity) {
    }

    @Override
    public void injectOldPictureCameraComposeActivity(
        OldPictureCameraComposeActivity oldPictureCameraComposeActivity) {
    }

    @Override
    public void injectImageRecognitionCameraComposeActivity(
        ImageRecognitionCameraComposeActivity imageRecognitionCameraComposeActivity) {
    }

    @Override
    public void injectNewPictureDetailsActivity(
        NewPictureDetailsActivity newPictureDetailsActivity) {
    }

    @Override
    public void injectNewPictureEditActivity(NewPictureEditActivity newPictureEditActivity) {
    }

    @Override
    public void injectDashboardsActivity(DashboardsActivity dashboardsActivity) {
    }

    @Override
    public void injectUnitListComposeActivity(UnitListComposeActivity unitListComposeActivity) {
    }

    @Override
    public void injectCameraXActivity(CameraXActivity cameraXActivity) {
    }

    @Override
    public void injectAnalyticsBiActivity(AnalyticsBiActivity analyticsBiActivity) {
    }

    @Override
    public void injectNewUpdateDataActivity(NewUpdateDataActivity newUpdateDataActivity) {
    }

    /**
     * This one, like the few others below that delegate, forwards to a private helper that
     * performs actual member injection for the activity.
     */
    @Override
    public void injectJalriRaComponentActivity(
        JalriRaComponentActivity jalriRaComponentActivity) {
      injectJalriRaComponentActivity2(jalriRaComponentActivity);
    }

    @Override
    public void injectCalmeVexChecklistsActivity(
        CalmeVexChecklistsActivity calmeVexChecklistsActivity) {
      injectCalmeVexChecklistsActivity2(calmeVexChecklistsActivity);
    }

    @Override
    public void injectContinuedOnWebChecklistsActivity(
        ContinuedOnWebChecklistsActivity continuedOnWebChecklistsActivity) {
      injectContinuedOnWebChecklistsActivity2(continuedOnWebChecklistsActivity);
    }

    @Override
    public void injectTaskActivity(TaskActivity taskActivity) {
      injectTaskActivity2(taskActivity);
    }

    @Override
    public void injectChecklistActivity(ChecklistActivity checklistActivity) {
    }

    @Override
    public void injectConclusionActivity(ConclusionActivity conclusionActivity) {
    }

    /**
     * Each call creates a new builder for a view-scoped child component. It is given this activity
     * component together with its ancestors, so views built from it can resolve bindings from all
     * enclosing scopes.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Holds the class name strings used as keys in getViewModelKeys. They are kept as fields
     * rather than inlined so every lookup refers to one definition. Each value must equal the
     * runtime name of the view model class, which may differ from the field name. Edit these only
     * together with the classes they name.
     */
    private static final class LazyClassKeyProvider {
      static String br_com_rz2_checklistfacil_features_actions_presentation_ActionsListViewModel = "br.com.rz2.checklistfacil.features.actions.presentation.ActionsListViewModel";

      static String br_com_rz2_checklistfacil_kotlin_analyticsbi_viewmodels_AnalyticsBiVM = "br.com.rz2.checklistfacil.kotlin.analyticsbi.viewmodels.AnalyticsBiVM";

      /**
       * The field name and the stored class name differ. The map key is the stored string, so only
       * the string has to match the runtime class name.
       */
      static String br_com_rz2_checklistfacil_common_viewmodels_BaseViewModel = "br.com.rz2.checklistfacil.common.viewmodels.a";

      static String br_com_rz2_checklistfacil_activity_camerax_presentation_CameraXViewModel = "br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXViewModel";

      static String br_com_rz2_checklistfacil_jalriRa_presentation_ui_viewModel_JalriRaTabScreenViewModel = "W5.a";

      static String br_com_rz2_checklistfacil_kotlin_checklistdetails_viewmodels_ChecklistDetailsVM = "br.com.rz2.checklistfacil.kotlin.checklistdetails.viewmodels.ChecklistDetailsVM";

      static String br_com_rz2_checklistfacil_jalriRa_presentation_ui_viewModel_ChecklistInAnalysisScreenViewModel = "W5.c";

      static String br_com_rz2_checklistfacil_jalriRa_presentation_ui_viewModel_ChecklistReprovedScreenViewModel = "W5.e";

      static String br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_ContinuedOnWebViewModel = "t6.a";

      static String br_com_rz2_checklistfacil_features_actions_presentation_CreateActionViewModel = "br.com.rz2.checklistfacil.features.actions.presentation.CreateActionViewModel";

      static String br_com_rz2_checklistfacil_features_actions_presentation_EditActionViewModel = "br.com.rz2.checklistfacil.features.actions.presentation.EditActionViewModel";

      static String br_com_rz2_checklistfacil_kotlin_forgotpassword_viewmodels_ForgotPasswordVM = "br.com.rz2.checklistfacil.kotlin.forgotpassword.viewmodels.ForgotPasswordVM";

      static String br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_ImageRecognitionCameraComposeViewModel = "Ra.a";

      static String br_com_rz2_checklistfacil_presentation_checklists_viewmodels_ItemsViewModel = "ya.a";

      static String br_com_rz2_checklistfacil_kotlin_login_viewmodels_LoginVM = "br.com.rz2.checklistfacil.kotlin.login.viewmodels.LoginVM";

      static String br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_LoginViewModel = "Z9.b";

      static String br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_MfaValidationViewModel = "Z9.e";

      static String br_com_rz2_checklistfacil_moreMenu_presentation_MoreMenuViewModel = "la.j";

      static String br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_OldPictureCameraComposeViewModel = "Ra.c";

      static String br_com_rz2_checklistfacil_common_viewmodels_ScheduleViewModel = "br.com.rz2.checklistfacil.common.viewmodels.d";

      static String br_com_rz2_checklistfacil_presentation_checklists_viewmodels_SensorViewModel = "ya.c";

      static String br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_CalmeVexViewModel = "t6.c";

      static String br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_CalmeVexWebViewViewModel = "t6.e";

      static String br_com_rz2_checklistfacil_common_viewmodels_SyncViewModel = "br.com.rz2.checklistfacil.common.viewmodels.f";

      static String br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateDataVM = "br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateDataVM";

      static String br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateSchedulesVM = "br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateSchedulesVM";

      static String br_com_rz2_checklistfacil_common_security_viewModel_ValidateIntegrityTokenViewModel = "p7.a";

      static String br_com_rz2_checklistfacil_kotlin_validation_viewModel_ValidationViewModel = "br.com.rz2.checklistfacil.kotlin.validation.viewModel.ValidationViewModel";
    }

    /**
     * Provider that picks its binding by an integer id instead of using one provider class per
     * binding. The id is fixed at construction, and get switches on it on every call.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      /**
       * This must be an id handled in get; any other value makes get throw.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      /**
       * get returns a fresh result from the factory each time, with no caching at this level. The
       * unchecked cast is sound only if the id was paired with a Provider of the matching type
       * when the provider was constructed.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
          // This is the only binding served here. It is obtained through the static factory
          // method, so it needs none of the held component references.
          return (T) LogIntercomModule_ProvideLogIntercomServiceFactory.provideLogIntercomService();

          // Reaching this case means the provider was built with an id this switch does not
          // handle. It is reported as an AssertionError carrying the bad id, not a null result.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
