package ui.checklist

/**
 * One evaluation row of the in-analysis and reproved lists, already formatted for display: id
 * carries its "#" prefix and missing dates are empty strings.
 */
data class ChecklistAnalysisUiModel(
    val uuid: String,
    val id: String,
    val name: String,
    val unit: String,
    val startDate: String,
    val endDate: String,
    val reason: String,
    val user: String
)
