package br.com.rz2.checklistfacil.application;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import android.app.Activity;
import analysiscompose.JalriRaActivity_MembersInjector;
import br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXViewModel;
import br.com.rz2.checklistfacil.jalriRa.presentation.ui.compose.JalriRaComponentActivity;
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.ContinuedOnWebChecklistsActivity;
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.CalmeVexChecklistsActivity;
import br.com.rz2.checklistfacil.common.viewmodels.BaseViewModel;
import br.com.rz2.checklistfacil.common.viewmodels.ScheduleViewModel;
import br.com.rz2.checklistfacil.common.viewmodels.SyncViewModel;
import br.com.rz2.checklistfacil.features.actions.presentation.ActionsListViewModel;
import br.com.rz2.checklistfacil.features.actions.presentation.CreateActionViewModel;
import br.com.rz2.checklistfacil.features.actions.presentation.EditActionViewModel;
import br.com.rz2.checklistfacil.kotlin.analyticsbi.viewmodels.AnalyticsBiVM;
import br.com.rz2.checklistfacil.kotlin.checklistdetails.viewmodels.ChecklistDetailsVM;
import br.com.rz2.checklistfacil.kotlin.forgotpassword.viewmodels.ForgotPasswordVM;
import br.com.rz2.checklistfacil.kotlin.login.viewmodels.LoginVM;
import br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateDataVM;
import br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateSchedulesVM;
import br.com.rz2.checklistfacil.kotlin.validation.viewModel.ValidationViewModel;
import br.com.rz2.checklistfacil.session.config.presentation.UserConfigViewModel;
import br.com.rz2.checklistfacil.syncGateway.presentation.SyncPayloadViewModel;
import br.com.rz2.checklistfacil.tasks.presentation.activity.TaskActivity;
import br.com.rz2.checklistfacil.tasks.presentation.activity.TaskActivity_MembersInjector;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskListViewModel;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskViewModel;
import br.com.rz2.checklistfacil.viewmodel.NewFileManagerViewModel;
import br.com.rz2.checklistfacil.viewmodel.RoutesViewModel;
import br.com.rz2.checklistfacil.viewmodel.UnitViewModel;
import app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel;
import camera.OldPictureCameraComposeViewModel;
import jalrira.JalriRaTabScreenViewModel;
import jalrira.ChecklistInAnalysisScreenViewModel;
import app.checklist.reproved.ChecklistReprovedScreenViewModel;
import filemanager.FileManagerNavigator;
import files.FilesViewModel;
import presentation.files.viewmodels.NewPictureDetailsViewModel;
import files.NewPictureEditViewModel;
import items.viewmodel.ItemsViewModel;
import items.viewmodel.SensorViewModel;
import login.LoginViewModel;
import app.login.MfaValidationViewModel;
import app.moreMenu.MoreMenuViewModel;
import product.addproduct.viewmodel.AddProductViewModel;
import recovery.RecoveryFilesToS3ViewModel;
import security.ValidateIntegrityTokenViewModel;
import calmevex.ContinuedOnWebViewModel;
import checklist.calmevex.presentation.CalmeVexViewModel;
import calmevex.CalmeVexWebViewViewModel;
import app.analytics2.ScreenTracker;
import units.UnitListComposeViewModel;
import webchecklists.ContinuedOnWebChecklistsActivity_MembersInjector;
import webchecklists.CalmeVexChecklistsActivity_MembersInjector;

