package br.com.rz2.checklistfacil.application;

import Dh.d_2;
import Qf.C_2;

import Sk.L_2;
import checklist.analysis.interactor.FilterJalriRaInteractor;
import br.com.rz2.checklistfacil.domain.nordevex.module.NordeVexModule;
import br.com.rz2.checklistfacil.domain.nordevex.module.NordeVexModule_ProvidesSessionRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.local.SyncFileLocalDataSource;
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.remote.SyncFileRemoteDataSource;
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.remote.api.SyncFilesS3Api;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvideGetFilesToSyncForS3UseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvideItemResponseFileBLFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvideSyncFileRemoteDataSourceFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesActionFileToSyncS3UseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesApiFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesGetS3SelfSignedLinkUseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesSaveS3UrlListUseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesSignaturesFilesToS3UseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesSyncFileLocalDataSourceFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesUpdateItemFileResponseFileSyncedUseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesUpdateSignatureFileSyncedUseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesUploadFileToS3UseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.ActionFileToSyncS3UseCase;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetFilesToSyncForS3UseCase;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetS3SelfSignedLinkUseCase;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetSignaturesFilesToSyncS3UseCase;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.SaveS3UrlListUseCase;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UpdateItemFileResponseFileSyncedUseCase;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UpdateSignaturesFileSyncedUseCase;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UploadFilesToS3UseCase;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvideItemResponseValidationFactoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesActionPlanResponseLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemResponseFileLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemValidationFactoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesSignResponseLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesUpdateValidItemUseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesValidateItemUseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemValidationFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.usecase.UpdateValidItemUseCase;
import br.com.rz2.checklistfacil.kotlin.validation.domain.usecase.ValidateItemUseCase;
import br.com.rz2.checklistfacil.repository.room.AppRoomDatabase;
import br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote.SyncPayloadRemoteDataSource;
import br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote.api.SyncPayloadAPI;
import br.com.rz2.checklistfacil.syncGateway.data.repository.remote.repository.SyncPayloadRepository;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvideSyncErrorParserFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvideSyncGatewayApiFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvidesSyncErrorHandlerFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvidesSyncPayloadRemoteDataSourceFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvidesSyncPayloadRepositoryFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.service.SyncErrorHandler;
import br.com.rz2.checklistfacil.syncGateway.utils.SyncErrorParser;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskDao;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskFileDao;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskResponsibleDao;
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository;
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskResponsibleRepository;
import br.com.rz2.checklistfacil.tasks.domain.usecase.GetTaskFilesToSyncUseCase;
import br.com.rz2.checklistfacil.tasks.domain.usecase.ListTaskFileUseCase;
import br.com.rz2.checklistfacil.tasks.domain.usecase.ListTaskResponsibleUsersUseCase;
import br.com.rz2.checklistfacil.tasks.domain.usecase.SyncTasksUseCase;
import br.com.rz2.checklistfacil.tasks.domain.usecase.UpdateTaskFileSyncedUseCase;
import br.com.rz2.checklistfacil.tasks.domain.usecase.ValidateTaskUseCase;
import jalrira.datasource.JalriRaDataSource;
import network.RetrofitFactory;
import app.dump2.DumpModule;
import dump.DumpModule_ProvideDatabaseBackupApiFactory;
import dump.DumpModule_ProvidesDumpDatabaseUseCaseFactory;
import dump.DumpModule_ProvidesUploadDumpDataSourceFactory;
import dump.DumpModule_ProvidesUploadRepositoryFactory;
import app.backup.remote.DatabaseBackupApi;
import dump.datasource.UploadDumpDataSource;
import app.upload.UploadRepository;
import app.dump3.DumpDatabaseUseCase;
import filemanager.FileManagerNavigator;
import injection.MainAppInjection;
import injection.MainAppInjection_ProvidesTaskDaoFactory;
import injection.MainAppInjection_ProvidesTaskFileDaoFactory;
import injection.MainAppInjection_ProvidesTaskResponsibleDaoFactory;
import java.util.Set;

import queue.QueueListRepository;
import queuedatasource.QueueListDatasource;

import reprovedinteractor.FilterChecklistReprovedInteractor;

import retrofit2.Retrofit;

import session.SessionRepository;

