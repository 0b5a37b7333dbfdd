package app.cache.workflow

/**
 * Representa o resultado de um item de workflow.
 */
data class WorkflowItemResult(
    var id: Long,
    val date: String?,
    val value: String?,
    val workflowItemResultCustomList: List<WorkflowItemResultCustom>?,
)
