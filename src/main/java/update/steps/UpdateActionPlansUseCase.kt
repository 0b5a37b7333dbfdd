package update.steps

import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.update.businessLogic.UpdateActionPlanBL
import br.com.rz2.checklistfacil.update.utils.UpdateCallback
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import sessionupdate.UpdateDataException

/**
 * Downloads the action plans of items, then of categories, then the general ones, and replaces the
 * local action plans with all three.
 */
class UpdateActionPlansUseCase : UpdateStep() {

    private lateinit var actionPlansBL: UpdateActionPlanBL

    override suspend fun run() {
        suspendCancellableCoroutine { cont ->
            actionPlansBL = UpdateActionPlanBL(
                SessionManager.getDataPagination(),
                ActionPlansUpdateCallback(cont) { actionPlansBL.initActionPlanCatFromCloud() },
                ActionPlansUpdateCallback(cont) { actionPlansBL.initActionPlanGenFromCloud() },
                ActionPlansUpdateCallback(cont) { actionPlansBL.saveToDatabase() },
            )
            actionPlansBL.observeOn = Schedulers.io()
            actionPlansBL.initActionPlanItemFromCloud()
        }
    }

    override fun getThemeResId(): Int = R.string.update_message_api

    /**
     * One per download; next starts what follows that download. Only the general plans' callback
     * hears the save.
     */
    private inner class ActionPlansUpdateCallback(
        private val continuation: CancellableContinuation<Unit>,
        private val next: () -> Unit,
    ) : UpdateCallback {
        override fun onDownloadComplete(status: Boolean) {
            if (!status) {
                continuation.resumeWithException(UpdateDataException.StepFailure(getStepName()))
            } else {
                next()
            }
        }

        override fun onSaveDatabase(status: Boolean) {
            finishWithStatus(status, continuation)
        }

        override fun onProgress(progress: String) {}
    }
}
