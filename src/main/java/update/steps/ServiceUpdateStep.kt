/*
 * Runs the Sienge service download as one suspending step, using the session's data pagination
 * value. run stays suspended until the callback reports. A successful download starts a background
 * save, and the save result decides, through finishWithStatus, whether the coroutine resumes with
 * Unit or with a StepFailure naming this class. A failed download fails the step at once, without
 * saving.
 */
package update.steps

import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.update.businessLogic.UpdateServiceSiengeBL
import br.com.rz2.checklistfacil.update.utils.UpdateCallback
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import sessionupdate.UpdateDataException
import kotlin.coroutines.resumeWithException

/**
 * Downloads Sienge services.
 */
class ServiceUpdateStep : UpdateStep() {

    private lateinit var servicesBL: UpdateServiceSiengeBL

    private suspend fun downloadServices() {
        suspendCancellableCoroutine { cont ->
            val pagination = SessionManager.getDataPagination()
            servicesBL = UpdateServiceSiengeBL(pagination, buildCallback(cont))
            servicesBL.observeOn = Schedulers.io()
            servicesBL.initSiengeServicesFromCloud()
        }
    }

    private fun buildCallback(
        continuation: CancellableContinuation<Unit>
    ): UpdateCallback = ServiceUpdateCallback(continuation)

    override suspend fun run() {
        downloadServices()
    }

    override fun getThemeResId(): Int = R.string.update_message_services

    private inner class ServiceUpdateCallback(
        private val continuation: CancellableContinuation<Unit>
    ) : UpdateCallback {
        override fun onDownloadComplete(status: Boolean) {
            if (!status) {
                continuation.resumeWithException(UpdateDataException.StepFailure(getStepName()))
            } else {
                servicesBL.backgroundSaveData()
            }
        }

        override fun onSaveDatabase(status: Boolean) {
            finishWithStatus(status, continuation)
        }

        /**
         * Progress text is ignored; only the two completion callbacks resume the continuation.
         */
        override fun onProgress(progress: String) {}
    }
}
