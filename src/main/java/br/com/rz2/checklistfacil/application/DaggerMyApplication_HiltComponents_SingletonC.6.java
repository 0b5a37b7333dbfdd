package br.com.rz2.checklistfacil.application;

import Dh.d_2;

import android.location.Geocoder;
import br.com.rz2.checklistfacil.data_remote.networking.firebase.FirebaseInstanceService;
import br.com.rz2.checklistfacil.data_repository.checklists.data_source.local.LocalSensorDataSource;
import br.com.rz2.checklistfacil.data_repository.checklists.data_source.remote.RemoteSensorDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.actions.LocalActionFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.jalsatec.LocalChecklistResponseDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistFileDataSource;
import br.com.rz2.checklistfacil.data_repository.extras.InAppUpdateValidator;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesActionFileRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesChecklistFileRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesChecklistRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesChecklistResponseRepositoryFactory;
import br.com.rz2.checklistfacil.entity.ItemAnswerWithSensorsResponse;
import br.com.rz2.checklistfacil.entity.ItemFile;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.DeleteActionUseCase;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetActionByIdUseCase;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetFenvoVioCountUseCase;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetActionsByItemIdAndChecklistResponseIdUseCase;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.SaveActionUseCase;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import access.schedule.AccessBlockChecker;
import fenvovio.FenvoVioDatasource;
import actions.ActionDatasource;
import actions.ActionRepository;
import usecase.action.SaveActionFileListFromGalleryUseCase;
import domain.checklists.usecase.SaveItemAnswerWithSensorsResponseUseCase;
import domain.checklists.usecase.UpdateItemAnswerUseCase;
import domain.checklists.usecase.UpdateItemOptionUseCase;
import domain.checklists.usecase.UpdateItemResponseAiAnswerUseCase;
import domain.checklists.usecase.UpdateItemResponseTextUseCase;
import app.common.AppVersionProvider;
import auth.TokenProvider;
import checker.FileChecker;
import jalsatec.CleanInSyncUseCase;
import jalsatec.ClearSyncAttemptUseCase;
import jalsatec.GetChecklistFileUseCase;
import jalsatec.GetChecklistResponseReadyToSyncByAttemptUseCase;
import jalsatec.GetChecklistResponseReadyToSyncUseCase;
import jalsatec.GetItemFileResponseReadyToSyncUseCase;
import jalsatec.GetItemFileResponseUseCase;
import jalsatec.GetItemResponseIdByItemIdAndChecklistResponseIdUseCase;
import jalsatec.GetItemResponseUseCase;
import jalsatec.UpdateItemResponseFileUseCase;
import jalsatec.UpdateSignResponseAfterBulkSentUseCase;
import jalsatec.UpdateSignResponseUseCase;
import companydata.CompanyDataSource;
import dao.ChecklistDao2;
import app.utils.AttachFileCreator;
import app.domain.files.AttachPictureToItemResponseUseCase;
import app.domain.files.CopyVideoToInnerDirectoryUseCase;
import app.domain.files.GetItemResponseFilesByItemResponseIdUseCase;
import app.domain.files.InnerFileUseCase;
import app.domain.files.ItemFileUseCase;
import app.domain.files.SaveItemResponseFileListFromGalleryUseCase;
import app.domain.files.SaveItemResponseFileUseCase;
import injection.AppModuleInjector;
import app.security.integrity.IntegrityTokenVerifier;
import app.itemresponse.DeleteItemResponseFileUseCase;
import app.itemresponse.GetItemResponseAnswer;
import app.itemresponse.GetItemResponseFilesUseCase;
import app.itemresponse.GetUploadableItemResponseFileUseCase;
import app.itemresponse.ResetItemResponseSyncUseCase;
import app.itemresponse.SyncItemResponseFileUseCase;
import app.itemresponse.UpdateItemResponseFileCaptionUseCase;
import app.analytics2.ErrorLogger;
import app.analytics2.ScreenTracker;
import app.login.remote.LoginApi;
import app.login.remote.MfaApi;
import app.auth.AuthRepository;
import loginrepository.LoginRepository;
import usecase.login.AuthenticateMfaBackupUseCase;
import usecase.login.AuthenticateMfaUseCase;
import usecase.login.AuthenticateUseCase;
import usecase.login.CheckUserEmailUseCase;
import mapper.CompanyDataMapper;
import di2.AppModule;
import moremenu.CompanyDataRemoteFactory;
import moremenu.MenuMoreChecklistRepositoryFactory;
import moremenu.UpgradePlanMapperFactory;
import plans.UpgradePlanUseCaseImpl;
import preferences.PreferencesStore;
import recoverydatasource.RecoveryFileRemoteDataSource;
import recoveryremote.RecoveryFileRemoteRepository;
import recoveryrepository.RecoveryFileRepository;
import app.actionplan.repo.ActionPlanRepository;
import app.actionplan.repo.ChecklistFileRepository;
import app.persistence.sync.ChecklistSyncDao;
import routes.MoreMenuPresenter;
import app.session.SessionSettings;
import app.usecase.sync.SyncChecklistUseCase;
import app.usecase.sync.SyncChecklistWithDumpUseCase;
import app.usecase.sync.SyncFileUseCase;
import app.usecase.sync.SyncSignatureBulkUseCase;
import app.usecase.sync.SyncSignatureUseCase;
import unit.UnitDataSource;
import update.usecase.CheckUpdateAvailabilityOnStoreUseCase;
import update.usecase.FetchInAppUpdateVersionsUseCase;
import webchecklists.ContinuedOnWebChecklistsUseCase;

