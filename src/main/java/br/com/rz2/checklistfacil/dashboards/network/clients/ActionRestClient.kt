/*
 * Builds a sync request from a stored action and its files, and returns a Retrofit call for that
 * request. syncAction first loads the action's files by its id and copies the action's fields into
 * the request. It then obtains the call from an API proxy created on the inherited retrofit
 * instance. The call is returned unexecuted, so the caller decides when to send it.
 */
package br.com.rz2.checklistfacil.dashboards.network.clients

import actions.SyncActionsApi
import br.com.rz2.checklistfacil.businessLogic.ActionFileBL
import br.com.rz2.checklistfacil.data.remote.actions.SyncActionAttachment
import br.com.rz2.checklistfacil.data.remote.actions.SyncActionsRequest
import br.com.rz2.checklistfacil.data.remote.actions.SyncActionsResponse
import br.com.rz2.checklistfacil.entity.ActionEntity
import br.com.rz2.checklistfacil.network.retrofit.RestClient
import br.com.rz2.checklistfacil.utils.MiscUtils
import validation.brazil.toIsoDate
import retrofit2.Call

class ActionRestClient(baseURL: String?) : RestClient(baseURL) {
    /**
     * A new API proxy is created on every call and none is kept.
     */
    private fun getActionApiInterface(): SyncActionsApi = retrofit.create(SyncActionsApi::class.java)

    fun syncAction(
        actionEntity: ActionEntity,
        evaluationId: Int,
    ): Call<SyncActionsResponse> {
        val actionFiles =
            ActionFileBL()
                .getActionFilesByActionId(actionEntity.id.toLong())
        // If description or title is null, the !! operator throws NullPointerException before any
        // call exists. A null due date becomes a null deadline.
        val actionRequest =
            SyncActionsRequest(
                evaluationId = evaluationId,
                categoryId = actionEntity.areaId,
                itemId = actionEntity.itemId,
                uuid = actionEntity.uuid,
                priority = actionEntity.priority,
                description = actionEntity.description!!,
                deadline = actionEntity.dueDate?.toIsoDate(),
                responsibleId = actionEntity.responsibleId,
                title = actionEntity.title!!,
                stage = actionEntity.step,
                attachments =
                    if (actionFiles.isEmpty()) {
                        // An action with no files sends null attachments, not an empty list.
                        null
                    } else {
                        actionFiles.map {
                            SyncActionAttachment(
                                fileName = it.storedName,
                                originalName = it.localFile,
                                label = it.label,
                            )
                        }
                    },
            )
        // Only failures while creating the Call are logged and rethrown here. Network errors
        // happen later, when the caller executes the Call, so this block does not log them.
        try {
            return getActionApiInterface().syncActions(actionRequest)
        } catch (e: Exception) {
            MiscUtils.saveErrorOnDatabase(
                "NetWork Error",
                e.localizedMessage,
                "/api/mobile/v2/sync/actions",
            )
            throw e
        }
    }
}
