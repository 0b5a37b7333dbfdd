/*
 * Downloads refund periods through UpdateRefundPeriodsBL while run stays suspended until a
 * callback resolves it. The paged download reports once to onDownloadComplete. A failure resumes
 * the continuation with StepFailure, and a success starts saveToDatabase. Its status then reaches
 * finishWithStatus through onSaveDatabase.
 */
package update.steps

import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.update.businessLogic.UpdateRefundPeriodsBL
import br.com.rz2.checklistfacil.update.utils.UpdateCallback
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import sessionupdate.UpdateDataException

/**
 * Downloads the refund periods, page by page, and replaces the local ones.
 */
class UpdateRefundPeriodsUseCase : UpdateStep() {

    /**
     * This is assigned in run before the download starts, and the callback reuses it to save.
     */
    private lateinit var refundPeriodsBL: UpdateRefundPeriodsBL

    override suspend fun run() {
        suspendCancellableCoroutine { cont ->
            refundPeriodsBL = UpdateRefundPeriodsBL(SessionManager.getDataPagination(), RefundPeriodsUpdateCallback(cont))
            refundPeriodsBL.observeOn = Schedulers.io()
            refundPeriodsBL.initRefundPeriodsFromCloud()
        }
    }

    override fun getThemeResId(): Int = R.string.update_message_refunds

    private inner class RefundPeriodsUpdateCallback(
        private val continuation: CancellableContinuation<Unit>
    ) : UpdateCallback {
        /**
         * A failed download ends the step; a finished one starts the save, and the step waits for
         * onSaveDatabase.
         */
        override fun onDownloadComplete(status: Boolean) {
            if (!status) {
                // The exception carries getStepName, so the failure names this step, and the local
                // refund periods stay as they were.
                continuation.resumeWithException(UpdateDataException.StepFailure(getStepName()))
            } else {
                refundPeriodsBL.saveToDatabase()
            }
        }

        /**
         * This is reached only after saveToDatabase was started from a successful download.
         */
        override fun onSaveDatabase(status: Boolean) {
            finishWithStatus(status, continuation)
        }

        override fun onProgress(progress: String) {}
    }
}
