package app.cache.workflow

/**
 * Representa um item de workflow.
 */
data class WorkflowItem(
    var id: Int = 0,
    val blocked: Boolean = false,
    val hidden: Boolean = false,
    val comment: String? = null,
    val workflowItemResult: WorkflowItemResult? = null,
    val workflowItemAttachmentList: List<WorkflowItemAttachment>? = null,
)
