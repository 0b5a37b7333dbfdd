package br.com.rz2.checklistfacil.application;

import injection.Provider;

import android.location.Geocoder;
import app.analytics.WebChecklistAnalytics;
import app.analytics2.ErrorLogger;
import app.settings.InAppUpdatePreferences;
import app.settings.LocationSyncPreferences;
import br.com.rz2.checklistfacil.data_local.injection.PersistenceModule_ProvideInAppUpdateValidatorFactory;
import br.com.rz2.checklistfacil.data_local.injection.PersistenceModule_ProvideUserPreferencesFactory;
import br.com.rz2.checklistfacil.data_local.source.inappupdate.LocalInAppUpdateDataSourceImpl;
import br.com.rz2.checklistfacil.data_remote.checklists.apiservice.SensorService;
import br.com.rz2.checklistfacil.data_remote.checklists.source.RemoteSensorDataSourceImpl;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule_ProvideApiMobileRetrofitFactory;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule_ProvideFusedLocationProviderClientFactory;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule_ProvideSensorServiceFactory;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule_ProvideSyncPayloadServiceFactory;
import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncFileService;
import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncPayloadService;
import br.com.rz2.checklistfacil.data_remote.source.sync.RemoteSyncSignatureDataSourceImpl;
import br.com.rz2.checklistfacil.data_repository.checklists.data_source.local.LocalSensorDataSource;
import br.com.rz2.checklistfacil.data_repository.checklists.data_source.remote.RemoteSensorDataSource;
import br.com.rz2.checklistfacil.data_repository.checklists.repository.SensorRepositoryImpl;
import br.com.rz2.checklistfacil.data_repository.extras.InAppUpdateValidator;
import br.com.rz2.checklistfacil.data_repository.injection.ServicesModule_ProvideLocationWithAddressServiceFactory;
import br.com.rz2.checklistfacil.common.viewmodels.SyncViewModel;
import br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateDataVM;
import br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateSchedulesVM;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesDispatcherFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemOptionLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemResponseLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemResponseOptionLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemValidationLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.viewModel.ValidationViewModel;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalSensorDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalSignResponseDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalUnitDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.RemoteChecklistDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideFirebaseFirestoreFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideLocalSensorDataSourceFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideRemoteChecklistDataSourceFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideRemoteInAppUpdateDataSourceFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideSignResponseDaoFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideUnitEntityDaoFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideUnitListNavigatorFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.UserPreferencesRepositoryImpl;
import br.com.rz2.checklistfacil.session.config.data.UserConfigRepository;
import br.com.rz2.checklistfacil.session.config.presentation.UserConfigViewModel;
import br.com.rz2.checklistfacil.syncGateway.presentation.SyncPayloadViewModel;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskUseCaseModule_ProvidesFormTaskEventHandlerFactory;
import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskFormUseCase;
import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskListUseCase;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskFormEventHandler;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskListViewModel;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskViewModel;
import br.com.rz2.checklistfacil.viewmodel.UnitViewModel;
import checklist.calmevex.presentation.CalmeVexViewModel;
import webviewmodels.CalmeVexWebViewViewModel;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.firestore.FirebaseFirestore;
import units.list.viewmodel.UnitListViewModel;

import appcontext.ApplicationFactory;
import appcontext.ContextFactory;
import unitsource.UnitDataSource;
import unitrepository.UnitRepository;
import unitnavigation.UnitListNavigator;
import unitconverters.LocationWithAddressConverter;
import unitconverters.PagedUnitsConverter;
import unitconverters.UnitsWithDistanceComplementConverter;
import unitconverters.UnitsWithDistanceConverter;
import syncconverters.ChecklistResponseReadyToSyncByAttemptConverter;
import syncconverters.ChecklistResponseReadyToSyncConverter;
import syncconverters.CheckUpdateAvailabilityOnStoreConverter;
import syncconverters.FetchInAppUpdateVersionsConverter;
import syncconverters.ItemFileResponseReadyToSyncConverter;
import syncconverters.RequestInAppUpdateConverter;
import syncconverters.SignatureReadyToSendBulkConverter;
import syncconverters.SignatureReadyToSyncConverter;
import syncconverters.SyncChecklistConverter;
import syncconverters.SyncFileConverter;
import syncconverters.SyncSignatureBulkConverter;
import syncconverters.SyncSignatureConverter;
import syncconverters.UpdateItemResponseFileConverter;
import syncconverters.UpdateSignResponseAfterBulkSentConverter;
import syncconverters.UpdateSignResponseConverter;
import webconverters.CalmeVexConverter;
import integrity.ValidateIntegrityTokenViewModel;
import dao.EntityDao;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