// Excerpt: this file holds one section of a large generated dependency-injection class.
// The section covers the view-model scope: its provider fields, the static accessors that
// expose them, and the private factory methods that build use cases and repositories.
public final class DaggerMyApplication_HiltComponents_SingletonC {

    /**
     * Holds the view-model scope's wiring. Use-case and repository methods here build a new object
     * on every call. Provider fields are read through their own get() each time, so any sharing
     * comes from those providers, not from this class.
     */
    private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
        private final SingletonCImpl singletonCImpl;
        /**
         * Module instances are fixed per scope. The factories below pass them in with each call
         * rather than holding state of their own.
         */
        private final br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule tempPersistenceModule;
        private final ActionModule actionModule;
        /**
         * Typed as AppModule but used as the more-menu module by the MenuMore, CompanyData and
         * UpgradePlan factories below.
         */
        private final AppModule menuMoreModule;
        private final RepositoryModule repositoryModule;
        /**
         * Providers are not final. They are assigned after construction, so reading any of them
         * before that setup leaves them null and get() throws.
         */
        private d_2<FirebaseInstanceService> provideFirebaseInstanceServiceProvider;
        private d_2<TokenProvider> provideEncrypterProvider;
        private d_2<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;
        private d_2<Geocoder> provideGeoCoderProvider;
        private d_2<ActionDatasource> bindLocalActionDataSourceProvider;
        private d_2<ActionRepository> providesRepositoryProvider;
        private d_2<InAppUpdateValidator> provideInAppUpdateValidatorProvider;
        private d_2<AppVersionProvider> providePackageInfoProvider;
        private d_2<LocalActionFileDataSource> bindLocalActionFileDataSourceProvider;
        private d_2<DatabaseHelper> provideDatabaseHelperProvider2;
        private d_2<FileChecker> bindFileCheckerProvider;
        private d_2<AttachFileCreator> provideFileManagerServiceProvider;
        private d_2<ErrorLogger> provideLogErrorServiceProvider;
        private d_2<ChecklistDao2<ItemFile, Integer>> provideItemFileDaoProvider;
        private d_2<ChecklistDao2<ItemResponse, Integer>> provideItemResponseDaoProvider;
        private d_2<ChecklistDao2<ItemResponseFile, Integer>> provideItemResponseFileDaoProvider;
        private d_2<ChecklistDao2<ItemAnswerWithSensorsResponse, Integer>> provideLocalSensorDataSourceProvider;
        private d_2<FirebaseAnalytics> provideFirebaseAnalyticsProvider;
        private d_2<FirebaseFirestore> provideFirebaseFirestoreProvider;
        private d_2<FirebaseInstanceId> provideFirebaseInstanceIdProvider;
        private d_2<ScreenTracker> provideLogIntercomServiceProvider;
        private d_2<LoginApi> provideLoginApiProvider;
        private d_2<Retrofit> provideLoginRetrofitProvider;
        private d_2<OkHttpClient> provideLoginOkHttpClientProvider;
        private d_2<AuthRepository> provideLoginRemoteDataSourceProvider;
        private d_2<LoginRepository> providesLoginRepositoryProvider;
        private d_2<RecoveryFileRemoteDataSource> provideRecoveryFileRemoteDataSourceProvider;
        private d_2<RecoveryFileRemoteRepository> provideRecoveryFileRemoteRepositoryProvider;
        private d_2<RecoveryFileRepository> provideRecoveryFileRepositoryProvider;
        private d_2<MfaApi> provideMfaApiProvider;
        /**
         * Three OkHttpClient providers (general, login, presentation files) and two Retrofit
         * providers live side by side. They differ only by field name, so a swap between them
         * compiles and only shows at runtime.
         */
        private d_2<OkHttpClient> provideOkHttpClientProvider;
        private d_2<Retrofit> providePresentationFilesBaseRetrofitProvider;
        private d_2<OkHttpClient> providePresentationFilesOkHttpClientProvider;
        private d_2<LocalChecklistDataSource> bindChecklistDataSourceProvider;
        private d_2<LocalChecklistFileDataSource> bindChecklistFileDataSourceProvider;
        private d_2<LocalChecklistResponseDataSource> bindLocalChecklistResponseDataSourceProvider;
        private d_2<LocalSensorDataSource> bindLocalSensorDataSourceProvider;
        private d_2<UnitDataSource> bindLocalUnitDataSourceProvider;
        private d_2<RemoteSensorDataSource> bindRemoteSensorDataSourceProvider;

