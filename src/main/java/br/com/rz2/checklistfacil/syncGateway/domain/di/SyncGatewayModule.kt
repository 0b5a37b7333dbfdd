/*
 * Builds the sync gateway object graph in Hilt's singleton component. A Retrofit service for the
 * GATEWAY endpoint feeds SyncPayloadRemoteDataSource. One shared ChecklistResponseLocalRepository
 * goes to the payload generator, media validator, status updater and error handler, and all of
 * them are passed into SyncPayloadRepository. Every provider except the API and parser providers
 * is @Singleton, so those objects are built once per application. The API and the parser are
 * unscoped and are created again for each injection site.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.di

import android.content.Context
import br.com.rz2.checklistfacil.businessLogic.ContactResponseBL
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ContactResponseLocalRepository
import br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote.SyncPayloadRemoteDataSource
import br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote.api.SyncPayloadAPI
import br.com.rz2.checklistfacil.syncGateway.data.repository.remote.repository.SyncPayloadRepository
import br.com.rz2.checklistfacil.syncGateway.domain.service.ChecklistStatusUpdater
import br.com.rz2.checklistfacil.syncGateway.domain.service.MediaValidator
import br.com.rz2.checklistfacil.syncGateway.domain.service.PayloadGenerator
import br.com.rz2.checklistfacil.syncGateway.domain.service.SyncErrorHandler
import br.com.rz2.checklistfacil.syncGateway.utils.SyncErrorParser
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import network.ApiEndpoint
import network.RetrofitFactory

/**
 * Hilt compatible module for providing sync gateway dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
class SyncGatewayModule {

    /**
     * Unscoped, so each injection site asks the factory for a new service proxy bound to the
     * GATEWAY endpoint.
     */
    @Provides
    fun provideSyncGatewayApi(defaultRetrofitFactory: RetrofitFactory): SyncPayloadAPI =
        defaultRetrofitFactory.createServiceFor(ApiEndpoint.GATEWAY, SyncPayloadAPI::class.java)

    /**
     * Unscoped, so the error handler and the status updater each get their own SyncErrorParser
     * built from the application context.
     */
    @Provides
    fun provideSyncErrorParser(@ApplicationContext context: Context): SyncErrorParser =
        SyncErrorParser(context)

    /**
     * Provider para ChecklistResponseLocalRepository
     */
    @Provides
    @Singleton
    fun providesChecklistResponseLocalRepository(
        @ApplicationContext context: Context,
    ): ChecklistResponseLocalRepository {
        // The application context is used so that this singleton never holds a shorter-lived
        // Activity context.
        return ChecklistResponseLocalRepository(context)
    }

    /**
     * Provider para ContactResponseBL
     */
    @Provides
    @Singleton
    fun providesContactResponseBL(
        @ApplicationContext context: Context,
    ): ContactResponseBL {
        // The contact repository is created inline instead of being bound in the graph, so this
        // module offers no way to inject it anywhere else.
        return ContactResponseBL(ContactResponseLocalRepository(context))
    }

    /**
     * Provider para MediaValidator
     */
    @Provides
    @Singleton
    fun providesMediaValidator(
        checklistResponseLocalRepository: ChecklistResponseLocalRepository,
    ): MediaValidator {
        // Receives the same singleton local repository as the other services, so all of them work
        // against one instance.
        return MediaValidator(checklistResponseLocalRepository)
    }

    /**
     * Provider para PayloadGenerator
     */
    @Provides
    @Singleton
    fun providesPayloadGenerator(
        checklistResponseLocalRepository: ChecklistResponseLocalRepository,
        contactResponseBL: ContactResponseBL,
        taskDao: TaskDao,
    ): PayloadGenerator {
        // TaskDao has no provider in this module; Hilt fails at compile time if no binding exists
        // in the singleton component.
        return PayloadGenerator(checklistResponseLocalRepository, contactResponseBL, taskDao)
    }

    /**
     * Provider para SyncErrorHandler
     */
    @Provides
    @Singleton
    fun providesSyncErrorHandler(
        checklistResponseLocalRepository: ChecklistResponseLocalRepository,
        syncErrorParser: SyncErrorParser,
    ): SyncErrorHandler {
        // Shares the singleton local repository with the other services but gets its own parser
        // instance.
        return SyncErrorHandler(checklistResponseLocalRepository, syncErrorParser)
    }

    /**
     * Provider para SyncPayloadRemoteDataSource
     */
    @Provides
    @Singleton
    fun providesSyncPayloadRemoteDataSource(
        api: SyncPayloadAPI,
    ): SyncPayloadRemoteDataSource {
        // Wraps the API as a singleton, so the unscoped API provider is called once for this data
        // source.
        return SyncPayloadRemoteDataSource(api)
    }

    /**
     * Provider para ChecklistStatusUpdater
     */
    @Provides
    @Singleton
    fun providesChecklistStatusUpdater(
        checklistResponseLocalRepository: ChecklistResponseLocalRepository,
        syncErrorParser: SyncErrorParser,
        @ApplicationContext context: Context,
    ): ChecklistStatusUpdater {
        // Needs the application context directly, in addition to the parser it receives.
        return ChecklistStatusUpdater(
            checklistResponseLocalRepository,
            syncErrorParser,
            context,
        )
    }

    /**
     * Provider para SyncPayloadRepository
     */
    @Provides
    @Singleton
    fun providesSyncPayloadRepository(
        remoteDataSource: SyncPayloadRemoteDataSource,
        localRepository: ChecklistResponseLocalRepository,
        payloadGenerator: PayloadGenerator,
        mediaValidator: MediaValidator,
        checklistStatusUpdater: ChecklistStatusUpdater,
        syncErrorHandler: SyncErrorHandler,
    ): SyncPayloadRepository {
        // The arguments are positional and must follow SyncPayloadRepository's parameter order.
        // The local repository is passed both directly and inside the services built above.
        return SyncPayloadRepository(
            remoteDataSource,
            localRepository,
            payloadGenerator,
            mediaValidator,
            checklistStatusUpdater,
            syncErrorHandler,
        )
    }
}
