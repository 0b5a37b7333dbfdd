/*
 * Exposes the S3 sync use cases, plus the task-file listing and task-file sync-state use cases,
 * from the singleton graph to code that Hilt cannot inject directly, such as a worker that fetches
 * them through EntryPointAccessors. Dagger checks at compile time that each return type has a
 * binding in SingletonComponent.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.ActionFileToSyncS3UseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetFilesToSyncForS3UseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetS3SelfSignedLinkUseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetSignaturesFilesToSyncS3UseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.SaveS3UrlListUseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UpdateItemFileResponseFileSyncedUseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UpdateSignaturesFileSyncedUseCase
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UploadFilesToS3UseCase
import br.com.rz2.checklistfacil.tasks.domain.usecase.ListTaskFileUseCase
import br.com.rz2.checklistfacil.tasks.domain.usecase.UpdateTaskFileSyncedUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface SyncFilesWorkerEntryPoint {
    /**
     * Returns the GetS3SelfSignedLinkUseCaseImpl built by providesGetS3SelfSignedLinkUseCase; each
     * call creates a new one because that binding is unscoped.
     */
    fun getS3SelfSignedLinkRepository(): GetS3SelfSignedLinkUseCase
    fun getTaskFileUseCase(): ListTaskFileUseCase
    fun getFilesToSyncForS3UseCase(): GetFilesToSyncForS3UseCase
    /**
     * Returns the concrete GetSignaturesFilesToSyncS3UseCase, built with the file repository and
     * the signature store.
     */
    fun getSignaturesFilesToSyncForS3UseCase(): GetSignaturesFilesToSyncS3UseCase
    fun getActionFileToSyncS3UseCase(): ActionFileToSyncS3UseCase
    fun updateSyncedFileUseCase(): UpdateItemFileResponseFileSyncedUseCase
    fun updateSignaturesFileSyncedUseCase(): UpdateSignaturesFileSyncedUseCase
    fun updateTaskFileUseCase(): UpdateTaskFileSyncedUseCase
    fun saveS3UrlListUseCase(): SaveS3UrlListUseCase
    fun uploadFilesToS3UseCase(): UploadFilesToS3UseCase
}
