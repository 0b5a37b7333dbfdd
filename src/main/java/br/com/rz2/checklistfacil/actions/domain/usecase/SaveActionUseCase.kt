/*
 * Saves one action entity through the actions repository and wraps each id the repository's flow
 * emits in a Response.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase

import br.com.rz2.checklistfacil.actions.data.model.ActionEntity
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SaveActionUseCase(
    configuration : Y7.UseCase.Configuration,
    private val actionsRepository: ActionsRepository
) : Y7.UseCase<SaveActionUseCase.Request, SaveActionUseCase.Response>(configuration) {

    /**
     * Each emission is mapped rather than just the first, so the result emits exactly as often as
     * the repository flow does.
     */
    override fun process(request: Request): Flow<Response> {
        return actionsRepository.saveAction(request.actionEntity)
            .map {
                Response(it)
            }
    }

    data class Request(
        val actionEntity: ActionEntity
    ) : Y7.UseCase.RequestValues

    data class Response(
        val id: Long
    ) : Y7.UseCase.ResponseValues
}
