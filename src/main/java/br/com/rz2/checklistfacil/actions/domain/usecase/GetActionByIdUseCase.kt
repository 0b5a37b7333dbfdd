/*
 * Looks up one action by id. execute suspends on ActionsRepository.getActionById and returns its
 * result as is, so a null passes straight to the caller.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase

import Y7.a_2

import br.com.rz2.checklistfacil.actions.data.model.ActionEntity
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsRepository

class GetActionByIdUseCase(
    private val actionsRepository: ActionsRepository,
) : a_2<GetActionByIdUseCase.Request, ActionEntity?>() {

    override suspend fun execute(request: Request): ActionEntity? {
        return actionsRepository.getActionById(request.actionId)
    }

    data class Request(val actionId: Long) : a_2.a_3
}
