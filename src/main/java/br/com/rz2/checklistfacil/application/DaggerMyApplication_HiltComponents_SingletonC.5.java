package br.com.rz2.checklistfacil.application;

import Dh.d_2;

import android.location.Geocoder;

import androidx.lifecycle.SavedStateHandle;
import br.com.rz2.checklistfacil.data.remote.actions.ActionsRemoteDataSource;
import br.com.rz2.checklistfacil.data.remote.actions.ResponsibleApi;
import br.com.rz2.checklistfacil.data_local.injection.PersistenceModule;
import br.com.rz2.checklistfacil.data_local.source.inappupdate.LocalInAppUpdateDataSourceImpl;
import br.com.rz2.checklistfacil.data_remote.checklists.apiservice.SensorService;
import br.com.rz2.checklistfacil.data_remote.checklists.source.RemoteSensorDataSourceImpl;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule;
import br.com.rz2.checklistfacil.data_remote.networking.firebase.FirebaseInstanceService;
import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncFileService;
import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncPayloadService;
import br.com.rz2.checklistfacil.data_remote.source.sync.RemoteSyncFileDataSourceImpl;
import br.com.rz2.checklistfacil.data_remote.source.sync.RemoteSyncSignatureDataSourceImpl;
import br.com.rz2.checklistfacil.data_repository.checklists.repository.SensorRepositoryImpl;
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.inappupdate.RemoteInAppUpdateDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteChecklistDataSource;
import br.com.rz2.checklistfacil.data_repository.extras.InAppUpdateValidator;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule;
import br.com.rz2.checklistfacil.data_repository.injection.ServicesModule;
import br.com.rz2.checklistfacil.entity.ActionEntity;
import br.com.rz2.checklistfacil.entity.ActionFile;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistFile;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ItemAnswerWithSensorsResponse;
import br.com.rz2.checklistfacil.entity.ItemFile;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.entity.Responsible;
import br.com.rz2.checklistfacil.entity.SignResponse;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule;
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ActionEntityToModelMapper;
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleDtoToModelMapper;
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleEntityToModelMapper;
import br.com.rz2.checklistfacil.features.actions.domain.repository.ActionsRepository;
import br.com.rz2.checklistfacil.features.actions.domain.repository.CreateActionNavigator;
import br.com.rz2.checklistfacil.kotlin.login.viewmodels.LoginVM;
import br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateDataVM;
import br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateSchedulesVM;
import br.com.rz2.checklistfacil.kotlin.validation.viewModel.ValidationViewModel;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;
import br.com.rz2.checklistfacil.repository.local.temp_injection.LocalChecklistFileDataSourceImpl;
import br.com.rz2.checklistfacil.repository.local.temp_injection.LocalItemFileDataSourceImpl;
import br.com.rz2.checklistfacil.repository.local.temp_injection.LocalItemResponseDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalActionFileDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalChecklistDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalChecklistResponseDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalItemResponseFileDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalResponsibleDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalSensorDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalSignResponseDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalUnitDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.UserPreferencesRepositoryImpl;
import br.com.rz2.checklistfacil.session.config.presentation.UserConfigViewModel;
import br.com.rz2.checklistfacil.syncGateway.presentation.SyncPayloadViewModel;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskUseCaseModule;
import br.com.rz2.checklistfacil.tasks.domain.usecase.SaveTaskFileUseCase;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskFormEventHandler;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskListViewModel;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskViewModel;
import br.com.rz2.checklistfacil.viewmodel.NewFileManagerViewModel;
import br.com.rz2.checklistfacil.viewmodel.RoutesViewModel;
import br.com.rz2.checklistfacil.viewmodel.UnitViewModel;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId;

