package detector

import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import java.sql.SQLException

/**
 * Finds the responses still marked as syncing whose sync started longer ago than a threshold.
 */
class StuckChecklistDetector(private val checklistResponseBL: ChecklistResponseBL) {

    @Throws(SQLException::class)
    fun getStuckChecklists(thresholdMs: Long): List<ChecklistResponse> =
        checklistResponseBL.localRepository.getChecklistsInSync(System.currentTimeMillis() - thresholdMs)

    companion object {
        /** A sync running for more than 30 minutes is taken as stuck. */
        const val STUCK_THRESHOLD_MS: Long = 30 * 60 * 1000L
    }
}
