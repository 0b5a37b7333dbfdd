/*
 * Runs the schedule download as one suspending step: run suspends until a callback object, bound
 * to the coroutine's continuation, hears back from the business-logic object. A successful
 * download starts a background save, and only the save result can resume the coroutine normally. A
 * failed download or a failed save resumes it with a StepFailure carrying this class's simple
 * name.
 */
package update.steps

import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.update.businessLogic.UpdateScheduleBL
import br.com.rz2.checklistfacil.update.utils.UpdateCallback
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import sessionupdate.UpdateDataException
import kotlin.coroutines.resumeWithException

/**
 * Downloads schedules only.
 */
class ScheduleUpdateStep : UpdateStep() {

    /**
     * Set inside downloadSchedules and read by the callback's success branch, so it must be
     * assigned before that branch runs.
     */
    private lateinit var schedulesBL: UpdateScheduleBL

    private suspend fun downloadSchedules() {
        suspendCancellableCoroutine { cont ->
            schedulesBL = UpdateScheduleBL(buildCallback(cont))
            schedulesBL.observeOn = Schedulers.io()
            schedulesBL.getSchedulesFromCloud()
        }
    }

    private fun buildCallback(
        continuation: CancellableContinuation<Unit>
    ): UpdateCallback = ScheduleUpdateCallback(continuation)

    override suspend fun run() {
        downloadSchedules()
    }

    override fun getThemeResId(): Int = R.string.update_message_schedules

    private inner class ScheduleUpdateCallback(
        private val continuation: CancellableContinuation<Unit>
    ) : UpdateCallback {
        override fun onDownloadComplete(status: Boolean) {
            if (!status) {
                continuation.resumeWithException(UpdateDataException.StepFailure(getStepName()))
            } else {
                schedulesBL.backgroundSaveData()
            }
        }

        override fun onSaveDatabase(status: Boolean) {
            finishWithStatus(status, continuation)
        }

        override fun onProgress(progress: String) {}
    }
}
