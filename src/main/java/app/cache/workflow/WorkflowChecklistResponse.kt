package app.cache.workflow

import java.util.Date

/**
 * Representa uma resposta de checklist de workflow.
 */
data class WorkflowChecklistResponse(
    var id: Int = 0,
    val name: String? = null,
    val identifier: String? = null,
    val step: String? = null,
    val stepName: String? = null,
    val workflow: Workflow? = null,
    val stepId: Int? = null,
    val workflowId: Int? = null,
    val firstEvaluationId: Int? = null,
    var shouldDeleteStep: Boolean = false,
    var shouldDeleteStepErrorMessage: String? = null,
    var shouldDeleteStepErrorDate: Date? = null,
    var copyItemsJson: String? = null,
    var itemsCopyCompleted: Boolean? = null,
)
