package br.com.rz2.checklistfacil.application;


import Dh.d_2;

import Qf.A_2;

import domain.checklists.usecase.UpdateItemOptionUseCase;
import domain.checklists.usecase.UpdateItemResponseTextUseCase;
import androidx.lifecycle.ViewModel;
import br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXViewModel;
import br.com.rz2.checklistfacil.common.viewmodels.BaseViewModel;
import br.com.rz2.checklistfacil.common.viewmodels.ScheduleViewModel;
import br.com.rz2.checklistfacil.common.viewmodels.SyncViewModel;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistFile;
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
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideValidateTokenIntegrityTokenUseCaseFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvidesUpdateUnitDataSourceFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvidesValidateTokenIntegrityRepositoryFactory;
import br.com.rz2.checklistfacil.session.config.presentation.UserConfigViewModel;
import br.com.rz2.checklistfacil.syncGateway.presentation.SyncPayloadViewModel;
import br.com.rz2.checklistfacil.tasks.domain.usecase.SaveTaskFileUseCase;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskFormEventHandler;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskListViewModel;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskViewModel;
import br.com.rz2.checklistfacil.viewmodel.NewFileManagerViewModel;
import br.com.rz2.checklistfacil.viewmodel.RoutesViewModel;
import br.com.rz2.checklistfacil.viewmodel.UnitViewModel;
import app.checklist.answers.FlashStateProvider;
import app.checklist.reproved.JalriRaViewModel;
import app.checklist.reproved.ChecklistInAnalysisViewModel;
import app.checklist.reproved.ChecklistReprovedScreenViewModel;
import items.viewmodel.ItemsViewModel;
import items.viewmodel.SensorViewModel;
import checklistsmapper.ChecklistMapper;
import update.remote.UpdateRemoteSource;
import files.FilesViewModel;
import presentation.files.viewmodels.NewPictureDetailsViewModel;
import files.NewPictureEditViewModel;
import app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel;
import filescamera.OldPictureCameraComposeViewModel;
import app.itemresponse.RecognizeImageUseCase;
import app.itemresponse.UpdateItemResponseFileCaptionUseCase;
import filesremote.RecognizeImageRemoteDataSource;
import update.usecase.RequestInAppUpdateUseCase;
import integrityapi.IntegrityTokenService;
import integrity.ValidateTokenDataSource;
import app.token.TokenSource;
import app.security.integrity.IntegrityTokenVerifier;
import app.analytics2.ErrorLogger;
import logindata.LoginLocalDataSource;
import usecase.login.AuthenticateMfaBackupUseCase;
import usecase.login.AuthenticateMfaUseCase;
import usecase.login.RegisterMfaDontAskAgainUseCase;
import usecase.login.ResendMfaCodeUseCase;
import loginrepository.LoginRepository;
import app.login.LoginViewModel2;
import app.login.MfaValidationViewModel;
import menuusecase.MoreMenuPresenter;
import menuusecase.MoreMenuUseCase;
import app.moreMenu.MoreMenuViewModel;
import moremenumapper.MoreMenuModelToMoreUiModelMapper;
import menu.model.MoreMenuModel;
import moremenumodule.MenuMoreModule;
import moremenumodule.MoreMenuModuleFactory;
import product.addproduct.viewmodel.AddProductViewModel;
import recoveryapi.RecoveryApi;
import recoverymodule.RecoveryS3Module;
import recoverys3.RecoveryFilesToS3ViewModel;
import jalsatec.UpdateItemResponseFileUseCase;
import jalsatec.UpdateSignResponseAfterBulkSentUseCase;
import jalsatec.UpdateSignResponseUseCase;
import security.ValidateIntegrityTokenViewModel;
import calmevex.ContinuedOnWebViewModel;
import checklist.calmevex.presentation.SessionDataViewModel;
import checklist.calmevex.presentation.CalmeVexViewModel;
import units.list.viewmodel.UnitListViewModel;
import upgradeplan.UpgradePlanUseCase;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMyApplication_HiltComponents_SingletonC {
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final RecoveryS3Module recoveryS3Module;

    private final br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule tempPersistenceModule;

    private final MenuMoreModule menuMoreModule;

    private final ViewModelCImpl viewModelCImpl = this;

    private d_2<ActionsListViewModel> actionsListViewModelProvider;

    private d_2<AddProductViewModel> addProductViewModelProvider;

    private d_2<AnalyticsBiVM> analyticsBiVMProvider;

    private d_2<BaseViewModel> baseViewModelProvider;

    private d_2<CameraXViewModel> cameraXViewModelProvider;

    private d_2<JalriRaViewModel> jalriRaTabScreenViewModelProvider;

    private d_2<ChecklistDetailsVM> checklistDetailsVMProvider;

    private d_2<ChecklistInAnalysisViewModel> checklistInAnalysisScreenViewModelProvider;

    private d_2<ChecklistReprovedScreenViewModel> checklistReprovedScreenViewModelProvider;

    private d_2<ContinuedOnWebViewModel> continuedOnWebViewModelProvider;

    private d_2<CreateActionViewModel> createActionViewModelProvider;

    private d_2<EditActionViewModel> editActionViewModelProvider;

    private d_2<FilesViewModel> filesViewModelProvider;

    private d_2<ForgotPasswordVM> forgotPasswordVMProvider;

    private d_2<ImageRecognitionCameraComposeViewModel> imageRecognitionCameraComposeViewModelProvider;

    private d_2<ItemsViewModel> itemsViewModelProvider;

    private d_2<LoginVM> loginVMProvider;

    private d_2<LoginViewModel2> loginViewModelProvider;

    private d_2<MfaValidationViewModel> mfaValidationViewModelProvider;

    private d_2<MoreMenuViewModel> moreMenuViewModelProvider;

    private d_2<NewFileManagerViewModel> newFileManagerViewModelProvider;

    private d_2<NewPictureDetailsViewModel> newPictureDetailsViewModelProvider;

    private d_2<NewPictureEditViewModel> newPictureEditViewModelProvider;

    private d_2<OldPictureCameraComposeViewModel> oldPictureCameraComposeViewModelProvider;

    private d_2<Retrofit> provideApiMobileRetrofitProvider;

    private d_2<Retrofit> provideBaseRetrofitProvider;

    private d_2<FlashStateProvider> provideCameraFlashManagerProvider;

    private d_2<Retrofit> provideChecklistBaseRetrofitProvider;

    private d_2<qg.e_2<Checklist, Integer>> provideChecklistDaoProvider;

    private d_2<qg.e_2<ChecklistFile, Integer>> provideChecklistFileDaoProvider;

    private d_2<OkHttpClient> provideChecklistOkHttpClientProvider;

    private d_2<ErrorLogger> provideLogErrorServiceProvider;

    private d_2<UpdateRemoteSource> providesChecklistsRemoteDataSourceImplProvider;

    private d_2<TaskFormEventHandler> providesFormTaskEventHandlerProvider;

    private d_2<LoginLocalDataSource> providesLoginLocalDataSourceProvider;

    private d_2<LoginRepository> providesLoginRepositoryProvider;

    private d_2<RecognizeImageRemoteDataSource> providesPresentationFilesRemoteDataSourceImplProvider;

    private d_2<SaveTaskFileUseCase> providesSaveFileUseCaseProvider;

    private d_2<ChecklistMapper> providesStartedChecklistResponseDataMapperProvider;

    private d_2<RecoveryFilesToS3ViewModel> recoveryFilesToS3ViewModelProvider;

    private d_2<RoutesViewModel> routesViewModelProvider;

    private d_2<ScheduleViewModel> scheduleViewModelProvider;

    private d_2<SensorViewModel> sensorViewModelProvider;

    private d_2<CalmeVexViewModel> calmeVexViewModelProvider;

    private d_2<SessionDataViewModel> calmeVexWebViewViewModelProvider;

    private d_2<SyncPayloadViewModel> syncPayloadViewModelProvider;

    private d_2<SyncViewModel> syncViewModelProvider;

    private d_2<TaskListViewModel> taskListViewModelProvider;

    private d_2<TaskViewModel> taskViewModelProvider;

    private d_2<UnitListViewModel> unitListComposeViewModelProvider;

    private d_2<UnitViewModel> unitViewModelProvider;

    private d_2<UpdateDataVM> updateDataVMProvider;

    private d_2<UpdateSchedulesVM> updateSchedulesVMProvider;

    private d_2<UserConfigViewModel> userConfigViewModelProvider;

    private d_2<ValidateIntegrityTokenViewModel> validateIntegrityTokenViewModelProvider;

    private d_2<ValidationViewModel> validationViewModelProvider;

    private ValidateTokenDataSource validateIntegrityTokenDataSource() {
      // Builds a new data source on every call; only the integrity token service and the error
      // logger come from providers, so their scoping decides whether those two are shared.
      return TempPersistenceModule_ProvidesUpdateUnitDataSourceFactory.providesUpdateUnitDataSource(tempPersistenceModule, (IntegrityTokenService) SingletonCImpl.getIntegrityTokenServiceProvider(singletonCImpl).get(), provideLogErrorServiceProvider.get());
    }

    private TokenSource validateIntegrityTokenRepository() {
      // Wraps a freshly built data source each time, so two calls never share one repository
      // instance.
      return TempPersistenceModule_ProvidesValidateTokenIntegrityRepositoryFactory.providesValidateTokenIntegrityRepository(tempPersistenceModule, validateIntegrityTokenDataSource());
    }

    private IntegrityTokenVerifier validateIntegrityTokenUseCase() {
      // End of the chain data source, repository, verifier; each call builds all three anew
      // through the module instance held by this component.
      return TempPersistenceModule_ProvideValidateTokenIntegrityTokenUseCaseFactory.provideValidateTokenIntegrityTokenUseCase(tempPersistenceModule, validateIntegrityTokenRepository());
    }

    private AuthenticateMfaBackupUseCase validateMfaBackupUseCase() {
      // A new use case per call, sharing whatever instance the login repository provider hands
      // out.
      return new AuthenticateMfaBackupUseCase(providesLoginRepositoryProvider.get());
    }

    private AuthenticateMfaUseCase validateMfaUseCase() {
      // Same repository provider as the backup variant, so both MFA paths read and write through
      // one source of login data.
      return new AuthenticateMfaUseCase(providesLoginRepositoryProvider.get());
    }

    private UpdateItemResponseFileCaptionUseCase updateItemResponseFileCaptionUseCase(
        ) {
      return new UpdateItemResponseFileCaptionUseCase(itemResponseFileRepository());
    }

    private UpdateItemResponseFileUseCase updateItemResponseFileUseCase() {
      // The first argument is taken from the app module held by the singleton component, so every
      // view model scope sees the value that module gives.
      return new UpdateItemResponseFileUseCase(E9.c_2.a(SingletonCImpl.getAppModule(singletonCImpl)), itemResponseFileRepository());
    }

    private UpdateItemOptionUseCase updateItemResponseFromAiUseCase() {
      // The method name says AI while the constructed type is the generic option use case; the
      // returned type is the contract callers get.
      return new UpdateItemOptionUseCase(itemResponseRepository());
    }

    private MoreMenuPresenter<List<MoreMenuModel>> updateRouteMenuUseCaseOfListOfMoreMenuModel(
        ) {
      // Combines the module, service utils and a fresh menu use case; the result is typed for
      // lists of menu models, so the presenter only handles that element type.
      return MoreMenuModuleFactory.create(menuMoreModule, serviceUtils(), moreMenuUseCaseOfListOfMoreMenuModel());
    }

    private UpdateSignResponseAfterBulkSentUseCase updateSignResponseAfterBulkSentUseCase() {
      // Shares its first argument and repository source with the non-bulk variant below; only the
      // use case type differs.
      return new UpdateSignResponseAfterBulkSentUseCase(E9.c_2.a(SingletonCImpl.getAppModule(singletonCImpl)), signResponseRepository());
    }

    private UpdateSignResponseUseCase updateSignResponseUseCase() {
      // Built anew per call like the bulk variant, with the same app module value and sign
      // response repository.
      return new UpdateSignResponseUseCase(E9.c_2.a(SingletonCImpl.getAppModule(singletonCImpl)), signResponseRepository());
    }

    private UpdateItemResponseTextUseCase updateTextItemResponseFromAiUseCase() {
      // Uses the same item response repository as the option use case, so text and option updates
      // go through one repository.
      return new UpdateItemResponseTextUseCase(itemResponseRepository());
    }

    private UpgradePlanUseCase upgradePlanUseCaseImpl() {
      // Needs remote and local company data, the session and a UI mapper; each repository is built
      // on every call unless its own method returns a shared instance.
      return new UpgradePlanUseCase(E9.c_2.a(SingletonCImpl.getAppModule(singletonCImpl)), getCompanyDataRemoteRepository(), getCompanyDataLocalRepository(), sessionRepository(), companyDataModelToUpgradePlanUiModel());
    }

    // Static accessors for private members of a component instance.
    static d_2 getProvideApiMobileRetrofitProvider(ViewModelCImpl impl) {
      // Returns the provider field itself, not a value, so callers decide when get runs; it stays
      // null if read before the field is assigned.
      return impl.provideApiMobileRetrofitProvider;
    }

    static d_2 getProvidesChecklistsRemoteDataSourceImplProvider(ViewModelCImpl impl) {
      // Hands out the stored provider so other components can reach this binding without it being
      // public.
      return impl.providesChecklistsRemoteDataSourceImplProvider;
    }

    static MoreMenuModelToMoreUiModelMapper getMoreMenuModelToMoreUiModelMapper(ViewModelCImpl impl) {
      // Unlike the provider getters, this calls the factory method, so each call may yield a new
      // mapper.
      return impl.moreMenuModelToMoreUiModelMapper();
    }

    static d_2 getProvideBaseRetrofitProvider(ViewModelCImpl impl) {
      // Returns the same provider field each time; null if the field has not been set yet.
      return impl.provideBaseRetrofitProvider;
    }

    static d_2 getProvidesFormTaskEventHandlerProvider(ViewModelCImpl impl) {
      return impl.providesFormTaskEventHandlerProvider;
    }

    static MoreMenuUseCase getMoreMenuUseCaseOfListOfMoreMenuModel(ViewModelCImpl impl) {
      // Calls the factory method, giving a fresh use case on each call unless that method caches
      // one.
      return impl.moreMenuUseCaseOfListOfMoreMenuModel();
    }

    static d_2 getProvideCameraFlashManagerProvider(ViewModelCImpl impl) {
      return impl.provideCameraFlashManagerProvider;
    }

    static d_2 getProvidesLoginLocalDataSourceProvider(ViewModelCImpl impl) {
      return impl.providesLoginLocalDataSourceProvider;
    }

    static RecognizeImageUseCase getRecognizeImageUseCase(ViewModelCImpl impl) {
      // Each call builds the use case through the private factory method.
      return impl.recognizeImageUseCase();
    }

    static d_2 getProvideChecklistBaseRetrofitProvider(ViewModelCImpl impl) {
      return impl.provideChecklistBaseRetrofitProvider;
    }

    static d_2 getProvidesPresentationFilesRemoteDataSourceImplProvider(ViewModelCImpl impl) {
      return impl.providesPresentationFilesRemoteDataSourceImplProvider;
    }

    static RecoveryApi getRecoveryApi(ViewModelCImpl impl) {
      // Delegates to the private factory method, so the result follows that method's scoping.
      return impl.recoveryApi();
    }

    static d_2 getProvideChecklistDaoProvider(ViewModelCImpl impl) {
      return impl.provideChecklistDaoProvider;
    }

    static d_2 getProvidesSaveFileUseCaseProvider(ViewModelCImpl impl) {
      return impl.providesSaveFileUseCaseProvider;
    }

    static RegisterMfaDontAskAgainUseCase getRegisterMfaDontAskAgainUseCase(ViewModelCImpl impl) {
      // A new use case may result on each call, as with the other method-backed getters.
      return impl.registerMfaDontAskAgainUseCase();
    }

    static d_2 getProvideChecklistFileDaoProvider(ViewModelCImpl impl) {
      return impl.provideChecklistFileDaoProvider;
    }

    static d_2 getProvidesStartedChecklistResponseDataMapperProvider(ViewModelCImpl impl) {
      return impl.providesStartedChecklistResponseDataMapperProvider;
    }

    static RequestInAppUpdateUseCase getRequestInAppUpdateUseCase(ViewModelCImpl impl) {
      // Goes through the private factory method on every call.
      return impl.requestInAppUpdateUseCase();
    }

    static d_2 getProvideChecklistOkHttpClientProvider(ViewModelCImpl impl) {
      return impl.provideChecklistOkHttpClientProvider;
    }

    static RecoveryS3Module getRecoveryS3Module(ViewModelCImpl impl) {
      // Returns the module instance fixed for this component; it never changes after construction
      // since the field is final.
      return impl.recoveryS3Module;
    }

    static ResendMfaCodeUseCase getResendMfaCodeUseCase(ViewModelCImpl impl) {
      // Delegates to the private factory method each time it is called.
      return impl.resendMfaCodeUseCase();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No view models here need assisted injection, so this map is empty.
      return A_2.p();
    }

    @Override
    public Map<Class<?>, fj.a_2<ViewModel>> getHiltViewModelMap() {
      // The capacity 41 must match the number of entries that follow; if a view model is added or
      // removed without changing it, the builder's size check may fail when the map is built. Keys
      // come from lazy class keys, so the classes are not loaded until a lookup needs them. The
      // map holds providers, not instances, so a view model is only made when one is asked for by
      // class.
      return Dh.b_2.a(A_2.c(41)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_features_actions_presentation_ActionsListViewModel, actionsListViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_product_presentation_viewModel_AddProductViewModel, addProductViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_analyticsbi_viewmodels_AnalyticsBiVM, analyticsBiVMProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_common_viewmodels_BaseViewModel, baseViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_activity_camerax_presentation_CameraXViewModel, cameraXViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_jalriRa_presentation_ui_viewModel_JalriRaTabScreenViewModel, jalriRaTabScreenViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_checklistdetails_viewmodels_ChecklistDetailsVM, checklistDetailsVMProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_jalriRa_presentation_ui_viewModel_ChecklistInAnalysisScreenViewModel, checklistInAnalysisScreenViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_jalriRa_presentation_ui_viewModel_ChecklistReprovedScreenViewModel, checklistReprovedScreenViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_ContinuedOnWebViewModel, continuedOnWebViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_features_actions_presentation_CreateActionViewModel, createActionViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_features_actions_presentation_EditActionViewModel, editActionViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_viewmodels_FilesViewModel, filesViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_forgotpassword_viewmodels_ForgotPasswordVM, forgotPasswordVMProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_ImageRecognitionCameraComposeViewModel, imageRecognitionCameraComposeViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_checklists_viewmodels_ItemsViewModel, itemsViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_login_viewmodels_LoginVM, loginVMProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_LoginViewModel, loginViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_MfaValidationViewModel, mfaValidationViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_moreMenu_presentation_MoreMenuViewModel, moreMenuViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_viewmodel_NewFileManagerViewModel, newFileManagerViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureDetailsViewModel, newPictureDetailsViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureEditViewModel, newPictureEditViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_OldPictureCameraComposeViewModel, oldPictureCameraComposeViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_recoverys3_viewmodel_RecoveryFilesToS3ViewModel, recoveryFilesToS3ViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_viewmodel_RoutesViewModel, routesViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_common_viewmodels_ScheduleViewModel, scheduleViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_checklists_viewmodels_SensorViewModel, sensorViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_CalmeVexViewModel, calmeVexViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_CalmeVexWebViewViewModel, calmeVexWebViewViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_syncGateway_presentation_SyncPayloadViewModel, syncPayloadViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_common_viewmodels_SyncViewModel, syncViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskListViewModel, taskListViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskViewModel, taskViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_units_impl_presentation_viewmodels_UnitListComposeViewModel, unitListComposeViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_viewmodel_UnitViewModel, unitViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateDataVM, updateDataVMProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateSchedulesVM, updateSchedulesVMProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_session_config_presentation_UserConfigViewModel, userConfigViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_common_security_viewModel_ValidateIntegrityTokenViewModel, validateIntegrityTokenViewModelProvider)
          .f(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_validation_viewModel_ValidationViewModel, validationViewModelProvider).a());
    }

    /**
     * One class serves every binding in this component, picked by id, instead of a separate
     * provider class per binding.
     */
    private static final class SwitchingProvider<T> implements d_2<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects which binding get builds; it must match an id the dispatch knows, and an unknown
       * one can only fail at get time.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        // The three component references are kept so the chosen binding can reach singleton,
        // retained and view model scoped dependencies.
        this.id = id;
      }
    }
  }
}
