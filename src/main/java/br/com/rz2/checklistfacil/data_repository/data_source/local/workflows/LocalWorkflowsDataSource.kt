/*
 * Stores WorkflowChecklistResponse records locally: save emits a Long through a Flow, update and
 * the lookup by id run directly, and getWorkflowsToDeleteOnWeb emits records that may be null.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.workflows

import kotlinx.coroutines.flow.Flow
import app.cache.workflow.WorkflowChecklistResponse

interface LocalWorkflowsDataSource {
    fun save(workflowChecklistResponse: WorkflowChecklistResponse): Flow<Long>
    fun update(actualData: WorkflowChecklistResponse)
    fun getWorkflowChecklistResponseById(id: Long): WorkflowChecklistResponse
    fun getWorkflowsToDeleteOnWeb(): Flow<WorkflowChecklistResponse?>
}
