/*
 * Maps the checklist analysis server response into the domain list: each evaluation becomes an
 * EvaluationEntity and the response meta becomes the page numbers. The two list builders differ
 * only in which history event gives the conclusion date: COMPLETED for the in-analysis list,
 * DISAPPROVED for the reproved one.
 */
package app.checklist.analysis

import app.checklist.evaluation.ChecklistAnalysisEntity
import app.checklist.evaluation.ChecklistEventType
import app.checklist.evaluation.EvaluationEntity
import app.checklist.evaluation.ChecklistMetadata
import br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model.ChecklistInAnalysisResponse
import br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model.EvaluationDataResponse
import br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model.MetaResponse
import validation.brazil.parseIsoDate

fun toAnalysis(response: ChecklistInAnalysisResponse): ChecklistAnalysisEntity =
    ChecklistAnalysisEntity(
        evaluations = response.data.map {
            // The conclusion date comes from the first COMPLETED history entry; when there is
            // none, a null date is parsed.
            it.toAnalysisItemWithStatus(ChecklistEventType.COMPLETED)
        },
        metadata = response.meta.toPagination(),
    )

/**
 * Unlike toAnalysisItemWithStatus, this takes the first history entry of any type as the
 * conclusion date. status indexes ChecklistEventType by declaration order, so a number outside its
 * entries throws.
 */
fun EvaluationDataResponse.toAnalysisItem(): EvaluationEntity =
    EvaluationEntity(
        id = evaluationId,
        uuid = uuid,
        checklistName = checklist.name,
        unitName = unit.name,
        status = ChecklistEventType.entries[status],
        startedAt = startedAt.parseIsoDate(),
        concludedAt = evaluationHistory.firstOrNull()?.date.parseIsoDate(),
        reason = evaluationHistory.filter { it.type == ChecklistEventType.DISAPPROVED.type }
            .map { it.comment }
            .firstOrNull()
            .orEmpty(),
        userName = user?.name.orEmpty(),
    )

/**
 * Absent page numbers become 0.
 */
fun MetaResponse.toPagination(): ChecklistMetadata = ChecklistMetadata(
    currentPage = currentPage ?: 0,
    lastPage = lastPage ?: 0,
)

/**
 * reason is the comment of the first DISAPPROVED entry, or empty when there is none. For history
 * [COMPLETED at d1, DISAPPROVED at d2 with comment c] and analysisStatus DISAPPROVED, concludedAt
 * is parsed from d2 and reason is c.
 */
fun EvaluationDataResponse.toAnalysisItemWithStatus(
    analysisStatus: ChecklistEventType,
): EvaluationEntity = EvaluationEntity(
    id = evaluationId,
    uuid = uuid,
    checklistName = checklist.name,
    unitName = unit.name,
    status = ChecklistEventType.entries[status],
    startedAt = startedAt.parseIsoDate(),
    concludedAt = evaluationHistory.firstOrNull { it.type == analysisStatus.type }
        ?.date
        .parseIsoDate(),
    reason = evaluationHistory.filter { it.type == ChecklistEventType.DISAPPROVED.type }
        .map { it.comment }.firstOrNull().orEmpty(),
    userName = user?.name.orEmpty(),
)

fun toDisapprovedAnalysis(
    response: ChecklistInAnalysisResponse,
): ChecklistAnalysisEntity =
    ChecklistAnalysisEntity(
        evaluations = response.data.map {
            it.toAnalysisItemWithStatus(ChecklistEventType.DISAPPROVED)
        },
        metadata = response.meta.toPagination(),
    )
