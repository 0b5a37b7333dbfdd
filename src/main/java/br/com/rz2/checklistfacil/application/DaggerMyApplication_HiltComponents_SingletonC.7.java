package br.com.rz2.checklistfacil.application;

import androidx.lifecycle.SavedStateHandle;

import br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXViewModel;
import br.com.rz2.checklistfacil.data.remote.actions.ResponsibleApi;
import br.com.rz2.checklistfacil.data_local.injection.PersistenceModule;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule;
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.inappupdate.LocalInAppUpdateDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.inappupdate.RemoteInAppUpdateDataSource;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesFileRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesInAppUpdateRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.ServicesModule;
import br.com.rz2.checklistfacil.entity.ActionEntity;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule;
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ActionEntityToModelMapper;
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleDtoToModelMapper;
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleEntityToModelMapper;
import br.com.rz2.checklistfacil.features.actions.domain.repository.ActionsRepository;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetActionByIdUseCase;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetFenvoVioCountUseCase;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetActionsByItemIdAndChecklistResponseIdUseCase;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetOnlyUsersResponsiblesUseCase;
import br.com.rz2.checklistfacil.features.actions.presentation.ActionsListViewModel;
import br.com.rz2.checklistfacil.kotlin.analyticsbi.viewmodels.AnalyticsBiVM;
import br.com.rz2.checklistfacil.kotlin.checklistdetails.viewmodels.ChecklistDetailsVM;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalActionDataSourceImpl;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskUseCaseModule;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.j256.ormlite.dao.Dao;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import menumore.MenuMoreModule_GetCompanyDataLocalRepositoryFactory;
import menumore.MenuMoreModule_GetCompanyDataRemoteRepositoryFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dependency container for the view-model scope. One instance backs a single view model's
 * dependencies, so every binding cached here lives exactly as long as that view model.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
  /**
   * Holds one provider per binding. Those wrapped in DoubleCheck are created once per instance of
   * this class. Those left unwrapped hand out a new object on every get().
   */
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private Provider<ActionsListViewModel> actionsListViewModelProvider;
    private Provider<product.addproduct.viewmodel.AddProductViewModel> addProductViewModelProvider;
    private Provider<AnalyticsBiVM> analyticsBiVMProvider;
    private Provider<br.com.rz2.checklistfacil.common.viewmodels.BaseViewModel> baseViewModelProvider;
    private Provider<actionsdata.LocalActionDataSource> bindLocalActionDataSourceProvider;
    private Provider<LocalInAppUpdateDataSource> bindLocalInAppUpdateDataSourceProvider;
    private Provider<sensor.SensorRepository> bindSensorRepositoryProvider;
    private Provider<units.UnitRepository> bindUnitRepositoryProvider;
    private Provider<preferences.UserPreferencesRepository> bindUserPreferencesRepositoryProvider;
    private Provider<CameraXViewModel> cameraXViewModelProvider;
    private Provider<analysis.JalriRaTabScreenViewModel> jalriRaTabScreenViewModelProvider;
    private Provider<ChecklistDetailsVM> checklistDetailsVMProvider;
    private Provider<analysis.ChecklistInAnalysisScreenViewModel> checklistInAnalysisScreenViewModelProvider;
    private Provider<app.checklist.reproved.ChecklistReprovedScreenViewModel> checklistReprovedScreenViewModelProvider;
    private Provider<calmevex.ContinuedOnWebViewModel> continuedOnWebViewModelProvider;
    private Provider<LocalActionDataSourceImpl> localActionDataSourceImplProvider;
    private Provider<Dao<ActionEntity, Integer>> provideActionEntityDaoProvider;
    private Provider<ActionEntityToModelMapper> provideActionEntityToModelMapperProvider;
    private Provider<analytics.AnalyticsFirebaseService> provideAnalyticsFirebaseServiceProvider;
    private Provider<Retrofit> provideChecklistBaseRetrofitProvider;
    private Provider<OkHttpClient> provideChecklistOkHttpClientProvider;
    private Provider<DatabaseHelper> provideDatabaseHelperProvider;
    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;
    private Provider<LocalFileDataSource> provideLocalFileDataSourceProvider;
    private Provider<location.LocationWithAddressService> provideLocationWithAddressServiceProvider;
    private Provider<logerror.LogErrorService> provideLogErrorServiceProvider;
    private Provider<recovery.RecoveryFileUseCase> provideRecoveryFileUseCaseProvider;
    private Provider<RemoteInAppUpdateDataSource> provideRemoteInAppUpdateDataSourceProvider;
    private Provider<checklistsapi.ChecklistResponsibleApi> provideResponsibleApiProvider;
    private Provider<ResponsibleApi> provideResponsibleApiProvider2;
    private Provider<responsibles.RemoteResponsibleApi> provideResponsibleApiProvider3;
    private Provider<ResponsibleDtoToModelMapper> provideResponsibleDtoToModelMapperProvider;
    private Provider<ResponsibleEntityToModelMapper> provideResponsibleEntityToModelMapperProvider;
    private Provider<preferences.UserPreferences> provideUserPreferencesProvider;
    private Provider<ActionsRepository> providesActionsRepositoryImplProvider;
    private Provider<checklistsremote.ChecklistsRemoteDataSource> providesChecklistsRemoteDataSourceImplProvider;
    private Provider<actions.ActionRepository> providesRepositoryProvider;
    private Provider<startedchecklist.StartedChecklistRepository> providesStartedChecklistRepositoryProvider;
    private Provider<startedchecklistmapper.StartedChecklistResponseDataMapper> providesStartedChecklistResponseDataMapperProvider;
    /**
     * Self reference handed to each SwitchingProvider, so lookups it resolves can reach this
     * component's private fields and factory methods.
     */
    private final ViewModelCImpl viewModelCImpl = this;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final RepositoryModule repositoryModule;
    private final checklists.ChecklistsModule checklistsModule;
    private final menumore.MenuMoreModule menuMoreModule;

    // Static accessors used by the switching provider in other parts of this component.
    static Provider accessProvideRecoveryFileUseCaseProvider(ViewModelCImpl impl) {
      return impl.provideRecoveryFileUseCaseProvider;
    }

    /**
     * Builds a new use case on every call; nothing here caches the result.
     */
    static locationusecases.GetLocationWithAddressUseCase accessGetLocationWithAddressUseCase(ViewModelCImpl impl) {
      return impl.getLocationWithAddressUseCase();
    }

    /**
     * A new use case on every call, bound to the IO dispatcher, with a freshly built repository
     * from inAppUpdateRepository().
     */
    private update.usecase.FetchInAppUpdateVersionsUseCase fetchInAppUpdateVersionsUseCase() {
      return new update.usecase.FetchInAppUpdateVersionsUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          inAppUpdateRepository());
    }

    /**
     * Not cached. Each call asks RepositoryModule for a repository, but the local file data source
     * passed in is whatever provideLocalFileDataSourceProvider yields.
     */
    private files.FileRepository fileRepository() {
      return RepositoryModule_ProvidesFileRepositoryFactory.providesFileRepository(repositoryModule,
          provideLocalFileDataSourceProvider.get());
    }

    static Provider accessBindSensorRepositoryProvider(ViewModelCImpl impl) {
      return impl.bindSensorRepositoryProvider;
    }

    static Provider accessProvideResponsibleApiProvider(ViewModelCImpl impl) {
      return impl.provideResponsibleApiProvider;
    }

    static GetOnlyUsersResponsiblesUseCase accessGetOnlyUsersResponsiblesUseCase(ViewModelCImpl impl) {
      return impl.getOnlyUsersResponsiblesUseCase();
    }

    /**
     * The actions repository comes from a DoubleCheck provider. Every use case built here shares
     * the one repository instance of this view-model scope.
     */
    private GetActionByIdUseCase getActionByIdUseCase() {
      return new GetActionByIdUseCase(providesActionsRepositoryImplProvider.get());
    }

    /**
     * Runs on the IO dispatcher taken from the singleton component's DispatchersModule. The
     * dispatcher is looked up on each call rather than stored.
     */
    private GetFenvoVioCountUseCase getFenvoVioCountUseCase() {
      return new GetFenvoVioCountUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          actionFileRepository());
    }

    /**
     * Takes the cached ActionRepository and mapper from scoped providers. Only the use case object
     * itself is new per call.
     */
    private GetActionsByItemIdAndChecklistResponseIdUseCase getActionsByItemIdAndChecklistResponseIdUseCase() {
      return new GetActionsByItemIdAndChecklistResponseIdUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          providesRepositoryProvider.get(),
          provideActionEntityToModelMapperProvider.get());
    }

    private itemresponse.GetAllChecklistItemResponseFilesUseCase getAllChecklistItemResponseFilesUseCase() {
      return new itemresponse.GetAllChecklistItemResponseFilesUseCase(itemResponseFileRepository());
    }

    private jalsatec.GetChecklistFileUseCase getChecklistFileUseCase() {
      return new jalsatec.GetChecklistFileUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          checklistFileRepository());
    }

    private jalsatec.GetChecklistResponseReadyToSyncByAttemptUseCase getChecklistResponseReadyToSyncByAttemptUseCase() {
      return new jalsatec.GetChecklistResponseReadyToSyncByAttemptUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          checklistResponseRepository());
    }

    private jalsatec.GetChecklistResponseReadyToSyncUseCase getChecklistResponseReadyToSyncUseCase() {
      return new jalsatec.GetChecklistResponseReadyToSyncUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          checklistResponseRepository());
    }

    /**
     * The API object is rebuilt per call from moreMenuRetrofitRetrofit(). Whether the Retrofit
     * instance itself is reused depends on that method.
     */
    private api.CompanyDataApi getCompanyDataApi() {
      return menumore.MenuMoreModule_GetCompanyDataApiFactory.getCompanyDataApi(menuMoreModule,
          moreMenuRetrofitRetrofit());
    }

    private companydatalocal.CompanyDataLocalRepository getCompanyDataLocalRepository() {
      // The singleton accessor returns a raw Provider, so the result of get() must be cast to
      // SessionRepository. A binding of another type there would fail with ClassCastException at
      // this point, not at build time.
      return MenuMoreModule_GetCompanyDataLocalRepositoryFactory.getCompanyDataLocalRepository(menuMoreModule,
          (session.SessionRepository) SingletonCImpl.accessSessionRepositoryProvider(singletonCImpl).get());
    }

    private companydataremote.CompanyDataRemoteRepository getCompanyDataRemoteRepository() {
      // Needs the same SessionRepository cast as above, plus a new remote data source and a new
      // mapper on each call.
      return MenuMoreModule_GetCompanyDataRemoteRepositoryFactory.getCompanyDataRemoteRepository(menuMoreModule,
          (session.SessionRepository) SingletonCImpl.accessSessionRepositoryProvider(singletonCImpl).get(),
          companyDataRemoteDataSource(),
          menumore.MenuMoreModule_ProvideCompanyDataMapperFactory.provideCompanyDataMapper(menuMoreModule));
    }

    /**
     * Unlike getCalmeVexChecklistsUseCase(), this use case takes no dispatcher, only the
     * shared started-checklist repository.
     */
    private startedchecklistusecases.GetContinuedOnWebChecklistsUseCase getContinuedOnWebChecklistsUseCase() {
      return new startedchecklistusecases.GetContinuedOnWebChecklistsUseCase(
          providesStartedChecklistRepositoryProvider.get());
    }

    private fileusecases.GetFileUseCase getFileUseCase() {
      return new fileusecases.GetFileUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          fileRepository());
    }

    private jalsatec.GetItemFileResponseReadyToSyncUseCase getItemFileResponseReadyToSyncUseCase() {
      return new jalsatec.GetItemFileResponseReadyToSyncUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          itemResponseFileRepository());
    }

    private fileusecases.GetItemFileUseCase getItemFileUseCase() {
      return new fileusecases.GetItemFileUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          itemFileRepository());
    }

    private itemresponse.GetItemResponseAnswerUseCase getItemResponseAnswerUseCase() {
      return new itemresponse.GetItemResponseAnswerUseCase(itemResponseRepository());
    }

    private itemresponse.GetItemResponseFileByItemResponseIdUseCase getItemResponseFileByItemResponseIdUseCase() {
      return new itemresponse.GetItemResponseFileByItemResponseIdUseCase(itemResponseFileRepository());
    }

    private sync.GetItemResponseFileUseCase getItemResponseFileUseCase() {
      return new sync.GetItemResponseFileUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          itemResponseFileRepository());
    }

    private app.domain.files.GetItemResponseFilesByItemResponseIdUseCase getItemResponseFilesByItemResponseIdUseCase() {
      return new app.domain.files.GetItemResponseFilesByItemResponseIdUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          itemResponseFileRepository());
    }

    private jalsatec.GetItemResponseIdByItemIdAndChecklistResponseIdUseCase getItemResponseIdByItemIdAndChecklistResponseIdUseCase() {
      return new jalsatec.GetItemResponseIdByItemIdAndChecklistResponseIdUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          itemResponseRepository());
    }

    /**
     * Uses the default dispatcher rather than IO, as does getUserSystemColorUseCase(). Swapping to
     * IO changes which thread pool runs the work.
     */
    private locationusecases.GetLocationWithAddressUseCase getLocationWithAddressUseCase() {
      return new locationusecases.GetLocationWithAddressUseCase(
          dispatchers.DispatchersModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          provideLocationWithAddressServiceProvider.get());
    }

    /**
     * Argument order must match the use case constructor: responsible repository, actions
     * repository, entity mapper, DTO mapper, then dispatcher.
     */
    private GetOnlyUsersResponsiblesUseCase getOnlyUsersResponsiblesUseCase() {
      return new GetOnlyUsersResponsiblesUseCase(responsibleRepository(),
          providesActionsRepositoryImplProvider.get(),
          provideResponsibleEntityToModelMapperProvider.get(),
          provideResponsibleDtoToModelMapperProvider.get(),
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)));
    }

    private app.units.usecase.GetPagedUnitsUseCase getPagedUnitsUseCase() {
      return new app.units.usecase.GetPagedUnitsUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          bindUnitRepositoryProvider.get());
    }

    /**
     * The sensor use cases all share the one cached sensor repository from
     * bindSensorRepositoryProvider.
     */
    private sensorusecases.GetSensorDeviceUnitMeasurementUseCase getSensorDeviceUnitMeasurementUseCase() {
      return new sensorusecases.GetSensorDeviceUnitMeasurementUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          bindSensorRepositoryProvider.get());
    }

    private sensorusecases.GetSensorDeviceUnitsUseCase getSensorDeviceUnitsUseCase() {
      return new sensorusecases.GetSensorDeviceUnitsUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          bindSensorRepositoryProvider.get());
    }

    private domain.checklists.usecase.GetSensorDevicesUseCase getSensorDevicesUseCase() {
      return new domain.checklists.usecase.GetSensorDevicesUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          bindSensorRepositoryProvider.get());
    }

    private jalsatec.GetSignatureReadyToSendBulkUseCase getSignatureReadyToSendBulkUseCase() {
      return new jalsatec.GetSignatureReadyToSendBulkUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          signResponseRepository());
    }

    private jalsatec.GetSignatureReadyToSyncUseCase getSignatureReadyToSyncUseCase() {
      return new jalsatec.GetSignatureReadyToSyncUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          signResponseRepository());
    }

    private startedchecklistusecases.GetCalmeVexChecklistsUseCase getCalmeVexChecklistsUseCase() {
      return new startedchecklistusecases.GetCalmeVexChecklistsUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          providesStartedChecklistRepositoryProvider.get());
    }

    private app.units.usecase.GetUnitsWithDistanceComplementUseCase getUnitsWithDistanceComplementUseCase() {
      return new app.units.usecase.GetUnitsWithDistanceComplementUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          bindUnitRepositoryProvider.get());
    }

    private app.units.usecase.GetUnitsWithDistanceUseCase getUnitsWithDistanceUseCase() {
      return new app.units.usecase.GetUnitsWithDistanceUseCase(
          dispatchers.DispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          bindUnitRepositoryProvider.get());
    }

    /**
     * Default dispatcher again. The session repository comes from sessionRepository(), not from
     * the raw singleton accessor used by the menu-more methods.
     */
    private systemcolor.GetUserSystemColorUseCase getUserSystemColorUseCase() {
      return new systemcolor.GetUserSystemColorUseCase(
          dispatchers.DispatchersModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher(
              SingletonCImpl.accessDispatchersModule(singletonCImpl)),
          sessionRepository());
    }

    private whatsapp.GetWhatsAppUrlUseCase getWhatsAppUrlUseCase() {
      // Delegates to MenuMoreModule with the casted session repository. The module instance is the
      // one stored at construction.
      return menumore.MenuMoreModule_GetWhatsAppUrlUseCaseFactory.getWhatsAppUrlUseCase(menuMoreModule,
          (session.SessionRepository) SingletonCImpl.accessSessionRepositoryProvider(singletonCImpl).get());
    }

    static Provider accessBindUserPreferencesRepositoryProvider(ViewModelCImpl impl) {
      return impl.bindUserPreferencesRepositoryProvider;
    }

    static Provider accessProvideResponsibleApiProvider2(ViewModelCImpl impl) {
      return impl.provideResponsibleApiProvider2;
    }

    static app.units.usecase.GetPagedUnitsUseCase accessGetPagedUnitsUseCase(ViewModelCImpl impl) {
      return impl.getPagedUnitsUseCase();
    }

    /**
     * Exposes the module instance so code outside this class can call its factory methods with the
     * same module object.
     */
    static checklists.ChecklistsModule accessChecklistsModule(ViewModelCImpl impl) {
      return impl.checklistsModule;
    }

    static Provider accessProvideResponsibleApiProvider3(ViewModelCImpl impl) {
      return impl.provideResponsibleApiProvider3;
    }

    static sensorusecases.GetSensorDeviceUnitMeasurementUseCase accessGetSensorDeviceUnitMeasurementUseCase(
        ViewModelCImpl impl) {
      return impl.getSensorDeviceUnitMeasurementUseCase();
    }

    /**
     * The three sources are pulled from their providers at call time. The repository itself is not
     * cached, so callers that need one shared instance must keep it.
     */
    private inappupdaterepository.InAppUpdateRepository inAppUpdateRepository() {
      return RepositoryModule_ProvidesInAppUpdateRepositoryFactory.providesInAppUpdateRepository(repositoryModule,
          provideRemoteInAppUpdateDataSourceProvider.get(),
          bindLocalInAppUpdateDataSourceProvider.get(),
          provideUserPreferencesProvider.get());
    }

    /**
     * Must run before any provider is used. Every provider field starts null, and
     * SwitchingProvider looks up its dependencies through these fields when get() is called. Only
     * some module parameters are read here; the rest are kept by the constructor.
     */
    private void initialize(ActionModule actionModuleParam, checklists.ChecklistsModule checklistsModuleParam,
        locationmodule.LocationModule locationModuleParam, menumore.MenuMoreModule menuMoreModuleParam,
        NetWorkModule netWorkModuleParam, PersistenceModule persistenceModuleParam,
        products.ProductModule productModuleParam, recoverymodule.RecoveryModule recoveryModuleParam,
        RepositoryModule repositoryModuleParam, ServicesModule servicesModuleParam,
        TaskUseCaseModule taskUseCaseModuleParam,
        br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule tempPersistenceModuleParam,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      // Assignment order puts each dependency ahead of the bindings that need it. The database
      // helper comes first, then the ActionEntity DAO, then the local data source, then the
      // repository that uses them. Reordering is harmless only as long as no get() runs during
      // initialize().
      provideDatabaseHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 4));
      provideActionEntityDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 3));
      // Two fields share one SwitchingProvider. localActionDataSourceImplProvider stays unscoped
      // and gives a new implementation on each get(). bindLocalActionDataSourceProvider wraps it
      // in DoubleCheck and hands out a single cached instance, so code asking for the interface
      // sees one object.
      bindLocalActionDataSourceProvider = DoubleCheck.provider(localActionDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 2));
      providesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 1));
      provideActionEntityToModelMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 5));
      // View-model providers stay unwrapped. Each get() builds a new view model, and caching is
      // left to the owner of the view model.
      actionsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 0);
      addProductViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
          6);
      analyticsBiVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      baseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      cameraXViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      jalriRaTabScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 10);
      checklistDetailsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
          11);
      checklistInAnalysisScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 12);
      checklistReprovedScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 13);
      // Id 16 is set before 15 and 21 before 20, so the Firebase analytics and OkHttp client
      // providers exist before the service and Retrofit providers that use them.
      provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 16));
      provideAnalyticsFirebaseServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 15));
      provideChecklistOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 21));
      provideChecklistBaseRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 20));
      // The responsible API depends on the Retrofit provider assigned just above, which in turn
      // depends on the OkHttp client.
      provideResponsibleApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 19));
      providesStartedChecklistResponseDataMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 22));
      provideLogErrorServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 23));
      // The remote data source (18) is set after the mapper (22) and the log error service (23),
      // and before the started-checklist repository (17) that consumes it.
      providesChecklistsRemoteDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 18));
      providesStartedChecklistRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 17));
      // Assigned last because this view model needs the started-checklist repository provider
      // assigned just above.
      continuedOnWebViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 14);
    }
  }
}
