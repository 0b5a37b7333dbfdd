package ui.checklist

/**
 * A page of evaluation rows with its paging position.
 */
data class ChecklistAnalysisListUiModel(
    val checklists: List<ChecklistAnalysisUiModel>,
    val metaData: MetaData
)
