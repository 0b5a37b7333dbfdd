/*
 * Runs the TensorFlow info download as one suspending step that shows no theme message, so
 * getThemeResId yields null. The callback resumes the continuation. A download failure throws a
 * StepFailure with this class's simple name. A download success starts a background save, and the
 * save result is passed to finishWithStatus.
 */
package update.steps

import br.com.rz2.checklistfacil.update.businessLogic.UpdateTensorFlowInfoBL
import br.com.rz2.checklistfacil.update.utils.UpdateCallback
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import sessionupdate.UpdateDataException
import kotlin.coroutines.resumeWithException

/**
 * Downloads TensorFlow infos. No theme needed.
 */
class TensorFlowUpdateStep : UpdateStep() {

    private lateinit var tensorsBL: UpdateTensorFlowInfoBL

    private suspend fun downloadTensorFlowInfos() {
        suspendCancellableCoroutine { cont ->
            tensorsBL = UpdateTensorFlowInfoBL(buildCallback(cont))
            tensorsBL.observeOn = Schedulers.io()
            tensorsBL.initTensorFlowInfosFromCloud()
        }
    }

    private fun buildCallback(
        continuation: CancellableContinuation<Unit>
    ): UpdateCallback = TensorFlowUpdateCallback(continuation)

    override suspend fun run() {
        downloadTensorFlowInfos()
    }

    override fun getThemeResId(): Int? = null

    private inner class TensorFlowUpdateCallback(
        private val continuation: CancellableContinuation<Unit>
    ) : UpdateCallback {
        override fun onDownloadComplete(status: Boolean) {
            if (!status) {
                continuation.resumeWithException(UpdateDataException.StepFailure(getStepName()))
            } else {
                // Returning here leaves the coroutine suspended until onSaveDatabase reports the
                // save result.
                tensorsBL.backgroundSaveData()
            }
        }

        override fun onSaveDatabase(status: Boolean) {
            finishWithStatus(status, continuation)
        }

        override fun onProgress(progress: String) {}
    }
}