        // Static accessors through which the other sections reach this scope's members.
        static br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule accessTempPersistenceModule(ViewModelCImpl impl) {
            // Exposes the module instance itself, not a provider, so callers share this scope's
            // single module object.
            return impl.tempPersistenceModule;
        }

        /**
         * Accessors backed by a factory method build a fresh instance per call. Two calls never
         * return the same object.
         */
        static SaveActionFileListFromGalleryUseCase accessSaveActionFileListFromGalleryUseCase(ViewModelCImpl impl) {
            return impl.saveActionFileListFromGalleryUseCase();
        }

        /**
         * Accessors for provider fields return the raw d_2 type, so the element type is lost.
         * Callers must cast or use it unchecked, and a wrong assumption only shows up when get()
         * is called.
         */
        static d_2 accessProvideDatabaseHelperProvider2(ViewModelCImpl impl) {
            return impl.provideDatabaseHelperProvider2;
        }

        /**
         * Builds a new AccessBlockChecker per call over the current session preferences.
         */
        static AccessBlockChecker accessAccess(ViewModelCImpl impl) {
            return impl.access();
        }

        static SaveActionUseCase accessSaveActionUseCase(ViewModelCImpl impl) {
            return impl.saveActionUseCase();
        }

        static d_2 accessProvideEncrypterProvider(ViewModelCImpl impl) {
            return impl.provideEncrypterProvider;
        }

        static AttachPictureToItemResponseUseCase accessAttachPictureToItemResponseUseCase(ViewModelCImpl impl) {
            return impl.attachPictureToItemResponseUseCase();
        }

        /**
         * The accessor is named after SaveAiValidationResponse but returns
         * UpdateItemResponseAiAnswerUseCase. Callers are bound to the accessor name, so keep both
         * as they are when editing either.
         */
        static UpdateItemResponseAiAnswerUseCase accessSaveAiValidationResponseUseCase(ViewModelCImpl impl) {
            return impl.saveAiValidationResponseUseCase();
        }

        static d_2 accessProvideFileManagerServiceProvider(ViewModelCImpl impl) {
            return impl.provideFileManagerServiceProvider;
        }

        static AuthenticateUseCase accessAuthenticateUseCase(ViewModelCImpl impl) {
            return impl.authenticateUseCase();
        }

        static SaveItemAnswerWithSensorsResponseUseCase accessSaveItemAnswerWithSensorsResponseUseCase(ViewModelCImpl impl) {
            return impl.saveItemAnswerWithSensorsResponseUseCase();
        }

        static d_2 accessProvideFirebaseAnalyticsProvider(ViewModelCImpl impl) {
            return impl.provideFirebaseAnalyticsProvider;
        }

        static CheckUpdateAvailabilityOnStoreUseCase accessCheckUpdateAvailabilityOnStoreUseCase(ViewModelCImpl impl) {
            return impl.checkUpdateAvailabilityOnStoreUseCase();
        }

