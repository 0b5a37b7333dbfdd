/*
 * Pushes one local action plan response to the gateway as a queued job. It loads the record and
 * resolves the evaluation id through the record's checklist response. It then sends either a
 * delete request or a create request built from the plan's field responses. After the remote
 * flow's first emission, it writes the result back locally: it marks the deletion as synced, or it
 * stores the returned result and action plan ids. Failures only produce a log entry.
 */
package br.com.rz2.checklistfacil.syncGateway.infra

import android.util.Log
import br.com.rz2.checklistfacil.queue.infra.queue.DefaultValueHelper
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldResponseOptionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote.ActionPlanSyncRemoteDataSource
import br.com.rz2.checklistfacil.syncGateway.data.model.ActionPlanDeleteRequest
import br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.BulkActionPlanPayloadBuilder
import kotlinx.coroutines.flow.first
import logging.AppLogger

class ActionPlanSyncJob(
    private val actionPlanResponseId: Int
) : DefaultValueHelper() {

    override val id: String
        get() = actionPlanResponseId.toString()

    // The queue name is fixed; assignments are ignored.
    override var queueName: String
        get() = QUEUE_NAME
        set(value) {}

    override suspend fun execute() {
        val actionPlanResponseLocalRepository = ActionPlanResponseLocalRepository()
        val actionPlanResponse = actionPlanResponseLocalRepository.getOneByCategoryAndItem(actionPlanResponseId)

        // A missing record ends the job normally with a warning rather than an exception.
        if (actionPlanResponse == null) {
            Log.w(TAG, "ActionPlanResponse $actionPlanResponseId not found, skipping")
            return
        }

        val checklistResponseLocalRepository = ChecklistResponseLocalRepository()
        val checklistResponse = checklistResponseLocalRepository.getById(actionPlanResponse.checklistResponseId)
        // A missing checklist response or a null evaluation id becomes 0, which is then sent as
        // "0".
        val evaluationId = checklistResponse?.evaluationId ?: 0

        val dataSource = ActionPlanSyncRemoteDataSource.create()

        if (actionPlanResponse.isDeleted) {
            // resultId is sent only when it is positive. categoryId is sent only when it is
            // positive and itemId is 0. For example, categoryId 7 with itemId 0 sends "7", while
            // the same categoryId with itemId 3 sends null.
            dataSource.delete(
                ActionPlanDeleteRequest(
                    actionPlanId = actionPlanResponse.actionPlanRemoteId.toString(),
                    evaluationId = evaluationId.toString(),
                    resultId = actionPlanResponse.resultId
                        .takeIf { it > 0 }?.toString(),
                    categoryId = actionPlanResponse.categoryId
                        .takeIf { it > 0 && actionPlanResponse.itemId == 0 }?.toString()
                )
            ).first()

            // Reached only after first() returns, so a remote error thrown from the flow leaves
            // the deleted-sync flag unchanged.
            actionPlanResponseLocalRepository.updateActionPlanResponseDeletedSync(
                actionPlanResponseId,
                true
            )
            Log.i(TAG, "ActionPlanResponse $actionPlanResponseId deleted on gateway")
        } else {
            val fieldResponseLocalRepository = ActionPlanFieldResponseLocalRepository()
            val optionLocalRepository = ActionPlanFieldResponseOptionLocalRepository()

            // The builder reads the field responses and their options through these two
            // repositories to assemble the request body.
            val createResponse = dataSource.create(
                BulkActionPlanPayloadBuilder.buildSyncRequest(
                    actionPlan = actionPlanResponse,
                    evaluationId = evaluationId,
                    actionPlanFieldResponseRepository = fieldResponseLocalRepository,
                    actionPlanFieldResponseOptionRepository = optionLocalRepository
                )
            ).first()

            // With null data nothing is written back, but the success log below still runs. A null
            // resultId is stored as 0.
            createResponse.data?.let { data ->
                actionPlanResponseLocalRepository.updateSyncActionPlanWhileApplying(
                    actionPlanResponseId,
                    data.resultId ?: 0.toLong(),
                    data.actionPlanId
                )
            }
            Log.i(TAG, "ActionPlanResponse $actionPlanResponseId created on gateway")
        }
    }

    override fun onFailure(e: Throwable) {
        // Only logs; no local state is changed and nothing is retried here.
        AppLogger.e(
            "action-plan-sync",
            "action plan gateway sync failed for id=$actionPlanResponseId",
            e
        )
    }

    companion object {
        private const val TAG = "ActionPlanSyncJob"
        const val QUEUE_NAME = "action-plan-sync"
    }
}
