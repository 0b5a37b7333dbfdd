/*
 * Bridges the plain checklist update to a coroutine. A failed download resumes it with a step
 * failure naming the step. A good download stores the update list and starts the background save,
 * and the save status then finishes the step.
 */
package update.steps

import br.com.rz2.checklistfacil.update.utils.UpdateCallback
import kotlinx.coroutines.CancellableContinuation
import sessionupdate.UpdateDataException
import kotlin.coroutines.resumeWithException

internal class ContinuationUpdateCallback(
    private val continuation: CancellableContinuation<Unit>,
    private val updateChecklistTask: UpdateChecklistTask
) : UpdateCallback {

    override fun onDownloadComplete(status: Boolean) {
        if (!status) {
            continuation.resumeWithException(UpdateDataException.StepFailure(updateChecklistTask.getStepName()))
        } else {
            updateChecklistTask.run {
                // Reads the task's checklistBL, so the task must assign it before this callback
                // fires.
                setUpdateList(checklistBL.mUpdateList)
                checklistBL.backgroundSaveData()
            }
        }
    }

    override fun onSaveDatabase(status: Boolean) {
        updateChecklistTask.finishWithStatus(status, continuation)
    }

    override fun onProgress(progress: String) = Unit
}
