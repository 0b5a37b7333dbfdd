/*
 * Acts as a repository that hands saving and the lookup of workflows pending web deletion to the
 * local data source, and sends the web deletion itself to the remote data source. After a
 * deletion, updateDeletedWorkflowOnWeb loads the record by id, clears its deletion flag and writes
 * it back locally.
 */
package br.com.rz2.checklistfacil.data_repository.repository.workflows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import workflows.WorkflowRepository
import app.cache.workflow.WorkflowChecklistResponse
import br.com.rz2.checklistfacil.data_repository.data_source.local.workflows.LocalWorkflowsDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.workflows.RemoteWorkflowsDataSource

class WorkflowRepositoryImpl(
    private val localWorkflowsDataSource: LocalWorkflowsDataSource,
    private val remoteWorkflowsDataSource: RemoteWorkflowsDataSource
) :
    WorkflowRepository {

    override fun save(workflowChecklistResponse: WorkflowChecklistResponse): Flow<Long> =
        localWorkflowsDataSource.save(workflowChecklistResponse)

    override fun getWorkflowsToDeleteOnWeb(): Flow<WorkflowChecklistResponse?> =
        localWorkflowsDataSource.getWorkflowsToDeleteOnWeb()

    override fun deleteOnWeb(workflowChecklistResponse: WorkflowChecklistResponse): Flow<Long> =
        remoteWorkflowsDataSource.deleteOnWeb(workflowChecklistResponse)

    override fun updateDeletedWorkflowOnWeb(id: Long): Flow<Unit> =
        flow {
            val workflowChecklistResponse = localWorkflowsDataSource.getWorkflowChecklistResponseById(id)
            // The flag is changed only on the loaded object, so it stays in storage only because
            // of the update call that follows.
            workflowChecklistResponse.shouldDeleteStep = false
            localWorkflowsDataSource.update(workflowChecklistResponse)
            emit(Unit)
        }

}
