package br.com.rz2.checklistfacil.application;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import Sk.L_2;

import app.injection.di.ApiRetrofitProvider;
import app.injection.di.ClientProvider;
import app.injection.di.DatabaseProvider;
import app.injection.di.MoshiConverterFactoryProvider;
import app.injection.di.RepositoryProvider;
import app.injection.di.SchedulerProvider;
import app.injection.di.ServiceProvider;
import app.injection.di.SessionRepositoryProvider;
import app.injection.di.SessionRetrofitProvider;
import android.app.Service;
import br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXViewModel;
import br.com.rz2.checklistfacil.common.viewmodels.BaseViewModel;
import br.com.rz2.checklistfacil.data_local.injection.SingletonModule_ProvideSessionPreferencesFactory;
import br.com.rz2.checklistfacil.data_repository.checklists.data_source.local.LocalSensorDataSource;
import br.com.rz2.checklistfacil.data_repository.checklists.data_source.remote.RemoteSensorDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.actions.LocalActionFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.jalsatec.LocalChecklistResponseDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.jalsatec.LocalItemResponseFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.jalsatec.LocalSignResponseDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemResponseDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.inappupdate.LocalInAppUpdateDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.responsibles.LocalResponsibleDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncSignatureDataSource;
import br.com.rz2.checklistfacil.features.actions.presentation.ActionsListViewModel;
import br.com.rz2.checklistfacil.features.actions.presentation.CreateActionViewModel;
import br.com.rz2.checklistfacil.features.actions.presentation.EditActionViewModel;
import br.com.rz2.checklistfacil.kotlin.analyticsbi.viewmodels.AnalyticsBiVM;
import br.com.rz2.checklistfacil.kotlin.checklistdetails.viewmodels.ChecklistDetailsVM;
import br.com.rz2.checklistfacil.kotlin.forgotpassword.viewmodels.ForgotPasswordVM;
import br.com.rz2.checklistfacil.queue.infra.QueueDatabase;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalActionDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.PreferencesModule_ProvideMainPreferencesFactory;
import br.com.rz2.checklistfacil.session.config.domain.di.ConfigModule_ProvideRepositoryFactory;
import br.com.rz2.checklistfacil.session.temp_injection.TempPersistenceModule_ProvideSessionRoomDatabaseFactory;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskFileLocalDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskResponsibleLocalDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.TaskResponsibleRemoteDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.api.SyncTaskApi;
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.api.TaskResponsibleApi;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvideApiFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvideSyncTaskApiFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvideTaskFormUseCaseFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesGetTaskFilesToSyncFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesGetTaskToSyncFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesResourceProviderFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesSyncTaskRepositoryFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskDataSourceFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskFileDataSourceFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskFileRepositoryFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskListUseCaseFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskRepositoryFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskResponsibleDataSourceFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskResponsibleRemoteDataSourceFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskResponsibleRepositoryFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesValidateTaskUseCaseFactory;
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository;
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskLocalRepository;
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskSyncRepository;

import app.api.sensor.SensorDeviceApi;

import app.product.data.ProductRemoteDataSource;

import product.AddProductRepositoryProvider;

import queue.JobDaoProvider;
import queue.QueueDatabaseProvider;

import app.settings.LocationSyncPreferences;

import preferences.MainPreferences;

import session.SessionRepository;

import analysis.SessionDataSourceProvider;
import analysis.ChecklistAnalysisStoreProvider;
import analysis.ChecklistAnalysisRepositoryProvider;
import analysis.ChecklistAnalysisDataSourceProvider;
import analysis.ChecklistAnalysisApiProvider;
import analysis.ChecklistAnalysisInteractorProvider;
import analysis.ChecklistAnalysisEndpointProvider;
import analysis.ChecklistReprovedStoreProvider;
import analysis.ChecklistReprovedRepositoryProvider;
import analysis.ChecklistReprovedInteractorProvider;

import analysisrepository.InAnalysisRepository;
import analysisrepository.ReprovedRepository;

import app.network.di.ApiProvider;

import app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel;

import actions.LocalActionDataSource;

import jalrira.datasource.JalriRaDataSource;

import analysisapi.ChecklistAnalysisApi;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.ActivityRetainedLifecycle;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import units.UnitDataSource;

import unitrepository.UnitRepository;

import filecheck.FileChecker;
import filecheck.FileCheckerImpl;

