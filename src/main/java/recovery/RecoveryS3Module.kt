/*
 * Tells Hilt's ViewModel component how to build the file recovery chain. Retrofit yields the bulk
 * media API, which backs the remote data source, which backs the remote repository. The use case
 * then takes that remote repository, a local repository and the use case configuration. No
 * provider method carries a scope annotation, so each request for a binding builds it again.
 */
package recovery

import app.usecase.UseCase
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import recovery.remote.RecoveryFileRemoteRepository
import recovery.repository.RecoveryFileRepository
import recovery.s3.RecoveryFileRemoteDataSource
import recovery.s3.RecoveryFileRemoteDataSourceImpl
import retrofit2.Retrofit
import sync.BulkMediaApi

/**
 * The recovery of the files that did not reach S3: local files, the bulk media API and the use
 * case that resends them.
 */
@Module
@InstallIn(ViewModelComponent::class)
class RecoveryS3Module {

    @Provides
    fun provideRecoveryFileUseCase(
        localRepository: RecoveryFileRepository,
        remoteRepository: RecoveryFileRemoteRepository,
        configuration: UseCase.Configuration
    ): RecoveryFileUseCase = RecoveryFileUseCase(localRepository, remoteRepository, configuration)

    /**
     * The local repository's ItemResponseFileLocalRepository is constructed here and not received,
     * so this provider takes no inputs from the graph.
     */
    @Provides
    fun provideRecoveryFileRepository(): RecoveryFileRepository =
        RecoveryFileRepository(ItemResponseFileLocalRepository())

    @Provides
    fun provideRecoveryFileRemoteRepository(dataSource: RecoveryFileRemoteDataSource): RecoveryFileRemoteRepository =
        RecoveryFileRemoteRepository(dataSource)

    @Provides
    fun provideRecoveryFileRemoteDataSource(recoveryApi: BulkMediaApi): RecoveryFileRemoteDataSource =
        RecoveryFileRemoteDataSourceImpl(recoveryApi)

    /**
     * Retrofit builds the API implementation from the interface; the Retrofit instance comes from
     * elsewhere in the graph.
     */
    @Provides
    fun provideRecoveryApi(retrofit: Retrofit): BulkMediaApi = retrofit.create(BulkMediaApi::class.java)
}