        /**
         * Here the name mentions the gallery while the returned type is
         * SaveItemResponseFileUseCase. It is built by saveItemResponseFileFromGalleryUseCase.
         */
        static SaveItemResponseFileUseCase accessSaveItemResponseFileFromGalleryUseCase(ViewModelCImpl impl) {
            return impl.saveItemResponseFileFromGalleryUseCase();
        }

        static d_2 accessProvideFirebaseFirestoreProvider(ViewModelCImpl impl) {
            return impl.provideFirebaseFirestoreProvider;
        }

        static CleanInSyncUseCase accessCleanInSyncUseCase(ViewModelCImpl impl) {
            return impl.cleanInSyncUseCase();
        }

        static SaveItemResponseFileListFromGalleryUseCase accessSaveItemResponseFileListFromGalleryUseCase(ViewModelCImpl impl) {
            return impl.saveItemResponseFileListFromGalleryUseCase();
        }

        static d_2 accessProvideFirebaseInstanceIdProvider(ViewModelCImpl impl) {
            return impl.provideFirebaseInstanceIdProvider;
        }

        static ClearSyncAttemptUseCase accessClearChecklistSyncAttemptUseCase(ViewModelCImpl impl) {
            return impl.clearChecklistSyncAttemptUseCase();
        }

        /**
         * Returns UpdateItemAnswerUseCase despite the SaveTextItemResponseFromAi name.
         */
        static UpdateItemAnswerUseCase accessSaveTextItemResponseFromAiUseCase(ViewModelCImpl impl) {
            return impl.saveTextItemResponseFromAiUseCase();
        }

        static d_2 accessProvideFirebaseInstanceServiceProvider(ViewModelCImpl impl) {
            return impl.provideFirebaseInstanceServiceProvider;
        }

        /**
         * Returns ResetItemResponseSyncUseCase. It is built from the item response repository
         * only.
         */
        static ResetItemResponseSyncUseCase accessClearItemResponseOptionUseCase(ViewModelCImpl impl) {
            return impl.clearItemResponseOptionUseCase();
        }

        static SessionSettings accessSessionRepository(ViewModelCImpl impl) {
            return impl.sessionRepository();
        }

        static d_2 accessProvideFusedLocationProviderClientProvider(ViewModelCImpl impl) {
            return impl.provideFusedLocationProviderClientProvider;
        }

        static CopyVideoToInnerDirectoryUseCase accessCopyVideoToInnerDirectoryUseCase(ViewModelCImpl impl) {
            return impl.copyVideoToInnerDirectoryUseCase();
        }

        /**
         * Returns CheckUserEmailUseCase under the ShouldAskMfaCode name.
         */
        static CheckUserEmailUseCase accessShouldAskMfaCodeUseCase(ViewModelCImpl impl) {
            return impl.shouldAskMfaCodeUseCase();
        }

        static d_2 accessProvideGeoCoderProvider(ViewModelCImpl impl) {
            return impl.provideGeoCoderProvider;
        }

        /**
         * Returns GetItemResponseUseCase under the CreateEmptyItemResponse name.
         */
        static GetItemResponseUseCase accessCreateEmptyItemResponseUseCase(ViewModelCImpl impl) {
            return impl.createEmptyItemResponseUseCase();
        }

        static SyncChecklistUseCase accessSyncChecklistUseCase(ViewModelCImpl impl) {
            return impl.syncChecklistUseCase();
        }

        static d_2 accessProvideInAppUpdateValidatorProvider(ViewModelCImpl impl) {
            return impl.provideInAppUpdateValidatorProvider;
        }

        static DeleteActionUseCase accessDeleteActionUseCase(ViewModelCImpl impl) {
            return impl.deleteActionUseCase();
        }

        static SyncChecklistWithDumpUseCase accessSyncChecklistWithDumpUseCase(ViewModelCImpl impl) {
            return impl.syncChecklistWithDumpUseCase();
        }

        static d_2 accessProvideItemFileDaoProvider(ViewModelCImpl impl) {
            return impl.provideItemFileDaoProvider;
        }

        static DeleteItemResponseFileUseCase accessDeleteItemResponseFileUseCase(ViewModelCImpl impl) {
            return impl.deleteItemResponseFileUseCase();
        }

