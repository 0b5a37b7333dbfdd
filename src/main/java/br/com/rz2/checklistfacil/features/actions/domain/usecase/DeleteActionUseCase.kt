/*
 * Wraps deletion of one action as a flow-based use case. The request's action id goes to the
 * repository's deleteAction, and each Boolean it emits is wrapped in a Response.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase

import actions.ActionRepository
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DeleteActionUseCase(
    configuration: UseCase.Configuration,
    private val actionsLocalRepository: ActionRepository
) : UseCase<DeleteActionUseCase.Request, DeleteActionUseCase.Response>(configuration) {
    override fun process(request: Request): Flow<Response> =
        actionsLocalRepository.deleteAction(request.actionId)
            .map { Response(it) }

    data class Request(val actionId: Long) : UseCase.Request

    data class Response(val success: Boolean) : UseCase.Response
}
