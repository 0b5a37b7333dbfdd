/*
 * Reads the locally stored actions of one item and converts them to domain models. Each list the
 * repository's flow emits becomes one Response, so callers see updates for as long as they collect
 * the returned flow.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase

import Y7.UseCase
import br.com.rz2.checklistfacil.actions.domain.mapper.ActionEntityToModelMapper
import br.com.rz2.checklistfacil.actions.domain.model.ActionModel
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsLocalRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetActionsByItemIdUseCase(
    configuration: UseCase.Config,
    private val actionsLocalRepository: ActionsLocalRepository,
    private val mapper: ActionEntityToModelMapper
) : UseCase<GetActionsByItemIdUseCase.Request, GetActionsByItemIdUseCase.Response>(configuration) {
    override fun process(request: Request): Flow<Response> {
        // Each emitted entity list goes to the mapper whole. Nothing is filtered or sorted here,
        // so order and emptiness come from the repository and the mapper.
        return actionsLocalRepository.getActionsByItemId(request.itemId).map { actionList ->
            Response(actionModelList = mapper.map(actionList))
        }
    }

    data class Request(val itemId: Long) : UseCase.Params

    data class Response(val actionModelList: List<ActionModel>) : UseCase.Result
}