        /**
         * Returns SyncItemResponseFileUseCase under the SyncFileFromRIGallery name.
         */
        static SyncItemResponseFileUseCase accessSyncFileFromRIGalleryUseCase(ViewModelCImpl impl) {
            return impl.syncFileFromRIGalleryUseCase();
        }

        static d_2 accessProvideItemResponseDaoProvider(ViewModelCImpl impl) {
            return impl.provideItemResponseDaoProvider;
        }

        static FetchInAppUpdateVersionsUseCase accessFetchInAppUpdateVersionsUseCase(ViewModelCImpl impl) {
            return impl.fetchInAppUpdateVersionsUseCase();
        }

        static SyncFileUseCase accessSyncFileUseCase(ViewModelCImpl impl) {
            return impl.syncFileUseCase();
        }

        static d_2 accessProvideItemResponseFileDaoProvider(ViewModelCImpl impl) {
            return impl.provideItemResponseFileDaoProvider;
        }

        static GetActionByIdUseCase accessGetActionByIdUseCase(ViewModelCImpl impl) {
            return impl.getActionByIdUseCase();
        }

        static SyncSignatureBulkUseCase accessSyncSignatureBulkUseCase(ViewModelCImpl impl) {
            return impl.syncSignatureBulkUseCase();
        }

        static d_2 accessProvideLocalSensorDataSourceProvider(ViewModelCImpl impl) {
            return impl.provideLocalSensorDataSourceProvider;
        }

        static GetFenvoVioCountUseCase accessGetFenvoVioCountUseCase(ViewModelCImpl impl) {
            return impl.getFenvoVioCountUseCase();
        }

        static SyncSignatureUseCase accessSyncSignatureUseCase(ViewModelCImpl impl) {
            return impl.syncSignatureUseCase();
        }

        static d_2 accessProvideLogErrorServiceProvider(ViewModelCImpl impl) {
            return impl.provideLogErrorServiceProvider;
        }

        static GetActionsByItemIdAndChecklistResponseIdUseCase accessGetActionsByItemIdAndChecklistResponseIdUseCase(ViewModelCImpl impl) {
            return impl.getActionsByItemIdAndChecklistResponseIdUseCase();
        }

        static UpdateItemResponseFileCaptionUseCase accessUpdateItemResponseFileCaptionUseCase(ViewModelCImpl impl) {
            return impl.updateItemResponseFileCaptionUseCase();
        }

        static d_2 accessProvideLogIntercomServiceProvider(ViewModelCImpl impl) {
            return impl.provideLogIntercomServiceProvider;
        }

        /**
         * Returns GetItemResponseFilesUseCase under the GetAllChecklistItemResponseFiles name.
         */
        static GetItemResponseFilesUseCase accessGetAllChecklistItemResponseFilesUseCase(ViewModelCImpl impl) {
            return impl.getAllChecklistItemResponseFilesUseCase();
        }

        static UpdateItemResponseFileUseCase accessUpdateItemResponseFileUseCase(ViewModelCImpl impl) {
            return impl.updateItemResponseFileUseCase();
        }

        static d_2 accessProvideLoginApiProvider(ViewModelCImpl impl) {
            return impl.provideLoginApiProvider;
        }

        static GetChecklistFileUseCase accessGetChecklistFileUseCase(ViewModelCImpl impl) {
            return impl.getChecklistFileUseCase();
        }

        /**
         * Returns UpdateItemOptionUseCase under the UpdateItemResponseFromAi name.
         */
        static UpdateItemOptionUseCase accessUpdateItemResponseFromAiUseCase(ViewModelCImpl impl) {
            return impl.updateItemResponseFromAiUseCase();
        }

        static d_2 accessProvideLoginOkHttpClientProvider(ViewModelCImpl impl) {
            return impl.provideLoginOkHttpClientProvider;
        }

        static GetChecklistResponseReadyToSyncByAttemptUseCase accessGetChecklistResponseReadyToSyncByAttemptUseCase(ViewModelCImpl impl) {
            return impl.getChecklistResponseReadyToSyncByAttemptUseCase();
        }

        /**
         * Returns MoreMenuPresenter; the accessor keeps the long generic-derived name.
         */
        static MoreMenuPresenter accessUpdateRouteMenuUseCaseOfListOfMoreMenuModel(ViewModelCImpl impl) {
            return impl.updateRouteMenuUseCaseOfListOfMoreMenuModel();
        }