// Dependency graph class: the provider that builds view models and their dependencies by numeric id,
// plus a table of lazily resolved view model class names.
public final class DaggerMyApplication_HiltComponents_SingletonC {
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private final ViewModelCImpl viewModelCImpl = this;

    private final SingletonCImpl singletonCImpl;

    /**
     * Maps each view model's key to the class name that is looked up at runtime; keeping the names
     * as static strings lets the key table refer to classes without loading them up front.
     */
    private static final class LazyClassKeyProvider {
      static String br_com_rz2_checklistfacil_activity_camerax_presentation_CameraXViewModel = "br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXViewModel";

      /**
       * Some entries hold short names such as this one; the lookup uses these values as they
       * stand, so they must match the class names present at runtime.
       */
      static String br_com_rz2_checklistfacil_jalriRa_presentation_ui_viewModel_JalriRaTabScreenViewModel = "W5.a";

      static String br_com_rz2_checklistfacil_jalriRa_presentation_ui_viewModel_ChecklistInAnalysisScreenViewModel = "W5.c";

      static String br_com_rz2_checklistfacil_jalriRa_presentation_ui_viewModel_ChecklistReprovedScreenViewModel = "W5.e";

      static String br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_ContinuedOnWebViewModel = "t6.a";

      static String br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_CalmeVexViewModel = "t6.c";

      static String br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_CalmeVexWebViewViewModel = "t6.e";

      static String br_com_rz2_checklistfacil_common_security_viewModel_ValidateIntegrityTokenViewModel = "p7.a";

      static String br_com_rz2_checklistfacil_common_viewmodels_BaseViewModel = "br.com.rz2.checklistfacil.common.viewmodels.a";

      static String br_com_rz2_checklistfacil_common_viewmodels_ScheduleViewModel = "br.com.rz2.checklistfacil.common.viewmodels.d";

      static String br_com_rz2_checklistfacil_common_viewmodels_SyncViewModel = "br.com.rz2.checklistfacil.common.viewmodels.f";

      static String br_com_rz2_checklistfacil_features_actions_presentation_ActionsListViewModel = "br.com.rz2.checklistfacil.features.actions.presentation.ActionsListViewModel";

      static String br_com_rz2_checklistfacil_features_actions_presentation_CreateActionViewModel = "br.com.rz2.checklistfacil.features.actions.presentation.CreateActionViewModel";

      static String br_com_rz2_checklistfacil_features_actions_presentation_EditActionViewModel = "br.com.rz2.checklistfacil.features.actions.presentation.EditActionViewModel";

      static String br_com_rz2_checklistfacil_kotlin_analyticsbi_viewmodels_AnalyticsBiVM = "br.com.rz2.checklistfacil.kotlin.analyticsbi.viewmodels.AnalyticsBiVM";

      static String br_com_rz2_checklistfacil_kotlin_checklistdetails_viewmodels_ChecklistDetailsVM = "br.com.rz2.checklistfacil.kotlin.checklistdetails.viewmodels.ChecklistDetailsVM";

      static String br_com_rz2_checklistfacil_kotlin_forgotpassword_viewmodels_ForgotPasswordVM = "br.com.rz2.checklistfacil.kotlin.forgotpassword.viewmodels.ForgotPasswordVM";

      static String br_com_rz2_checklistfacil_kotlin_login_viewmodels_LoginVM = "br.com.rz2.checklistfacil.kotlin.login.viewmodels.LoginVM";

      static String br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateDataVM = "br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateDataVM";

      static String br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateSchedulesVM = "br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateSchedulesVM";
    }

