package update.steps

import br.com.rz2.checklistfacil.update.businessLogic.UpdateDependencyCategoryItemBL
import br.com.rz2.checklistfacil.update.utils.UpdateCallback
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import sessionupdate.UpdateDataException

/**
 * Downloads the category and item dependencies and replaces the local ones.
 */
class UpdateDependenciesUseCase : UpdateStep() {

    private lateinit var dependenciesBL: UpdateDependencyCategoryItemBL

    override suspend fun run() {
        suspendCancellableCoroutine { cont ->
            dependenciesBL = UpdateDependencyCategoryItemBL(DependenciesUpdateCallback(cont))
            dependenciesBL.observeOn = Schedulers.io()
            dependenciesBL.initUpdateFromCloud()
        }
    }

    /**
     * Dependencies have no message of their own; the previous step's stays on screen.
     */
    override fun getThemeResId(): Int? = null

    private inner class DependenciesUpdateCallback(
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
                dependenciesBL.saveToDatabase()
            }
        }

        override fun onSaveDatabase(status: Boolean) {
            finishWithStatus(status, continuation)
        }

        override fun onProgress(progress: String) {}
    }
}
