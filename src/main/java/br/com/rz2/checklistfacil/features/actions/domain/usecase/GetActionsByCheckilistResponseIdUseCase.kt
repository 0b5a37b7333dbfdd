/*
 * Builds a flow of ActionModel lists for one checklist response by asking ActionRepository for
 * that response's action entities and converting each emitted list with ActionEntityToModelMapper.
 * It follows the same request, map and response path as the area lookup, differing only in the
 * repository query and the id it carries.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase

import actions.ActionRepository
import app.usecase.UseCase
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ActionEntityToModelMapper
import br.com.rz2.checklistfacil.features.actions.domain.model.ActionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetActionsByCheckilistResponseIdUseCase(
    configuration: UseCase.Configuration,
    private val actionsLocalRepository: ActionRepository,
    private val mapper: ActionEntityToModelMapper
) : UseCase<GetActionsByCheckilistResponseIdUseCase.Request,
        GetActionsByCheckilistResponseIdUseCase.Response>(configuration) {
    override fun process(request: Request): Flow<Response> {
        // Each entity list the repository emits is mapped into one Response, so every later
        // repository emission produces another Response.
        return actionsLocalRepository.getActionsByChecklistResponseId(
            request.checklistResponseId
        ).map { actionListEntity ->
            Response(mapper.map(actionListEntity))
        }
    }

    /**
     * checklistResponseId is passed to the repository unchanged.
     */
    data class Request(
        val checklistResponseId: Long
    ) : UseCase.Request

    data class Response(val actionModel: List<ActionModel>) : UseCase.Response
}
