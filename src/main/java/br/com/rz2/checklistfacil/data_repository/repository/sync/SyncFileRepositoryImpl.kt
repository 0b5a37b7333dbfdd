/*
 * Implements FileSyncService by handing each file to the remote sync-file data source. The upload
 * is offered either as a Flow of SyncFileResponse or as a blocking call that returns the response
 * directly.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync

import app.sync.FileSyncService
import app.sync.model.SyncFileResponse

import kotlinx.coroutines.flow.Flow

import android.content.pm.PackageManager

import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncFileDataSource

import java.io.File
import java.io.IOException

class SyncFileRepositoryImpl(
    private val remoteSyncFileDataSource: RemoteSyncFileDataSource
) : FileSyncService {
    override fun syncFile(file: File): Flow<SyncFileResponse> {
        return remoteSyncFileDataSource.syncFile(file)
    }

    /**
     * The annotation exposes these checked exceptions to Java callers; nothing here catches them,
     * so any thrown by the remote call reaches the caller.
     */
    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    override fun syncFileSync(file: File): SyncFileResponse {
        return remoteSyncFileDataSource.syncFileSync(file)
    }
}
