/*
 * Downloads products through UpdateProductBL while run stays suspended until a callback ends the
 * step. A false onDownloadComplete resumes the continuation with StepFailure and no save happens.
 * A true one starts saveToDatabase, and its outcome reaches onSaveDatabase, which passes the
 * status and the continuation to finishWithStatus.
 */
package update.steps

import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.update.businessLogic.UpdateProductBL
import br.com.rz2.checklistfacil.update.utils.UpdateCallback
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import sessionupdate.UpdateDataException

/**
 * Downloads the products of the stored product categories and saves them page by page.
 */
class ProductsUpdateUseCase : UpdateStep() {

    /**
     * This is assigned inside run, so the callback can start the save on the same instance that
     * downloaded.
     */
    private lateinit var productsBL: UpdateProductBL

    override suspend fun run() {
        suspendCancellableCoroutine { cont ->
            productsBL = UpdateProductBL(SessionManager.getDataPagination(), ProductsUpdateCallback(cont))
            productsBL.observeOn = Schedulers.io()
            productsBL.initProductFromCloud()
        }
    }

    override fun getThemeResId(): Int = R.string.update_message_products

    private inner class ProductsUpdateCallback(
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
                productsBL.saveToDatabase()
            }
        }

        /**
         * This is reached only after a successful download, because saveToDatabase is started only
         * in the true branch above.
         */
        override fun onSaveDatabase(status: Boolean) {
            finishWithStatus(status, continuation)
        }

        override fun onProgress(progress: String) {}
    }
}
