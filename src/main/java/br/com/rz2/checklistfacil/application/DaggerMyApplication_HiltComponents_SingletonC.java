package br.com.rz2.checklistfacil.application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import kotlinx.coroutines.CoroutineDispatcher;
import addproduct.AddProductModule;
import appcore.AppCoreModule;
import app.di.JalriRaModule;
import app.network.di.NetworkModule;
import app.injection.di.AppModule;
import di3.LogSyncModule;
import app.dump2.DumpModule;
import dump.DumpModule_ProvideDumpUploadApiFactory;
import app.backup.remote.DatabaseDumpApi;
import app.product.data.AddProductRepository;
import app.product.data.ProductRemoteDataSource;
import app.checklist.navigation.ApplyUrlProvider;
import app.checklist.navigation.TabBarConfigInteractor;
import jalrira.datasource.JalriRaDataSource;
import analysisapi.ChecklistAnalysisApi;
import reprovedinteractor.FilterChecklistReprovedInteractor;
import reprovedinteractor.GetChecklistReprovedInteractor;
import checklist.analysis.interactor.FilterJalriRaInteractor;
import checklist.analysis.interactor.GetJalriRaInteractor;
import app.async.SuspendAction;
import app.async.SuspendStatusAction;
import app.session.SessionSettings;
import preferences.MainPreferences;
import app.settings.UserSessionPreferences;
import queue.QueueRepository;
import network.RetrofitFactory;
import app.integrity.IntegrityApi;
import app.security.integrity.IntegrityTokenGeneratorUseCase;
import feature.FeatureToggle;
import filemanager.FileManagerNavigator;
import location3.ResourceProvider;

