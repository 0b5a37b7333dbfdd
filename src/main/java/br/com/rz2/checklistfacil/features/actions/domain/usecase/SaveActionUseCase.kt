/*
 * Saves one action by passing its entity to the repository and turning each id emitted by the
 * repository's flow into a Response.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase

import actions.ActionEntity
import app.usecase.UseCase
import br.com.rz2.checklistfacil.features.actions.domain.repository.ActionsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SaveActionUseCase(
    configuration: UseCase.Configuration,
    private val actionsRepository: ActionsRepository
) : UseCase<SaveActionUseCase.Request, SaveActionUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        // Each Long that saveAction emits becomes one Response, so callers see as many responses
        // as the repository emits ids.
        return actionsRepository.saveAction(request.actionEntity)
            .map { Response(it) }
    }

    data class Request(val actionEntity: ActionEntity) : UseCase.Request
    data class Response(val id: Long) : UseCase.Response
}
