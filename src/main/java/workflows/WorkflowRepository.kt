package workflows

import app.cache.workflow.WorkflowChecklistResponse
import kotlinx.coroutines.flow.Flow

/**
 * Workflow checklist responses: saved locally, and the ones marked for deletion removed on the web.
 */
interface WorkflowRepository {
    fun save(workflowChecklistResponse: WorkflowChecklistResponse): Flow<Long>
    fun getWorkflowsToDeleteOnWeb(): Flow<WorkflowChecklistResponse?>
    fun deleteOnWeb(workflowChecklistResponse: WorkflowChecklistResponse): Flow<Long>
    fun updateDeletedWorkflowOnWeb(id: Long): Flow<Unit>
}