import app.checklist.reproved.JalriRaViewModel;
import app.checklist.reproved.ChecklistInAnalysisViewModel;
import app.checklist.reproved.ChecklistReprovedScreenViewModel;

import calmevex.ContinuedOnWebViewModel;

import files.FilesViewModel;

import product.addproduct.viewmodel.AddProductViewModel;

import items.viewmodel.ItemsViewModel;

import network.RetrofitFactory;

import location3.ResourceProvider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Holds the component implementations for the singleton, service, activity-retained and view-model
 * scopes. Each child component keeps a reference to the singleton component, so bindings resolved
 * through a child reach the same application-wide providers.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
  /**
   * The application-wide component. Its providers are reached through the static get...Provider
   * helpers, and each one is resolved lazily on its first get() call.
   */
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    /**
     * Assigned during initialization rather than in a field initializer. It is read through
     * getResourceProvider by case 20, so it must be set before any task-responsible repository is
     * requested.
     */
    private Provider<ResourceProvider> providesResourceProvider;

    /**
     * Lets nested classes and static helpers receive the component through one uniform parameter.
     * Because it is a field initializer, it is set before any constructor body runs.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * A single provider class serves many bindings by switching on id, instead of declaring one
     * class per binding. Whether an instance is shared or rebuilt on every call depends on whether
     * the field holding this provider was wrapped with DoubleCheck, not on anything in this class.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed for the lifetime of the provider. It selects which case of get() runs.
       */
      private final int id;

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each id stands for exactly one binding, and the unchecked cast to T is only correct when
        // the id matches the type of the Provider field it was created for. Renumbering a case
        // without updating the place that creates that provider returns an object of the wrong
        // type, and the failure shows up only later as a ClassCastException at the caller.
        switch (id) {
          case 0: // app.injection.di.ApiRetrofitProvider.provideApiRetrofit 
          // The OkHttpClient and MainPreferences come from their own providers, so they are
          // resolved before this Retrofit is built. Building the client in turn needs the session
          // repository and the IO dispatcher from case 1.
          return (T) ApiRetrofitProvider.provideApiRetrofit(getMainAppInjection(singletonCImpl), (OkHttpClient) getProvideChecklistOkHttpClientProvider(singletonCImpl).get(), (MainPreferences) getProvideMainPreferencesProvider(singletonCImpl).get());

          case 1: // app.injection.di.ClientProvider.provideClient 
          // The application Context is fetched anew on every call from the context module rather
          // than being stored here. The session repository is resolved first, so a client cannot
          // exist without a session repository.
          return (T) ClientProvider.provideClient(getMainAppInjection(singletonCImpl), (SessionRepository) getSessionRepositoryProvider(singletonCImpl).get(), ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl)), (L_2) getIODispatcherProvider(singletonCImpl).get());

          case 2: // app.injection.di.SessionRepositoryProvider.provideSessionRepository 
          // Takes freshly built local session data sources on each call rather than shared
          // providers. Sharing happens only if this binding's provider field is wrapped with
          // DoubleCheck.
          return (T) SessionRepositoryProvider.provideSessionRepository(getMainAppInjection(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl)), getLocalSessionDataSourceImpl(singletonCImpl), getLocalActiveSessionDataSourceImpl(singletonCImpl));

          case 3: // br.com.rz2.checklistfacil.session.temp_injection.TempPersistenceModule_ProvideSessionRoomDatabaseFactory.provideSessionRoomDatabase 
          return (T) TempPersistenceModule_ProvideSessionRoomDatabaseFactory.provideSessionRoomDatabase(getTempPersistenceModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl)));

          case 4: // app.injection.di.SchedulerProvider.provideScheduler 
          // Depends only on the module instance. Repeated calls therefore return whatever the
          // module creates, and sharing comes only from the wrapping provider.
          return (T) SchedulerProvider.provideScheduler(getMainAppInjection(singletonCImpl));

          case 5: // br.com.rz2.checklistfacil.repository.temp_injection.PreferencesModule_ProvideMainPreferencesFactory.provideMainPreferences 
          return (T) PreferencesModule_ProvideMainPreferencesFactory.provideMainPreferences(getPreferencesModule(singletonCImpl));

          case 6: // app.injection.di.SessionRetrofitProvider.provideSessionRetrofit 
          // Uses the same OkHttpClient and MainPreferences providers as case 0. The session and
          // API Retrofit instances differ only in what the two module methods do with these
          // inputs.
          return (T) SessionRetrofitProvider.provideSessionRetrofit(getMainAppInjection(singletonCImpl), (OkHttpClient) getProvideChecklistOkHttpClientProvider(singletonCImpl).get(), (MainPreferences) getProvideMainPreferencesProvider(singletonCImpl).get());

          case 7: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskFileRepositoryFactory.providesTaskFileRepository 
          // The repository wraps the data source from case 8. Requesting the repository therefore
          // also builds the DAO chain below it.
          return (T) TaskSingletonModule_ProvidesTaskFileRepositoryFactory.providesTaskFileRepository((TaskFileLocalDataSource) getTaskFileDataSourceProvider(singletonCImpl).get());

          case 8: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskFileDataSourceFactory.providesTaskFileDataSource 
          return (T) TaskSingletonModule_ProvidesTaskFileDataSourceFactory.providesTaskFileDataSource(getTaskFileDao(singletonCImpl));

          case 9: // app.injection.di.DatabaseProvider.provideDatabase 
          // Opening the database needs the session repository and the IO dispatcher. A request for
          // any DAO obtained from this database also triggers the whole session chain.
          return (T) DatabaseProvider.provideDatabase(getMainAppInjection(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl)), (SessionRepository) getSessionRepositoryProvider(singletonCImpl).get(), (L_2) getIODispatcherProvider(singletonCImpl).get());

          case 10: // queue.JobDaoProvider.provideJobDao 
          // The job DAO depends on the queue database from case 11, which is built only from the
          // application Context and is independent of the session.
          return (T) JobDaoProvider.provideJobDao((QueueDatabase) getProvideQueueDatabaseProvider(singletonCImpl).get());

          case 11: // queue.QueueDatabaseProvider.provideQueueDatabase 
          return (T) QueueDatabaseProvider.provideQueueDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl)));

          case 12: // app.injection.di.RepositoryProvider.provideRepository 
          return (T) RepositoryProvider.provideRepository(getMainAppInjection(singletonCImpl), (OkHttpClient) getProvideChecklistOkHttpClientProvider(singletonCImpl).get(), (MoshiConverterFactory) getMoshiConverterFactoryProvider(singletonCImpl).get(), (MainPreferences) getProvideMainPreferencesProvider(singletonCImpl).get());

          case 13: // app.injection.di.MoshiConverterFactoryProvider.provideMoshiConverterFactory 
          return (T) MoshiConverterFactoryProvider.provideMoshiConverterFactory(getMainAppInjection(singletonCImpl));

          case 14: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesGetTaskToSyncFactory.providesGetTaskToSync 
          // Combines the local task repository from case 15 with the remote sync repository from
          // case 17. Both are resolved eagerly when this use case is built.
          return (T) TaskSingletonModule_ProvidesGetTaskToSyncFactory.providesGetTaskToSync((TaskLocalRepository) getTaskRepositoryProvider(singletonCImpl).get(), (TaskSyncRepository) getSyncTaskRepositoryProvider(singletonCImpl).get());

          case 15: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskRepositoryFactory.providesTaskRepository 
          return (T) TaskSingletonModule_ProvidesTaskRepositoryFactory.providesTaskRepository((TaskDataSource) getTaskDataSourceProvider(singletonCImpl).get());

          case 16: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskDataSourceFactory.providesTaskDataSource 
          return (T) TaskSingletonModule_ProvidesTaskDataSourceFactory.providesTaskDataSource(getTaskDao(singletonCImpl));

          case 17: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesSyncTaskRepositoryFactory.providesSyncTaskRepository 
          // The sync API is created from the shared RetrofitFactory. The task-responsible API in
          // case 22 and the config repository in case 41 are created from that same factory.
          return (T) TaskSingletonModule_ProvidesSyncTaskRepositoryFactory.providesSyncTaskRepository((SyncTaskApi) getProvideSyncTaskApiProvider(singletonCImpl).get());

          case 18: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvideSyncTaskApiFactory.provideSyncTaskApi 
          return (T) TaskSingletonModule_ProvideSyncTaskApiFactory.provideSyncTaskApi((RetrofitFactory) getRetrofitFactoryProvider(singletonCImpl).get());

          case 19: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesGetTaskFilesToSyncFactory.providesGetTaskFilesToSync 
          return (T) TaskSingletonModule_ProvidesGetTaskFilesToSyncFactory.providesGetTaskFilesToSync((TaskFileRepository) getTaskFileRepositoryProvider(singletonCImpl).get());

          case 20: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskResponsibleRepositoryFactory.providesTaskResponsibleRepository 
          // Needs the remote source from case 21, the local source from case 23 and the
          // ResourceProvider from case 24. The ResourceProvider comes from the field above, which
          // must already be initialized.
          return (T) TaskSingletonModule_ProvidesTaskResponsibleRepositoryFactory.providesTaskResponsibleRepository((TaskResponsibleRemoteDataSource) getTaskResponsibleRemoteDataSourceProvider(singletonCImpl).get(), (TaskResponsibleLocalDataSource) getTaskResponsibleDataSourceProvider(singletonCImpl).get(), (ResourceProvider) getResourceProvider(singletonCImpl).get());

          case 21: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskResponsibleRemoteDataSourceFactory.providesTaskResponsibleRemoteDataSource 
          return (T) TaskSingletonModule_ProvidesTaskResponsibleRemoteDataSourceFactory.providesTaskResponsibleRemoteDataSource((TaskResponsibleApi) getProvideApiProvider(singletonCImpl).get());

          case 22: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvideApiFactory.provideApi 
          return (T) TaskSingletonModule_ProvideApiFactory.provideApi((RetrofitFactory) getRetrofitFactoryProvider(singletonCImpl).get());

          case 23: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskResponsibleDataSourceFactory.providesTaskResponsibleDataSource 
          return (T) TaskSingletonModule_ProvidesTaskResponsibleDataSourceFactory.providesTaskResponsibleDataSource(getTaskResponsibleDao(singletonCImpl));

          case 24: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesResourceProviderFactory.providesResourceProvider 
          return (T) TaskSingletonModule_ProvidesResourceProviderFactory.providesResourceProvider(ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl)));

          case 25: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesValidateTaskUseCaseFactory.providesValidateTaskUseCase 
          // Reads the same TaskLocalRepository provider as cases 14 and 39. Those three use cases
          // share one repository only if that provider is scoped.
          return (T) TaskSingletonModule_ProvidesValidateTaskUseCaseFactory.providesValidateTaskUseCase((TaskLocalRepository) getTaskRepositoryProvider(singletonCImpl).get());

          case 26: // app.injection.di.ServiceProvider.provideService 
          return (T) ServiceProvider.provideService(getMainAppInjection(singletonCImpl));

          case 27: // product.AddProductRepositoryProvider.provideAddProductRepository 
          return (T) AddProductRepositoryProvider.provideAddProductRepository(getAddProductModule(singletonCImpl), getAddProductRemoteDataSource(singletonCImpl));

          case 28: // analysis.SessionDataSourceProvider.provideSessionDataSource 
          return (T) SessionDataSourceProvider.provideSessionDataSource(getJalriRaInjection(singletonCImpl), (SessionRepository) getSessionRepositoryProvider(singletonCImpl).get());

          case 29: // analysis.ChecklistAnalysisStoreProvider.provideJalriRaStore 
          // The store and the interactor in case 33 both take the InAnalysisRepository provider.
          // In the same way, cases 35 and 37 both take the ReprovedRepository provider.
          return (T) ChecklistAnalysisStoreProvider.provideJalriRaStore(getJalriRaInjection(singletonCImpl), (InAnalysisRepository) getInAnalysisRepositoryProvider(singletonCImpl).get());

          case 30: // analysis.ChecklistAnalysisRepositoryProvider.provideJalriRaRepository 
          // The in-analysis and reproved repositories in case 36 are both built over the same
          // JalriRaDataSource provider from case 31.
          return (T) ChecklistAnalysisRepositoryProvider.provideJalriRaRepository(getJalriRaInjection(singletonCImpl), (JalriRaDataSource) getDataSourceProvider(singletonCImpl).get());

          case 31: // analysis.ChecklistAnalysisDataSourceProvider.provideJalriRaDataSource 
          return (T) ChecklistAnalysisDataSourceProvider.provideJalriRaDataSource(getJalriRaInjection(singletonCImpl), (ChecklistAnalysisApi) getProvideJalriRaApiProvider(singletonCImpl).get());

          case 32: // analysis.ChecklistAnalysisApiProvider.provideJalriRaApi 
          // The analysis API is created from the default Retrofit client provider, not from
          // RetrofitFactory as the task APIs are.
          return (T) ChecklistAnalysisApiProvider.provideJalriRaApi(getJalriRaInjection(singletonCImpl), (Retrofit) getDefaultRetrofitClientProvider(singletonCImpl).get());

          case 33: // analysis.ChecklistAnalysisInteractorProvider.provideJalriRaInteractor 
          return (T) ChecklistAnalysisInteractorProvider.provideJalriRaInteractor(getJalriRaInjection(singletonCImpl), (InAnalysisRepository) getInAnalysisRepositoryProvider(singletonCImpl).get());

          case 34: // analysis.ChecklistAnalysisEndpointProvider.provideJalriRaEndpoint 
          return (T) ChecklistAnalysisEndpointProvider.provideJalriRaEndpoint(getJalriRaInjection(singletonCImpl), (MainPreferences) getProvideMainPreferencesProvider(singletonCImpl).get());

          case 35: // analysis.ChecklistReprovedStoreProvider.provideChecklistReprovedStore 
          return (T) ChecklistReprovedStoreProvider.provideChecklistReprovedStore(getJalriRaInjection(singletonCImpl), (ReprovedRepository) getReprovedRepositoryProvider(singletonCImpl).get());

          case 36: // analysis.ChecklistReprovedRepositoryProvider.provideChecklistReprovedRepository 
          return (T) ChecklistReprovedRepositoryProvider.provideChecklistReprovedRepository(getJalriRaInjection(singletonCImpl), (JalriRaDataSource) getDataSourceProvider(singletonCImpl).get());

          case 37: // analysis.ChecklistReprovedInteractorProvider.provideChecklistReprovedInteractor 
          return (T) ChecklistReprovedInteractorProvider.provideChecklistReprovedInteractor(getJalriRaInjection(singletonCImpl), (ReprovedRepository) getReprovedRepositoryProvider(singletonCImpl).get());

          case 38: // br.com.rz2.checklistfacil.data_local.injection.SingletonModule_ProvideSessionPreferencesFactory.provideSessionPreferences 
          return (T) SingletonModule_ProvideSessionPreferencesFactory.provideSessionPreferences(getSingletonModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl)));

          case 39: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskListUseCaseFactory.providesTaskListUseCase 
          return (T) TaskSingletonModule_ProvidesTaskListUseCaseFactory.providesTaskListUseCase((TaskLocalRepository) getTaskRepositoryProvider(singletonCImpl).get());

          case 40: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvideTaskFormUseCaseFactory.provideTaskFormUseCase 
          // Each repository is passed as a DoubleCheck.lazy, so none of them is built when the use
          // case is created. Each is built on its first get() and then cached by that Lazy. This
          // lets the form use case exist without opening the task, file or responsible data
          // stores.
          return (T) TaskSingletonModule_ProvideTaskFormUseCaseFactory.provideTaskFormUseCase(DoubleCheck.lazy(getTaskRepositoryProvider(singletonCImpl)), DoubleCheck.lazy(getTaskFileRepositoryProvider(singletonCImpl)), DoubleCheck.lazy(getTaskResponsibleRepositoryProvider(singletonCImpl)));

          case 41: // br.com.rz2.checklistfacil.session.config.domain.di.ConfigModule_ProvideRepositoryFactory.provideRepository 
          return (T) ConfigModule_ProvideRepositoryFactory.provideRepository(getConfigModule(singletonCImpl), (RetrofitFactory) getRetrofitFactoryProvider(singletonCImpl).get());

          case 42: // app.network.di.ApiProvider.provideApi 
          // Uses a named Retrofit instance resolved directly, not through a Provider field, so
          // each call asks the helper again.
          return (T) ApiProvider.provideApi(getCommonModule(singletonCImpl), getNamedRetrofit(singletonCImpl));

          // Reached only when an id has no matching case. That means a provider was created with
          // an id that is not listed here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * The service component adds no bindings of its own and resolves everything through the
   * singleton component.
   */
  private static final class ServiceCImpl extends MyApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Lives as long as the retained activity scope. Activity components created from it share its
   * lifecycle object and the singleton component.
   */
  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped with DoubleCheck, so every call to getActivityRetainedLifecycle on this component
     * returns the same instance.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // The singleton reference is assigned before initialize runs, because the SwitchingProvider
      // created there captures it. The self-reference field is already set by its initializer.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // The wrapping with DoubleCheck.provider makes the lifecycle a single instance per retained
      // component. It is created on the first request, not here.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder on each call. Every activity component built from it is tied to this
      // retained component and to the singleton.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Follows the same id-switching scheme as the singleton provider, but its ids are local to
     * this component. Id 0 here is unrelated to id 0 in the singleton component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 exists in this scope. Any other id means a provider was created with a number
        // this switch does not handle.
        switch (id) {
          case 0: // dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Holds one provider per view model and per interface binding used by view models. The bind...
   * fields expose an implementation under its interface type, such as FileCheckerImpl under
   * FileChecker.
   */
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private Provider<ActionsListViewModel> actionsListViewModelProvider;

    private Provider<AddProductViewModel> addProductViewModelProvider;

    private Provider<AnalyticsBiVM> analyticsBiVMProvider;

    private Provider<BaseViewModel> baseViewModelProvider;

    private Provider<CameraXViewModel> cameraXViewModelProvider;

    private Provider<JalriRaViewModel> jalriRaTabScreenViewModelProvider;

    private Provider<ChecklistDetailsVM> checklistDetailsVMProvider;

    private Provider<ChecklistInAnalysisViewModel> checklistInAnalysisScreenViewModelProvider;

    private Provider<ChecklistReprovedScreenViewModel> checklistReprovedScreenViewModelProvider;

    private Provider<ContinuedOnWebViewModel> continuedOnWebViewModelProvider;

    private Provider<CreateActionViewModel> createActionViewModelProvider;

    private Provider<EditActionViewModel> editActionViewModelProvider;

    private Provider<FilesViewModel> filesViewModelProvider;

    private Provider<ForgotPasswordVM> forgotPasswordVMProvider;

    private Provider<ImageRecognitionCameraComposeViewModel> imageRecognitionCameraComposeViewModelProvider;

    private Provider<ItemsViewModel> itemsViewModelProvider;

    private Provider<LocalChecklistDataSource> bindChecklistDataSourceProvider;

    private Provider<LocalChecklistFileDataSource> bindChecklistFileDataSourceProvider;

    /**
     * The FileChecker binding is a separate field from fileCheckerImplProvider, so requests for
     * the interface and for the concrete class go through different providers.
     */
    private Provider<FileChecker> bindFileCheckerProvider;

    private Provider<FileCheckerImpl> fileCheckerImplProvider;

    private Provider<LocalItemFileDataSource> bindItemFileDataSourceProvider;

    private Provider<LocalItemResponseDataSource> bindItemResponseDataSourceProvider;

    private Provider<LocalItemResponseFileDataSource> bindItemResponseFileDataSourceProvider;

    private Provider<LocalChecklistResponseDataSource> bindLocalChecklistResponseDataSourceProvider;

    private Provider<LocalInAppUpdateDataSource> bindLocalInAppUpdateDataSourceProvider;

    private Provider<LocalSignResponseDataSource> bindLocalSignResponseDataSourceProvider;

    private Provider<UnitDataSource> bindLocalUnitDataSourceProvider;

    private Provider<LocalResponsibleDataSource> bindResponsibleDataSourceProvider;

    private Provider<UnitRepository> bindUnitRepositoryProvider;

    private Provider<LocalActionDataSourceImpl> localActionDataSourceImplProvider;

    /**
     * Exposes LocalActionDataSourceImpl under the LocalActionDataSource type. The implementation
     * has its own provider field just above.
     */
    private Provider<LocalActionDataSource> bindLocalActionDataSourceProvider;

    private Provider<LocalActionFileDataSource> bindLocalActionFileDataSourceProvider;

    private Provider<LocalSensorDataSource> bindLocalSensorDataSourceProvider;

    private Provider<RemoteSensorDataSource> bindRemoteSensorDataSourceProvider;

    private Provider<RemoteSyncFileDataSource> bindRemoteSyncFileDataSourceProvider;

    private Provider<RemoteSyncSignatureDataSource> bindRemoteSyncSignatureDataSourceProvider;

    private Provider<SensorDeviceApi> bindSensorRepositoryProvider;

    private Provider<LocationSyncPreferences> bindUserPreferencesRepositoryProvider;

  }
}
