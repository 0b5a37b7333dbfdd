/*
 * Offers two ways to sync a file: a Flow of SyncFileResponse, or a blocking call that may throw
 * NameNotFoundException or IOException.
 */
package app.sync

import app.sync.model.SyncFileResponse
import java.io.File
import java.io.IOException
import android.content.pm.PackageManager
import kotlinx.coroutines.flow.Flow as Flow2

interface FileSyncService {
    fun syncFile(file: File): Flow2<SyncFileResponse>
    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    fun syncFileSync(file: File): SyncFileResponse
}
