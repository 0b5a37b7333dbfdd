package app.cache.workflow

import java.util.Date

/**
 * Representa um workflow.
 */
data class Workflow(
    var id: Int,
    val name: String?,
    val identifier: String?,
    val evaluationId: Int?,
    val singleUnit: Boolean,
    val isBlocked: Boolean,
    val isLate: Boolean,
    val nextStepStartAtDate: Date?,
    val nextStepEndAtDate: Date?,
    val actionsPlansPending: Int?,
    val blockTypes: List<BlockType>?,
    val workflowStep: WorkflowStep?,
    val workflowUnit: WorkflowUnit2?,
    val workflowUnits: List<WorkflowUnit2>?,
    val workflowItems: List<WorkflowItem>?,
    val payloadJson: String?,
)