import syncevent.SyncEventModule;
import syncevent.SyncEventModule_ProvidesSaveLogSyncEventUseCaseFactory;
import synceventusecase.SaveLogSyncEventUseCase;

import tabbar.ChecklistTabBarConfigUseCase;

/**
 * Holds the application-wide dependency graph. Each public method hands out one dependency that
 * the application and its child components ask for.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {

    /**
     * Fields typed d_2 keep one holder per dependency for the life of this component. The private
     * helper methods below hold nothing: each call builds a fresh object through its module
     * factory, so two callers of the same helper never share an instance.
     */
    private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
        private d_2<QueueListDatasource> provideQueueListDatasourceProvider;
        /**
         * This Retrofit client is kept apart from the default one below. Only setDatabaseBackupApi
         * reads it, so swapping the two would send the backup API through the client meant for S3
         * file sync, and the reverse.
         */
        private d_2<Retrofit> providesApiRetrofitClientProvider;
        private d_2<AppRoomDatabase> providesAppDataBaseProvider;
        private d_2<ChecklistTabBarConfigUseCase> providesChecklistTabBarConfigUseCaseProvider;
        private d_2<JalriRaDataSource> providesDataSourceProvider;
        private d_2<Retrofit> providesDefaultRetrofitClientProvider;
        private d_2<FileManagerNavigator> providesFileManagerNavigatorProvider;
        private d_2<FilterJalriRaInteractor> providesFilterJalriRaInteractorProvider;
        private d_2<FilterChecklistReprovedInteractor> providesFilterChecklistReprovedInteractorProvider;
        private d_2<GetTaskFilesToSyncUseCase> providesGetTaskFilesToSyncProvider;
        private d_2<SyncTasksUseCase> providesGetTaskToSyncProvider;
        private d_2<L_2> providesIODispatcherProvider;
        private d_2<RetrofitFactory> providesRetrofitFactoryProvider;
        private d_2<TaskFileRepository> providesTaskFileRepositoryProvider;
        private d_2<TaskResponsibleRepository> providesTaskResponsibleRepositoryProvider;
        private d_2<ValidateTaskUseCase> providesValidateTaskUseCaseProvider;
        /**
         * Alias of this object, passed to the child component builders so they reach the same
         * providers instead of a second graph.
         */
        private final SingletonCImpl singletonCImpl = this;
        /**
         * Module instances are final and fixed when the component is built. Every factory call
         * below receives the same module object.
         */
        private final DumpModule dumpModule;
        private final Bh.a_2 applicationContextModule;
        private final MainAppInjection mainAppInjection;
        private final ValidationModule validationModule;
        private final SyncEventModule syncEventModule;
        private final SyncGatewayModule syncGatewayModule;
        private final NordeVexModule nordeVexModule;

        /**
         * The session repository gets the application context and both local session data sources.
         * It is rebuilt on every call, so any state it keeps is not shared between callers.
         */
        private SessionRepository sessionRepositoryOnNordeVexModuleSessionRepository() {
            return NordeVexModule_ProvidesSessionRepositoryFactory.providesSessionRepository(nordeVexModule,
                    Bh.c_2.a(applicationContextModule), localSessionDataSourceImpl(),
                    localActiveSessionDataSourceImpl());
        }

        /**
         * The name reads like a setter, but this builds and returns a backup API each call. It
         * uses providesApiRetrofitClientProvider, not the default client.
         */
        private DatabaseBackupApi setDatabaseBackupApi() {
            return DumpModule_ProvideDatabaseBackupApiFactory.provideDatabaseBackupApi(dumpModule, (Retrofit) providesApiRetrofitClientProvider.get());
        }

        /**
         * Builds a new parser with each handler, so parser and handler are never shared across
         * sync payload repositories.
         */
        private SyncErrorHandler syncErrorHandler() {
            return SyncGatewayModule_ProvidesSyncErrorHandlerFactory.providesSyncErrorHandler(syncGatewayModule,
                    checklistResponseLocalRepository(), syncErrorParser());
        }

        private SyncErrorParser syncErrorParser() {
            return SyncGatewayModule_ProvideSyncErrorParserFactory.provideSyncErrorParser(syncGatewayModule,
                    Bh.c_2.a(applicationContextModule));
        }

        /**
         * The item response file BL factory takes no module argument, unlike the sign response
         * repository, which is taken from validationModule.
         */
        private SyncFileLocalDataSource syncFileLocalDataSource() {
            return SyncFilesModule_ProvidesSyncFileLocalDataSourceFactory.providesSyncFileLocalDataSource(SyncFilesModule_ProvideItemResponseFileBLFactory.provideItemResponseFileBL(),
                    ValidationModule_ProvidesSignResponseLocalRepositoryFactory.providesSignResponseLocalRepository(validationModule),
                    actionFileLocalRepository());
        }

        private SyncFileRemoteDataSource syncFileRemoteDataSource() {
            return SyncFilesModule_ProvideSyncFileRemoteDataSourceFactory.provideSyncFileRemoteDataSource(syncFilesS3Api());
        }

        /**
         * S3 file sync uses the default Retrofit client, while the sync gateway API below is built
         * from RetrofitFactory instead.
         */
        private SyncFilesS3Api syncFilesS3Api() {
            return SyncFilesModule_ProvidesApiFactory.providesApi((Retrofit) providesDefaultRetrofitClientProvider.get());
        }

        private SyncPayloadAPI syncPayloadAPI() {
            return SyncGatewayModule_ProvideSyncGatewayApiFactory.provideSyncGatewayApi(syncGatewayModule,
                    (RetrofitFactory) providesRetrofitFactoryProvider.get());
        }

        private SyncPayloadRemoteDataSource syncPayloadRemoteDataSource() {
            return SyncGatewayModule_ProvidesSyncPayloadRemoteDataSourceFactory.providesSyncPayloadRemoteDataSource(syncGatewayModule,
                    syncPayloadAPI());
        }

        // Static accessors give the nested components access to the private providers.
        static d_2 accessChecklistTabBarConfigUseCaseProvider(SingletonCImpl impl) {
            return impl.providesChecklistTabBarConfigUseCaseProvider;
        }

        /**
         * All three task DAOs come from the one AppRoomDatabase held by
         * providesAppDataBaseProvider, so they work on the same database.
         */
        private TaskDao taskDao() {
            return MainAppInjection_ProvidesTaskDaoFactory.providesTaskDao(mainAppInjection, (AppRoomDatabase) providesAppDataBaseProvider.get());
        }

        private TaskFileDao taskFileDao() {
            return MainAppInjection_ProvidesTaskFileDaoFactory.providesTaskFileDao(mainAppInjection, (AppRoomDatabase) providesAppDataBaseProvider.get());
        }

        private TaskResponsibleDao taskResponsibleDao() {
            return MainAppInjection_ProvidesTaskResponsibleDaoFactory.providesTaskResponsibleDao(mainAppInjection, (AppRoomDatabase) providesAppDataBaseProvider.get());
        }

        static d_2 accessDataSourceProvider(SingletonCImpl impl) {
            return impl.providesDataSourceProvider;
        }

        /**
         * Update and validate use cases each get their own item response repository, built per
         * call.
         */
        private UpdateValidItemUseCase updateValidItemUseCase() {
            return ValidationModule_ProvidesUpdateValidItemUseCaseFactory.providesUpdateValidItemUseCase(validationModule,
                    itemResponseRepository());
        }

        /**
         * The dump upload source needs two APIs: the dump upload API and the backup API. The
         * backup API is built from the separate API Retrofit client.
         */
        private UploadDumpDataSource uploadDumpDataSource() {
            return DumpModule_ProvidesUploadDumpDataSourceFactory.providesUploadDumpDataSource(dumpModule, dumpUploadApi(), setDatabaseBackupApi());
        }

        private UploadRepository uploadRepository() {
            return DumpModule_ProvidesUploadRepositoryFactory.providesUploadRepository(dumpModule, uploadDumpDataSource());
        }

        static d_2 accessDefaultRetrofitClientProvider(SingletonCImpl impl) {
            return impl.providesDefaultRetrofitClientProvider;
        }

        private ValidateItemUseCase validateItemUseCase() {
            return ValidationModule_ProvidesValidateItemUseCaseFactory.providesValidateItemUseCase(validationModule,
                    itemResponseRepository());
        }

        static d_2 accessFileManagerNavigatorProvider(SingletonCImpl impl) {
            return impl.providesFileManagerNavigatorProvider;
        }

        static d_2 accessFilterJalriRaInteractorProvider(SingletonCImpl impl) {
            return impl.providesFilterJalriRaInteractorProvider;
        }

        static d_2 accessFilterChecklistReprovedInteractorProvider(SingletonCImpl impl) {
            return impl.providesFilterChecklistReprovedInteractorProvider;
        }

        static d_2 accessIODispatcherProvider(SingletonCImpl impl) {
            return impl.providesIODispatcherProvider;
        }

        @Override
        public DumpDatabaseUseCase dumpDatabaseUseCase() {
            // Each call builds a new upload chain: data source, then repository, then use case.
            return DumpModule_ProvidesDumpDatabaseUseCaseFactory.providesDumpDatabaseUseCase(dumpModule, Bh.c_2.a(applicationContextModule), uploadRepository());
        }

        @Override
        public ActionFileToSyncS3UseCase getActionFileToSyncS3UseCase() {
            // The action file use case pairs the shared S3 sync repository with the action file
            // local repository.
            return SyncFilesModule_ProvidesActionFileToSyncS3UseCaseFactory.providesActionFileToSyncS3UseCase(getFilesToSyncForS3Repository(),
                    actionFileLocalRepository());
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return C_2.v();
        }

        /**
         * Alias of getTaskFileUseCase. Both return a new ListTaskFileUseCase each call, over the
         * shared task file repository.
         */
        @Override
        public ListTaskFileUseCase getFileTaskUseCase() {
            return getTaskFileUseCase();
        }

        @Override
        public GetFilesToSyncForS3UseCase getFilesToSyncForS3UseCase() {
            return SyncFilesModule_ProvideGetFilesToSyncForS3UseCaseFactory.provideGetFilesToSyncForS3UseCase(getFilesToSyncForS3Repository(),
                    ValidationModule_ProvidesItemResponseFileLocalRepositoryFactory.providesItemResponseFileLocalRepository(validationModule));
        }

        /**
         * Despite the name, this returns a use case, built on getS3SelfSignedLinkRepository2.
         */
        @Override
        public GetS3SelfSignedLinkUseCase getS3SelfSignedLinkRepository() {
            return SyncFilesModule_ProvidesGetS3SelfSignedLinkUseCaseFactory.providesGetS3SelfSignedLinkUseCase(getS3SelfSignedLinkRepository2());
        }

        @Override
        public GetSignaturesFilesToSyncS3UseCase getSignaturesFilesToSyncForS3UseCase() {
            return SyncFilesModule_ProvidesSignaturesFilesToS3UseCaseFactory.providesSignaturesFilesToS3UseCase(getFilesToSyncForS3Repository(),
                    ValidationModule_ProvidesSignResponseLocalRepositoryFactory.providesSignResponseLocalRepository(validationModule));
        }

        @Override
        public SyncTasksUseCase getSyncTasksUseCase() {
            // The cast is needed because get() on the holder field yields an untyped value. The
            // same instance comes back as long as the holder keeps one.
            return (SyncTasksUseCase) providesGetTaskToSyncProvider.get();
        }

        @Override
        public UpdateTaskFileSyncedUseCase getTaskFileSyncedUpdateUseCase() {
            return updateTaskFileUseCase();
        }

        @Override
        public ListTaskFileUseCase getTaskFileUseCase() {
            // A new use case object each call, but the TaskFileRepository inside is the one held
            // by providesTaskFileRepositoryProvider.
            return new ListTaskFileUseCase((TaskFileRepository) providesTaskFileRepositoryProvider.get());
        }

        @Override
        public GetTaskFilesToSyncUseCase getTaskFilesToSyncUseCase() {
            return (GetTaskFilesToSyncUseCase) providesGetTaskFilesToSyncProvider.get();
        }

        @Override
        public ListTaskResponsibleUsersUseCase getTaskResponsibleUsersUseCase() {
            return new ListTaskResponsibleUsersUseCase((TaskResponsibleRepository) providesTaskResponsibleRepositoryProvider.get());
        }

        @Override
        public ValidateTaskUseCase getValidateTaskUseCase() {
            return (ValidateTaskUseCase) providesValidateTaskUseCaseProvider.get();
        }

        /**
         * Left empty, so MyApplication receives no field injection from this component.
         */
        @Override
        public void injectMyApplication(MyApplication application) {}

        @Override
        public QueueListRepository queueList() {
            // The queue repository is new each call. It combines the held datasource with the
            // result of sessionManager().
            return new QueueListRepository((QueueListDatasource) provideQueueListDatasourceProvider.get(), sessionManager());
        }

        /**
         * Child builders receive this component so their graphs can read its providers.
         */
        @Override
        public yh.b_2 retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        @Override
        public SaveLogSyncEventUseCase saveLogSyncEventUseCase() {
            return SyncEventModule_ProvidesSaveLogSyncEventUseCaseFactory.providesSaveLogSyncEventUseCase(syncEventModule, saveLogSyncRepository(), getDeviceInformationUseCase());
        }

        @Override
        public SaveS3UrlListUseCase saveS3UrlListUseCase() {
            return SyncFilesModule_ProvidesSaveS3UrlListUseCaseFactory.providesSaveS3UrlListUseCase(getFilesToSyncForS3Repository());
        }

        @Override
        public yh.d_2 serviceComponentBuilder() {
            return new ServiceCBuilder(singletonCImpl);
        }

        @Override
        public SyncPayloadRepository syncPayloadRepository() {
            // The argument order must match the factory's parameter order: remote source, local
            // checklist response repository, payload generator, media validator, status updater,
            // error handler.
            return SyncGatewayModule_ProvidesSyncPayloadRepositoryFactory.providesSyncPayloadRepository(syncGatewayModule,
                    syncPayloadRemoteDataSource(), checklistResponseLocalRepository(), payloadGenerator(),
                    mediaValidator(), checklistStatusUpdater(), syncErrorHandler());
        }

        @Override
        public UpdateSignaturesFileSyncedUseCase updateSignaturesFileSyncedUseCase() {
            return SyncFilesModule_ProvidesUpdateSignatureFileSyncedUseCaseFactory.providesUpdateSignatureFileSyncedUseCase(getFilesToSyncForS3Repository());
        }

        @Override
        public UpdateItemFileResponseFileSyncedUseCase updateSyncedFileUseCase() {
            return SyncFilesModule_ProvidesUpdateItemFileResponseFileSyncedUseCaseFactory.providesUpdateItemFileResponseFileSyncedUseCase(getFilesToSyncForS3Repository());
        }

        /**
         * Same pattern as getTaskFileUseCase: a new wrapper each call over the shared repository.
         */
        @Override
        public UpdateTaskFileSyncedUseCase updateTaskFileUseCase() {
            return new UpdateTaskFileSyncedUseCase((TaskFileRepository) providesTaskFileRepositoryProvider.get());
        }

        @Override
        public UploadFilesToS3UseCase uploadFilesToS3UseCase() {
            // Uploads and the self-signed link use case both rely on
            // getS3SelfSignedLinkRepository2.
            return SyncFilesModule_ProvidesUploadFileToS3UseCaseFactory.providesUploadFileToS3UseCase(getS3SelfSignedLinkRepository2());
        }

        @Override
        public ItemValidationFactory validationFactory() {
            // This local variable shadows the field with the same value. The calls below use the
            // local and this.validationModule interchangeably.
            ValidationModule validationModule = this.validationModule;
            return ValidationModule_ProvidesItemValidationFactoryFactory.providesItemValidationFactory(validationModule,
                    ValidationModule_ProvidesItemResponseFileLocalRepositoryFactory.providesItemResponseFileLocalRepository(validationModule),
                    ValidationModule_ProvidesActionPlanResponseLocalRepositoryFactory.providesActionPlanResponseLocalRepository(this.validationModule),
                    ValidationModule_ProvidesSignResponseLocalRepositoryFactory.providesSignResponseLocalRepository(this.validationModule),
                    actionLocalRepository(),
                    ValidationModule_ProvideItemResponseValidationFactoryFactory.provideItemResponseValidationFactory(this.validationModule));
        }

        @SuppressWarnings("unchecked")
        private static final class SwitchingProvider<T> implements d_2<T> {
            private final SingletonCImpl singletonCImpl;
            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }
        }
    }
}
