package app.cache.workflow

/**
 * Representa o checklist de um passo do workflow.
 */
data class WorkflowStepChecklist(
    val id: Long?,
    val name: String?,
)
