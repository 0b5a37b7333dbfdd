/*
 * Deletes a workflow checklist response remotely and emits a Long through a Flow.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.remote.workflows

import kotlinx.coroutines.flow.Flow
import app.cache.workflow.WorkflowChecklistResponse

interface RemoteWorkflowsDataSource {
    fun deleteOnWeb(workflowChecklistResponse: WorkflowChecklistResponse): Flow<Long>
}