        static d_2 accessProvideLoginRemoteDataSourceProvider(ViewModelCImpl impl) {
            return impl.provideLoginRemoteDataSourceProvider;
        }

        static GetChecklistResponseReadyToSyncUseCase accessGetChecklistResponseReadyToSyncUseCase(ViewModelCImpl impl) {
            return impl.getChecklistResponseReadyToSyncUseCase();
        }

        static UpdateSignResponseAfterBulkSentUseCase accessUpdateSignResponseAfterBulkSentUseCase(ViewModelCImpl impl) {
            return impl.updateSignResponseAfterBulkSentUseCase();
        }

        static d_2 accessProvideLoginRetrofitProvider(ViewModelCImpl impl) {
            return impl.provideLoginRetrofitProvider;
        }

        static ContinuedOnWebChecklistsUseCase accessGetContinuedOnWebChecklistsUseCase(ViewModelCImpl impl) {
            return impl.getContinuedOnWebChecklistsUseCase();
        }

        static UpdateSignResponseUseCase accessUpdateSignResponseUseCase(ViewModelCImpl impl) {
            return impl.updateSignResponseUseCase();
        }

        static d_2 accessProvideMfaApiProvider(ViewModelCImpl impl) {
            return impl.provideMfaApiProvider;
        }

        /**
         * Returns InnerFileUseCase under the GetFileUseCase name.
         */
        static InnerFileUseCase accessGetFileUseCase(ViewModelCImpl impl) {
            return impl.getFileUseCase();
        }

        static UpdateItemResponseTextUseCase accessUpdateTextItemResponseFromAiUseCase(ViewModelCImpl impl) {
            return impl.updateTextItemResponseFromAiUseCase();
        }

        static d_2 accessProvideOkHttpClientProvider(ViewModelCImpl impl) {
            return impl.provideOkHttpClientProvider;
        }

        static GetItemFileResponseReadyToSyncUseCase accessGetItemFileResponseReadyToSyncUseCase(ViewModelCImpl impl) {
            return impl.getItemFileResponseReadyToSyncUseCase();
        }

        static UpgradePlanUseCaseImpl accessUpgradePlanUseCaseImpl(ViewModelCImpl impl) {
            return impl.upgradePlanUseCaseImpl();
        }

        static d_2 accessProvidePackageInfoProvider(ViewModelCImpl impl) {
            return impl.providePackageInfoProvider;
        }

        /**
         * Returns ItemFileUseCase under the GetItemFileUseCase name.
         */
        static ItemFileUseCase accessGetItemFileUseCase(ViewModelCImpl impl) {
            return impl.getItemFileUseCase();
        }

        /**
         * Returns IntegrityTokenVerifier under the ValidateIntegrityToken name.
         */
        static IntegrityTokenVerifier accessValidateIntegrityTokenUseCase(ViewModelCImpl impl) {
            return impl.validateIntegrityTokenUseCase();
        }

        /**
         * Exposes the scope's ActionModule instance for factories in other sections.
         */
        static ActionModule accessActionModule(ViewModelCImpl impl) {
            return impl.actionModule;
        }

        static d_2 accessProvidePresentationFilesBaseRetrofitProvider(ViewModelCImpl impl) {
            return impl.providePresentationFilesBaseRetrofitProvider;
        }

        static GetItemResponseAnswer accessGetItemResponseAnswerUseCase(ViewModelCImpl impl) {
            return impl.getItemResponseAnswerUseCase();
        }

        /**
         * Returns AuthenticateMfaBackupUseCase under the ValidateMfaBackup name.
         */
        static AuthenticateMfaBackupUseCase accessValidateMfaBackupUseCase(ViewModelCImpl impl) {
            return impl.validateMfaBackupUseCase();
        }

        static d_2 accessBindFileCheckerProvider(ViewModelCImpl impl) {
            return impl.bindFileCheckerProvider;
        }

        static d_2 accessProvidePresentationFilesOkHttpClientProvider(ViewModelCImpl impl) {
            return impl.providePresentationFilesOkHttpClientProvider;
        }

        /**
         * Returns GetUploadableItemResponseFileUseCase under the
         * GetItemResponseFileByItemResponseId name.
         */
        static GetUploadableItemResponseFileUseCase accessGetItemResponseFileByItemResponseIdUseCase(ViewModelCImpl impl) {
            return impl.getItemResponseFileByItemResponseIdUseCase();
        }

