@file:JvmName("SummaryMapper")

package data.summary

import app.checklist.evaluation.JalriRaEntity
import ui.checklist.JalriRaListUiModel
import ui.checklist.JalriRaUiModel
import ui.checklist.MetaData
import validation.brazil.formatDefaultLocale

/**
 * Missing start or end dates become empty strings, not null, and the id gets a "#" prefix (id 42
 * shows as "#42").
 */
fun JalriRaEntity.toSummaries(): JalriRaListUiModel {
    return JalriRaListUiModel(
        checklists = this.evaluations.map { analysis ->
            JalriRaUiModel(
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
