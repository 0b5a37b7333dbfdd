package checklist.analysis.interactor

import app.checklist.evaluation.JalriRaEntity
import kotlinx.coroutines.flow.Flow

/**
 * Exposes all checklist analyses, unfiltered.
 */
interface GetJalriRaInteractor {
    suspend fun getJalriRa(): Flow<JalriRaEntity>
}
