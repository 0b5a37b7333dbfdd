package checklist.analysis.interactor

import app.checklist.evaluation.JalriRaEntity
import kotlinx.coroutines.flow.Flow

/**
 * Exposes checklist analyses whose fields match a free-text query.
 */
interface FilterJalriRaInteractor {
    suspend fun filter(query: String): Flow<JalriRaEntity>
}
