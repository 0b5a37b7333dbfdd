/*
 * Decides whether a checklist response still has media to upload by running four repository checks
 * in a fixed order. On the first hit it marks the response as WAITING_MEDIAS and sends a progress
 * broadcast; it also reads media counts for a response.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.service

import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.syncGateway.domain.model.SyncGatewayStatus
import br.com.rz2.checklistfacil.syncGateway.utils.SyncBroadcastManager

class MediaValidator(
    private val checklistResponseLocalRepository: ChecklistResponseLocalRepository
) {

    /**
     * The checks are lambdas, so after the first true result the rest are not queried; ACTION is
     * checked first, then ITEM, SIGNATURE and TASK.
     */
    fun hasPendingMedias(checklistResponseId: Long): Boolean {
        val checkOperations = listOf(
            MediaType.ACTION to { checklistResponseLocalRepository.hasPendingActionMediasToSync(checklistResponseId) },
            MediaType.ITEM to { checklistResponseLocalRepository.hasPendingItemMediasToSync(checklistResponseId) },
            MediaType.SIGNATURE to { checklistResponseLocalRepository.hasPendingSignaturesToSync(checklistResponseId) },
            MediaType.TASK to { checklistResponseLocalRepository.hasTaskMediasToSync(checklistResponseId) }
        )

        for ((type, operation) in checkOperations) {
            if (operation()) {
                markWaitingMedias(checklistResponseId, type)
                return true
            }
        }
        return false
    }

    private fun markWaitingMedias(checklistResponseId: Long, mediaType: MediaType) {
        // Writes the status with an empty string as the third argument, then broadcasts so
        // listeners see the change.
        checklistResponseLocalRepository.updateChecklistResponseSyncGatewayStatus(
            checklistResponseId,
            SyncGatewayStatus.WAITING_MEDIAS,
            ""
        )
        SyncBroadcastManager.sendSyncProgressBroadcast(checklistResponseId.toInt())
    }

    enum class MediaType {
        ACTION,
        ITEM,
        SIGNATURE,
        TASK
    }

    /**
     * Any exception, including the one from !! on a null result, returns all-zero stats instead of
     * propagating.
     */
    fun getMediaStats(checklistResponseId: Long): MediaStats {
        return try {
            checklistResponseLocalRepository.getMediaStats(checklistResponseId)!!
        } catch (e: Exception) {
            MediaStats(0, 0, 0, 0L)
        }
    }

    data class MediaStats(
        val totalCount: Int,
        val syncedCount: Int,
        val pendingCount: Int,
        val totalSizeBytes: Long,

        )
}