        static AuthenticateMfaUseCase accessValidateMfaUseCase(ViewModelCImpl impl) {
            return impl.validateMfaUseCase();
        }

        static d_2 accessBindLocalActionDataSourceProvider(ViewModelCImpl impl) {
            return impl.bindLocalActionDataSourceProvider;
        }

        static d_2 accessProvideRecoveryFileRemoteDataSourceProvider(ViewModelCImpl impl) {
            return impl.provideRecoveryFileRemoteDataSourceProvider;
        }

        /**
         * Returns GetItemFileResponseUseCase under the GetItemResponseFile name.
         */
        static GetItemFileResponseUseCase accessGetItemResponseFileUseCase(ViewModelCImpl impl) {
            return impl.getItemResponseFileUseCase();
        }

        static d_2 accessBindLocalSensorDataSourceProvider(ViewModelCImpl impl) {
            return impl.bindLocalSensorDataSourceProvider;
        }

        static d_2 accessProvideRecoveryFileRemoteRepositoryProvider(ViewModelCImpl impl) {
            return impl.provideRecoveryFileRemoteRepositoryProvider;
        }

        static GetItemResponseFilesByItemResponseIdUseCase accessGetItemResponseFilesByItemResponseIdUseCase(ViewModelCImpl impl) {
            return impl.getItemResponseFilesByItemResponseIdUseCase();
        }

        static d_2 accessBindLocalUnitDataSourceProvider(ViewModelCImpl impl) {
            return impl.bindLocalUnitDataSourceProvider;
        }

        static d_2 accessProvideRecoveryFileRepositoryProvider(ViewModelCImpl impl) {
            return impl.provideRecoveryFileRepositoryProvider;
        }

        static GetItemResponseIdByItemIdAndChecklistResponseIdUseCase accessGetItemResponseIdByItemIdAndChecklistResponseIdUseCase(ViewModelCImpl impl) {
            return impl.getItemResponseIdByItemIdAndChecklistResponseIdUseCase();
        }

        static d_2 accessBindRemoteSensorDataSourceProvider(ViewModelCImpl impl) {
            return impl.bindRemoteSensorDataSourceProvider;
        }

        /**
         * Each call pulls the local action file data source from its provider and wraps it through
         * repositoryModule. No repository instance is kept between calls.
         */
        private FenvoVioDatasource actionFileRepository() {
            return RepositoryModule_ProvidesActionFileRepositoryFactory.providesActionFileRepository(
                    repositoryModule, bindLocalActionFileDataSourceProvider.get());
        }

        /**
         * The session-preferences provider from the singleton scope is cast to PreferencesStore
         * here. If that provider ever yields another type, the cast fails with ClassCastException
         * each time access() runs, not at wiring time.
         */
        private AccessBlockChecker access() {
            return new AccessBlockChecker((PreferencesStore) SingletonCImpl.getProvideSessionPreferencesProvider(singletonCImpl).get());
        }

        private AttachPictureToItemResponseUseCase attachPictureToItemResponseUseCase() {
            // The arguments are positional and several share a repository shape. Keep this order:
            // app-module value, item response, item response file, checklist response, checklist
            // repository, geocoder. Swapping two repositories of a compatible type would still
            // compile but wire the wrong store.
            return new AttachPictureToItemResponseUseCase(AppModuleInjector.provide(SingletonCImpl.getAppModule(singletonCImpl)), itemResponseRepository(),
                    itemResponseFileRepository(), checklistResponseRepository(), checklistRepository(),
                    provideGeoCoderProvider.get());
        }

        /**
         * The checklist file repository is rebuilt per call from the bound local checklist file
         * data source.
         */
        private ChecklistFileRepository checklistFileRepository() {
            return RepositoryModule_ProvidesChecklistFileRepositoryFactory.providesChecklistFileRepository(
                    repositoryModule, bindChecklistFileDataSourceProvider.get());
        }

        /**
         * This is the RepositoryModule checklist repository used by
         * attachPictureToItemResponseUseCase. It is not the more-menu variant.
         */
        private ActionPlanRepository checklistRepository() {
            return RepositoryModule_ProvidesChecklistRepositoryFactory.providesChecklistRepository(
                    repositoryModule, bindChecklistDataSourceProvider.get());
        }

