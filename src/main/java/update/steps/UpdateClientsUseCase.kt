/*
 * Refreshes the stored countries, states and cities by calling saveToDatabase on UpdateCountryBL,
 * with no download started here. run suspends until onSaveDatabase hands the status and the
 * continuation to finishWithStatus.
 */
package update.steps

import br.com.rz2.checklistfacil.update.businessLogic.UpdateCountryBL
import br.com.rz2.checklistfacil.update.utils.UpdateCallback
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Refreshes the countries, states and cities that the units' addresses point to, before the units
 * step.
 */
class UpdateClientsUseCase : UpdateStep() {

    override suspend fun run() {
        suspendCancellableCoroutine { cont ->
            UpdateCountryBL(ClientsUpdateCallback(cont)).saveToDatabase()
        }
    }

    /**
     * A null resource means this step shows no update message of its own.
     */
    override fun getThemeResId(): Int? = null

    private inner class ClientsUpdateCallback(
        private val continuation: CancellableContinuation<Unit>
    ) : UpdateCallback {
        /**
         * No download is started in this step, so the step is never ended from here.
         */
        override fun onDownloadComplete(status: Boolean) {}

        override fun onSaveDatabase(status: Boolean) {
            finishWithStatus(status, continuation)
        }

        override fun onProgress(progress: String) {}
    }
}
