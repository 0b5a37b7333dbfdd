/*
 * Downloads regions through UpdateRegionsBL, which takes no pagination, while run stays suspended.
 * A failed download resumes the continuation with StepFailure before anything is saved. A
 * successful one starts saveToDatabase, whose status then goes to finishWithStatus through
 * onSaveDatabase.
 */
package update.steps

import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.update.businessLogic.UpdateRegionsBL
import br.com.rz2.checklistfacil.update.utils.UpdateCallback
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import sessionupdate.UpdateDataException

/**
 * Downloads the regions and replaces the local ones.
 */
class UpdateRegionsUseCase : UpdateStep() {

    /**
     * This is assigned in run so the callback can call saveToDatabase on the same instance.
     */
    private lateinit var regionsBL: UpdateRegionsBL

    override suspend fun run() {
        suspendCancellableCoroutine { cont ->
            regionsBL = UpdateRegionsBL(RegionsUpdateCallback(cont))
            // Results are delivered on the io scheduler, and it is set before the download starts.
            regionsBL.observeOn = Schedulers.io()
            regionsBL.getRegionsFromCloud()
        }
    }

    override fun getThemeResId(): Int = R.string.update_message_regions

    private inner class RegionsUpdateCallback(
        private val continuation: CancellableContinuation<Unit>
    ) : UpdateCallback {
        /**
         * A failed download ends the step; a finished one starts the save, and the step waits for
         * onSaveDatabase.
         */
        override fun onDownloadComplete(status: Boolean) {
            if (!status) {
                // The failure carries this step's name from getStepName, and the stored regions
                // stay as they were.
                continuation.resumeWithException(UpdateDataException.StepFailure(getStepName()))
            } else {
                regionsBL.saveToDatabase()
            }
        }

        /**
         * This is reached only after a successful download.
         */
        override fun onSaveDatabase(status: Boolean) {
            finishWithStatus(status, continuation)
        }

        override fun onProgress(progress: String) {}
    }
}
