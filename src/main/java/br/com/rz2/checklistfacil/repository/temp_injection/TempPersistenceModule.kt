/*
 * Builds the app-wide singletons that the data and feature layers depend on: ORMLite DAOs,
 * Firebase clients and the services wrapping them, login and integrity-token pieces, and a few
 * small helpers. Every DAO method asks the single DatabaseHelper for a Dao keyed by an Int id, so
 * all tables go through one helper. Firebase objects are taken once from the Firebase ktx entry
 * points and passed into wrapper services. For example, storage and the realtime database feed the
 * remote recovery-event source. The integrity chain runs IntegrityApi plus ErrorLogger into
 * ValidateTokenDataSource, then TokenSource, then IntegrityTokenVerifier. Dagger orders
 * construction by these dependencies, not by the order of methods in the class.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import android.content.Context
import app.analytics.WebChecklistAnalytics
import app.analytics2.ErrorLogger
import app.analytics2.ScreenTracker
import app.auth.AuthRepository
import app.checklist.answers.FlashStateProvider
import app.common.AppVersionProvider
import app.integrity.IntegrityApi
import app.login.remote.LoginApi
import app.login.remote.MfaApi
import app.security.integrity.IntegrityTokenVerifier
import app.security.integrity.IntegrityTokenVerifierImpl
import app.session.SessionSettings
import app.token.TokenSource
import app.token.TokenSourceImpl
import app.utils.AttachFileCreator
import auth.TokenProvider
import integrity.ValidateTokenDataSource
import integrity.ValidateIntegrityTokenDataSourceImpl
import com.j256.ormlite.dao.Dao
import unitlist.UnitListNavigator

import br.com.rz2.checklistfacil.data_remote.networking.firebase.AnalyticsFirebaseServiceImpl
import br.com.rz2.checklistfacil.data_remote.networking.firebase.FirebaseInstanceService
import br.com.rz2.checklistfacil.data_remote.networking.firebase.FirebaseInstanceServiceImpl
import br.com.rz2.checklistfacil.data_remote.networking.firebase.RealTimeFirebaseService
import br.com.rz2.checklistfacil.data_remote.networking.firebase.RealTimeFirebaseServiceImpl
import br.com.rz2.checklistfacil.data_remote.networking.firebase.StorageFirebaseService
import br.com.rz2.checklistfacil.data_remote.networking.firebase.StorageFirebaseServiceImpl
import br.com.rz2.checklistfacil.data_remote.source.inappupdate.RemoteInAppUpdateDataSourceImpl
import br.com.rz2.checklistfacil.data_remote.source.recoveryevents.RemoteRecoveryEventDataSourceImpl
import br.com.rz2.checklistfacil.data_repository.data_source.remote.inappupdate.RemoteInAppUpdateDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.recoveryevents.RemoteRecoveryEventDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteChecklistDataSource
import br.com.rz2.checklistfacil.data_repository.extras.InAppUpdateValidator
import br.com.rz2.checklistfacil.entity.ActionEntity
import br.com.rz2.checklistfacil.entity.ActionFile
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistFile
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.entity.GpsMonitoring
import br.com.rz2.checklistfacil.entity.ItemAnswerWithSensorsResponse
import br.com.rz2.checklistfacil.entity.ItemFile
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.entity.ItemResponseFile
import br.com.rz2.checklistfacil.entity.RecoveryEvent
import br.com.rz2.checklistfacil.entity.RecoveryEventObject
import br.com.rz2.checklistfacil.entity.Region
import br.com.rz2.checklistfacil.entity.Responsible
import br.com.rz2.checklistfacil.entity.SignResponse
import br.com.rz2.checklistfacil.entity.Unit
import br.com.rz2.checklistfacil.entity.WorkflowChecklistResponse
import br.com.rz2.checklistfacil.features.actions.domain.repository.CreateActionNavigator
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.database
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.ktx.storage

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class TempPersistenceModule {
    @Provides
    @Singleton
    fun provideFileManagerService() : AttachFileCreator = FileManagerServiceImpl()


    /**
     * Builds the TokenProvider from session settings and the application context. A singleton may
     * keep the application context without holding any Activity alive.
     */
    @Provides
    @Singleton
    fun provideEncrypter(@ApplicationContext context: Context, sessionRepository: SessionSettings): TokenProvider {
        return EncrypterImpl(sessionRepository, context)
    }

    /**
     * getDao on the helper yields the ORMLite DAO for the entity class. The second type argument,
     * Int, is the entity's id type, so lookups by id take an Int. As a singleton, the same Dao
     * object is shared by every class that injects it.
     */
    @Provides
    @Singleton
    fun provideChecklistResponseDao(
        databaseHelper: DatabaseHelper
    ): Dao<ChecklistResponse, Int> {
        return databaseHelper.getDao(ChecklistResponse::class.java)
    }

    @Provides
    @Singleton
    fun provideCreateActionNavigator(): CreateActionNavigator {
        return CreateActionNavigatorImpl()
    }

    @Provides
    @Singleton
    fun provideFirebaseInstanceService(firebaseInstanceId: FirebaseInstanceId): FirebaseInstanceService {
        return FirebaseInstanceServiceImpl(firebaseInstanceId)
    }

    /**
     * Returns the instance for the default Firebase app. Providing it through Dagger lets
     * FirebaseInstanceService and, through that service, the login data source receive it by
     * injection.
     */
    @Provides
    @Singleton
    fun provideFirebaseInstanceId() : FirebaseInstanceId {
        return FirebaseInstanceId.getInstance()
    }

    /**
     * Firestore client of the default Firebase app, consumed by the remote in-app update source
     * below.
     */
    @Provides
    @Singleton
    fun provideFirebaseFirestore() : FirebaseFirestore {
        return Firebase.firestore
    }

    /**
     * First link of the integrity chain, built from the API client and the error logger. Dagger
     * selects providers by return type, so this method answers every request for
     * ValidateTokenDataSource whatever its name.
     */
    @Provides
    @Singleton
    fun providesUpdateUnitDataSource(
        validateIntegrityTokenApi: IntegrityApi,
        logErrorService: ErrorLogger
    ): ValidateTokenDataSource {
        return ValidateIntegrityTokenDataSourceImpl(validateIntegrityTokenApi, logErrorService)
    }

    /**
     * Wraps the data source in a TokenSource. Both are singletons, so every TokenSource consumer
     * shares the one data source instance.
     */
    @Provides
    @Singleton
    fun providesValidateTokenIntegrityRepository(
        unitRemoteDataSource: ValidateTokenDataSource
    ): TokenSource {
        return TokenSourceImpl(unitRemoteDataSource)
    }

    /**
     * Last link of the chain. IntegrityTokenVerifier depends only on TokenSource, so changing how
     * tokens are validated remotely touches the two providers above and not this one.
     */
    @Provides
    @Singleton
    fun provideValidateTokenIntegrityTokenUseCase(
        repository: TokenSource
    ): IntegrityTokenVerifier {
        return IntegrityTokenVerifierImpl(repository)
    }

    /**
     * AuthRepository is assembled from the login and MFA APIs, the instance-id service and the
     * error logger, each resolved from the graph.
     */
    @Provides
    @Singleton
    fun provideLoginRemoteDataSource(
        loginApi: LoginApi,
        mfaApi: MfaApi,
        firebaseInstanceService: FirebaseInstanceService,
        logErrorService: ErrorLogger
    ): AuthRepository {
        return LoginRemoteDataSourceImpl(
            loginApi,
            mfaApi,
            firebaseInstanceService,
            logErrorService
        )
    }

    @Provides
    @Singleton
    fun provideChecklistFileDao(databaseHelper: DatabaseHelper): Dao<ChecklistFile, Int> {
        return databaseHelper.getDao(ChecklistFile::class.java)
    }

    /**
     * The integrity data source and the login data source both receive this ErrorLogger, so they
     * report errors through one instance.
     */
    @Provides
    @Singleton
    fun provideLogErrorService(): ErrorLogger {
        return LogErrorServiceImpl()
    }

    @Provides
    @Singleton
    fun provideLogIntercomService(): ScreenTracker {
        return LogIntercomServiceImpl()
    }

    /**
     * Every DAO provider depends on this single DatabaseHelper. It gets the application context,
     * so a helper kept for the whole process holds no Activity.
     */
    @Provides
    @Singleton
    fun provideDatabaseHelper(@ApplicationContext context: Context): DatabaseHelper {
        return DatabaseHelper(context)
    }


    @Provides
    @Singleton
    fun provideChecklistDao(
        databaseHelper: DatabaseHelper
    ): Dao<Checklist, Int> {
        return databaseHelper.getDao(Checklist::class.java)
    }

    @Provides
    @Singleton
    fun provideItemFileDao(
        databaseHelper: DatabaseHelper
    ): Dao<ItemFile, Int> {
        return databaseHelper.getDao(ItemFile::class.java)
    }

    @Provides
    @Singleton
    fun provideItemResponseFileDao(
        databaseHelper: DatabaseHelper
    ): Dao<ItemResponseFile, Int> {
        return databaseHelper.getDao(ItemResponseFile::class.java)
    }

    @Provides
    @Singleton
    fun provideItemResponseDao(
        databaseHelper: DatabaseHelper
    ): Dao<ItemResponse, Int> {
        return databaseHelper.getDao(ItemResponse::class.java)
    }

    @Provides
    @Singleton
    fun provideWorkflowChecklistResponseDataSource(
        databaseHelper: DatabaseHelper
    ): Dao<WorkflowChecklistResponse, Int> {
        return databaseHelper.getDao(WorkflowChecklistResponse::class.java)
    }

    @Provides
    @Singleton
    fun provideSignResponseDao(
        databaseHelper: DatabaseHelper
    ): Dao<SignResponse, Int> {
        return databaseHelper.getDao(SignResponse::class.java)
    }

    /**
     * Combines the context, the FirebaseAnalytics client provided below and the session settings.
     * Declaration order inside the module does not matter to Dagger.
     */
    @Provides
    @Singleton
    fun provideAnalyticsFirebaseService(
        @ApplicationContext context: Context,
        firebaseAnalytics: FirebaseAnalytics,
        sessionRepository: SessionSettings
    ): WebChecklistAnalytics {
        return AnalyticsFirebaseServiceImpl(
            context,
            firebaseAnalytics,
            sessionRepository)
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(): FirebaseAnalytics {
        return Firebase.analytics
    }

    @Provides
    @Singleton
    fun provideRegionDao(
        databaseHelper: DatabaseHelper
    ): Dao<Region, Int> {
        return databaseHelper.getDao(Region::class.java)
    }

    @Provides
    @Singleton
    fun provideResponsibleDao(
        databaseHelper: DatabaseHelper
    ): Dao<Responsible, Int> {
        return databaseHelper.getDao(Responsible::class.java)
    }

    /**
     * Supplies the DAO for ItemAnswerWithSensorsResponse. Dagger goes by the return type, so the
     * method name plays no part in injection.
     */
    @Provides
    @Singleton
    fun provideLocalSensorDataSource(
        databaseHelper: DatabaseHelper
    ): Dao<ItemAnswerWithSensorsResponse, Int> {
        return databaseHelper.getDao(ItemAnswerWithSensorsResponse::class.java)
    }

    @Provides
    @Singleton
    fun provideActionEntityDao(
        databaseHelper: DatabaseHelper
    ): Dao<ActionEntity, Int> {
        return databaseHelper.getDao(ActionEntity::class.java)
    }

    @Provides
    @Singleton
    fun provideActionFileDao(
        databaseHelper: DatabaseHelper
    ): Dao<ActionFile, Int> {
        return databaseHelper.getDao(ActionFile::class.java)
    }

    /**
     * Unit here is the imported entity class, because an explicit import takes precedence over the
     * default-imported kotlin.Unit. This is therefore a Dao of entity rows, and any use of
     * kotlin.Unit in this file would need its full name.
     */
    @Provides
    @Singleton
    fun provideUnitEntityDao(
        databaseHelper: DatabaseHelper
    ): Dao<Unit, Int> {
        return databaseHelper.getDao(Unit::class.java)
    }

    @Provides
    @Singleton
    fun provideUnitListNavigator(): UnitListNavigator {
        return UnitListNavigatorImpl()
    }

    @Provides
    @Singleton
    fun provideCameraFlashManager(): FlashStateProvider {
        return CameraFlashManagerImpl()
    }

    /**
     * Receives the application context, so the singleton is tied to no screen.
     */
    @Provides
    @Singleton
    fun providePackageInfoProvider(@ApplicationContext context: Context): AppVersionProvider {
        return PackageInfoProviderImpl(context)
    }

    /**
     * Receives the FirebaseStorage client from provideFirebaseStorage and is in turn passed to the
     * remote recovery-event source.
     */
    @Provides
    @Singleton
    fun provideStorageFirebaseService(
        storage: FirebaseStorage
    ): StorageFirebaseService {
        return StorageFirebaseServiceImpl(
            storage
        )
    }

    /**
     * Combines the context, the Firestore client and an InAppUpdateValidator resolved from the
     * graph.
     */
    @Provides
    @Singleton
    fun provideRemoteInAppUpdateDataSource(
        @ApplicationContext context: Context,
        firestore: FirebaseFirestore,
        inAppUpdateValidator: InAppUpdateValidator
    ): RemoteInAppUpdateDataSource {
        return RemoteInAppUpdateDataSourceImpl(
            context,
            firestore,
            inAppUpdateValidator
        )
    }

    @Provides
    @Singleton
    fun provideFirebaseRealtimeDatabase(): FirebaseDatabase {
        return Firebase.database
    }

    /**
     * The realtime service is given the whole FirebaseDatabase, not the RecoveryEvents
     * DatabaseReference provided further down.
     */
    @Provides
    @Singleton
    fun provideRealTimeFirebaseService(
        recoveryEventsReference: FirebaseDatabase
    ): RealTimeFirebaseService {
        return RealTimeFirebaseServiceImpl(recoveryEventsReference)
    }

    @Provides
    @Singleton
    fun provideFirebaseStorage(): FirebaseStorage {
        return Firebase.storage
    }

    /**
     * Root of the default storage bucket. Because this is the only StorageReference binding, any
     * injected StorageReference starts at the root, and a second one would need a qualifier to
     * avoid a duplicate-binding error.
     */
    @Provides
    @Singleton
    fun provideFirebaseStorageRootReference(firebaseStorage: FirebaseStorage): StorageReference {
        return firebaseStorage.reference
    }

    /**
     * Points at the RecoveryEvents child of the realtime database root. As the only
     * DatabaseReference binding, it is what any injected DatabaseReference resolves to, so
     * reaching another node would need a qualified binding.
     */
    @Provides
    @Singleton
    fun provideFirebaseRealtimeDatabaseRecoveryEventsReference(
        firebaseDatabase: FirebaseDatabase
    ): DatabaseReference {
        return firebaseDatabase.getReference("RecoveryEvents")
    }

    @Provides
    @Singleton
    fun provideRecoveryEventDataSource(
        databaseHelper: DatabaseHelper
    ): Dao<RecoveryEvent, Int> {
        return databaseHelper.getDao(RecoveryEvent::class.java)
    }

    @Provides
    @Singleton
    fun provideRecoveryEventObjectDataSource(
        databaseHelper: DatabaseHelper
    ): Dao<RecoveryEventObject, Int> {
        return databaseHelper.getDao(RecoveryEventObject::class.java)
    }

    /**
     * Remote recovery events combine the realtime service and the storage service, both
     * singletons, so every consumer shares the same Firebase wrappers.
     */
    @Provides
    @Singleton
    fun provideRemoteRecoveryEventDataSource(
        realTimeFirebaseService: RealTimeFirebaseService,
        storageFirebaseService: StorageFirebaseService
    ): RemoteRecoveryEventDataSource {
        return RemoteRecoveryEventDataSourceImpl(
            realTimeFirebaseService,
            storageFirebaseService
        )
    }

    /**
     * DAO for GpsMonitoring rows, taken from the same shared DatabaseHelper as every other table
     * here.
     */
    @Provides
    @Singleton
    fun provideGpsMonitoringDao(
        databaseHelper: DatabaseHelper
    ): Dao<GpsMonitoring, Int> {
        return databaseHelper.getDao(GpsMonitoring::class.java)
    }

    @Provides
    @Singleton
    fun provideRemoteChecklistDataSource(remoteChecklistDataSourceImpl: RemoteChecklistDataSourceImpl) : RemoteChecklistDataSource = RemoteChecklistDataSourceImpl()
}
