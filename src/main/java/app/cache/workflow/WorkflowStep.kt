package app.cache.workflow

/**
 * Representa um passo (step) do workflow.
 */
data class WorkflowStep(
    var id: Int,
    val name: String?,
    val current: String?,
    val workflowStepChecklist: WorkflowStepChecklist?,
)
