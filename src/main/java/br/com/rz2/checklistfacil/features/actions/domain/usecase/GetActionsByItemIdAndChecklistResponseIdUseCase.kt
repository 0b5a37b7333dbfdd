/*
 * Looks up the actions tied to one item within one checklist response and exposes them as a stream
 * of domain models. process hands both ids to the ActionRepository. It then sends each value the
 * repository's Flow emits through ActionEntityToModelMapper and wraps the result in a Response.
 * Collectors therefore get a new Response for every emission of the source.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase

import app.usecase.UseCase
import actions.ActionRepository
import kotlinx.coroutines.flow.Flow
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ActionEntityToModelMapper
import br.com.rz2.checklistfacil.features.actions.domain.model.ActionModel
import kotlinx.coroutines.flow.map

class GetActionsByItemIdAndChecklistResponseIdUseCase(
    configuration: UseCase.Configuration,
    private val actionsLocalRepository: ActionRepository,
    private val mapper: ActionEntityToModelMapper
) : UseCase<GetActionsByItemIdAndChecklistResponseIdUseCase.Request, GetActionsByItemIdAndChecklistResponseIdUseCase.Response>(
    configuration
) {

    override fun process(request: Request): Flow<Response> {
        return actionsLocalRepository.getActionsByItemIdAndChecklistResponseId(
            itemId = request.itemId,
            checklistResponseId = request.checklistResponseId
        ).map {
            // The mapper's output becomes the whole response, with no filtering or sorting added
            // here.
            Response(mapper.map(it))
        }
    }

    /**
     * Both ids go to the repository together, and neither is optional.
     */
    data class Request(
        val itemId: Long,
        val checklistResponseId: Long
    ) : UseCase.Request

    data class Response(
        val actionModelList: List<ActionModel>
    ) : UseCase.Response
}
