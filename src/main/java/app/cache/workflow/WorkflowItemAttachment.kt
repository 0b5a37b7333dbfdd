package app.cache.workflow

/**
 * Representa um anexo de item de workflow.
 */
data class WorkflowItemAttachment(
    var url: String?,
    val type: String?,
    val description: String?,
    val date: String?,
    val id: Int,
)
