package br.com.rz2.checklistfacil.application;

import Dh.d_2;

import androidx.lifecycle.SavedStateHandle;
import di2.AppModule;
import br.com.rz2.checklistfacil.common.viewmodels.ScheduleViewModel;
import br.com.rz2.checklistfacil.data_local.injection.PersistenceModule;
import br.com.rz2.checklistfacil.data_local.source.inappupdate.LocalInAppUpdateDataSourceImpl;
import br.com.rz2.checklistfacil.data_remote.checklists.apiservice.SensorService;
import br.com.rz2.checklistfacil.data_remote.checklists.source.RemoteSensorDataSourceImpl;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule;
import br.com.rz2.checklistfacil.data_remote.networking.firebase.FirebaseInstanceService;
import br.com.rz2.checklistfacil.data_repository.checklists.data_source.local.LocalSensorDataSource;
import br.com.rz2.checklistfacil.data_repository.checklists.data_source.remote.RemoteSensorDataSource;
import br.com.rz2.checklistfacil.data_repository.checklists.repository.SensorRepositoryImpl;
import br.com.rz2.checklistfacil.data_repository.data_source.local.jalsatec.LocalSignResponseDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.inappupdate.LocalInAppUpdateDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteChecklistDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncSignatureDataSource;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule;
import br.com.rz2.checklistfacil.data_repository.injection.ServicesModule;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ItemAnswerWithSensorsResponse;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule;
import br.com.rz2.checklistfacil.kotlin.login.viewmodels.LoginVM;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalSensorDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalSignResponseDataSourceImpl;
import br.com.rz2.checklistfacil.syncGateway.presentation.SyncPayloadViewModel;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskUseCaseModule;
import br.com.rz2.checklistfacil.tasks.domain.usecase.SaveTaskFileUseCase;
import br.com.rz2.checklistfacil.viewmodel.NewFileManagerViewModel;
import br.com.rz2.checklistfacil.viewmodel.RoutesViewModel;
import app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel;
import camera.OldPictureCameraComposeViewModel;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId;
import intercom.LogIntercomService;
import items.viewmodel.ItemsViewModel;
import items.viewmodel.SensorViewModel;
import login.LoginViewModel;
import app.login.MfaValidationViewModel;
import app.login.remote.LoginApi;
import app.login.remote.MfaApi;
import loginlocal.LoginLocalDataSource;
import loginmodule.LoginModule;
import loginremote.LoginRemoteDataSource;
import loginrepository.LoginRepository;
import menumodule.MenuModule;
import app.moreMenu.MoreMenuViewModel;
import packageinfo.AppPackageInfo;
import presentation.files.viewmodels.NewPictureDetailsViewModel;
import pictures.NewPictureEditViewModel;
import preferences.UserPreferencesRepository;
import presentationfiles.PresentationFilesRemoteDataSource;
import recognition.RecognizeImageRepository;
import recognitionmodule.ImageRecognitionModule;
import recoveryfiles.RecoveryFileRepository;
import recoverymodule.RecoveryFileModule;
import recoveryremote.RecoveryFileRemoteDataSource;
import recoveryrepository.RecoveryFileRemoteRepository;
import recovery.RecoveryFileUseCase;
import recoveryviewmodel.RecoveryFilesToS3ViewModel;
import responsible.ResponsibleApi;
import sensors.SensorRepository;
import checklist.calmevex.presentation.CalmeVexViewModel;
import calmevex.CalmeVexWebViewViewModel;
import unitlist.UnitRepository;
import units.LocalUnitDataSource;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dependency graph for the application, with a nested component per view model. Bindings are
 * reached through providers held in fields and created in the initialize methods.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
  /**
   * Holds the providers that are resolved for one view model scope. Each instance creates its own
   * providers, so anything built here belongs to this scope and not to the singleton or
   * activity-retained parents.
   */
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    /**
     * Handed to every SwitchingProvider so that a binding built for this scope can reach the other
     * providers of this same instance.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Every field from here down is assigned only in the initialize methods. Each is still null
     * until the method that assigns it has run.
     */
    private d_2<LocalInAppUpdateDataSource> bindLocalInAppUpdateDataSourceProvider;

    private d_2<LocalSensorDataSource> bindLocalSensorDataSourceProvider;

    private d_2<LocalSignResponseDataSource> bindLocalSignResponseDataSourceProvider;

    private d_2<LocalUnitDataSource> bindLocalUnitDataSourceProvider;

    private d_2<RemoteSensorDataSource> bindRemoteSensorDataSourceProvider;

    private d_2<RemoteSyncSignatureDataSource> bindRemoteSyncSignatureDataSourceProvider;

    private d_2<SensorRepository> bindSensorRepositoryProvider;

    private d_2<UnitRepository> bindUnitRepositoryProvider;

    private d_2<UserPreferencesRepository> bindUserPreferencesRepositoryProvider;

    private d_2<ImageRecognitionCameraComposeViewModel> imageRecognitionCameraComposeViewModelProvider;

    private d_2<ItemsViewModel> itemsViewModelProvider;

    private d_2<LocalInAppUpdateDataSourceImpl> localInAppUpdateDataSourceImplProvider;

    private d_2<LocalSensorDataSourceImpl> localSensorDataSourceImplProvider;

    private d_2<LocalSignResponseDataSourceImpl> localSignResponseDataSourceImplProvider;

    private d_2<LoginVM> loginVMProvider;

    private d_2<LoginViewModel> loginViewModelProvider;

    private d_2<MfaValidationViewModel> mfaValidationViewModelProvider;

    private d_2<MoreMenuViewModel> moreMenuViewModelProvider;

    private d_2<NewFileManagerViewModel> newFileManagerViewModelProvider;

    private d_2<NewPictureDetailsViewModel> newPictureDetailsViewModelProvider;

    private d_2<NewPictureEditViewModel> newPictureEditViewModelProvider;

    private d_2<OldPictureCameraComposeViewModel> oldPictureCameraComposeViewModelProvider;

    private d_2<Retrofit> provideApiMobileRetrofitProvider;

    private d_2<Retrofit> provideBaseRetrofitProvider;

    /**
     * The type arguments of this field and of provideLocalSensorDataSourceProvider must match what
     * the providers with ids 84 and 105 return.
     */
    private d_2<qg.e_2<Checklist, Integer>> provideChecklistDaoProvider2;

    private d_2<DatabaseHelper> provideDatabaseHelperProvider2;

    private d_2<FirebaseFirestore> provideFirebaseFirestoreProvider;

    private d_2<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

    private d_2<FirebaseInstanceService> provideFirebaseInstanceServiceProvider;

    private d_2<qg.e_2<ItemAnswerWithSensorsResponse, Integer>> provideLocalSensorDataSourceProvider;

    private d_2<LogIntercomService> provideLogIntercomServiceProvider;

    private d_2<LoginApi> provideLoginApiProvider;

    private d_2<OkHttpClient> provideLoginOkHttpClientProvider;

    private d_2<LoginRemoteDataSource> provideLoginRemoteDataSourceProvider;

    private d_2<Retrofit> provideLoginRetrofitProvider;

    private d_2<MfaApi> provideMfaApiProvider;

    private d_2<AppPackageInfo> providePackageInfoProvider;

    private d_2<RecoveryFileRemoteDataSource> provideRecoveryFileRemoteDataSourceProvider;

    private d_2<RecoveryFileRemoteRepository> provideRecoveryFileRemoteRepositoryProvider;

    private d_2<RecoveryFileRepository> provideRecoveryFileRepositoryProvider;

    private d_2<RecoveryFileUseCase> provideRecoveryFileUseCaseProvider;

    private d_2<RemoteChecklistDataSource> provideRemoteChecklistDataSourceProvider;

    private d_2<ResponsibleApi> provideResponsibleApiProvider3;

    private d_2<SensorService> provideSensorServiceProvider;

    private d_2<LoginLocalDataSource> providesLoginLocalDataSourceProvider;

    private d_2<LoginRepository> providesLoginRepositoryProvider;

    private d_2<PresentationFilesRemoteDataSource> providesPresentationFilesRemoteDataSourceImplProvider;

    private d_2<RecognizeImageRepository> providesRecognizeImageRepositoryProvider;

    private d_2<SaveTaskFileUseCase> providesSaveFileUseCaseProvider;

    private d_2<RecoveryFilesToS3ViewModel> recoveryFilesToS3ViewModelProvider;

    private d_2<RemoteSensorDataSourceImpl> remoteSensorDataSourceImplProvider;

    private d_2<RoutesViewModel> routesViewModelProvider;

    private d_2<ScheduleViewModel> scheduleViewModelProvider;

    private d_2<SensorRepositoryImpl> sensorRepositoryImplProvider;

    private d_2<SensorViewModel> sensorViewModelProvider;

    private d_2<CalmeVexViewModel> calmeVexViewModelProvider;

    private d_2<CalmeVexWebViewViewModel> calmeVexWebViewViewModelProvider;

    private d_2<SyncPayloadViewModel> syncPayloadViewModelProvider;

    // Each SwitchingProvider id selects the binding that provider builds.
    private void initialize4(ActionModule actionModule, AppModule appModule, LoginModule loginModule,
        MenuModule menuModule, NetWorkModule netWorkModule, PersistenceModule persistenceModule,
        ImageRecognitionModule imageRecognitionModule, RecoveryFileModule recoveryFileModule,
        RepositoryModule repositoryModule, ServicesModule servicesModule, TaskUseCaseModule taskUseCaseModule,
        br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule tempPersistenceModule,
        SavedStateHandle savedStateHandle, uh.c_2 viewModelLifecycle) {
      // Each id passed to SwitchingProvider must be unique within this class and must match the
      // binding its field declares. Reusing or swapping an id silently hands out the wrong type
      // behind an unchecked generic. The ids do not follow the order of assignment: 65, 64 and 63
      // come in descending order here, and the view model ids are interleaved with their
      // dependencies.
      this.provideResponsibleApiProvider3 = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65));
      this.providesPresentationFilesRemoteDataSourceImplProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64));
      this.providesRecognizeImageRepositoryProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63));
      // View model providers like this one are never passed through Dh.a_2.c.
      this.imageRecognitionCameraComposeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.itemsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
      this.provideFirebaseInstanceIdProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 71));
      this.provideFirebaseInstanceServiceProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70));
      this.loginVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69);
      // The login chain is assigned from the HTTP client (77) through the Retrofit instance (76)
      // and the API (75) up to the view model (72). It keeps its own OkHttpClient and Retrofit
      // providers, apart from provideBaseRetrofitProvider and provideApiMobileRetrofitProvider.
      this.provideLoginOkHttpClientProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 77));
      this.provideLoginRetrofitProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 76));
      this.provideLoginApiProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 75));
      this.provideMfaApiProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 78));
      this.provideLoginRemoteDataSourceProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 74));
      this.providesLoginLocalDataSourceProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 79));
      this.providesLoginRepositoryProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 73));
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 72);
      this.providePackageInfoProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 81));
      this.provideLogIntercomServiceProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 82));
      this.mfaValidationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 80);
      // This provider is stored under the suffix 2, and its Checklist DAO is stored as
      // provideChecklistDaoProvider2. Both are distinct fields of this scope, so check the suffix
      // before wiring a dependency to them.
      this.provideDatabaseHelperProvider2 = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 85));
      this.provideChecklistDaoProvider2 = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 84));
      this.moreMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 83);
      this.providesSaveFileUseCaseProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 87));
      this.newFileManagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 86);
      this.newPictureDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 88);
    }

    /**
     * Continues the assignments of initialize4 with ids 89 to 112. Splitting the work across
     * several methods only spreads out the assignments; every provider is still created once per
     * ViewModelCImpl.
     */
    private void initialize5(ActionModule actionModule, AppModule appModule, LoginModule loginModule,
        MenuModule menuModule, NetWorkModule netWorkModule, PersistenceModule persistenceModule,
        ImageRecognitionModule imageRecognitionModule, RecoveryFileModule recoveryFileModule,
        RepositoryModule repositoryModule, ServicesModule servicesModule, TaskUseCaseModule taskUseCaseModule,
        br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule tempPersistenceModule,
        SavedStateHandle savedStateHandle, uh.c_2 viewModelLifecycle) {
      this.newPictureEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 89);
      this.oldPictureCameraComposeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 90);
      this.provideRecoveryFileRepositoryProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 93));
      // Base Retrofit (96) serves the recovery-file remote chain (95, 94). The use case (92) and
      // view model (91) are assigned after it.
      this.provideBaseRetrofitProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 96));
      this.provideRecoveryFileRemoteDataSourceProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 95));
      this.provideRecoveryFileRemoteRepositoryProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 94));
      this.provideRecoveryFileUseCaseProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 92));
      this.recoveryFilesToS3ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 91);
      this.routesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 97);
      this.scheduleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 98);
      // Sensor chain: Retrofit (103), service (102), remote data source (101), local DAO (105),
      // local data source (104), repository (100), view model (99).
      this.provideApiMobileRetrofitProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 103));
      this.provideSensorServiceProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 102));
      // The inner assignment keeps the unwrapped SwitchingProvider in
      // remoteSensorDataSourceImplProvider. The outer field gets the result of Dh.a_2.c for that
      // same provider. The two fields therefore hold different objects, and code that needs the
      // interface binding should use bindRemoteSensorDataSourceProvider.
      this.bindRemoteSensorDataSourceProvider = Dh.a_2.c(remoteSensorDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 101));
      this.provideLocalSensorDataSourceProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 105));
      // Same split as the remote sensor data source: the unwrapped id 104 provider goes in the
      // impl field, and the result of Dh.a_2.c goes in the bind field.
      this.bindLocalSensorDataSourceProvider = Dh.a_2.c(localSensorDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 104));
      // The repository impl provider field receives the unwrapped id 100 provider. Its bound
      // interface is reached only through bindSensorRepositoryProvider.
      this.bindSensorRepositoryProvider = Dh.a_2.c(sensorRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 100));
      this.sensorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 99);
      this.calmeVexViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 106);
      this.calmeVexWebViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 107);
      this.syncPayloadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 108);
      this.provideRemoteChecklistDataSourceProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 110));
      this.provideFirebaseFirestoreProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 112));
    }

    /**
     * Assigns ids 109 to 130. It also writes fields such as provideUserPreferencesProvider,
     * syncViewModelProvider and the location providers, which are declared elsewhere in this
     * class.
     */
    private void initialize6(ActionModule actionModule, AppModule appModule, LoginModule loginModule,
        MenuModule menuModule, NetWorkModule netWorkModule, PersistenceModule persistenceModule,
        ImageRecognitionModule imageRecognitionModule, RecoveryFileModule recoveryFileModule,
        RepositoryModule repositoryModule, ServicesModule servicesModule, TaskUseCaseModule taskUseCaseModule,
        br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule tempPersistenceModule,
        SavedStateHandle savedStateHandle, uh.c_2 viewModelLifecycle) {
      // In-app update chain: user preferences (114), validator (113), remote data source (111),
      // local data source (115).
      this.provideUserPreferencesProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 114));
      this.provideInAppUpdateValidatorProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 113));
      this.provideRemoteInAppUpdateDataSourceProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 111));
      // Like the sensor bindings, this statement fills both the impl field and the bind field. The
      // impl field keeps the unwrapped id 115 provider.
      this.bindLocalInAppUpdateDataSourceProvider = Dh.a_2.c(localInAppUpdateDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 115));
      this.provideSignResponseDaoProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 117));
      this.bindLocalSignResponseDataSourceProvider = Dh.a_2.c(localSignResponseDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 116));
      this.provideSyncPayloadServiceProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 119));
      this.bindRemoteSyncSignatureDataSourceProvider = Dh.a_2.c(remoteSyncSignatureDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 118));
      this.bindUserPreferencesRepositoryProvider = Dh.a_2.c(userPreferencesRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 120));
      // Id 109 falls between 108 and 110, which are assigned in initialize5. The assignment order
      // here does not follow id order.
      this.syncViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 109);
      this.taskListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 121);
      this.providesFormTaskEventHandlerProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 123));
      this.taskViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 122);
      this.provideUnitEntityDaoProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 127));
      // The unit chain runs from DAO (127) to local data source (126), repository (125) and
      // navigator (128). Each bind field pairs with an impl field that holds the unwrapped
      // provider.
      this.bindLocalUnitDataSourceProvider = Dh.a_2.c(localUnitDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 126));
      this.bindUnitRepositoryProvider = Dh.a_2.c(unitRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 125));
      this.provideUnitListNavigatorProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 128));
      // The location client (130) is assigned before the location-with-address service (129).
      this.provideFusedLocationProviderClientProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 130));
      this.provideLocationWithAddressServiceProvider = Dh.a_2.c(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 129));
    }
  }
}
