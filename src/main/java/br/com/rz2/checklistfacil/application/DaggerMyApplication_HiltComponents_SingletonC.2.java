package br.com.rz2.checklistfacil.application;

import inject.DoubleCheck;
import inject.Provider;

import coroutines.CoroutineDispatcher;
import br.com.rz2.checklistfacil.data_local.injection.SingletonModule;
import br.com.rz2.checklistfacil.domain.nordevex.NordeVexProvider;
import br.com.rz2.checklistfacil.domain.nordevex.module.NordeVexModule;
import br.com.rz2.checklistfacil.domain.nordevex.module.NordeVexModule_ProvideNordeVexUseCaseFactory;
import br.com.rz2.checklistfacil.domain.nordevex.module.NordeVexModule_ProvideNordevexProviderFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvideGetFilesToSyncForS3RepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesGetS3SelfSignedLinkRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.remote.GetS3SelfSignedLinkRepository;
import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.ItemResponseDataSource;
import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.dao.ItemResponseDao;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemResponseDaoFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemResponseDataSourceFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemResponseRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.repository.local.ItemResponseRepository;
import br.com.rz2.checklistfacil.queue.infra.QueueDatabase;
import br.com.rz2.checklistfacil.repository.room.AppRoomDatabase;
import br.com.rz2.checklistfacil.repository.temp_injection.PreferencesModule;
import br.com.rz2.checklistfacil.session.SessionRoomDatabase;
import br.com.rz2.checklistfacil.session.config.data.UserConfigRepository;
import br.com.rz2.checklistfacil.session.config.domain.di.ConfigModule;
import br.com.rz2.checklistfacil.session.dao.SessionDao;
import br.com.rz2.checklistfacil.session.temp_injection.LocalActiveSessionDataSourceImpl;
import br.com.rz2.checklistfacil.session.temp_injection.LocalSessionDataSourceImpl;
import br.com.rz2.checklistfacil.session.temp_injection.TempPersistenceModule;
import br.com.rz2.checklistfacil.session.temp_injection.TempPersistenceModule_ProvideSessionModuleDaoFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvidesMediaValidatorFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvidesPayloadGeneratorFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.service.MediaValidator;
import br.com.rz2.checklistfacil.syncGateway.domain.service.PayloadGenerator;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskFileLocalDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskResponsibleLocalDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.TaskResponsibleRemoteDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.api.SyncTaskApi;
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.api.TaskResponsibleApi;
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository;
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskLocalRepository;
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskResponsibleRepository;
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskSyncRepository;
import br.com.rz2.checklistfacil.tasks.domain.usecase.GetTaskFilesToSyncUseCase;
import br.com.rz2.checklistfacil.tasks.domain.usecase.SyncTasksUseCase;
import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskFormUseCase;
import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskListUseCase;
import br.com.rz2.checklistfacil.tasks.domain.usecase.ValidateTaskUseCase;

