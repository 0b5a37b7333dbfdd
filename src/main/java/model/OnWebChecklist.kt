package model

/**
 * A checklist started on the web, as the started-on-web list shows it; uuid opens it in the web view.
 */
data class OnWebChecklist(
    val evaluationId: Long,
    val uuid: String,
    val checklistId: Int,
    val name: String,
    val unitName: String,
    val startedAt: String?
)
