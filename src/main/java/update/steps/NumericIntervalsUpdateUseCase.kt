/*
 * Downloads numeric intervals through the callback-based UpdateNumericIntervalBL while run stays
 * suspended. onDownloadComplete ignores its status and always starts saveToDatabase, so a failed
 * download still saves what arrived. The step ends only when onSaveDatabase hands the save status
 * and the continuation to finishWithStatus.
 */
package update.steps

import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.update.businessLogic.UpdateNumericIntervalBL
import br.com.rz2.checklistfacil.update.utils.UpdateCallback
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Downloads the numeric intervals and replaces the local ones. As in the full update, what was
 * downloaded is saved even when a page failed.
 */
class NumericIntervalsUpdateUseCase : UpdateStep() {

    /**
     * This is assigned inside run before the download starts, and the callbacks then use it to
     * start the save.
     */
    private lateinit var numericIntervalsBL: UpdateNumericIntervalBL

    override suspend fun run() {
        suspendCancellableCoroutine { cont ->
            numericIntervalsBL = UpdateNumericIntervalBL(SessionManager.getDataPagination(), NumericIntervalsUpdateCallback(cont))
            // The BL is set to deliver its results on the io scheduler before the download begins.
            numericIntervalsBL.observeOn = Schedulers.io()
            numericIntervalsBL.initNumericIntervalsFromCloud()
        }
    }

    override fun getThemeResId(): Int? = null

    private inner class NumericIntervalsUpdateCallback(
        private val continuation: CancellableContinuation<Unit>
    ) : UpdateCallback {
        override fun onDownloadComplete(status: Boolean) {
            numericIntervalsBL.saveToDatabase()
        }

        override fun onSaveDatabase(status: Boolean) {
            finishWithStatus(status, continuation)
        }

        override fun onProgress(progress: String) {}
    }
}
