package app.cache.workflow

/**
 * Representa um resultado customizado de item de workflow.
 */
data class WorkflowItemResultCustom(
    var id: Int?,
    val text: String?,
    val selected: Boolean,
    val value: Int?,
)
