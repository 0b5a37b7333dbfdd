package br.com.rz2.checklistfacil.application;

import Dh.d_2;

import android.location.Geocoder;

import androidx.lifecycle.SavedStateHandle;
import br.com.rz2.checklistfacil.data.remote.actions.ActionsRemoteDataSource;
import br.com.rz2.checklistfacil.data_local.injection.PersistenceModule;
import br.com.rz2.checklistfacil.data_remote.checklists.apiservice.SensorService;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule;
import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncFileService;
import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncPayloadService;
import br.com.rz2.checklistfacil.data_repository.data_source.local.jalsatec.LocalItemResponseFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.jalsatec.LocalSignResponseDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemResponseDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.responsibles.LocalResponsibleDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteChecklistDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncSignatureDataSource;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesItemFileRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesItemResponseFileRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesItemResponseRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesRemoteSyncFileRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesResponsibleRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesSessionRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesSignResponseRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesSyncChecklistRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesSyncSignatureRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.ServicesModule;
import br.com.rz2.checklistfacil.entity.ActionEntity;
import br.com.rz2.checklistfacil.entity.ActionFile;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.Responsible;
import br.com.rz2.checklistfacil.entity.SignResponse;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule;
import br.com.rz2.checklistfacil.features.actions.domain.repository.ActionsRepository;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.SaveActionUseCase;
import br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateDataVM;
import br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateSchedulesVM;
import br.com.rz2.checklistfacil.kotlin.utils.ServiceUtils;
import br.com.rz2.checklistfacil.kotlin.validation.viewModel.ValidationViewModel;
import br.com.rz2.checklistfacil.session.config.presentation.UserConfigViewModel;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskUseCaseModule;
import br.com.rz2.checklistfacil.viewmodel.UnitViewModel;
import moremenu.MenuMoreModule_ProvideLocalChecklistDataSourceFactory;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dependency graph for Hilt's singleton component. Only the nested view-model component is shown,
 * and it hands out repositories, use cases and view models built from module factories and the
 * components it holds.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {

    /**
     * One instance backs one view-model scope. It keeps references to the singleton and
     * activity-retained components so bindings owned by wider scopes are taken from them rather
     * than rebuilt here.
     */
    private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
        private d_2<LocalChecklistDataSource> bindChecklistDataSourceProvider;
        private d_2<LocalItemFileDataSource> bindItemFileDataSourceProvider;
        private d_2<LocalItemResponseDataSource> bindItemResponseDataSourceProvider;
        private d_2<LocalItemResponseFileDataSource> bindItemResponseFileDataSourceProvider;
        private d_2<LocalSignResponseDataSource> bindLocalSignResponseDataSourceProvider;
        private d_2<RemoteSyncFileDataSource> bindRemoteSyncFileDataSourceProvider;
        private d_2<RemoteSyncSignatureDataSource> bindRemoteSyncSignatureDataSourceProvider;
        private d_2<LocalResponsibleDataSource> bindResponsibleDataSourceProvider;
        private d_2<app.api.sensor.SensorDeviceApi> bindSensorRepositoryProvider;
        private d_2<Retrofit> provideActionBaseRetrofitProvider;
        private d_2<qg.e_2<ActionEntity, Integer>> provideActionEntityDaoProvider;
        private d_2<qg.e_2<ActionFile, Integer>> provideActionFileDaoProvider;
        private d_2<OkHttpClient> provideActionOkHttpClientProvider;
        private d_2<app.analytics.WebChecklistAnalytics> provideAnalyticsFirebaseServiceProvider;
        private d_2<Retrofit> provideBaseRetrofitProvider;
        private d_2<qg.e_2<Checklist, Integer>> provideChecklistDaoProvider2;
        private d_2<Geocoder> provideGeoCoderProvider;
        private d_2<RemoteChecklistDataSource> provideRemoteChecklistDataSourceProvider;
        private d_2<qg.e_2<Responsible, Integer>> provideResponsibleDaoProvider;
        private d_2<SensorService> provideSensorServiceProvider;
        private d_2<qg.e_2<SignResponse, Integer>> provideSignResponseDaoProvider;
        private d_2<Retrofit> provideSyncFileRetrofitProvider;
        private d_2<SyncFileService> provideSyncFileServiceProvider;
        private d_2<SyncPayloadService> provideSyncPayloadServiceProvider;
        private d_2<qg.e_2<Unit, Integer>> provideUnitEntityDaoProvider;
        private d_2<navigation.UnitListNavigator> provideUnitListNavigatorProvider;
        private d_2<app.settings.InAppUpdatePreferences> provideUserPreferencesProvider;
        private d_2<ActionsRemoteDataSource> providesActionsRemoteDataSourceImplProvider;
        private d_2<ActionsRepository> providesActionsRepositoryImplProvider;
        private d_2<login.LoginRepository> providesLoginRepositoryProvider;
        private d_2<app.checklist.answers.AnswerSource> providesRecognizeImageRepositoryProvider;
        private d_2<units.list.viewmodel.UnitListViewModel> unitListComposeViewModelProvider;
        private d_2<UnitViewModel> unitViewModelProvider;
        private d_2<UpdateDataVM> updateDataVMProvider;
        private d_2<UpdateSchedulesVM> updateSchedulesVMProvider;
        private d_2<UserConfigViewModel> userConfigViewModelProvider;
        private d_2<integrity.ValidateIntegrityTokenViewModel> validateIntegrityTokenViewModelProvider;
        private d_2<ValidationViewModel> validationViewModelProvider;
        /**
         * Alias of this, passed to each SwitchingProvider so the provider can reach this scope's
         * fields and private builder methods.
         */
        private final ViewModelCImpl viewModelCImpl = this;
        /**
         * Always set for the life of this object. Every use case below that needs a dispatcher,
         * context or session goes through it.
         */
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final RepositoryModule repositoryModule;
        private final PersistenceModule persistenceModule;
        private final NetWorkModule netWorkModule;
        private final presentationfiles.PresentationFilesModule presentationFilesModule;
        private final auth.LoginModule loginModule;
        private final moremenu.MenuMoreModule menuMoreModule;
        private final recovery.RecoveryS3Module recoveryS3Module;

        /**
         * Fills in the view-model provider fields. It only constructs SwitchingProvider objects
         * and calls get() on nothing, so the order of the assignments inside does not matter. Any
         * field read before this runs still holds null.
         */
        private void initialize7(ActionModule actionModuleParam, utility.UtilityModule utilityModuleParam,
                auth.LoginModule loginModuleParam, moremenu.MenuMoreModule menuMoreModuleParam,
                NetWorkModule netWorkModuleParam, PersistenceModule persistenceModuleParam,
                presentationfiles.PresentationFilesModule presentationFilesModuleParam,
                recovery.RecoveryS3Module recoveryS3ModuleParam, RepositoryModule repositoryModuleParam,
                ServicesModule servicesModuleParam, TaskUseCaseModule taskUseCaseModuleParam,
                br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule tempPersistenceModuleParam,
                SavedStateHandle savedStateHandleParam, uh.c_2 lifecycleParam) {
            // Each SwitchingProvider gets the same three component references plus an integer that
            // differs from every other one assigned here. Reusing an integer for a second field
            // would give both fields the same selector value.
            unitListComposeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 124);
            unitViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 131);
            updateDataVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 132);
            updateSchedulesVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
                    133);
            userConfigViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
                    134);
            validateIntegrityTokenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 135);
            validationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
                    136);
        }

        /**
         * Calls the factory on every invocation and stores nothing, so each caller receives
         * whatever the factory returns for the current data source.
         */
        private files.ItemFileRepository itemFileRepository() {
            return RepositoryModule_ProvidesItemFileRepositoryFactory.providesItemFileRepository(repositoryModule,
                    bindItemFileDataSourceProvider.get());
        }

        /**
         * Like itemFileRepository, nothing is kept between calls. The data source comes from its
         * own field's get() each time.
         */
        private responses.ItemResponseFileRepository itemResponseFileRepository() {
            return RepositoryModule_ProvidesItemResponseFileRepositoryFactory.providesItemResponseFileRepository(repositoryModule,
                    bindItemResponseFileDataSourceProvider.get());
        }

        /**
         * Shared by several use cases below. Each of them triggers a separate call to this method,
         * so one use case's repository object is not reused by another.
         */
        private files.ItemResponseRepository itemResponseRepository() {
            return RepositoryModule_ProvidesItemResponseRepositoryFactory.providesItemResponseRepository(repositoryModule,
                    bindItemResponseDataSourceProvider.get());
        }

        // Static accessors used from code outside this component
        static auth.LoginModule accessLoginModule(ViewModelCImpl impl) {
            // Static accessors like this one let SwitchingProvider and other nested classes read
            // private state. Each returns the field exactly as it is at call time, with no null
            // check and no lazy setup.
            return impl.loginModule;
        }

        /**
         * The return type is raw, so callers must cast the result of get(), as SingletonCImpl's
         * OkHttpClient accessor is cast in moreMenuRetrofitRetrofit.
         */
        static d_2 accessProvideResponsibleDaoProvider(ViewModelCImpl impl) {
            return impl.provideResponsibleDaoProvider;
        }

        static itemanswer.GetSensorDeviceUnitsUseCase accessGetSensorDeviceUnitsUseCase(ViewModelCImpl impl) {
            // Unlike the field accessors, this one builds a fresh use case on each call through
            // the private builder.
            return impl.getSensorDeviceUnitsUseCase();
        }

        static moremenu.MenuMoreModule accessMenuMoreModule(ViewModelCImpl impl) {
            return impl.menuMoreModule;
        }

        static d_2 accessProvideSensorServiceProvider(ViewModelCImpl impl) {
            return impl.provideSensorServiceProvider;
        }

        static domain.checklists.usecase.GetSensorDevicesUseCase accessGetSensorDevicesUseCase(ViewModelCImpl impl) {
            return impl.getSensorDevicesUseCase();
        }

        static NetWorkModule accessNetWorkModule(ViewModelCImpl impl) {
            return impl.netWorkModule;
        }

        static d_2 accessProvideSignResponseDaoProvider(ViewModelCImpl impl) {
            return impl.provideSignResponseDaoProvider;
        }

        static jalsatec.GetSignatureReadyToSendBulkUseCase accessGetSignatureReadyToSendBulkUseCase(ViewModelCImpl impl) {
            return impl.getSignatureReadyToSendBulkUseCase();
        }

        /**
         * Takes the checklist DAO through MenuMoreModule rather than through
         * bindChecklistDataSourceProvider. The two paths can give different
         * LocalChecklistDataSource objects.
         */
        private LocalChecklistDataSource localChecklistDataSourceOnMoreMenuModuleLocalChecklistDataSource() {
            return MenuMoreModule_ProvideLocalChecklistDataSourceFactory.provideLocalChecklistDataSource(menuMoreModule,
                    provideChecklistDaoProvider2.get());
        }

        private logging.LogRegister logRegister() {
            // A new LogRegister is made per call, wrapping whatever analytics object the provider
            // returns at that moment.
            return new logging.LogRegister(provideAnalyticsFirebaseServiceProvider.get());
        }

        static PersistenceModule accessPersistenceModule(ViewModelCImpl impl) {
            return impl.persistenceModule;
        }

        static d_2 accessProvideSyncFileRetrofitProvider(ViewModelCImpl impl) {
            return impl.provideSyncFileRetrofitProvider;
        }

        static jalsatec.GetSignatureReadyToSyncUseCase accessGetSignatureReadyToSyncUseCase(ViewModelCImpl impl) {
            return impl.getSignatureReadyToSyncUseCase();
        }

        private moremenuui.MoreMenuModelToMoreUiModelMapper moreMenuModelToMoreUiModelMapper() {
            // The application context comes from the singleton component's context module. It is
            // not held in any field of this class.
            return moremenu.MenuMoreModule_ProvideMoreMenuModelToMoreUiModelMapperFactory.provideMoreMenuModelToMoreUiModelMapper(
                    menuMoreModule, Bh.c_2.a(SingletonCImpl.accessApplicationContextModule(singletonCImpl)));
        }

        private Retrofit moreMenuRetrofitRetrofit() {
            // The OkHttpClient comes from the singleton component, not from
            // provideActionOkHttpClientProvider. The more-menu Retrofit and the action Retrofit
            // can therefore use different clients.
            return moremenu.MenuMoreModule_ProvideMoreMenuRetrofitFactory.provideMoreMenuRetrofit(menuMoreModule,
                    (OkHttpClient) SingletonCImpl.accessOkHttpClientProvider(singletonCImpl).get());
        }

        private usecase.UseCase<List<menu.model.MoreMenuModel>> moreMenuUseCaseOfListOfMoreMenuModel() {
            // The arguments are evaluated left to right. The session repository and the dependency
            // come from the singleton scope, while serviceUtils and the checklist repository are
            // built here on each call.
            return moremenu.MenuMoreModule_ProvideMoreMenuUseCaseFactory.provideMoreMenuUseCase(menuMoreModule,
                    (session.SessionRepository) SingletonCImpl.accessSessionRepositoryProvider(singletonCImpl).get(),
                    SingletonCImpl.accessMoreMenuUseCaseDependency(singletonCImpl), serviceUtils(),
                    checklistRepositoryOnMoreMenuModuleChecklistRepository());
        }

        static presentationfiles.PresentationFilesModule accessPresentationFilesModule(ViewModelCImpl impl) {
            return impl.presentationFilesModule;
        }

        static d_2 accessProvideSyncFileServiceProvider(ViewModelCImpl impl) {
            return impl.provideSyncFileServiceProvider;
        }

        static webchecklist.GetCalmeVexChecklistsUseCase accessGetCalmeVexChecklistsUseCase(ViewModelCImpl impl) {
            return impl.getCalmeVexChecklistsUseCase();
        }

        static d_2 accessProvideActionBaseRetrofitProvider(ViewModelCImpl impl) {
            return impl.provideActionBaseRetrofitProvider;
        }

        static d_2 accessProvideSyncPayloadServiceProvider(ViewModelCImpl impl) {
            return impl.provideSyncPayloadServiceProvider;
        }

        static app.units.usecase.GetUnitsWithDistanceComplementUseCase accessGetUnitsWithDistanceComplementUseCase(ViewModelCImpl impl) {
            return impl.getUnitsWithDistanceComplementUseCase();
        }

        static d_2 accessProvideActionEntityDaoProvider(ViewModelCImpl impl) {
            return impl.provideActionEntityDaoProvider;
        }

        static d_2 accessProvideUnitEntityDaoProvider(ViewModelCImpl impl) {
            return impl.provideUnitEntityDaoProvider;
        }

        static app.units.usecase.GetUnitsWithDistanceUseCase accessGetUnitsWithDistanceUseCase(ViewModelCImpl impl) {
            return impl.getUnitsWithDistanceUseCase();
        }

        static d_2 accessProvideActionFileDaoProvider(ViewModelCImpl impl) {
            return impl.provideActionFileDaoProvider;
        }

        static d_2 accessProvideUnitListNavigatorProvider(ViewModelCImpl impl) {
            return impl.provideUnitListNavigatorProvider;
        }

        static theme.GetUserSystemColorUseCase accessGetUserSystemColorUseCase(ViewModelCImpl impl) {
            return impl.getUserSystemColorUseCase();
        }

        static d_2 accessProvideActionOkHttpClientProvider(ViewModelCImpl impl) {
            return impl.provideActionOkHttpClientProvider;
        }

        static d_2 accessProvideUserPreferencesProvider(ViewModelCImpl impl) {
            return impl.provideUserPreferencesProvider;
        }

        static home.GetWhatsAppUrlUseCase accessGetWhatsAppUrlUseCase(ViewModelCImpl impl) {
            return impl.getWhatsAppUrlUseCase();
        }

        private app.itemresponse.RecognizeImageUseCase recognizeImageUseCase() {
            // The repository provider's get() runs when this method is called, not when the field
            // was assigned.
            return new app.itemresponse.RecognizeImageUseCase(providesRecognizeImageRepositoryProvider.get());
        }

        private recoveryapi.RecoveryApi recoveryApi() {
            // Uses the general base Retrofit, not provideSyncFileRetrofitProvider or
            // provideActionBaseRetrofitProvider.
            return recovery.RecoveryS3Module_ProvideRecoveryApiFactory.provideRecoveryApi(recoveryS3Module,
                    provideBaseRetrofitProvider.get());
        }

        private usecase.login.RegisterMfaDontAskAgainUseCase registerMfaDontAskAgainUseCase() {
            return new usecase.login.RegisterMfaDontAskAgainUseCase(providesLoginRepositoryProvider.get());
        }

        private update.usecase.RequestInAppUpdateUseCase requestInAppUpdateUseCase() {
            // The dispatcher is requested from the singleton dispatcher module on every call. No
            // dispatcher is cached in this component.
            return new update.usecase.RequestInAppUpdateUseCase(
                    dispatcher.DispatcherModule_ProvideDispatcherFactory.provideDispatcher(
                            SingletonCImpl.accessDispatcherModule(singletonCImpl)),
                    inAppUpdateRepository());
        }

        private usecase.login.ResendMfaCodeUseCase resendMfaCodeUseCase() {
            return new usecase.login.ResendMfaCodeUseCase(providesLoginRepositoryProvider.get());
        }

        private responsibles.ResponsibleRepository responsibleRepository() {
            return RepositoryModule_ProvidesResponsibleRepositoryFactory.providesResponsibleRepository(repositoryModule,
                    bindResponsibleDataSourceProvider.get());
        }

        private home.RetrospectiveBannerUseCase retrospectiveBannerUseCase() {
            return new home.RetrospectiveBannerUseCase(
                    Bh.c_2.a(SingletonCImpl.accessApplicationContextModule(singletonCImpl)));
        }

        static d_2 accessProvideAnalyticsFirebaseServiceProvider(ViewModelCImpl impl) {
            return impl.provideAnalyticsFirebaseServiceProvider;
        }

        static d_2 accessProvidesActionsRemoteDataSourceImplProvider(ViewModelCImpl impl) {
            return impl.providesActionsRemoteDataSourceImplProvider;
        }

        static logging.LogRegister accessLogRegister(ViewModelCImpl impl) {
            return impl.logRegister();
        }

        private gallery.SaveActionFileFromGalleryUseCase saveActionFileFromGalleryUseCase() {
            // Both gallery save use cases for actions share actionFileRepository. The list variant
            // also needs a dispatcher and fileRepository, while the single-file variant takes
            // neither.
            return new gallery.SaveActionFileFromGalleryUseCase(actionFileRepository());
        }

        private usecase.action.SaveActionFileListFromGalleryUseCase saveActionFileListFromGalleryUseCase() {
            return new usecase.action.SaveActionFileListFromGalleryUseCase(
                    dispatcher.DispatcherModule_ProvideDispatcherFactory.provideDispatcher(
                            SingletonCImpl.accessDispatcherModule(singletonCImpl)),
                    actionFileRepository(), fileRepository());
        }

        private SaveActionUseCase saveActionUseCase() {
            // The actions repository comes from a held provider, whereas most repositories in this
            // class come from builder methods.
            return new SaveActionUseCase(
                    dispatcher.DispatcherModule_ProvideDispatcherFactory.provideDispatcher(
                            SingletonCImpl.accessDispatcherModule(singletonCImpl)),
                    providesActionsRepositoryImplProvider.get());
        }

        private itemanswer.SaveAiValidationResponseUseCase saveAiValidationResponseUseCase() {
            return new itemanswer.SaveAiValidationResponseUseCase(itemResponseRepository());
        }

        private domain.checklists.usecase.SaveItemAnswerWithSensorsResponseUseCase saveItemAnswerWithSensorsResponseUseCase() {
            return new domain.checklists.usecase.SaveItemAnswerWithSensorsResponseUseCase(
                    dispatcher.DispatcherModule_ProvideDispatcherFactory.provideDispatcher(
                            SingletonCImpl.accessDispatcherModule(singletonCImpl)),
                    bindSensorRepositoryProvider.get());
        }

        private gallery.SaveItemResponseFileFromGalleryUseCase saveItemResponseFileFromGalleryUseCase() {
            // The single-file variant runs without a dispatcher argument. The list variant below
            // adds a dispatcher and fileRepository, and both take the Geocoder from the same
            // provider.
            return new gallery.SaveItemResponseFileFromGalleryUseCase(itemResponseRepository(),
                    itemResponseFileRepository(), checklistResponseRepository(), checklistRepository(),
                    provideGeoCoderProvider.get());
        }

        private app.domain.files.SaveItemResponseFileListFromGalleryUseCase saveItemResponseFileListFromGalleryUseCase() {
            // The constructor arguments must keep this order, matching the use case's parameter
            // list. The dispatcher comes first and fileRepository comes last.
            return new app.domain.files.SaveItemResponseFileListFromGalleryUseCase(
                    dispatcher.DispatcherModule_ProvideDispatcherFactory.provideDispatcher(
                            SingletonCImpl.accessDispatcherModule(singletonCImpl)),
                    itemResponseRepository(), itemResponseFileRepository(), checklistResponseRepository(),
                    checklistRepository(), provideGeoCoderProvider.get(), fileRepository());
        }

        private itemanswer.SaveTextItemResponseFromAiUseCase saveTextItemResponseFromAiUseCase() {
            return new itemanswer.SaveTextItemResponseFromAiUseCase(itemResponseRepository());
        }

        private ServiceUtils serviceUtils() {
            return moremenu.MenuMoreModule_ProvideServiceUtilsFactory.provideServiceUtils(menuMoreModule,
                    Bh.c_2.a(SingletonCImpl.accessApplicationContextModule(singletonCImpl)));
        }

        private session.SessionRepository sessionRepository() {
            // Builds a session repository local to this scope from the singleton's local and
            // active session sources. moreMenuUseCaseOfListOfMoreMenuModel instead reads the
            // singleton's session repository provider, so the two are separate objects.
            return RepositoryModule_ProvidesSessionRepositoryFactory.providesSessionRepository(repositoryModule,
                    Bh.c_2.a(SingletonCImpl.accessApplicationContextModule(singletonCImpl)),
                    SingletonCImpl.accessLocalSessionDataSource(singletonCImpl),
                    SingletonCImpl.accessLocalActiveSessionDataSource(singletonCImpl));
        }

        private mfa.ShouldAskMfaCodeUseCase shouldAskMfaCodeUseCase() {
            return new mfa.ShouldAskMfaCodeUseCase(providesLoginRepositoryProvider.get());
        }

        private responses.SignResponseRepository signResponseRepository() {
            return RepositoryModule_ProvidesSignResponseRepositoryFactory.providesSignResponseRepository(repositoryModule,
                    bindLocalSignResponseDataSourceProvider.get());
        }

        private sync.SyncChecklistRepository syncChecklistRepository() {
            // The remote source comes first and the local checklist source second. Swapping the
            // two would not compile, since the types differ.
            return RepositoryModule_ProvidesSyncChecklistRepositoryFactory.providesSyncChecklistRepository(repositoryModule,
                    provideRemoteChecklistDataSourceProvider.get(),
                    bindChecklistDataSourceProvider.get());
        }

        private app.usecase.sync.SyncChecklistUseCase syncChecklistUseCase() {
            // syncChecklistUseCase and syncChecklistWithDumpUseCase take the same two inputs. Each
            // call builds its own repository through syncChecklistRepository.
            return new app.usecase.sync.SyncChecklistUseCase(
                    dispatcher.DispatcherModule_ProvideDispatcherFactory.provideDispatcher(
                            SingletonCImpl.accessDispatcherModule(singletonCImpl)),
                    syncChecklistRepository());
        }

        private app.usecase.sync.SyncChecklistWithDumpUseCase syncChecklistWithDumpUseCase() {
            return new app.usecase.sync.SyncChecklistWithDumpUseCase(
                    dispatcher.DispatcherModule_ProvideDispatcherFactory.provideDispatcher(
                            SingletonCImpl.accessDispatcherModule(singletonCImpl)),
                    syncChecklistRepository());
        }

        private imagerecognition.SyncFileFromRIGalleryUseCase syncFileFromRIGalleryUseCase() {
            // Pairs the item-response file repository with the remote sync file repository. Both
            // are created new for this use case.
            return new imagerecognition.SyncFileFromRIGalleryUseCase(itemResponseFileRepository(), syncFileRepository());
        }

        private sync.SyncFileRepository syncFileRepository() {
            return RepositoryModule_ProvidesRemoteSyncFileRepositoryFactory.providesRemoteSyncFileRepository(repositoryModule,
                    bindRemoteSyncFileDataSourceProvider.get());
        }

        private app.usecase.sync.SyncFileUseCase syncFileUseCase() {
            return new app.usecase.sync.SyncFileUseCase(
                    dispatcher.DispatcherModule_ProvideDispatcherFactory.provideDispatcher(
                            SingletonCImpl.accessDispatcherModule(singletonCImpl)),
                    syncFileRepository());
        }

        private app.usecase.sync.SyncSignatureBulkUseCase syncSignatureBulkUseCase() {
            // The bulk variant also takes checklistResponseRepository, while syncSignatureUseCase
            // takes only the signature repository.
            return new app.usecase.sync.SyncSignatureBulkUseCase(
                    dispatcher.DispatcherModule_ProvideDispatcherFactory.provideDispatcher(
                            SingletonCImpl.accessDispatcherModule(singletonCImpl)),
                    syncSignatureRepository(), checklistResponseRepository());
        }

        private sync.SyncSignatureRepository syncSignatureRepository() {
            // Depends only on the remote signature data source. Local signature data reaches the
            // sync use cases through other repositories, not this one.
            return RepositoryModule_ProvidesSyncSignatureRepositoryFactory.providesSyncSignatureRepository(repositoryModule,
                    bindRemoteSyncSignatureDataSourceProvider.get());
        }

        private app.usecase.sync.SyncSignatureUseCase syncSignatureUseCase() {
            return new app.usecase.sync.SyncSignatureUseCase(
                    dispatcher.DispatcherModule_ProvideDispatcherFactory.provideDispatcher(
                            SingletonCImpl.accessDispatcherModule(singletonCImpl)),
                    syncSignatureRepository());
        }
    }
}
