/*
 * Deletes a workflow step on the server for a cached workflow checklist response, then emits that
 * response's id as a Long. The work runs inside a cold flow, so nothing is sent until the flow is
 * collected. The auth token is read from the session first, then the request is built and
 * executed, and an analytics event is reported only when the response is successful.
 */
package br.com.rz2.checklistfacil.data_remote.source.workflows

import app.utils.UploadAnalyticsReporter
import br.com.rz2.checklistfacil.data_remote.networking.workflows.WorkflowsService
import br.com.rz2.checklistfacil.data_repository.data_source.remote.workflows.RemoteWorkflowsDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.session.SessionSettings
import app.cache.workflow.WorkflowChecklistResponse

class RemoteWorkflowsDataSourceImpl(
    private val workflowsService: WorkflowsService,
    private val sessionRepository: SessionSettings,
    private val logRegister: UploadAnalyticsReporter
) : RemoteWorkflowsDataSource {
    override fun deleteOnWeb(workflowChecklistResponse: WorkflowChecklistResponse): Flow<Long> = flow {
        val authToken = sessionRepository.loggedUserAuthorizationToken.first()

        // A null workflow, step or first evaluation id is sent as 0, so the map always carries all
        // three keys.
        val map = hashMapOf<String, Int?>("workflowId" to (workflowChecklistResponse.workflowId ?: 0), "stepId" to (workflowChecklistResponse.stepId ?: 0), "firstEvaluationId" to (workflowChecklistResponse.firstEvaluationId ?: 0))

        val isSuccessful = workflowsService.deleteWorkflowStep(
            authToken,
            map
        ).execute().isSuccessful
        if (isSuccessful) {
            logRegister.reportWorkflowDeleted()
        }
        // The id is emitted even when the delete failed. It goes through its text form, so toLong
        // throws if that text is not a whole number.
        emit(workflowChecklistResponse.id.toString().toLong())
    }
}
