/*
 * Exposes the locally stored actions that the repository selects for syncing one checklist
 * response. Each list the repository's flow emits is wrapped in one Response.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase

import Y7.UseCase
import br.com.rz2.checklistfacil.actions.data.model.ActionEntity
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsLocalRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetActionsForSyncUseCase(
    configuration: UseCase.Config,
    private val actionsLocalRepository: ActionsLocalRepository
) : UseCase<GetActionsForSyncUseCase.Request, GetActionsForSyncUseCase.Response>(configuration) {
    override fun process(request: Request): Flow<Response> {
        // Entities pass through unmapped, unlike the by-item use case, so callers receive
        // data-layer ActionEntity objects rather than ActionModel.
        return actionsLocalRepository.getActionsForSync(request.checklistResponseId).map { actionList ->
            Response(actionModel = actionList)
        }
    }

    data class Request(val checklistResponseId: Long) : UseCase.Params

    data class Response(val actionModel: List<ActionEntity>) : UseCase.Result
}
