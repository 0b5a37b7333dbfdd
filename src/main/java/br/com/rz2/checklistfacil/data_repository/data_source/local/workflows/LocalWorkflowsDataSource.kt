package br.com.rz2.checklistfacil.data_repository.data_source.local.workflows

import flow.Flow2
import app.cache.workflow.WorkflowChecklistResponse2

interface LocalWorkflowsDataSource {
    fun save(workflowChecklistResponse: WorkflowChecklistResponse2): Flow2<Long>
    fun update(actualData: WorkflowChecklistResponse2)
    fun getWorkflowChecklistResponseById(id: Long): WorkflowChecklistResponse2
    fun getWorkflowsToDeleteOnWeb(): Flow2<WorkflowChecklistResponse2?>
}
