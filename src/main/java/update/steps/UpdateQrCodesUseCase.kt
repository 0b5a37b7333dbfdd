package update.steps

import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.update.businessLogic.UpdateQrcodeUnitChecklistBL
import br.com.rz2.checklistfacil.update.utils.UpdateCallback
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import sessionupdate.UpdateDataException

/**
 * Downloads the QR codes of units and checklists, page by page, and replaces the local ones.
 */
class UpdateQrCodesUseCase : UpdateStep() {

    private lateinit var qrCodesBL: UpdateQrcodeUnitChecklistBL

    override suspend fun run() {
        suspendCancellableCoroutine { cont ->
            qrCodesBL = UpdateQrcodeUnitChecklistBL(SessionManager.getDataPagination(), QrCodesUpdateCallback(cont))
            qrCodesBL.observeOn = Schedulers.io()
            qrCodesBL.initUpdateQrcodeUnitFromCloud()
        }
    }

    override fun getThemeResId(): Int = R.string.update_message_qrcodes

    private inner class QrCodesUpdateCallback(
        private val continuation: CancellableContinuation<Unit>
    ) : UpdateCallback {
        /**
         * A failed download ends the step; a finished one starts the save, and the step waits for
         * onSaveDatabase.
         */
        override fun onDownloadComplete(status: Boolean) {
            if (!status) {
                continuation.resumeWithException(UpdateDataException.StepFailure(getStepName()))
            } else {
                qrCodesBL.saveToDatabase()
            }
        }

        override fun onSaveDatabase(status: Boolean) {
            finishWithStatus(status, continuation)
        }

        override fun onProgress(progress: String) {}
    }
}