        /**
         * Returned as ChecklistSyncDao. The sync-attempt and in-sync cleanup use cases below all
         * share this construction path.
         */
        private ChecklistSyncDao checklistResponseRepository() {
            return RepositoryModule_ProvidesChecklistResponseRepositoryFactory.providesChecklistResponseRepository(
                    repositoryModule, bindLocalChecklistResponseDataSourceProvider.get());
        }

        private GetItemResponseUseCase createEmptyItemResponseUseCase() {
            // The app-module value comes from the singleton scope through
            // AppModuleInjector.provide, the same way as in the other use cases that take it
            // first.
            return new GetItemResponseUseCase(AppModuleInjector.provide(SingletonCImpl.getAppModule(singletonCImpl)), itemResponseRepository());
        }

        private CheckUpdateAvailabilityOnStoreUseCase checkUpdateAvailabilityOnStoreUseCase() {
            // The in-app update repository is built by a helper from another section and passed
            // after the app-module value.
            return new CheckUpdateAvailabilityOnStoreUseCase(AppModuleInjector.provide(SingletonCImpl.getAppModule(singletonCImpl)), inAppUpdateRepository());
        }

        private ClearSyncAttemptUseCase clearChecklistSyncAttemptUseCase() {
            // Clearing the sync attempt only needs the checklist response repository. A fresh
            // repository is built for this use case.
            return new ClearSyncAttemptUseCase(checklistResponseRepository());
        }

        private ResetItemResponseSyncUseCase clearItemResponseOptionUseCase() {
            return new ResetItemResponseSyncUseCase(itemResponseRepository());
        }

        private DeleteItemResponseFileUseCase deleteItemResponseFileUseCase() {
            return new DeleteItemResponseFileUseCase(itemResponseFileRepository());
        }

        private DeleteActionUseCase deleteActionUseCase() {
            // Unlike the file-based use cases, this one takes the action repository straight from
            // providesRepositoryProvider, not from a RepositoryModule factory call.
            return new DeleteActionUseCase(AppModuleInjector.provide(SingletonCImpl.getAppModule(singletonCImpl)), providesRepositoryProvider.get());
        }

        private CleanInSyncUseCase cleanInSyncUseCase() {
            // Uses the same checklist response repository path as
            // clearChecklistSyncAttemptUseCase, but a separate instance.
            return new CleanInSyncUseCase(checklistResponseRepository());
        }

        private AuthenticateUseCase authenticateUseCase() {
            // Takes only the login repository. Any network or MFA handling sits behind that
            // provider.
            return new AuthenticateUseCase(providesLoginRepositoryProvider.get());
        }

        /**
         * This ActionPlanRepository is built by MenuMoreChecklistRepositoryFactory from
         * menuMoreModule and a separate local data source. It is a different instance and path
         * from checklistRepository(), which goes through repositoryModule. Callers that must see
         * the same repository should not mix the two.
         */
        private ActionPlanRepository checklistRepositoryOnMoreMenuModuleChecklistRepository(
                ) {
            return MenuMoreChecklistRepositoryFactory.provideChecklistRepository(menuMoreModule, localChecklistDataSourceOnMoreMenuModuleLocalChecklistDataSource());
        }

        private CopyVideoToInnerDirectoryUseCase copyVideoToInnerDirectoryUseCase() {
            // The file repository comes from a helper in another section. The app-module value is
            // passed first, as in the other app-module use cases.
            return new CopyVideoToInnerDirectoryUseCase(AppModuleInjector.provide(SingletonCImpl.getAppModule(singletonCImpl)), fileRepository());
        }

        private CompanyDataMapper companyDataModelToUpgradePlanUiModel() {
            // The mapper is given the application context taken from the singleton's
            // ApplicationContextModule, not a view-model-scoped context.
            return UpgradePlanMapperFactory.provideUpgradePlanMapper(menuMoreModule,
                    Bh.c_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
        }

        private CompanyDataSource companyDataRemoteDataSource() {
            // The remote company data source combines the company data API with the error logger
            // provider. The logger is read through get() at each call.
            return CompanyDataRemoteFactory.provideCompanyDataRemoteDataSource(menuMoreModule, getCompanyDataApi(), provideLogErrorServiceProvider.get());
        }
    }
}
