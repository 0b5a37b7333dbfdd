/*
 * Suspending use case that looks up one action by id through ActionsRepository and returns it as
 * is, possibly null, with no flow or wrapping.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase

import actions.ActionEntity
import app.usecase.HandleUseCase
import br.com.rz2.checklistfacil.features.actions.domain.repository.ActionsRepository

class GetActionByIdUseCase(
    private val actionsRepository: ActionsRepository
) : HandleUseCase<GetActionByIdUseCase.Request, ActionEntity?>() {

    override suspend fun execute(request: Request): ActionEntity? {
        return actionsRepository.getActionById(request.actionId)
    }

    data class Request(val actionId: Long) : HandleUseCase.Request2
}
