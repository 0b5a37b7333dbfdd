/*
 * Wires the S3 file-sync feature into Hilt's singleton graph. Retrofit yields SyncFilesS3Api,
 * which feeds the remote data source. The item-response, signature and action-file stores feed the
 * local data source. GetFilesToSyncForS3Repository wraps only the local source, while
 * GetS3SelfSignedLinkRepository gets both sources. The use cases that list files, save S3 URLs or
 * mark files synced are built on the first repository; link retrieval and upload are built on the
 * second. No provider has a scope annotation, so Dagger runs the provider again for every
 * injection instead of sharing one object.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di

import android.content.Context
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.local.SyncFileLocalDataSource
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.local.SyncFileLocalDataSourceImpl
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.remote.SyncFileRemoteDataSource
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.remote.SyncFileRemoteDataSourceImpl
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.remote.api.SyncFilesS3Api
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.repository.local.GetFilesToSyncForS3RepositoryImpl
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.repository.remote.GetS3SelfSignedLinkRepositoryImpl
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.remote.GetS3SelfSignedLinkRepository
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.ActionFileToSyncS3UseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetFilesToSyncForS3UseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetFilesToSyncForS3UseCaseImpl
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetS3SelfSignedLinkUseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetS3SelfSignedLinkUseCaseImpl
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetSignaturesFilesToSyncS3UseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.SaveS3UrlListUseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.SaveS3UrlListUseCaseImpl
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UpdateItemFileResponseFileSyncedUseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UpdateItemFileResponseFileSyncedUseCaseImpl
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UpdateSignaturesFileSyncedUseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UploadFilesToS3UseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UploadFilesToS3UseCaseImpl
import br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker.SyncFilesHelper
import br.com.rz2.checklistfacil.repository.local.ActionFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/**
 * Installing the module in SingletonComponent makes these bindings visible to anything resolved
 * from the application-level graph, including the worker entry point; installation alone does not
 * make them singletons.
 */
@Module
@InstallIn(SingletonComponent::class)
object SyncFilesModule {

    @Provides
    fun providesApi(retrofit: Retrofit): SyncFilesS3Api{
        // Retrofit generates the SyncFilesS3Api implementation from the annotated interface; the
        // base URL, converters and HTTP client come from whichever Retrofit instance the graph
        // supplies.
        return retrofit.create(SyncFilesS3Api::class.java)
    }

    @Provides
    fun provideSyncFileRemoteDataSource(api: SyncFilesS3Api): SyncFileRemoteDataSource {
        return SyncFileRemoteDataSourceImpl(
            api
        )
    }

    @Provides
    fun provideItemResponseFileBL(): ItemResponseFileBL{
        // ItemResponseFileLocalRepository is constructed here instead of injected, so this
        // business object never shares an instance with the repository passed to
        // provideGetFilesToSyncForS3UseCase.
        return ItemResponseFileBL(ItemResponseFileLocalRepository())
    }

    @Provides
    fun providesSyncFileLocalDataSource(
        itemResponseFileBL: ItemResponseFileBL,
        signResponseLocalRepository: SignResponseLocalRepository,
        actionFileLocalRepository: ActionFileLocalRepository
    ): SyncFileLocalDataSource{
        // Both repositories below depend on this local source. The binding is unscoped, so one
        // graph request that builds both repositories calls this provider twice and yields two
        // separate instances.
        return SyncFileLocalDataSourceImpl(
            itemResponseFileBL,
            signResponseLocalRepository,
            actionFileLocalRepository
        )
    }

    @Provides
    fun provideGetFilesToSyncForS3Repository(
        dataSource: SyncFileLocalDataSource
    ): GetFilesToSyncForS3Repository {
        return GetFilesToSyncForS3RepositoryImpl(
            dataSource
        )
    }

    @Provides
    fun providesSignaturesFilesToS3UseCase(
        repository: GetFilesToSyncForS3Repository,
        signResponseLocalRepository: SignResponseLocalRepository
    ): GetSignaturesFilesToSyncS3UseCase{
        // Mixing a named first argument with a positional second compiles only because repository
        // stays in its declared first position; reordering the constructor parameters would break
        // this call.
        return GetSignaturesFilesToSyncS3UseCase(
            repository = repository,
            signResponseLocalRepository
        )
    }

    @Provides
    fun provideGetFilesToSyncForS3UseCase(
        repository: GetFilesToSyncForS3Repository,
        itemResponseFileRepository: ItemResponseFileLocalRepository
    ): GetFilesToSyncForS3UseCase {
        return GetFilesToSyncForS3UseCaseImpl(
            repository,
            itemResponseFileRepository
        )
    }

    @Provides
    fun providesGetS3SelfSignedLinkRepository(
        remoteDataSource: SyncFileRemoteDataSource,
        localDataSource: SyncFileLocalDataSource
    ): GetS3SelfSignedLinkRepository{
        // This is the only repository binding that receives both the remote and the local data
        // source.
        return GetS3SelfSignedLinkRepositoryImpl(
            remoteDataSource,
            localDataSource
        )
    }

    @Provides
    fun providesGetS3SelfSignedLinkUseCase(
        repository: GetS3SelfSignedLinkRepository
    ): GetS3SelfSignedLinkUseCase {
        return GetS3SelfSignedLinkUseCaseImpl(repository)
    }

    @Provides
    fun providesSaveS3UrlListUseCase(
        repository: GetFilesToSyncForS3Repository
    ): SaveS3UrlListUseCase {
        return SaveS3UrlListUseCaseImpl(repository)
    }

    @Provides
    fun providesUploadFileToS3UseCase(
        repository: GetS3SelfSignedLinkRepository
    ): UploadFilesToS3UseCase {
        // Upload is built on the same repository as link retrieval, not on
        // GetFilesToSyncForS3Repository, so it has access to the remote data source.
        return UploadFilesToS3UseCaseImpl(repository)
    }

    @Provides
    fun providesUpdateItemFileResponseFileSyncedUseCase(
        repository: GetFilesToSyncForS3Repository
    ): UpdateItemFileResponseFileSyncedUseCase {
        return UpdateItemFileResponseFileSyncedUseCaseImpl(repository)
    }

    @Provides
    fun providesUpdateSignatureFileSyncedUseCase(
        repository: GetFilesToSyncForS3Repository
    ): UpdateSignaturesFileSyncedUseCase {
        // Returns the concrete class with no interface binding, as the signature, action-file and
        // helper providers also do, so injection sites depend on the class itself.
        return UpdateSignaturesFileSyncedUseCase(repository)
    }

    @Provides
    fun provideSyncFilesHelper(context: Context): SyncFilesHelper {
        // A new SyncFilesHelper that wraps the injected Context is created on each injection,
        // because the binding is unscoped.
        return SyncFilesHelper(context)
    }

    @Provides
    fun providesActionFileLocalRepository(context: Context): ActionFileLocalRepository {
        // Supplies the action-file repository used both by the local data source and by
        // ActionFileToSyncS3UseCase; each of them receives its own instance.
        return ActionFileLocalRepository(context)
    }

    @Provides
    fun providesActionFileToSyncS3UseCase(
        repository: GetFilesToSyncForS3Repository,
        actionFileRepository: ActionFileLocalRepository
    ): ActionFileToSyncS3UseCase {
        return ActionFileToSyncS3UseCase(
            repository,
            actionFileRepository
        )
    }
}
