/*
 * Decides whether a new workflow shows the no-units empty state. Both chained setters must run
 * before shouldShowEmptyState, because reading an unset lateinit field throws.
 */
package br.com.rz2.checklistfacil.kotlin.workflow.services

import br.com.rz2.checklistfacil.workflows.entity.Workflow
import br.com.rz2.checklistfacil.workflows.entity.WorkflowUnit

class NewWorkflowNoUnitsEmptyStateValidator {

    private lateinit var workflow: Workflow
    private lateinit var workflowUnits: List<WorkflowUnit>

    fun setWorkflow(workflow: Workflow) = apply { this.workflow = workflow }

    /**
     * A null list is stored as an empty list, so it counts as having no units.
     */
    fun setWorkflowUnits(workflowUnits: List<WorkflowUnit>?) = apply {
        this.workflowUnits = workflowUnits.orEmpty()
    }

    fun shouldShowEmptyState(): Boolean {
        //  Isn't empty state if units are available
        if (workflowUnits.isNotEmpty()) return false

        return workflow.evaluationId == null
    }

}