import app.login.LoginViewModel2;
import app.login.MfaValidationViewModel;
import app.login.remote.LoginApi;
import app.login.remote.MfaApi;
import app.moreMenu.MoreMenuViewModel;
import app.moremenu.RetrospectiveBannerUseCase;
import app.domain.files.SaveActionFileUseCase;
import presentation.files.viewmodels.NewPictureDetailsViewModel;
import presentation.files.viewmodels.NewPictureEditViewModel;
import app.imagerecognition.camera.OldPictureCameraComposeViewModel;
import app.analytics.WebChecklistAnalytics;
import app.checklist.answers.FlashStateProvider;
import app.checklist.answers.AnswerSource;
import auth.TokenProvider;
import app.utils.AttachFileCreator;
import location.LocationWithAddressProvider;
import app.analytics2.ErrorLogger;
import app.analytics2.ScreenTracker;
import app.auth.AuthRepository;
import app.evaluations.api.EvaluationApi;
import units.list.viewmodel.UnitListViewModel;
import units.navigation.UnitListNavigator;
import units.repository.UnitRepositoryImpl;
import update.remote.UpdateRemoteSource;
import paging.PageSource;
import app.settings.InAppUpdatePreferences;
import di2.AppModule;
import di.NetworkModule;
import recovery.RecoveryFileUseCase;
import recovery.data.RecoveryFileRemoteDataSource;
import recovery.di.RecoveryS3Module;
import recovery.remote.RecoveryFileRemoteRepository;
import recovery.repository.RecoveryFileRepository;
import recovery.viewmodel.RecoveryFilesToS3ViewModel;
import app.common.AppVersionProvider;
import actions.ActionRepository;
import items.viewmodel.SensorViewModel;
import checklist.calmevex.presentation.CalmeVexViewModel;
import checklist.calmevex.presentation.SessionDataViewModel;
import checklists.di.ChecklistsModule;
import presentationfiles.di.PresentationFilesModule;
import imagerecognition.remote.RecognizeImageRemoteDataSource;
import responsible.remote.ResponsibleRemoteApi;
import login.local.LoginLocalDataSource;
import login.repository.LoginRepository;
import startedchecklist.mapper.StartedChecklistResponseDataMapper;
import integrity.ValidateIntegrityTokenViewModel;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds the per-ViewModel object graph. Every field below is filled once while the constructor
 * runs and is not reassigned afterwards, so all ViewModels served by one instance share the same
 * field values.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {

  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private d_2<LocalActionFileDataSourceImpl> localActionFileDataSourceImplProvider;
    private d_2<LocalChecklistDataSourceImpl> localChecklistDataSourceImplProvider;
    private d_2<LocalChecklistFileDataSourceImpl> localChecklistFileDataSourceImplProvider;
    private d_2<LocalChecklistResponseDataSourceImpl> localChecklistResponseDataSourceImplProvider;
    private d_2<LocalInAppUpdateDataSourceImpl> localInAppUpdateDataSourceImplProvider;
    private d_2<LocalItemFileDataSourceImpl> localItemFileDataSourceImplProvider;
    private d_2<LocalItemResponseDataSourceImpl> localItemResponseDataSourceImplProvider;
    private d_2<LocalItemResponseFileDataSourceImpl> localItemResponseFileDataSourceImplProvider;
    private d_2<LocalResponsibleDataSourceImpl> localResponsibleDataSourceImplProvider;
    private d_2<LocalSensorDataSourceImpl> localSensorDataSourceImplProvider;
    private d_2<LocalSignResponseDataSourceImpl> localSignResponseDataSourceImplProvider;
    private d_2<LocalUnitDataSourceImpl> localUnitDataSourceImplProvider;
    private d_2<LoginVM> loginVMProvider;
    private d_2<LoginViewModel2> loginViewModelProvider;
    private d_2<MfaValidationViewModel> mfaValidationViewModelProvider;
    private d_2<MoreMenuViewModel> moreMenuViewModelProvider;
    private d_2<NewFileManagerViewModel> newFileManagerViewModelProvider;
    private d_2<NewPictureDetailsViewModel> newPictureDetailsViewModelProvider;
    private d_2<NewPictureEditViewModel> newPictureEditViewModelProvider;
    private d_2<OldPictureCameraComposeViewModel> oldPictureCameraComposeViewModelProvider;
    private d_2<Retrofit> provideActionBaseRetrofitProvider;
    private d_2<qg.e_2<ActionEntity, Integer>> provideActionEntityDaoProvider;
    private d_2<ActionEntityToModelMapper> provideActionEntityToModelMapperProvider;
    private d_2<qg.e_2<ActionFile, Integer>> provideActionFileDaoProvider;
    private d_2<OkHttpClient> provideActionOkHttpClientProvider;
    private d_2<WebChecklistAnalytics> provideAnalyticsFirebaseServiceProvider;
    private d_2<Retrofit> provideApiMobileRetrofitProvider;
    private d_2<Retrofit> provideBaseRetrofitProvider;
    private d_2<FlashStateProvider> provideCameraFlashManagerProvider;
    private d_2<Retrofit> provideChecklistBaseRetrofitProvider;
    private d_2<qg.e_2<Checklist, Integer>> provideChecklistDaoProvider;
    /**
     * Same type as provideChecklistDaoProvider, kept as a separate field. The numeric suffix only
     * tells the two apart, so do not merge them or swap their uses.
     */
    private d_2<qg.e_2<Checklist, Integer>> provideChecklistDaoProvider2;
    private d_2<qg.e_2<ChecklistFile, Integer>> provideChecklistFileDaoProvider;
    private d_2<OkHttpClient> provideChecklistOkHttpClientProvider;
    private d_2<qg.e_2<ChecklistResponse, Integer>> provideChecklistResponseDaoProvider;
    private d_2<CreateActionNavigator> provideCreateActionNavigatorProvider;
    private d_2<DatabaseHelper> provideDatabaseHelperProvider;
    /**
     * Same type as provideDatabaseHelperProvider. Keep the two fields separate for the same reason
     * as the checklist DAO pair.
     */
    private d_2<DatabaseHelper> provideDatabaseHelperProvider2;
    private d_2<TokenProvider> provideEncrypterProvider;
    private d_2<AttachFileCreator> provideFileManagerServiceProvider;
    private d_2<FirebaseAnalytics> provideFirebaseAnalyticsProvider;
    private d_2<FirebaseFirestore> provideFirebaseFirestoreProvider;
    private d_2<FirebaseInstanceId> provideFirebaseInstanceIdProvider;
    private d_2<FirebaseInstanceService> provideFirebaseInstanceServiceProvider;
    private d_2<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;
    private d_2<Geocoder> provideGeoCoderProvider;
    private d_2<InAppUpdateValidator> provideInAppUpdateValidatorProvider;
    private d_2<qg.e_2<ItemFile, Integer>> provideItemFileDaoProvider;
    private d_2<qg.e_2<ItemResponse, Integer>> provideItemResponseDaoProvider;
    private d_2<qg.e_2<ItemResponseFile, Integer>> provideItemResponseFileDaoProvider;
    private d_2<LocalFileDataSource> provideLocalFileDataSourceProvider;
    private d_2<qg.e_2<ItemAnswerWithSensorsResponse, Integer>> provideLocalSensorDataSourceProvider;
    private d_2<LocationWithAddressProvider> provideLocationWithAddressServiceProvider;
    private d_2<ErrorLogger> provideLogErrorServiceProvider;
    private d_2<ScreenTracker> provideLogIntercomServiceProvider;
    private d_2<LoginApi> provideLoginApiProvider;
    private d_2<OkHttpClient> provideLoginOkHttpClientProvider;
    private d_2<AuthRepository> provideLoginRemoteDataSourceProvider;
    private d_2<Retrofit> provideLoginRetrofitProvider;
    private d_2<MfaApi> provideMfaApiProvider;
    private d_2<OkHttpClient> provideOkHttpClientProvider;
    private d_2<AppVersionProvider> providePackageInfoProvider;
    private d_2<Retrofit> providePresentationFilesBaseRetrofitProvider;
    private d_2<OkHttpClient> providePresentationFilesOkHttpClientProvider;
    private d_2<RecoveryFileRemoteDataSource> provideRecoveryFileRemoteDataSourceProvider;
    private d_2<RecoveryFileRemoteRepository> provideRecoveryFileRemoteRepositoryProvider;
    private d_2<RecoveryFileRepository> provideRecoveryFileRepositoryProvider;
    private d_2<RecoveryFileUseCase> provideRecoveryFileUseCaseProvider;
    private d_2<RemoteChecklistDataSource> provideRemoteChecklistDataSourceProvider;
    private d_2<RemoteInAppUpdateDataSource> provideRemoteInAppUpdateDataSourceProvider;
    /**
     * The three provideResponsibleApiProvider fields share a base name but hold different types
     * (EvaluationApi, ResponsibleApi and ResponsibleRemoteApi). The suffix does not mean one
     * replaces another.
     */
    private d_2<EvaluationApi> provideResponsibleApiProvider;
    private d_2<ResponsibleApi> provideResponsibleApiProvider2;
    private d_2<ResponsibleRemoteApi> provideResponsibleApiProvider3;
    private d_2<qg.e_2<Responsible, Integer>> provideResponsibleDaoProvider;
    private d_2<ResponsibleDtoToModelMapper> provideResponsibleDtoToModelMapperProvider;
    private d_2<ResponsibleEntityToModelMapper> provideResponsibleEntityToModelMapperProvider;
    private d_2<SensorService> provideSensorServiceProvider;
    private d_2<qg.e_2<SignResponse, Integer>> provideSignResponseDaoProvider;
    private d_2<Retrofit> provideSyncFileRetrofitProvider;
    private d_2<SyncFileService> provideSyncFileServiceProvider;
    private d_2<SyncPayloadService> provideSyncPayloadServiceProvider;
    private d_2<qg.e_2<Unit, Integer>> provideUnitEntityDaoProvider;
    private d_2<UnitListNavigator> provideUnitListNavigatorProvider;
    private d_2<InAppUpdatePreferences> provideUserPreferencesProvider;
    private d_2<ActionsRemoteDataSource> providesActionsRemoteDataSourceImplProvider;
    private d_2<ActionsRepository> providesActionsRepositoryImplProvider;
    private d_2<UpdateRemoteSource> providesChecklistsRemoteDataSourceImplProvider;
    private d_2<TaskFormEventHandler> providesFormTaskEventHandlerProvider;
    private d_2<LoginLocalDataSource> providesLoginLocalDataSourceProvider;
    private d_2<LoginRepository> providesLoginRepositoryProvider;
    private d_2<RecognizeImageRemoteDataSource> providesPresentationFilesRemoteDataSourceImplProvider;
    private d_2<AnswerSource> providesRecognizeImageRepositoryProvider;
    private d_2<ActionRepository> providesRepositoryProvider;
    private d_2<SaveTaskFileUseCase> providesSaveFileUseCaseProvider;
    private d_2<PageSource> providesStartedChecklistRepositoryProvider;
    private d_2<StartedChecklistResponseDataMapper> providesStartedChecklistResponseDataMapperProvider;
    private d_2<RecoveryFilesToS3ViewModel> recoveryFilesToS3ViewModelProvider;
    private d_2<RemoteSensorDataSourceImpl> remoteSensorDataSourceImplProvider;
    private d_2<RemoteSyncFileDataSourceImpl> remoteSyncFileDataSourceImplProvider;
    private d_2<RemoteSyncSignatureDataSourceImpl> remoteSyncSignatureDataSourceImplProvider;
    private d_2<RoutesViewModel> routesViewModelProvider;
    private d_2<br.com.rz2.checklistfacil.common.viewmodels.ScheduleViewModel> scheduleViewModelProvider;
    private d_2<SensorRepositoryImpl> sensorRepositoryImplProvider;
    private d_2<SensorViewModel> sensorViewModelProvider;
    private d_2<CalmeVexViewModel> calmeVexViewModelProvider;
    private d_2<SessionDataViewModel> calmeVexWebViewViewModelProvider;
    private d_2<SyncPayloadViewModel> syncPayloadViewModelProvider;
    private d_2<br.com.rz2.checklistfacil.common.viewmodels.SyncViewModel> syncViewModelProvider;
    private d_2<TaskListViewModel> taskListViewModelProvider;
    private d_2<TaskViewModel> taskViewModelProvider;
    private d_2<UnitListViewModel> unitListComposeViewModelProvider;
    private d_2<UnitRepositoryImpl> unitRepositoryImplProvider;
    private d_2<UnitViewModel> unitViewModelProvider;
    private d_2<UpdateDataVM> updateDataVMProvider;
    private d_2<UpdateSchedulesVM> updateSchedulesVMProvider;
    private d_2<UserConfigViewModel> userConfigViewModelProvider;
    private d_2<UserPreferencesRepositoryImpl> userPreferencesRepositoryImplProvider;
    private d_2<ValidateIntegrityTokenViewModel> validateIntegrityTokenViewModelProvider;
    private d_2<ValidationViewModel> validationViewModelProvider;
    /**
     * Points at this same instance. Java runs field initializers before the constructor body, so
     * this reference is already set when the initialize calls below hand it on.
     */
    private final ViewModelCImpl viewModelCImpl = this;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final RepositoryModule repositoryModule;
    private final ActionModule actionModule;
    private final br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule tempPersistenceModule;
    private final ChecklistsModule checklistsModule;
    private final PersistenceModule persistenceModule;
    private final NetWorkModule netWorkModule;
    private final PresentationFilesModule presentationFilesModule;
    /**
     * Typed as di.NetworkModule, which is a different class from the NetWorkModule held in
     * netWorkModule. The two names differ only in letter case, so check the import before editing
     * either one.
     */
    private final NetworkModule loginModule;
    /**
     * The field name differs from the type it holds, which is di2.AppModule.
     */
    private final AppModule menuMoreModule;
    private final TaskUseCaseModule taskUseCaseModule;
    private final RecoveryS3Module recoveryS3Module;
    private final ServicesModule servicesModule;

    /**
     * The parameters arrive in alphabetical order by type name, but the assignments below follow a
     * different order. Match each argument by its type, not by its position. savedStateHandle and
     * viewModelLifecycle are not stored here; they only reach the initialize steps.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActionModule actionModule,
        ChecklistsModule checklistsModule, NetworkModule loginModule, AppModule menuMoreModule,
        NetWorkModule netWorkModule, PersistenceModule persistenceModule,
        PresentationFilesModule presentationFilesModule, RecoveryS3Module recoveryS3Module,
        RepositoryModule repositoryModule, ServicesModule servicesModule,
        TaskUseCaseModule taskUseCaseModule,
        br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule tempPersistenceModule,
        SavedStateHandle savedStateHandle, uh.c_2 viewModelLifecycle) {
      // Every module field is assigned before the first initialize call runs. Any step that reads
      // a module through this instance, rather than through its own arguments, would see null if
      // these assignments moved below the initialize calls.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.repositoryModule = repositoryModule;
      this.actionModule = actionModule;
      this.tempPersistenceModule = tempPersistenceModule;
      this.checklistsModule = checklistsModule;
      this.persistenceModule = persistenceModule;
      this.netWorkModule = netWorkModule;
      this.presentationFilesModule = presentationFilesModule;
      this.loginModule = loginModule;
      this.menuMoreModule = menuMoreModule;
      this.taskUseCaseModule = taskUseCaseModule;
      this.recoveryS3Module = recoveryS3Module;
      this.servicesModule = servicesModule;
      // The field setup is split across seven initialize methods that run one after another in
      // this fixed order, each with the same arguments. Keep the order when adding or moving a
      // field, because a step can only use what the steps before it have already assigned.
      initialize(actionModule, checklistsModule, loginModule, menuMoreModule, netWorkModule, persistenceModule, presentationFilesModule, recoveryS3Module, repositoryModule, servicesModule, taskUseCaseModule, tempPersistenceModule, savedStateHandle, viewModelLifecycle);
      initialize2(actionModule, checklistsModule, loginModule, menuMoreModule, netWorkModule, persistenceModule, presentationFilesModule, recoveryS3Module, repositoryModule, servicesModule, taskUseCaseModule, tempPersistenceModule, savedStateHandle, viewModelLifecycle);
      initialize3(actionModule, checklistsModule, loginModule, menuMoreModule, netWorkModule, persistenceModule, presentationFilesModule, recoveryS3Module, repositoryModule, servicesModule, taskUseCaseModule, tempPersistenceModule, savedStateHandle, viewModelLifecycle);
      initialize4(actionModule, checklistsModule, loginModule, menuMoreModule, netWorkModule, persistenceModule, presentationFilesModule, recoveryS3Module, repositoryModule, servicesModule, taskUseCaseModule, tempPersistenceModule, savedStateHandle, viewModelLifecycle);
      initialize5(actionModule, checklistsModule, loginModule, menuMoreModule, netWorkModule, persistenceModule, presentationFilesModule, recoveryS3Module, repositoryModule, servicesModule, taskUseCaseModule, tempPersistenceModule, savedStateHandle, viewModelLifecycle);
      initialize6(actionModule, checklistsModule, loginModule, menuMoreModule, netWorkModule, persistenceModule, presentationFilesModule, recoveryS3Module, repositoryModule, servicesModule, taskUseCaseModule, tempPersistenceModule, savedStateHandle, viewModelLifecycle);
      initialize7(actionModule, checklistsModule, loginModule, menuMoreModule, netWorkModule, persistenceModule, presentationFilesModule, recoveryS3Module, repositoryModule, servicesModule, taskUseCaseModule, tempPersistenceModule, savedStateHandle, viewModelLifecycle);
    }

    // Static accessors that give other nested classes access to this component's private members.
    static d_2 getProvideChecklistResponseDaoProvider(ViewModelCImpl impl) {
      return impl.provideChecklistResponseDaoProvider;
    }

    /**
     * Lets other nested classes reach the private module instance this component was built with.
     * It does not create a new module.
     */
    static ServicesModule getServicesModule(ViewModelCImpl impl) {
      return impl.servicesModule;
    }

    /**
     * Unlike the field accessors, this one calls a method on the instance each time it is used.
     * Whether that returns a new object on each call depends on retrospectiveBannerUseCase().
     */
    static RetrospectiveBannerUseCase getRetrospectiveBannerUseCase(ViewModelCImpl impl) {
      return impl.retrospectiveBannerUseCase();
    }

    /**
     * Raw d_2, like the other field accessors. The caller's cast must match CreateActionNavigator.
     */
    static d_2 getProvideCreateActionNavigatorProvider(ViewModelCImpl impl) {
      return impl.provideCreateActionNavigatorProvider;
    }

    static TaskUseCaseModule getTaskUseCaseModule(ViewModelCImpl impl) {
      return impl.taskUseCaseModule;
    }

    /**
     * Goes through saveActionFileFromGalleryUseCase() on each call rather than returning a stored
     * field.
     */
    static SaveActionFileUseCase getSaveActionFileFromGalleryUseCase(ViewModelCImpl impl) {
      return impl.saveActionFileFromGalleryUseCase();
    }

    /**
     * Exposes only provideDatabaseHelperProvider. The second DatabaseHelper field,
     * provideDatabaseHelperProvider2, has no accessor here.
     */
    static d_2 getProvideDatabaseHelperProvider(ViewModelCImpl impl) {
      return impl.provideDatabaseHelperProvider;
    }
  }
}
