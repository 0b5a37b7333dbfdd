/*
 * Streams the actions attached to a single item as domain models. It filters only by item id,
 * unlike the sibling use case that also takes a checklist response id. process forwards the id to
 * getActionsByItemId and maps each emission through ActionEntityToModelMapper into a Response.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase

import app.usecase.UseCase
import actions.ActionRepository
import kotlinx.coroutines.flow.Flow
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ActionEntityToModelMapper
import br.com.rz2.checklistfacil.features.actions.domain.model.ActionModel
import kotlinx.coroutines.flow.map

class GetActionsByItemIdUseCase(
    configuration: UseCase.Configuration,
    private val actionsLocalRepository: ActionRepository,
    private val mapper: ActionEntityToModelMapper
) : UseCase<GetActionsByItemIdUseCase.Request, GetActionsByItemIdUseCase.Response>(
    configuration
) {

    override fun process(request: Request): Flow<Response> {
        return actionsLocalRepository.getActionsByItemId(
            itemId = request.itemId
        ).map {
            // This runs once per emission, so the mapping work repeats whenever the repository
            // Flow emits again.
            Response(mapper.map(it))
        }
    }

    data class Request(
        val itemId: Long
    ) : UseCase.Request

    data class Response(
        val actionModelList: List<ActionModel>
    ) : UseCase.Response
}
