/*
 * Converts a checklist analysis entity into the list UI model. Each evaluation becomes one row
 * model, and the current and last page numbers are copied into the pagination metadata.
 */
@file:JvmName("SummaryMapper")

package data.summary

import app.checklist.evaluation.ChecklistAnalysisEntity
import ui.checklist.ChecklistAnalysisListUiModel
import ui.checklist.ChecklistAnalysisUiModel
import ui.checklist.MetaData
import validation.brazil.formatDefaultLocale

/**
 * The id gets a "#" prefix, so 42 becomes "#42". A null start or end timestamp becomes an empty
 * string instead of a formatted date. Name, unit, reason and user pass through unchanged.
 */
fun ChecklistAnalysisEntity.toSummaries(): ChecklistAnalysisListUiModel {
    return ChecklistAnalysisListUiModel(
        checklists = this.evaluations.map { analysis ->
            ChecklistAnalysisUiModel(
                uuid = analysis.uuid,
                id = "#${analysis.id}",
                name = analysis.checklistName,
                unit = analysis.unitName,
                startDate = analysis.startedAt?.formatDefaultLocale() ?: "",
                endDate = analysis.concludedAt?.formatDefaultLocale() ?: "",
                reason = analysis.reason,
                user = analysis.userName
            )
        },
        metaData = MetaData(
            currentPage = this.metadata.currentPage,
            lastPage = this.metadata.lastPage
        )
    )
}