    /**
     * One provider class serves every binding of the view model graph; the id alone chooses what
     * get() builds, and that id must keep matching the case that builds its type.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id's hundreds digit picks the bucket method, so ids 100 to 199 go to get1 and 0 to
        // 99 to get0; an id of 250 falls to the default and throws.
        switch (id / 100) {
          case 0: {
            return get0();
          }
          case 1: {
            return get1();
          }
          default: {
            // Any id outside the known buckets is a wiring error in the graph, so it fails loudly
            // with the id in the message instead of returning null.
            throw new AssertionError(id);
          }
        }
      }

      @SuppressWarnings("unchecked")
      private T get1() {
        // Each case builds one binding; the switch is on the full id, so a new binding in this
        // bucket needs a case number from 100 to 199 that no other case uses.
        switch (id) {
          case 100: // br.com.rz2.checklistfacil.data_repository.checklists.repository.SensorRepositoryImpl
          // The sensor repository takes the remote source first and the local source second;
          // swapping the two providers would not type check, because each argument is cast to its
          // interface.
          return (T) new SensorRepositoryImpl((RemoteSensorDataSource) ViewModelCImpl.remoteSensorDataSourceProvider(viewModelCImpl).get(), (LocalSensorDataSource) ViewModelCImpl.localSensorDataSourceProvider(viewModelCImpl).get());

          case 101: // br.com.rz2.checklistfacil.data_remote.checklists.source.RemoteSensorDataSourceImpl
          return (T) new RemoteSensorDataSourceImpl((SensorService) ViewModelCImpl.sensorServiceProvider(viewModelCImpl).get(), ViewModelCImpl.sessionRepository(viewModelCImpl), (ErrorLogger) ViewModelCImpl.errorLoggerProvider(viewModelCImpl).get());

          case 102: // br.com.rz2.checklistfacil.data_remote.checklists.apiservice.SensorService
          // The sensor service is built on the mobile API Retrofit instance (id 103), not on the
          // base Retrofit instance used by the sync payload service (id 119).
          return (T) NetWorkModule_ProvideSensorServiceFactory.provideSensorService(ViewModelCImpl.netWorkModule(viewModelCImpl), (Retrofit) ViewModelCImpl.apiMobileRetrofitProvider(viewModelCImpl).get());

          case 103: // Retrofit
          // The mobile API Retrofit instance wraps the shared OkHttpClient, so any interceptors
          // set on that client apply to sensor calls too.
          return (T) NetWorkModule_ProvideApiMobileRetrofitFactory.provideApiMobileRetrofit(ViewModelCImpl.netWorkModule(viewModelCImpl), (OkHttpClient) ViewModelCImpl.okHttpClientProvider(viewModelCImpl).get());

          case 104: // br.com.rz2.checklistfacil.repository.temp_injection.LocalSensorDataSourceImpl
          return (T) new LocalSensorDataSourceImpl((EntityDao) ViewModelCImpl.sensorDaoProvider(viewModelCImpl).get(), (EntityDao) ViewModelCImpl.checklistDaoProvider(viewModelCImpl).get());

          case 105:
          // Local sensor data source provider built from the database helper; case 104 builds the
          // implementation class directly from two DAOs instead.
          return (T) TempPersistenceModule_ProvideLocalSensorDataSourceFactory.provideLocalSensorDataSource(ViewModelCImpl.tempPersistenceModule(viewModelCImpl), (DatabaseHelper) ViewModelCImpl.databaseHelperProvider(viewModelCImpl).get());

          case 106: // CalmeVexViewModel
          // A new converter is made on each call; only the analytics service and use case come
          // from shared providers.
          return (T) new CalmeVexViewModel((WebChecklistAnalytics) ViewModelCImpl.analyticsFirebaseServiceProvider(viewModelCImpl).get(), ViewModelCImpl.calmeVexChecklistsUseCase(viewModelCImpl), new CalmeVexConverter());

          case 107: // CalmeVexWebViewViewModel
          return (T) new CalmeVexWebViewViewModel(ViewModelCImpl.sessionRepository(viewModelCImpl));

          case 108: // br.com.rz2.checklistfacil.syncGateway.presentation.SyncPayloadViewModel
          // The sync payload repository comes from the singleton component, so every
          // SyncPayloadViewModel built here shares it.
          return (T) new SyncPayloadViewModel(singletonCImpl.syncPayloadRepository());

          case 109: // br.com.rz2.checklistfacil.common.viewmodels.SyncViewModel
          // The argument order must match the SyncViewModel constructor exactly: most use cases
          // are paired with a fresh converter right after them, while the dump, clear-attempt and
          // clean-in-sync use cases have no converter. The location preferences come last, from
          // the user preferences repository provider (id 120).
          return (T) new SyncViewModel(ViewModelCImpl.itemFileResponseReadyToSyncUseCase(viewModelCImpl), new ItemFileResponseReadyToSyncConverter(), ViewModelCImpl.syncFileUseCase(viewModelCImpl), new SyncFileConverter(), ViewModelCImpl.updateItemResponseFileUseCase(viewModelCImpl), new UpdateItemResponseFileConverter(), ViewModelCImpl.checklistResponseReadyToSyncUseCase(viewModelCImpl), new ChecklistResponseReadyToSyncConverter(), ViewModelCImpl.checklistResponseReadyToSyncByAttemptUseCase(viewModelCImpl), new ChecklistResponseReadyToSyncByAttemptConverter(), ViewModelCImpl.syncChecklistUseCase(viewModelCImpl), new SyncChecklistConverter(), ViewModelCImpl.syncChecklistWithDumpUseCase(viewModelCImpl), ViewModelCImpl.checkUpdateAvailabilityOnStoreUseCase(viewModelCImpl), new CheckUpdateAvailabilityOnStoreConverter(), ViewModelCImpl.fetchInAppUpdateVersionsUseCase(viewModelCImpl), new FetchInAppUpdateVersionsConverter(), ViewModelCImpl.requestInAppUpdateUseCase(viewModelCImpl), new RequestInAppUpdateConverter(), ViewModelCImpl.signatureReadyToSyncUseCase(viewModelCImpl), new SignatureReadyToSyncConverter(), ViewModelCImpl.syncSignatureUseCase(viewModelCImpl), new SyncSignatureConverter(), ViewModelCImpl.updateSignResponseUseCase(viewModelCImpl), new UpdateSignResponseConverter(), ViewModelCImpl.signatureReadyToSendBulkUseCase(viewModelCImpl), new SignatureReadyToSendBulkConverter(), ViewModelCImpl.syncSignatureBulkUseCase(viewModelCImpl), new SyncSignatureBulkConverter(), ViewModelCImpl.updateSignResponseAfterBulkSentUseCase(viewModelCImpl), new UpdateSignResponseAfterBulkSentConverter(), ViewModelCImpl.clearChecklistSyncAttemptUseCase(viewModelCImpl), ViewModelCImpl.cleanInSyncUseCase(viewModelCImpl), (LocationSyncPreferences) ViewModelCImpl.userPreferencesRepositoryProvider(viewModelCImpl).get());

          case 110: // remote checklist data source
          // The remote checklist implementation is created new on each call and handed to the
          // module, which returns the bound data source.
          return (T) TempPersistenceModule_ProvideRemoteChecklistDataSourceFactory.provideRemoteChecklistDataSource(ViewModelCImpl.tempPersistenceModule(viewModelCImpl), new RemoteChecklistDataSourceImpl());

          case 111: // remote in-app update data source
          // The remote in-app update source needs the application context, Firestore (id 112) and
          // the validator (id 113), so those bindings are resolved before it.
          return (T) TempPersistenceModule_ProvideRemoteInAppUpdateDataSourceFactory.provideRemoteInAppUpdateDataSource(ViewModelCImpl.tempPersistenceModule(viewModelCImpl), ContextFactory.create(SingletonCImpl.applicationContextModule(singletonCImpl)), (FirebaseFirestore) ViewModelCImpl.firebaseFirestoreProvider(viewModelCImpl).get(), (InAppUpdateValidator) ViewModelCImpl.inAppUpdateValidatorProvider(viewModelCImpl).get());

          case 112: // com.google.firebase.firestore.FirebaseFirestore
          return (T) TempPersistenceModule_ProvideFirebaseFirestoreFactory.provideFirebaseFirestore(ViewModelCImpl.tempPersistenceModule(viewModelCImpl));

          case 113: // InAppUpdateValidator
          // The validator depends on the preferences from id 114; cases 111 and 115 both reach it
          // through the same validator provider.
          return (T) PersistenceModule_ProvideInAppUpdateValidatorFactory.provideInAppUpdateValidator(ViewModelCImpl.persistenceModule(viewModelCImpl), ContextFactory.create(SingletonCImpl.applicationContextModule(singletonCImpl)), (InAppUpdatePreferences) ViewModelCImpl.userPreferencesProvider(viewModelCImpl).get());

          case 114: // InAppUpdatePreferences
          // The InAppUpdatePreferences binding is produced by the user preferences factory from
          // the application context alone.
          return (T) PersistenceModule_ProvideUserPreferencesFactory.provideUserPreferences(ViewModelCImpl.persistenceModule(viewModelCImpl), ContextFactory.create(SingletonCImpl.applicationContextModule(singletonCImpl)));

          case 115: // br.com.rz2.checklistfacil.data_local.source.inappupdate.LocalInAppUpdateDataSourceImpl
          // The local in-app update source shares the validator provider with case 111.
          return (T) new LocalInAppUpdateDataSourceImpl((InAppUpdateValidator) ViewModelCImpl.inAppUpdateValidatorProvider(viewModelCImpl).get());

          case 116: // br.com.rz2.checklistfacil.repository.temp_injection.LocalSignResponseDataSourceImpl
          return (T) new LocalSignResponseDataSourceImpl((EntityDao) ViewModelCImpl.signResponseDaoProvider(viewModelCImpl).get());

          case 117: // sign response DAO
          // The sign response DAO comes from the shared database helper, like the sensor DAO and
          // the unit DAO in case 127.
          return (T) TempPersistenceModule_ProvideSignResponseDaoFactory.provideSignResponseDao(ViewModelCImpl.tempPersistenceModule(viewModelCImpl), (DatabaseHelper) ViewModelCImpl.databaseHelperProvider(viewModelCImpl).get());

          case 118: // br.com.rz2.checklistfacil.data_remote.source.sync.RemoteSyncSignatureDataSourceImpl
          // The signature remote source uses both the payload and file sync services plus the
          // session and error logger; the session repository is built fresh per call, not taken
          // from a provider.
          return (T) new RemoteSyncSignatureDataSourceImpl((SyncPayloadService) ViewModelCImpl.syncPayloadServiceProvider(viewModelCImpl).get(), (SyncFileService) ViewModelCImpl.syncFileServiceProvider(viewModelCImpl).get(), ViewModelCImpl.sessionRepository(viewModelCImpl), (ErrorLogger) ViewModelCImpl.errorLoggerProvider(viewModelCImpl).get());

          case 119: // br.com.rz2.checklistfacil.data_remote.networking.sync.SyncPayloadService
          // The sync payload service uses the base Retrofit instance, unlike the sensor service in
          // case 102.
          return (T) NetWorkModule_ProvideSyncPayloadServiceFactory.provideSyncPayloadService(ViewModelCImpl.netWorkModule(viewModelCImpl), (Retrofit) ViewModelCImpl.baseRetrofitProvider(viewModelCImpl).get());

          case 120: // br.com.rz2.checklistfacil.repository.temp_injection.UserPreferencesRepositoryImpl
          // Built from the Application itself rather than a Context; this one instance serves as
          // the LocationSyncPreferences in cases 109 and 129.
          return (T) new UserPreferencesRepositoryImpl(ApplicationFactory.create(SingletonCImpl.applicationContextModule(singletonCImpl)));

          case 121: // br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskListViewModel
          return (T) new TaskListViewModel((TaskListUseCase) SingletonCImpl.taskListUseCaseProvider(singletonCImpl).get());

          case 122: // br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskViewModel
          // The task list use case is a singleton-scoped provider, so this view model and
          // TaskListViewModel (case 121) receive the same instance.
          return (T) new TaskViewModel((TaskFormEventHandler) ViewModelCImpl.formTaskEventHandlerProvider(viewModelCImpl).get(), (TaskListUseCase) SingletonCImpl.taskListUseCaseProvider(singletonCImpl).get());

          case 123: // br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskFormEventHandler
          // The form event handler wraps the singleton task form use case.
          return (T) TaskUseCaseModule_ProvidesFormTaskEventHandlerFactory.providesFormTaskEventHandler(ViewModelCImpl.taskUseCaseModule(viewModelCImpl), (TaskFormUseCase) SingletonCImpl.taskFormUseCaseProvider(singletonCImpl).get());

          case 124: // UnitListViewModel
          // Use cases and converters alternate here as well; the access value and the navigator
          // are the only arguments without a converter next to them.
          return (T) new UnitListViewModel(ViewModelCImpl.pagedUnitsUseCase(viewModelCImpl), new PagedUnitsConverter(), ViewModelCImpl.getAccess(viewModelCImpl), ViewModelCImpl.unitsWithDistanceUseCase(viewModelCImpl), new UnitsWithDistanceConverter(), (UnitListNavigator) ViewModelCImpl.unitListNavigatorProvider(viewModelCImpl).get(), ViewModelCImpl.locationWithAddressUseCase(viewModelCImpl), new LocationWithAddressConverter(), ViewModelCImpl.unitsWithDistanceComplementUseCase(viewModelCImpl), new UnitsWithDistanceComplementConverter());

          case 125: // UnitRepository
          // The unit repository reads only from the local unit data source (id 126).
          return (T) new UnitRepository((UnitDataSource) ViewModelCImpl.localUnitDataSourceProvider(viewModelCImpl).get());

          case 126: // br.com.rz2.checklistfacil.repository.temp_injection.LocalUnitDataSourceImpl
          return (T) new LocalUnitDataSourceImpl((EntityDao) ViewModelCImpl.unitEntityDaoProvider(viewModelCImpl).get());

          case 127: // unit entity DAO
          return (T) TempPersistenceModule_ProvideUnitEntityDaoFactory.provideUnitEntityDao(ViewModelCImpl.tempPersistenceModule(viewModelCImpl), (DatabaseHelper) ViewModelCImpl.databaseHelperProvider(viewModelCImpl).get());

          case 128: // UnitListNavigator
          return (T) TempPersistenceModule_ProvideUnitListNavigatorFactory.provideUnitListNavigator(ViewModelCImpl.tempPersistenceModule(viewModelCImpl));

          case 129: // location with address service
          // The address service needs the context, the fused location client (id 130), a Geocoder,
          // and the location sync preferences shared with SyncViewModel.
          return (T) ServicesModule_ProvideLocationWithAddressServiceFactory.provideLocationWithAddressService(ViewModelCImpl.servicesModule(viewModelCImpl), ContextFactory.create(SingletonCImpl.applicationContextModule(singletonCImpl)), (FusedLocationProviderClient) ViewModelCImpl.fusedLocationProviderClientProvider(viewModelCImpl).get(), (Geocoder) ViewModelCImpl.geocoderProvider(viewModelCImpl).get(), (LocationSyncPreferences) ViewModelCImpl.userPreferencesRepositoryProvider(viewModelCImpl).get());

          case 130: // com.google.android.gms.location.FusedLocationProviderClient
          return (T) NetWorkModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(ViewModelCImpl.netWorkModule(viewModelCImpl), ContextFactory.create(SingletonCImpl.applicationContextModule(singletonCImpl)));

          case 131: // br.com.rz2.checklistfacil.viewmodel.UnitViewModel
          // Cases 131 to 133 have no constructor dependencies and are built new on each call.
          return (T) new UnitViewModel();

          case 132: // br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateDataVM
          return (T) new UpdateDataVM();

          case 133: // br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateSchedulesVM
          return (T) new UpdateSchedulesVM();

          case 134: // br.com.rz2.checklistfacil.session.config.presentation.UserConfigViewModel
          return (T) new UserConfigViewModel((UserConfigRepository) SingletonCImpl.userConfigRepositoryProvider(singletonCImpl).get());

          case 135: // ValidateIntegrityTokenViewModel
          // The token generator use case comes from the singleton component, while the validation
          // use case is built by this view model component.
          return (T) new ValidateIntegrityTokenViewModel(SingletonCImpl.integrityTokenGeneratorUseCase(singletonCImpl), ViewModelCImpl.validateIntegrityTokenUseCase(viewModelCImpl));

          case 136: // br.com.rz2.checklistfacil.kotlin.validation.viewModel.ValidationViewModel
          // Every local repository and the dispatcher come from the same validation module
          // instance held by the singleton component; the argument order must match the
          // ValidationViewModel constructor.
          return (T) new ValidationViewModel(SingletonCImpl.validateItemUseCase(singletonCImpl), SingletonCImpl.updateValidItemUseCase(singletonCImpl), singletonCImpl.validationFactory(), ValidationModule_ProvidesItemLocalRepositoryFactory.providesItemLocalRepository(SingletonCImpl.validationModule(singletonCImpl)), ValidationModule_ProvidesItemValidationLocalRepositoryFactory.providesItemValidationLocalRepository(SingletonCImpl.validationModule(singletonCImpl)), ValidationModule_ProvidesItemResponseLocalRepositoryFactory.providesItemResponseLocalRepository(SingletonCImpl.validationModule(singletonCImpl)), ValidationModule_ProvidesItemOptionLocalRepositoryFactory.providesItemOptionLocalRepository(SingletonCImpl.validationModule(singletonCImpl)), ValidationModule_ProvidesItemResponseOptionLocalRepositoryFactory.providesItemResponseOptionLocalRepository(SingletonCImpl.validationModule(singletonCImpl)), ValidationModule_ProvidesDispatcherFactory.providesDispatcher(SingletonCImpl.validationModule(singletonCImpl)));

          // An id in the 100s with no case here is a wiring error as well and throws with its id.
          default: {
            throw new AssertionError(id);
          }
        }
      }
    }
  }
}
