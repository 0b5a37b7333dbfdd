package update.steps

import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.entity.EntityInterface
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.update.businessLogic.UpdateChecklistBL
import br.com.rz2.checklistfacil.update.utils.UpdateCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Last step: fetches the files that the checklists downloaded by UpdateChecklistTask, their items
 * and categories point to, and rebuilds the file rows, as the full update does at its end.
 */
class UpdateItemsUseCase : UpdateStep() {

    private var items: List<*> = ArrayList<Any>()

    fun setItems(items: List<*>) {
        this.items = items
    }

    override suspend fun run() {
        suspendCancellableCoroutine { cont ->
            val callback = FilesUpdateCallback(cont)
            val checklistBL = UpdateChecklistBL(SessionManager.getDataPagination(), callback, callback)
            checklistBL.mUpdateList = items.filterIsInstance<EntityInterface>()
            // The same remote flag as in the full update picks the parallel download.
            if (FirebaseRemoteConfig.getInstance().getBoolean("optimized_update_file_download")) {
                checklistBL.getChecklistFilesFromCloudOptimized()
            } else {
                checklistBL.getChecklistFilesFromCloud()
            }
        }
    }

    override fun getThemeResId(): Int = R.string.update_message_files

    private inner class FilesUpdateCallback(
        private val continuation: CancellableContinuation<Unit>
    ) : UpdateCallback {
        override fun onDownloadComplete(status: Boolean) {
            finishWithStatus(status, continuation)
        }

        override fun onSaveDatabase(status: Boolean) {}

        override fun onProgress(progress: String) {}
    }
}
