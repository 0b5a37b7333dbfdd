/*
 * Uploads a File and yields a SyncFileResponse, either through a Flow or by a blocking call.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.remote.sync

import android.content.pm.PackageManager
import kotlinx.coroutines.flow.Flow
import app.sync.model.SyncFileResponse
import java.io.File
import java.io.IOException
import kotlin.jvm.Throws

interface RemoteSyncFileDataSource {
    fun syncFile(file: File): Flow<SyncFileResponse>
    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    fun syncFileSync(file: File): SyncFileResponse
}
