package br.com.rz2.checklistfacil.data_repository.data_source.remote.workflows

import flow.Flow2
import app.cache.workflow.WorkflowChecklistResponse2

interface RemoteWorkflowsDataSource {
    fun deleteOnWeb(workflowChecklistResponse: WorkflowChecklistResponse2): Flow2<Long?>
}
