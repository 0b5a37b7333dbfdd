/*
 * Runs the checklist download step as a suspending call that waits for callbacks from the chosen
 * business logic. With the flag on, the step finishes as soon as the download reports. Otherwise
 * ContinuationUpdateCallback saves first and finishes on the save status.
 */
package update.steps

import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.update.businessLogic.UpdateChecklistBL
import br.com.rz2.checklistfacil.update.businessLogic.UpdateChecklistWithPersistenceBL
import br.com.rz2.checklistfacil.update.utils.UpdateCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Step that downloads checklists from the cloud and saves them; the remote config
 * decides whether the persistence BL is used.
 */
class UpdateChecklistTask : UpdateStep() {

    /**
     * Assigned in startUpdate before the download starts, and read later by
     * ContinuationUpdateCallback.
     */
    internal lateinit var checklistBL: UpdateChecklistBL

    /**
     * Starts empty and is only filled by ContinuationUpdateCallback after a successful download.
     */
    private var updateList: List<*> = ArrayList<Any>()

    override fun getThemeResId() = R.string.update_message_checklist

    override suspend fun run() {
        startUpdate()
    }

    /**
     * The coroutine stays suspended until a callback hands the continuation to finishWithStatus or
     * resumes it with a failure.
     */
    private suspend fun startUpdate() = suspendCancellableCoroutine<Unit> { continuation ->
        val userDataPagination = SessionManager.getDataPagination()
        val withPersistence = FirebaseRemoteConfig.getInstance().getBoolean(
            "update_checklists_with_persistence"
        )

        // The callback is built before checklistBL is assigned, which works because it only reads
        // checklistBL when invoked.
        val callback = if (withPersistence) createSignalCallback(continuation) else createContinuationCallback(continuation)

        checklistBL = if (withPersistence) {
            UpdateChecklistWithPersistenceBL(userDataPagination, callback, null)
        } else {
            UpdateChecklistBL(userDataPagination, callback, null)
        }
        // Callbacks are delivered on the io scheduler.
        checklistBL.observeOn = Schedulers.io()

        checklistBL.initChecklistFromCloud()
    }

    private fun createSignalCallback(continuation: CancellableContinuation<Unit>): UpdateCallback =
        object : UpdateCallback {
            override fun onDownloadComplete(status: Boolean) {
                finishWithStatus(status, continuation)
            }

            // Save results are ignored here; the download status alone decides how the step ends.
            override fun onSaveDatabase(status: Boolean) {
            }

            override fun onProgress(progress: String) {
            }
        }

    fun getUpdateList() = updateList

    fun setUpdateList(updateList: List<*>) {
        this.updateList = updateList
    }

    private fun createContinuationCallback(continuation: CancellableContinuation<Unit>): UpdateCallback =
        ContinuationUpdateCallback(continuation, this)
}