/**
 * Root singleton container. The nested components reach their parent scopes through the references
 * they are constructed with.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
  /**
   * View model component. Its nested key holder lists the names used to match view model classes
   * to their bindings.
   */
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    // Class names used as keys for the lazily keyed view model bindings.
    private static final class LazyClassKeyProvider {
      /**
       * The string value, not the field name, is the key that is matched against a view model's
       * class name at lookup. If a class is renamed or moved and this value is not updated, its
       * binding is no longer found. Several values here do not match their field names, so compare
       * the values themselves before editing.
       */
      static String br_com_rz2_checklistfacil_kotlin_validation_viewModel_ValidationViewModel = "br.com.rz2.checklistfacil.kotlin.validation.viewModel.ValidationViewModel";

      static String br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_ImageRecognitionCameraComposeViewModel = "Ra.a";

      static String br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureDetailsViewModel = "Ta.c";

      static String br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_OldPictureCameraComposeViewModel = "Ra.c";

      static String br_com_rz2_checklistfacil_presentation_checklists_viewmodels_ItemsViewModel = "ya.a";

      static String br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskViewModel = "br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskViewModel";

      static String br_com_rz2_checklistfacil_product_presentation_viewModel_AddProductViewModel = "ab.a";

      static String br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureEditViewModel = "Ta.e";

      static String br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskListViewModel = "br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskListViewModel";

      static String br_com_rz2_checklistfacil_presentation_files_viewmodels_FilesViewModel = "Ta.a";

      static String br_com_rz2_checklistfacil_syncGateway_presentation_SyncPayloadViewModel = "br.com.rz2.checklistfacil.syncGateway.presentation.SyncPayloadViewModel";

      static String br_com_rz2_checklistfacil_presentation_checklists_viewmodels_SensorViewModel = "ya.c";

      static String br_com_rz2_checklistfacil_units_impl_presentation_viewmodels_UnitListComposeViewModel = "Rb.a";

      static String br_com_rz2_checklistfacil_recoverys3_viewmodel_RecoveryFilesToS3ViewModel = "ob.a";

      static String br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_LoginViewModel = "Z9.b";

      static String br_com_rz2_checklistfacil_viewmodel_RoutesViewModel = "br.com.rz2.checklistfacil.viewmodel.RoutesViewModel";

      static String br_com_rz2_checklistfacil_viewmodel_UnitViewModel = "br.com.rz2.checklistfacil.viewmodel.UnitViewModel";

      static String br_com_rz2_checklistfacil_session_config_presentation_UserConfigViewModel = "br.com.rz2.checklistfacil.session.config.presentation.UserConfigViewModel";

      static String br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_MfaValidationViewModel = "Z9.e";

      static String br_com_rz2_checklistfacil_viewmodel_NewFileManagerViewModel = "br.com.rz2.checklistfacil.viewmodel.NewFileManagerViewModel";

      static String br_com_rz2_checklistfacil_moreMenu_presentation_MoreMenuViewModel = "la.j";

      CameraXViewModel br_com_rz2_checklistfacil_activity_camerax_presentation_CameraXViewModel2;

      JalriRaTabScreenViewModel br_com_rz2_checklistfacil_jalriRa_presentation_ui_viewModel_JalriRaTabScreenViewModel2;

      ChecklistInAnalysisScreenViewModel br_com_rz2_checklistfacil_jalriRa_presentation_ui_viewModel_ChecklistInAnalysisScreenViewModel2;

      ChecklistReprovedScreenViewModel br_com_rz2_checklistfacil_jalriRa_presentation_ui_viewModel_ChecklistReprovedScreenViewModel2;

      ContinuedOnWebViewModel br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_ContinuedOnWebViewModel2;

      CalmeVexViewModel br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_CalmeVexViewModel2;

      CalmeVexWebViewViewModel br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_CalmeVexWebViewViewModel2;

      ValidateIntegrityTokenViewModel br_com_rz2_checklistfacil_common_security_viewModel_ValidateIntegrityTokenViewModel2;

      BaseViewModel br_com_rz2_checklistfacil_common_viewmodels_BaseViewModel2;

      ScheduleViewModel br_com_rz2_checklistfacil_common_viewmodels_ScheduleViewModel2;

      SyncViewModel br_com_rz2_checklistfacil_common_viewmodels_SyncViewModel2;

      ActionsListViewModel br_com_rz2_checklistfacil_features_actions_presentation_ActionsListViewModel2;

      CreateActionViewModel br_com_rz2_checklistfacil_features_actions_presentation_CreateActionViewModel2;

      EditActionViewModel br_com_rz2_checklistfacil_features_actions_presentation_EditActionViewModel2;

      AnalyticsBiVM br_com_rz2_checklistfacil_kotlin_analyticsbi_viewmodels_AnalyticsBiVM2;

      ChecklistDetailsVM br_com_rz2_checklistfacil_kotlin_checklistdetails_viewmodels_ChecklistDetailsVM2;

      ForgotPasswordVM br_com_rz2_checklistfacil_kotlin_forgotpassword_viewmodels_ForgotPasswordVM2;

      LoginVM br_com_rz2_checklistfacil_kotlin_login_viewmodels_LoginVM2;

      UpdateDataVM br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateDataVM2;

      UpdateSchedulesVM br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateSchedulesVM2;

      ValidationViewModel br_com_rz2_checklistfacil_kotlin_validation_viewModel_ValidationViewModel2;

      LoginViewModel br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_LoginViewModel2;

      MfaValidationViewModel br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_MfaValidationViewModel2;

      MoreMenuViewModel br_com_rz2_checklistfacil_moreMenu_presentation_MoreMenuViewModel2;

      ItemsViewModel br_com_rz2_checklistfacil_presentation_checklists_viewmodels_ItemsViewModel2;

      SensorViewModel br_com_rz2_checklistfacil_presentation_checklists_viewmodels_SensorViewModel2;

      ImageRecognitionCameraComposeViewModel br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_ImageRecognitionCameraComposeViewModel2;

      OldPictureCameraComposeViewModel br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_OldPictureCameraComposeViewModel2;

      FilesViewModel br_com_rz2_checklistfacil_presentation_files_viewmodels_FilesViewModel2;

      NewPictureDetailsViewModel br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureDetailsViewModel2;

      NewPictureEditViewModel br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureEditViewModel2;

      AddProductViewModel br_com_rz2_checklistfacil_product_presentation_viewModel_AddProductViewModel2;

      RecoveryFilesToS3ViewModel br_com_rz2_checklistfacil_recoverys3_viewmodel_RecoveryFilesToS3ViewModel2;

      UserConfigViewModel br_com_rz2_checklistfacil_session_config_presentation_UserConfigViewModel2;

      SyncPayloadViewModel br_com_rz2_checklistfacil_syncGateway_presentation_SyncPayloadViewModel2;

      TaskListViewModel br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskListViewModel2;

      TaskViewModel br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskViewModel2;

      UnitListComposeViewModel br_com_rz2_checklistfacil_units_impl_presentation_viewmodels_UnitListComposeViewModel2;

      NewFileManagerViewModel br_com_rz2_checklistfacil_viewmodel_NewFileManagerViewModel2;

      RoutesViewModel br_com_rz2_checklistfacil_viewmodel_RoutesViewModel2;

      UnitViewModel br_com_rz2_checklistfacil_viewmodel_UnitViewModel2;
    }
  }

  /**
   * Activity-scoped component. It keeps references to the singleton and activity-retained
   * components, so objects cached there outlive this activity while objects cached here do not.
   */
  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Held as a field so it can be passed to SwitchingProvider and the child builders as the
     * owning activity component. This component and every child built from it therefore share one
     * scope.
     */
    private final ActivityCImpl activityCImpl = this;

    private Provider<ScreenTracker> provideLogIntercomServiceProvider;

    /**
     * The activity is passed only to initialize, and no field keeps it.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(activityParam);
    }

    private void initialize(final Activity activityParam) {
      // DoubleCheck caches the first result, so every injection through this activity component
      // receives the same ScreenTracker, created on first use rather than at construction. Index 0
      // selects the ScreenTracker binding inside SwitchingProvider. Changing the index without
      // changing that switch would hand out the wrong object or fail at runtime.
      this.provideLogIntercomServiceProvider = DoubleCheck.provider(new SwitchingProvider<ScreenTracker>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    /**
     * This injects the activity-scoped ScreenTracker into the activity and returns the same
     * instance so the call can be chained.
     */
    private JalriRaComponentActivity injectJalriRaComponentActivity2(
        JalriRaComponentActivity instance) {
      // This uses the cached provider from initialize, so calling it before initialize has run
      // would throw a NullPointerException.
      JalriRaActivity_MembersInjector.injectLogIntercomService(instance, provideLogIntercomServiceProvider.get());
      return instance;
    }

    /**
     * Same contract as the analysis activity injector: the shared ScreenTracker is injected and
     * the same instance is returned.
     */
    private ContinuedOnWebChecklistsActivity injectContinuedOnWebChecklistsActivity2(
        ContinuedOnWebChecklistsActivity instance) {
      ContinuedOnWebChecklistsActivity_MembersInjector.injectLogIntercomService(instance, provideLogIntercomServiceProvider.get());
      return instance;
    }

    /**
     * Same contract as the analysis activity injector: the shared ScreenTracker is injected and
     * the same instance is returned.
     */
    private CalmeVexChecklistsActivity injectCalmeVexChecklistsActivity2(
        CalmeVexChecklistsActivity instance) {
      CalmeVexChecklistsActivity_MembersInjector.injectLogIntercomService(instance, provideLogIntercomServiceProvider.get());
      return instance;
    }

    /**
     * This injects the singleton-scoped navigator and returns the same activity instance.
     */
    private TaskActivity injectTaskActivity2(TaskActivity instance) {
      // The navigator comes from the singleton component, so every activity shares one provider
      // for it. The cast narrows the provider's result to the type the injector expects. A binding
      // of another type would fail here with a ClassCastException.
      TaskActivity_MembersInjector.injectFileManagerNavigator(instance, (FileManagerNavigator) SingletonCImpl.getFileManagerNavigatorProvider(singletonCImpl).get());
      return instance;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder. Fragments built from it share this activity's component
      // and therefore its cached ScreenTracker.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The factory pairs the set of view model keys with a fresh ViewModelCBuilder. A view model
      // class whose key is missing from that set is not created by this factory.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a new builder, so each view model component it builds is separate. Only
      // bindings from the singleton and activity-retained parents are shared.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }
  }
}
