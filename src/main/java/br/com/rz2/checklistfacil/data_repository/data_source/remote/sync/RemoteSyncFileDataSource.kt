package br.com.rz2.checklistfacil.data_repository.data_source.remote.sync

import android.content.pm.PackageManager
import flow.Flow2
import app.sync.model.SyncFileResponse
import java.io.File
import java.io.IOException
import kotlin.jvm.Throws

interface RemoteSyncFileDataSource {
    fun syncFile(file: File): Flow2<SyncFileResponse?>
    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    fun syncFileSync(file: File): SyncFileResponse
}
