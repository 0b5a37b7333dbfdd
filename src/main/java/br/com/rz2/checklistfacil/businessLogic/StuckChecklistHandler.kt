/*
 * Recovers checklists that the detector reports as stuck in sync for longer than stuckThreshold.
 * For each one it logs how long it has been stuck, saves the checklist as failed, and then asks
 * ChecklistSyncService for a background resync. The reset and enqueue steps catch their own
 * exceptions, so one bad checklist does not stop the rest. handleStuckChecklists returns true
 * whenever at least one checklist was found and the loop finished, even if some resets or enqueues
 * failed.
 */
package br.com.rz2.checklistfacil.businessLogic

import android.content.Context

import br.com.rz2.checklistfacil.asyncTask.SyncFeedbackStatus
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.services.ChecklistSyncService

import detector.StuckChecklistDetector

import logging.AppLogger

import java.sql.SQLException

class StuckChecklistHandler @JvmOverloads constructor(
    private val checklistResponseBL: ChecklistResponseBL,
    private val context: Context,
    private val stuckChecklistDetector: StuckChecklistDetector = StuckChecklistDetector(checklistResponseBL),
    private val stuckThreshold: Long = StuckChecklistDetector.STUCK_THRESHOLD_MS
) {

    @Throws(SQLException::class)
    fun handleStuckChecklists(): Boolean {
        return try {
            // Exceptions from the detector or from logging are caught below and turn into a false
            // result.
            val stuckChecklists = stuckChecklistDetector.getStuckChecklists(stuckThreshold)
            
            if (stuckChecklists.isEmpty()) {
                return false
            }

            stuckChecklists.forEach { stuckChecklist ->
                val stuckTimeMinutes = (System.currentTimeMillis() - stuckChecklist.syncDate.time) / 60000
                
                AppLogger.logEvent(
                    "ChecklistStuck", mapOf(
                        "checklistId" to stuckChecklist.id,
                        "stuckTimeMinutes" to stuckTimeMinutes.toLong()
                    )
                )

                // The reset is saved before the resync is requested, so stored state shows a
                // failure even if enqueueing throws.
                resetChecklistSyncState(stuckChecklist)
                enqueueChecklistForSync(stuckChecklist)
            }

            true
        } catch (e: Exception) {
            AppLogger.logException("StuckChecklistHandler_handle", e)
            false
        }
    }

    private fun resetChecklistSyncState(checklistResponse: ChecklistResponse) {
        try {
            // isInSync is cleared and isSyncFail is set, together with an error status code,
            // before the update is written through the repository's dao.
            checklistResponse.isInSync = false
            checklistResponse.isSyncFail = true
            checklistResponse.syncFeedbackStatusCode = SyncFeedbackStatus.START_SYNC_CHECKLIST_ERROR.code
            checklistResponseBL.getLocalRepository().dao.update(checklistResponse)
        } catch (e: Exception) {
            AppLogger.logException("StuckChecklistHandler_resetChecklistSyncState", e)
        }
    }

    private fun enqueueChecklistForSync(checklistResponse: ChecklistResponse) {
        try {
            // The arguments are passed exactly as given. Only the checklist id and its
            // isContinueOnWeb flag vary per checklist.
            ChecklistSyncService.syncChecklistWithDump(
                "",
                checklistResponse.id,
                checklistResponse.isContinueOnWeb,
                false,
                ChecklistSyncService.SyncFrom.SYNC_BACKGROUND,
                1
            )
        } catch (e: Exception) {
            AppLogger.logException("StuckChecklistHandler_enqueueChecklistForSync", e)
        }
    }
}
