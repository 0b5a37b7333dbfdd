package checklist.reproved.interactor

import app.checklist.evaluation.JalriRaEntity
import kotlinx.coroutines.flow.Flow

/**
 * Exposes all reproved checklists, unfiltered.
 */
interface GetChecklistReprovedInteractor {
    suspend operator fun invoke(): Flow<JalriRaEntity>
}