import appcontext.ApplicationContextModule;
import appcontext.ApplicationContextModule_ProvideContextFactory;
import analytics.AnalyticsModule;
import action.ActionModule;
import app.di.JalriRaModule;
import app.injection.di.AppModule;
import app.network.di.NetworkModule;
import app.network.di.OkHttpClientProvider;
import app.network.di.RepositoryProvider;
import app.network.di.RetrofitProvider;
import app.network.di.ServiceProvider;
import app.session.SessionSettings;
import app.settings.UserSessionPreferences;
import app.endpoints.ApiEndpoints;
import navigation.GetWebViewUrlInteractor;
import app.checklist.navigation.TabBarConfigInteractor;
import app.product.data.AddProductRepository;
import jalrira.datasource.JalriRaDataSource;
import checklist.analysis.interactor.FilterJalriRaInteractor;
import checklist.analysis.interactor.GetJalriRaInteractor;
import analysisrepository.InAnalysisRepository;
import analysisrepository.ReprovedRepository;
import reprovedinteractor.FilterChecklistReprovedInteractor;
import reprovedinteractor.GetChecklistReprovedInteractor;
import analysisapi.ChecklistAnalysisApi;
import queue.QueueRepository;
import network.LocalPreferences;
import network.RetrofitFactory;
import app.integrity.IntegrityApi;
import app.security.integrity.IntegrityTokenGeneratorUseCase;
import feature.FeatureToggle;
import device.info.DeviceConnectionInformationUseCase;
import device.info.DeviceHardwareInformationUseCase;
import device.info.DeviceInformationUseCase;
import synclog.DeviceInformationRepository;
import syncdao.LogEventSyncDao;
import syncdatasource.LogEventSyncDataSource;
import filemanager.FileManagerNavigator;
import di3.LogSyncModule;
import logsync.LogSyncModule_ProvideDeviceConnectionInformationFactory;
import logsync.LogSyncModule_ProvideDeviceHardwareInformationFactory;
import logsync.LogSyncModule_ProvideDeviceInformationUseCaseFactory;
import logsync.LogSyncModule_ProvideLogEventSyncDaoFactory;
import logsync.LogSyncModule_ProvideLogEventSyncDataSourceFactory;
import logsync.LogSyncModule_ProvideLogEventSyncRepositoryFactory;
import app.dump2.DumpModule;
import location3.ResourceProvider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class DaggerMyApplication_HiltComponents_SingletonC {
  /**
   * Holds the application-wide bindings. Each Provider field is assigned once in initialize or
   * initialize2 and then reused, so every binding wrapped in DoubleCheck yields the same instance
   * for the life of this component.
   */
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {

    private Provider<TaskResponsibleApi> provideApiProvider;

    private Provider<ChecklistAnalysisApi> provideJalriRaApiProvider;

    private Provider<OkHttpClient> provideChecklistOkHttpClientProvider;

    private Provider<GetWebViewUrlInteractor> provideGetWebViewUrlInteractorProvider;

    private Provider<ApiEndpoints> provideMainPreferencesProvider;

    private Provider<QueueDatabase> provideQueueDatabaseProvider;

    private Provider<QueueRepository> provideQueueListDatasourceProvider;

    private Provider<UserConfigRepository> provideRepositoryProvider;

    private Provider<UserSessionPreferences> provideSessionPreferencesProvider;

    private Provider<SessionRoomDatabase> provideSessionRoomDatabaseProvider;

    private Provider<SyncTaskApi> provideSyncTaskApiProvider;

    private Provider<TaskFormUseCase> provideTaskFormUseCaseProvider;

    private Provider<AddProductRepository> providesAddProductRepositoryProvider;

    private Provider<Retrofit> providesApiRetrofitClientProvider;

    private Provider<AppRoomDatabase> providesAppDataBaseProvider;

    private Provider<TabBarConfigInteractor> providesChecklistTabBarConfigUseCaseProvider;

    private Provider<JalriRaDataSource> providesDataSourceProvider;

    private Provider<Retrofit> providesDefaultRetrofitClientProvider;

    private Provider<FileManagerNavigator> providesFileManagerNavigatorProvider;

    private Provider<FilterJalriRaInteractor> providesFilterJalriRaInteractorProvider;

    private Provider<FilterChecklistReprovedInteractor> providesFilterChecklistReprovedInteractorProvider;

    private Provider<GetTaskFilesToSyncUseCase> providesGetTaskFilesToSyncProvider;

    private Provider<SyncTasksUseCase> providesGetTaskToSyncProvider;

    private Provider<CoroutineDispatcher> providesIODispatcherProvider;

    private Provider<InAnalysisRepository> providesInAnalysisRepositoryProvider;

    private Provider<GetJalriRaInteractor> providesInAnalysisUseCaseProvider;

    private Provider<MoshiConverterFactory> providesMoshiConverterFactoryProvider;

    private Provider<GetChecklistReprovedInteractor> providesReprovedInteractorProvider;

    private Provider<ReprovedRepository> providesReprovedRepositoryProvider;

    private Provider<ResourceProvider> providesResourceProvider;

    private Provider<RetrofitFactory> providesRetrofitFactoryProvider;

    private Provider<SessionSettings> providesSessionRepositoryProvider;

    private Provider<TaskSyncRepository> providesSyncTaskRepositoryProvider;

    private Provider<TaskDataSource> providesTaskDataSourceProvider;

    private Provider<TaskFileLocalDataSource> providesTaskFileDataSourceProvider;

    private Provider<TaskFileRepository> providesTaskFileRepositoryProvider;

    private Provider<TaskListUseCase> providesTaskListUseCaseProvider;

    private Provider<TaskLocalRepository> providesTaskRepositoryProvider;

    private Provider<TaskResponsibleLocalDataSource> providesTaskResponsibleDataSourceProvider;

    private Provider<TaskResponsibleRemoteDataSource> providesTaskResponsibleRemoteDataSourceProvider;

    private Provider<TaskResponsibleRepository> providesTaskResponsibleRepositoryProvider;

    private Provider<IntegrityApi> providesValidateIntegrityTokenApiProvider;

    private Provider<ValidateTaskUseCase> providesValidateTaskUseCaseProvider;

    /**
     * Self reference handed to each SwitchingProvider so a provider can reach the other fields and
     * helper methods of this component when it is first asked for a value.
     */
    private final SingletonCImpl singletonCImpl = this;

    private final ApplicationContextModule applicationContextModule;

    private final AppModule mainAppInjection;

    private final TempPersistenceModule tempPersistenceModule;

    private final PreferencesModule preferencesModule;

    private final ValidationModule validationModule;

    private final NetworkModule commonModule;

    private final LogSyncModule syncEventModule;

    private final SyncGatewayModule syncGatewayModule;

    private final NordeVexModule nordeVexModule;

    /**
     * Unscoped: a new use case and a fresh context lookup on every call. Nothing here caches the
     * result.
     */
    private DeviceConnectionInformationUseCase getDeviceConnectionInformationUseCase() {
      return LogSyncModule_ProvideDeviceConnectionInformationFactory.provideDeviceConnectionInformation(syncEventModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private DeviceHardwareInformationUseCase getDeviceHardwareInformationUseCase() {
      return LogSyncModule_ProvideDeviceHardwareInformationFactory.provideDeviceHardwareInformation(syncEventModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Builds new hardware and connection use cases on each call, so two calls never share those
     * parts.
     */
    private DeviceInformationUseCase getDeviceInformationUseCase() {
      return LogSyncModule_ProvideDeviceInformationUseCaseFactory.provideDeviceInformationUseCase(syncEventModule, getDeviceHardwareInformationUseCase(), getDeviceConnectionInformationUseCase());
    }

    /**
     * Each call passes a new local data source from syncFileLocalDataSource(); callers should not
     * expect a shared instance.
     */
    private GetFilesToSyncForS3Repository getFilesToSyncForS3Repository() {
      return SyncFilesModule_ProvideGetFilesToSyncForS3RepositoryFactory.provideGetFilesToSyncForS3Repository(syncFileLocalDataSource());
    }

    /**
     * The remote and local sources are built separately for this call. The local one is not the
     * instance used by getFilesToSyncForS3Repository().
     */
    private GetS3SelfSignedLinkRepository getS3SelfSignedLinkRepository2() {
      return SyncFilesModule_ProvidesGetS3SelfSignedLinkRepositoryFactory.providesGetS3SelfSignedLinkRepository(syncFileRemoteDataSource(), syncFileLocalDataSource());
    }

    /**
     * A new NordeVexProvider is created per call from the session repository and the application
     * context. It is not held in a scoped provider.
     */
    private NordeVexProvider nordeVexProvider() {
      return NordeVexModule_ProvideNordevexProviderFactory.provideNordevexProvider(nordeVexModule, sessionRepositoryOnNordeVexModuleSessionRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Wraps a fresh nordeVexProvider() on every call. The result is typed as
     * FeatureToggle<Object>, so callers must cast values they read from it.
     */
    private FeatureToggle<Object> nordeVexUseCaseOfObject() {
      return NordeVexModule_ProvideNordeVexUseCaseFactory.provideNordeVexUseCase(nordeVexModule, nordeVexProvider());
    }

    // Each index selects the binding that SwitchingProvider builds; DoubleCheck keeps one instance.
    private void initialize(final AnalyticsModule analyticsModule, final ActionModule actionModule,
        final ApplicationContextModule applicationContextModuleParam,
        final JalriRaModule jalriRaModule,
        final NetworkModule commonModuleParam, final ConfigModule configModule,
        final DumpModule dumpModule, final NordeVexModule nordeVexModuleParam,
        final AppModule appModule, final PreferencesModule preferencesModuleParam,
        final SingletonModule singletonModule, final LogSyncModule syncEventModuleParam,
        final SyncGatewayModule syncGatewayModuleParam,
        final TempPersistenceModule tempPersistenceModuleParam,
        final ValidationModule validationModuleParam) {
      // The assignment order here does not follow the index numbers; for example, index 3 is set
      // before 2 and 0 comes sixth. DoubleCheck only creates its value on the first get(), and
      // SwitchingProvider reads sibling fields through singletonCImpl at that moment. The order is
      // therefore safe as long as no get() happens before initialize2 has also run. Adding a get()
      // call inside these methods would break that rule.
      this.provideSessionRoomDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<SessionRoomDatabase>(singletonCImpl, 3));
      this.providesSessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SessionSettings>(singletonCImpl, 2));
      this.providesIODispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 4));
      this.provideChecklistOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 1));
      this.provideMainPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<ApiEndpoints>(singletonCImpl, 5));
      // Index 0 and index 6 are both Retrofit providers but are kept in separate fields. They hold
      // two distinct singleton clients and must not be swapped.
      this.providesDefaultRetrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 0));
      this.providesApiRetrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 6));
      // The single AppRoomDatabase instance is behind this provider. itemResponseDao() and
      // logEventSyncDao() both read it, so all DAOs built from it share one database.
      this.providesAppDataBaseProvider = DoubleCheck.provider(new SwitchingProvider<AppRoomDatabase>(singletonCImpl, 9));
      this.providesTaskFileDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<TaskFileLocalDataSource>(singletonCImpl, 8));
      this.providesTaskFileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TaskFileRepository>(singletonCImpl, 7));
      // The queue repository at index 10 depends on the queue database at index 11. Both are
      // scoped, so the database is opened once even if the repository is requested from several
      // places.
      this.provideQueueDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<QueueDatabase>(singletonCImpl, 11));
      this.provideQueueListDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<QueueRepository>(singletonCImpl, 10));
      this.providesMoshiConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<MoshiConverterFactory>(singletonCImpl, 13));
      this.providesRetrofitFactoryProvider = DoubleCheck.provider(new SwitchingProvider<RetrofitFactory>(singletonCImpl, 12));
      this.providesTaskDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<TaskDataSource>(singletonCImpl, 16));
      this.providesTaskRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TaskLocalRepository>(singletonCImpl, 15));
      this.provideSyncTaskApiProvider = DoubleCheck.provider(new SwitchingProvider<SyncTaskApi>(singletonCImpl, 18));
      this.providesSyncTaskRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TaskSyncRepository>(singletonCImpl, 17));
      // Index 14 covers SyncTasksUseCase. Its task repository (15, 16) and sync repository (17,
      // 18) providers are assigned just above it, so they are all in place before anything can
      // call get().
      this.providesGetTaskToSyncProvider = DoubleCheck.provider(new SwitchingProvider<SyncTasksUseCase>(singletonCImpl, 14));
      this.providesGetTaskFilesToSyncProvider = DoubleCheck.provider(new SwitchingProvider<GetTaskFilesToSyncUseCase>(singletonCImpl, 19));
      this.provideApiProvider = DoubleCheck.provider(new SwitchingProvider<TaskResponsibleApi>(singletonCImpl, 22));
      this.providesTaskResponsibleRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<TaskResponsibleRemoteDataSource>(singletonCImpl, 21));
      this.providesTaskResponsibleDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<TaskResponsibleLocalDataSource>(singletonCImpl, 23));
      this.providesResourceProvider = DoubleCheck.provider(new SwitchingProvider<ResourceProvider>(singletonCImpl, 24));
      // Index 20 is set after 21 to 24, which it draws on. Because creation is lazy, this ordering
      // is tidy but not required.
      this.providesTaskResponsibleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TaskResponsibleRepository>(singletonCImpl, 20));
    }

    /**
     * Continues initialize. It is split so neither method grows too large, and both must run
     * before any provider is used. The module parameters are not read in either body.
     */
    private void initialize2(final AnalyticsModule analyticsModule, final ActionModule actionModule,
        final ApplicationContextModule applicationContextModuleParam,
        final JalriRaModule jalriRaModule,
        final NetworkModule commonModuleParam, final ConfigModule configModule,
        final DumpModule dumpModule, final NordeVexModule nordeVexModuleParam,
        final AppModule appModule, final PreferencesModule preferencesModuleParam,
        final SingletonModule singletonModule, final LogSyncModule syncEventModuleParam,
        final SyncGatewayModule syncGatewayModuleParam,
        final TempPersistenceModule tempPersistenceModuleParam,
        final ValidationModule validationModuleParam) {
      this.providesValidateTaskUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ValidateTaskUseCase>(singletonCImpl, 25));
      this.providesFileManagerNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<FileManagerNavigator>(singletonCImpl, 26));
      this.providesAddProductRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AddProductRepository>(singletonCImpl, 27));
      this.providesChecklistTabBarConfigUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<TabBarConfigInteractor>(singletonCImpl, 28));
      // The checklist analysis chain runs from index 32 (API) through 31 (data source) and 30
      // (repository) to 29 (use case). Each one is a singleton, so every consumer sees the same
      // chain.
      this.provideJalriRaApiProvider = DoubleCheck.provider(new SwitchingProvider<ChecklistAnalysisApi>(singletonCImpl, 32));
      this.providesDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<JalriRaDataSource>(singletonCImpl, 31));
      this.providesInAnalysisRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InAnalysisRepository>(singletonCImpl, 30));
      this.providesInAnalysisUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetJalriRaInteractor>(singletonCImpl, 29));
      this.providesFilterJalriRaInteractorProvider = DoubleCheck.provider(new SwitchingProvider<FilterJalriRaInteractor>(singletonCImpl, 33));
      this.provideGetWebViewUrlInteractorProvider = DoubleCheck.provider(new SwitchingProvider<GetWebViewUrlInteractor>(singletonCImpl, 34));
      // The reproved repository (36) is assigned before its interactor (35). The filter interactor
      // (37) follows.
      this.providesReprovedRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReprovedRepository>(singletonCImpl, 36));
      this.providesReprovedInteractorProvider = DoubleCheck.provider(new SwitchingProvider<GetChecklistReprovedInteractor>(singletonCImpl, 35));
      this.providesFilterChecklistReprovedInteractorProvider = DoubleCheck.provider(new SwitchingProvider<FilterChecklistReprovedInteractor>(singletonCImpl, 37));
      this.provideSessionPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<UserSessionPreferences>(singletonCImpl, 38));
      this.providesTaskListUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<TaskListUseCase>(singletonCImpl, 39));
      this.provideTaskFormUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<TaskFormUseCase>(singletonCImpl, 40));
      this.provideRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserConfigRepository>(singletonCImpl, 41));
      // Index 42 is the last index assigned. A new scoped binding needs a new index and a matching
      // field set here or in initialize.
      this.providesValidateIntegrityTokenApiProvider = DoubleCheck.provider(new SwitchingProvider<IntegrityApi>(singletonCImpl, 42));
    }

    /**
     * Unscoped: each call asks ServiceProvider for a new integrity token generator using the
     * application context.
     */
    private IntegrityTokenGeneratorUseCase integrityTokenGeneratorUseCase() {
      return ServiceProvider.provideService(commonModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    @SuppressWarnings("unchecked")
    private ItemResponseDao itemResponseDao() {
      // The DAO is rebuilt on each call, but it always wraps the single database from
      // providesAppDataBaseProvider. It must not be called before initialize has assigned that
      // field, or it throws a NullPointerException.
      return ValidationModule_ProvidesItemResponseDaoFactory.providesItemResponseDao(validationModule, providesAppDataBaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private ItemResponseDataSource itemResponseDataSource() {
      // A new DAO and data source on every call. They are stateless wrappers over the shared
      // database.
      return ValidationModule_ProvidesItemResponseDataSourceFactory.providesItemResponseDataSource(validationModule, itemResponseDao());
    }

    @SuppressWarnings("unchecked")
    private ItemResponseRepository itemResponseRepository() {
      // Builds the whole repository, data source and DAO chain again on each call. None of these
      // levels is cached.
      return ValidationModule_ProvidesItemResponseRepositoryFactory.providesItemResponseRepository(validationModule, itemResponseDataSource());
    }

    private LocalActiveSessionDataSourceImpl localActiveSessionDataSourceImpl() {
      // A new instance per call, built on activeSessionDao().
      return new LocalActiveSessionDataSourceImpl(activeSessionDao());
    }

    private LocalSessionDataSourceImpl localSessionDataSourceImpl() {
      // Uses the same activeSessionDao() as localActiveSessionDataSourceImpl() plus sessionDao().
      // A new instance is created per call.
      return new LocalSessionDataSourceImpl(activeSessionDao(), sessionDao());
    }

    private LogEventSyncDao logEventSyncDao() {
      // Reads the shared AppRoomDatabase, so log events and item responses live in the same
      // database.
      return LogSyncModule_ProvideLogEventSyncDaoFactory.provideLogEventSyncDao(syncEventModule, providesAppDataBaseProvider.get());
    }

    private LogEventSyncDataSource logEventSyncDataSource() {
      return LogSyncModule_ProvideLogEventSyncDataSourceFactory.provideLogEventSyncDataSource(syncEventModule, logEventSyncDao());
    }

    private MediaValidator mediaValidator() {
      // The validator gets its own checklistResponseLocalRepository() result. It is not the
      // instance passed to payloadGenerator().
      return SyncGatewayModule_ProvidesMediaValidatorFactory.providesMediaValidator(syncGatewayModule, checklistResponseLocalRepository());
    }

    private Retrofit namedRetrofit() {
      // On every call this builds a new OkHttpClient and a new Retrofit from commonModule. They
      // are separate from the two scoped Retrofit clients at index 0 and 6.
      return RetrofitProvider.provideRetrofit(commonModule, OkHttpClientProvider.provideOkHttpClient(commonModule), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private PayloadGenerator payloadGenerator() {
      // Each call builds a new generator with new response, contact and task dependencies.
      return SyncGatewayModule_ProvidesPayloadGeneratorFactory.providesPayloadGenerator(syncGatewayModule, checklistResponseLocalRepository(), contactResponseBL(), taskDao());
    }

    private DeviceInformationRepository saveLogSyncRepository() {
      // Builds a new DAO, data source and repository on each call over the shared AppRoomDatabase.
      return LogSyncModule_ProvideLogEventSyncRepositoryFactory.provideLogEventSyncRepository(syncEventModule, logEventSyncDataSource());
    }

    private SessionDao sessionDao() {
      // Wraps the single SessionRoomDatabase from index 3. Calling it before initialize throws a
      // NullPointerException on that field.
      return TempPersistenceModule_ProvideSessionModuleDaoFactory.provideSessionModuleDao(tempPersistenceModule, provideSessionRoomDatabaseProvider.get());
    }

    private LocalPreferences sessionManager() {
      // Unscoped: every call returns a new LocalPreferences from commonModule and the application
      // context.
      return RepositoryProvider.provideRepository(commonModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }
  }
}
