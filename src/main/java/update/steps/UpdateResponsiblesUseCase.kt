/*
 * Downloads responsibles through UpdateResponsibleBL, which takes no pagination, while run stays
 * suspended until a callback resolves it. A false download status resumes the continuation with
 * StepFailure. A true one starts saveToDatabase, and onSaveDatabase then passes the save status
 * with the continuation to finishWithStatus.
 */
package update.steps

import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.update.businessLogic.UpdateResponsibleBL
import br.com.rz2.checklistfacil.update.utils.UpdateCallback
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import sessionupdate.UpdateDataException

/**
 * Downloads the responsibles (user types and departments) and replaces the local ones.
 */
class UpdateResponsiblesUseCase : UpdateStep() {

    /**
     * This is assigned in run before getResponsiblesFromCloud, and the callback uses it to start
     * the save.
     */
    private lateinit var responsiblesBL: UpdateResponsibleBL

    override suspend fun run() {
        suspendCancellableCoroutine { cont ->
            responsiblesBL = UpdateResponsibleBL(ResponsiblesUpdateCallback(cont))
            // The io scheduler is set before the download starts, so every result is delivered on
            // it.
            responsiblesBL.observeOn = Schedulers.io()
            responsiblesBL.getResponsiblesFromCloud()
        }
    }

    override fun getThemeResId(): Int = R.string.update_message_responsible

    private inner class ResponsiblesUpdateCallback(
        private val continuation: CancellableContinuation<Unit>
    ) : UpdateCallback {
        /**
         * A failed download ends the step; a finished one starts the save, and the step waits for
         * onSaveDatabase.
         */
        override fun onDownloadComplete(status: Boolean) {
            if (!status) {
                // The exception names this step through getStepName, and the save is never
                // started.
                continuation.resumeWithException(UpdateDataException.StepFailure(getStepName()))
            } else {
                responsiblesBL.saveToDatabase()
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