import br.com.rz2.checklistfacil.businessLogic.ContactResponseBL;
import br.com.rz2.checklistfacil.data_local.injection.SingletonModule;
import br.com.rz2.checklistfacil.domain.nordevex.module.NordeVexModule;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesActionFileLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesActionLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.usecase.UpdateValidItemUseCase;
import br.com.rz2.checklistfacil.queue.infra.QueueDatabase;
import br.com.rz2.checklistfacil.repository.local.ActionFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.room.AppRoomDatabase;
import br.com.rz2.checklistfacil.repository.temp_injection.PreferencesModule;
import br.com.rz2.checklistfacil.session.SessionRoomDatabase;
import br.com.rz2.checklistfacil.session.config.data.UserConfigRepository;
import br.com.rz2.checklistfacil.session.config.domain.di.ConfigModule;
import br.com.rz2.checklistfacil.session.dao.ActiveSessionDao;
import br.com.rz2.checklistfacil.session.temp_injection.LocalActiveSessionDataSourceImpl;
import br.com.rz2.checklistfacil.session.temp_injection.LocalSessionDataSourceImpl;
import br.com.rz2.checklistfacil.session.temp_injection.TempPersistenceModule;
import br.com.rz2.checklistfacil.session.temp_injection.TempPersistenceModule_ProvideActiveSessionDaoFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvidesChecklistResponseLocalRepositoryFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvidesChecklistStatusUpdaterFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvidesContactResponseBLFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.service.ChecklistStatusUpdater;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskFileLocalDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskResponsibleLocalDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskDao;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskFileDao;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskResponsibleDao;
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

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class DaggerMyApplication_HiltComponents_SingletonC {
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  /**
   * The only way to get a Builder, since both constructors are private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects optional module instances before building one component; a module supplied here
   * replaces the default one build() would otherwise create.
   */
  public static final class Builder {
    private AddProductModule addProductModule;

    private AppCoreModule appModule;

    private ApplicationContextModule applicationContextModule;

    private JalriRaModule jalriRaInjection;

    private NetworkModule commonModule;

    private ConfigModule configModule;

    private DumpModule dumpModule;

    private NordeVexModule nordeVexModule;

    private AppModule mainAppInjection;

    private PreferencesModule preferencesModule;

    private SingletonModule singletonModule;

    private LogSyncModule syncEventModule;

    private SyncGatewayModule syncGatewayModule;

    private TempPersistenceModule tempPersistenceModule;

    private ValidationModule validationModule;

    private Builder() {
    }

    /**
     * Every setter rejects null with a NullPointerException, so a null can only reach build() by
     * never calling the setter, and then the default below applies.
     */
    public Builder addProductModule(AddProductModule addProductModule) {
      this.addProductModule = Preconditions.checkNotNull(addProductModule);
      return this;
    }

    public Builder appModule(AppCoreModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder jalriRaInjection(JalriRaModule jalriRaInjection) {
      this.jalriRaInjection = Preconditions.checkNotNull(jalriRaInjection);
      return this;
    }

    public Builder commonModule(NetworkModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    public Builder dumpModule(DumpModule dumpModule) {
      this.dumpModule = Preconditions.checkNotNull(dumpModule);
      return this;
    }

    public Builder nordeVexModule(NordeVexModule nordeVexModule) {
      this.nordeVexModule = Preconditions.checkNotNull(nordeVexModule);
      return this;
    }

    public Builder mainAppInjection(AppModule mainAppInjection) {
      this.mainAppInjection = Preconditions.checkNotNull(mainAppInjection);
      return this;
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder singletonModule(SingletonModule singletonModule) {
      this.singletonModule = Preconditions.checkNotNull(singletonModule);
      return this;
    }

    public Builder syncEventModule(LogSyncModule syncEventModule) {
      this.syncEventModule = Preconditions.checkNotNull(syncEventModule);
      return this;
    }

    public Builder syncGatewayModule(SyncGatewayModule syncGatewayModule) {
      this.syncGatewayModule = Preconditions.checkNotNull(syncGatewayModule);
      return this;
    }

    public Builder tempPersistenceModule(TempPersistenceModule tempPersistenceModule) {
      this.tempPersistenceModule = Preconditions.checkNotNull(tempPersistenceModule);
      return this;
    }

    public Builder validationModule(ValidationModule validationModule) {
      this.validationModule = Preconditions.checkNotNull(validationModule);
      return this;
    }

    /**
     * Each module is taken from the caller if set, otherwise defaulted, so calling build() twice
     * on one Builder passes the same module instances to both components.
     */
    public MyApplication_HiltComponents.SingletonC build() {
      if (addProductModule == null) {
        addProductModule = new AddProductModule();
      }
      if (appModule == null) {
        appModule = new AppCoreModule();
      }
      // The application context module has no default, so build() throws IllegalStateException
      // when it was never supplied; every other module is created here with its no-argument
      // constructor if the caller left it unset.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (jalriRaInjection == null) {
        jalriRaInjection = new JalriRaModule();
      }
      if (commonModule == null) {
        commonModule = new NetworkModule();
      }
      if (configModule == null) {
        configModule = new ConfigModule();
      }
      if (dumpModule == null) {
        dumpModule = new DumpModule();
      }
      if (nordeVexModule == null) {
        nordeVexModule = new NordeVexModule();
      }
      if (mainAppInjection == null) {
        mainAppInjection = new AppModule();
      }
      if (preferencesModule == null) {
        preferencesModule = new PreferencesModule();
      }
      if (singletonModule == null) {
        singletonModule = new SingletonModule();
      }
      if (syncEventModule == null) {
        syncEventModule = new LogSyncModule();
      }
      if (syncGatewayModule == null) {
        syncGatewayModule = new SyncGatewayModule();
      }
      if (tempPersistenceModule == null) {
        tempPersistenceModule = new TempPersistenceModule();
      }
      if (validationModule == null) {
        validationModule = new ValidationModule();
      }
      // The argument order must match the SingletonCImpl constructor parameters exactly; many
      // share no type, but swapping two of the same type would compile and wire the wrong module.
      return new SingletonCImpl(addProductModule, appModule, applicationContextModule, jalriRaInjection, commonModule, configModule, dumpModule, nordeVexModule, mainAppInjection, preferencesModule, singletonModule, syncEventModule, syncGatewayModule, tempPersistenceModule, validationModule);
    }
  }

  /**
   * The application-wide component: Provider fields hold bindings that are shared or built lazily,
   * while the private factory methods create a new object on every call.
   */
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final AppCoreModule appModule;

    private final AddProductModule addProductModule;

    private final DumpModule dumpModule;

    private final AppModule mainAppInjection;

    private final TempPersistenceModule tempPersistenceModule;

    private final PreferencesModule preferencesModule;

    private final ValidationModule validationModule;

    private final NetworkModule commonModule;

    private final LogSyncModule syncEventModule;

    private final SyncGatewayModule syncGatewayModule;

    private final JalriRaModule jalriRaInjection;

    private final SingletonModule singletonModule;

    private final NordeVexModule nordeVexModule;

    private final ConfigModule configModule;

    /**
     * Lets nested or helper code reach this component through a final field even before the
     * constructor has finished.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Provider fields are not final because they are assigned in initialize or initialize2 after
     * construction; they are null until then.
     */
    private Provider<SessionRoomDatabase> provideSessionRoomDatabaseProvider;

    private Provider<CoroutineDispatcher> providesIODispatcherProvider;

    private Provider<SessionSettings> providesSessionRepositoryProvider;

    private Provider<AppRoomDatabase> providesAppDataBaseProvider;

    private Provider<UserConfigRepository> provideRepositoryProvider;

    private Provider<UserSessionPreferences> provideSessionPreferencesProvider;

    private Provider<QueueDatabase> provideQueueDatabaseProvider;

    private Provider<QueueRepository> provideQueueListDatasourceProvider;

    private Provider<GetJalriRaInteractor> providesInAnalysisUseCaseProvider;

    private Provider<MoshiConverterFactory> providesMoshiConverterFactoryProvider;

    private Provider<RetrofitFactory> providesRetrofitFactoryProvider;

    private Provider<SuspendAction> providesInAnalysisRepositoryProvider;

    private Provider<Retrofit> providesApiRetrofitClientProvider;

    private Provider<Retrofit> providesDefaultRetrofitClientProvider;

    private Provider<ChecklistAnalysisApi> provideJalriRaApiProvider;

    private Provider<JalriRaDataSource> providesDataSourceProvider;

    private Provider<FilterJalriRaInteractor> providesFilterJalriRaInteractorProvider;

    private Provider<GetChecklistReprovedInteractor> providesReprovedInteractorProvider;

    private Provider<FilterChecklistReprovedInteractor> providesFilterChecklistReprovedInteractorProvider;

    private Provider<SuspendStatusAction> providesReprovedRepositoryProvider;

    private Provider<AddProductRepository> providesAddProductRepositoryProvider;

    private Provider<TaskResponsibleApi> provideApiProvider;

    private Provider<MainPreferences> provideMainPreferencesProvider;

    private Provider<TaskResponsibleRemoteDataSource> providesTaskResponsibleRemoteDataSourceProvider;

    private Provider<TaskResponsibleLocalDataSource> providesTaskResponsibleDataSourceProvider;

    private Provider<TaskResponsibleRepository> providesTaskResponsibleRepositoryProvider;

    private Provider<SyncTaskApi> provideSyncTaskApiProvider;

    private Provider<TaskSyncRepository> providesSyncTaskRepositoryProvider;

    private Provider<TaskDataSource> providesTaskDataSourceProvider;

    private Provider<TaskFileLocalDataSource> providesTaskFileDataSourceProvider;

    private Provider<TabBarConfigInteractor> providesChecklistTabBarConfigUseCaseProvider;

    private Provider<ResourceProvider> providesResourceProvider;

    private Provider<GetTaskFilesToSyncUseCase> providesGetTaskFilesToSyncProvider;

    private Provider<SyncTasksUseCase> providesGetTaskToSyncProvider;

    private Provider<TaskLocalRepository> providesTaskRepositoryProvider;

    private Provider<TaskFileRepository> providesTaskFileRepositoryProvider;

    private Provider<TaskListUseCase> providesTaskListUseCaseProvider;

    private Provider<FileManagerNavigator> providesFileManagerNavigatorProvider;

    private Provider<ValidateTaskUseCase> providesValidateTaskUseCaseProvider;

    private Provider<IntegrityApi> providesValidateIntegrityTokenApiProvider;

    private Provider<OkHttpClient> provideChecklistOkHttpClientProvider;

    private Provider<ApplyUrlProvider> provideGetWebViewUrlInteractorProvider;

    private Provider<TaskFormUseCase> provideTaskFormUseCaseProvider;

    private SingletonCImpl(AddProductModule addProductModuleParam, AppCoreModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        JalriRaModule jalriRaInjectionParam, NetworkModule commonModuleParam,
        ConfigModule configModuleParam, DumpModule dumpModuleParam,
        NordeVexModule nordeVexModuleParam, AppModule mainAppInjectionParam,
        PreferencesModule preferencesModuleParam, SingletonModule singletonModuleParam,
        LogSyncModule syncEventModuleParam, SyncGatewayModule syncGatewayModuleParam,
        TempPersistenceModule tempPersistenceModuleParam,
        ValidationModule validationModuleParam) {

      // The module fields are assigned before initialize runs, because the providers set up there
      // and the factory methods below read these fields rather than the parameters.
      this.dumpModule = dumpModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.mainAppInjection = mainAppInjectionParam;
      this.tempPersistenceModule = tempPersistenceModuleParam;
      this.preferencesModule = preferencesModuleParam;
      this.validationModule = validationModuleParam;
      this.commonModule = commonModuleParam;
      this.syncEventModule = syncEventModuleParam;
      this.syncGatewayModule = syncGatewayModuleParam;
      this.appModule = appModuleParam;
      this.addProductModule = addProductModuleParam;
      this.jalriRaInjection = jalriRaInjectionParam;
      this.singletonModule = singletonModuleParam;
      this.nordeVexModule = nordeVexModuleParam;
      this.configModule = configModuleParam;
      // initialize must run before initialize2: providers created in the second step may take
      // providers from the first as dependencies, and a provider read while still null would fail
      // with a NullPointerException.
      initialize(addProductModuleParam, appModuleParam, applicationContextModuleParam, jalriRaInjectionParam, commonModuleParam, configModuleParam, dumpModuleParam, nordeVexModuleParam, mainAppInjectionParam, preferencesModuleParam, singletonModuleParam, syncEventModuleParam, syncGatewayModuleParam, tempPersistenceModuleParam, validationModuleParam);
      initialize2(addProductModuleParam, appModuleParam, applicationContextModuleParam, jalriRaInjectionParam, commonModuleParam, configModuleParam, dumpModuleParam, nordeVexModuleParam, mainAppInjectionParam, preferencesModuleParam, singletonModuleParam, syncEventModuleParam, syncGatewayModuleParam, tempPersistenceModuleParam, validationModuleParam);
    }

    /**
     * These static accessors expose private providers and modules to code outside this class that
     * builds objects from them; they return the same Provider each time, not a new one.
     */
    static Provider getProvidesInAnalysisRepositoryProvider(SingletonCImpl impl) {
      return impl.providesInAnalysisRepositoryProvider;
    }

    static Provider getProvidesInAnalysisUseCaseProvider(SingletonCImpl impl) {
      return impl.providesInAnalysisUseCaseProvider;
    }

    static Provider getProvidesMoshiConverterFactoryProvider(SingletonCImpl impl) {
      return impl.providesMoshiConverterFactoryProvider;
    }

    static Provider getProvidesReprovedInteractorProvider(SingletonCImpl impl) {
      return impl.providesReprovedInteractorProvider;
    }

    static Provider getProvidesReprovedRepositoryProvider(SingletonCImpl impl) {
      return impl.providesReprovedRepositoryProvider;
    }

    static Provider getProvidesResourceProvider(SingletonCImpl impl) {
      return impl.providesResourceProvider;
    }

    static Provider getProvidesRetrofitFactoryProvider(SingletonCImpl impl) {
      return impl.providesRetrofitFactoryProvider;
    }

    static Provider getProvidesSessionRepositoryProvider(SingletonCImpl impl) {
      return impl.providesSessionRepositoryProvider;
    }

    static Provider getProvidesSyncTaskRepositoryProvider(SingletonCImpl impl) {
      return impl.providesSyncTaskRepositoryProvider;
    }

    static Provider getProvidesTaskDataSourceProvider(SingletonCImpl impl) {
      return impl.providesTaskDataSourceProvider;
    }

    static Provider getProvidesTaskFileDataSourceProvider(SingletonCImpl impl) {
      return impl.providesTaskFileDataSourceProvider;
    }

    static Provider getProvidesTaskFileRepositoryProvider(SingletonCImpl impl) {
      return impl.providesTaskFileRepositoryProvider;
    }

    static Provider getProvidesTaskListUseCaseProvider(SingletonCImpl impl) {
      return impl.providesTaskListUseCaseProvider;
    }

    static Provider getProvidesTaskRepositoryProvider(SingletonCImpl impl) {
      return impl.providesTaskRepositoryProvider;
    }

    static Provider getProvidesTaskResponsibleDataSourceProvider(SingletonCImpl impl) {
      return impl.providesTaskResponsibleDataSourceProvider;
    }

    static Provider getProvidesTaskResponsibleRemoteDataSourceProvider(SingletonCImpl impl) {
      return impl.providesTaskResponsibleRemoteDataSourceProvider;
    }

    static Provider getProvidesTaskResponsibleRepositoryProvider(SingletonCImpl impl) {
      return impl.providesTaskResponsibleRepositoryProvider;
    }

    static Provider getProvidesValidateIntegrityTokenApiProvider(SingletonCImpl impl) {
      return impl.providesValidateIntegrityTokenApiProvider;
    }

    static SingletonModule getSingletonModule(SingletonCImpl impl) {
      return impl.singletonModule;
    }

    static TempPersistenceModule getTempPersistenceModule(SingletonCImpl impl) {
      return impl.tempPersistenceModule;
    }

    static ValidationModule getValidationModule(SingletonCImpl impl) {
      return impl.validationModule;
    }

    /**
     * Each call builds a new ProductRemoteDataSource, though its RetrofitFactory comes from the
     * shared provider.
     */
    static ProductRemoteDataSource getAddProductRemoteDataSource(SingletonCImpl impl) {
      return impl.addProductRemoteDataSource();
    }

    static FeatureToggle getNordeVexUseCaseOfObject(SingletonCImpl impl) {
      return impl.nordeVexUseCaseOfObject();
    }

    static IntegrityTokenGeneratorUseCase getIntegrityTokenGeneratorUseCase(SingletonCImpl impl) {
      return impl.integrityTokenGeneratorUseCase();
    }

    static LocalActiveSessionDataSourceImpl getLocalActiveSessionDataSourceImpl(SingletonCImpl impl) {
      return impl.localActiveSessionDataSourceImpl();
    }

    static LocalSessionDataSourceImpl getLocalSessionDataSourceImpl(SingletonCImpl impl) {
      return impl.localSessionDataSourceImpl();
    }

    static AddProductModule getAddProductModule(SingletonCImpl impl) {
      return impl.addProductModule;
    }

    /**
     * Delegates to namedRetrofit, which picks one of the two Retrofit bindings by qualifier.
     */
    static Retrofit getNamedRetrofit(SingletonCImpl impl) {
      return impl.namedRetrofit();
    }

    /**
     * No module instance is passed here, so this binding comes from a static provider method and
     * needs only the application context.
     */
    private ActionFileLocalRepository actionFileLocalRepository() {
      return SyncFilesModule_ProvidesActionFileLocalRepositoryFactory.providesActionFileLocalRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private ActionLocalRepository actionLocalRepository() {
      return ValidationModule_ProvidesActionLocalRepositoryFactory.providesActionLocalRepository(validationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Reads the session database through its provider, so the database is only opened when a DAO
     * is first asked for, and each call gets a DAO from that same provider.
     */
    private ActiveSessionDao activeSessionDao() {
      return TempPersistenceModule_ProvideActiveSessionDaoFactory.provideActiveSessionDao(tempPersistenceModule, provideSessionRoomDatabaseProvider.get());
    }

    private ProductRemoteDataSource addProductRemoteDataSource() {
      return new ProductRemoteDataSource(providesRetrofitFactoryProvider.get());
    }

    static AppCoreModule getAppModule(SingletonCImpl impl) {
      return impl.appModule;
    }

    static TaskDao getTaskDao(SingletonCImpl impl) {
      return impl.taskDao();
    }

    static ApplicationContextModule getApplicationContextModule(SingletonCImpl impl) {
      return impl.applicationContextModule;
    }

    static TaskFileDao getTaskFileDao(SingletonCImpl impl) {
      return impl.taskFileDao();
    }

    /**
     * Not held in a provider: every call creates a new repository, including the one made inside
     * checklistStatusUpdater.
     */
    private ChecklistResponseLocalRepository checklistResponseLocalRepository() {
      return SyncGatewayModule_ProvidesChecklistResponseLocalRepositoryFactory.providesChecklistResponseLocalRepository(syncGatewayModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Builds its own repository and parser on each call, so two updaters never share those
     * collaborators.
     */
    private ChecklistStatusUpdater checklistStatusUpdater() {
      return SyncGatewayModule_ProvidesChecklistStatusUpdaterFactory.providesChecklistStatusUpdater(syncGatewayModule, checklistResponseLocalRepository(), syncErrorParser(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private ContactResponseBL contactResponseBL() {
      return SyncGatewayModule_ProvidesContactResponseBLFactory.providesContactResponseBL(syncGatewayModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    static JalriRaModule getJalriRaInjection(SingletonCImpl impl) {
      return impl.jalriRaInjection;
    }

    static TaskResponsibleDao getTaskResponsibleDao(SingletonCImpl impl) {
      return impl.taskResponsibleDao();
    }

    /**
     * Uses the default Retrofit client, not the API client held in
     * providesApiRetrofitClientProvider, so uploads follow that client's base URL and settings.
     */
    private DatabaseDumpApi dumpUploadApi() {
      return DumpModule_ProvideDumpUploadApiFactory.provideDumpUploadApi(dumpModule, providesDefaultRetrofitClientProvider.get());
    }

    static NetworkModule getCommonModule(SingletonCImpl impl) {
      return impl.commonModule;
    }

    static UpdateValidItemUseCase getUpdateValidItemUseCase(SingletonCImpl impl) {
      return impl.updateValidItemUseCase();
    }

    static ConfigModule getConfigModule(SingletonCImpl impl) {
      return impl.configModule;
    }
  }
}
