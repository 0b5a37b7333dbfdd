/*
 * Maps the local repository's stream of action entities for one area into a stream of ActionModel
 * lists, each wrapped in a Response. The request's areaId goes straight to getActionsByAreaId, and
 * every list the repository emits passes through ActionEntityToModelMapper.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase

import actions.ActionRepository
import app.usecase.UseCase
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ActionEntityToModelMapper
import br.com.rz2.checklistfacil.features.actions.domain.model.ActionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetActionsByAreaIdUseCase(
    configuration: UseCase.Configuration,
    private val actionsLocalRepository: ActionRepository,
    private val mapper: ActionEntityToModelMapper
) : UseCase<GetActionsByAreaIdUseCase.Request, GetActionsByAreaIdUseCase.Response>(configuration) {
    override fun process(request: Request): Flow<Response> {
        // The map operator runs once per emission while the returned flow is collected, so each
        // repository update yields one Response.
        return actionsLocalRepository.getActionsByAreaId(request.areaId)
            .map { actionListEntity ->
                Response(mapper.map(actionListEntity))
            }
    }

    /**
     * areaId is passed to the repository unchanged, with no range check here.
     */
    data class Request(
        val areaId: Long
    ) : UseCase.Request

    data class Response(val actionModel: List<ActionModel>) : UseCase.Response
}
