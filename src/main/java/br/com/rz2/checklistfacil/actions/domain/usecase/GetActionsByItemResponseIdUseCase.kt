/*
 * Supplies the action models stored for one item response. process passes each value that the
 * local repository flow emits for the id through the mapper, then wraps it in a Response.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase

import br.com.rz2.checklistfacil.actions.domain.mapper.ActionEntityToModelMapper
import br.com.rz2.checklistfacil.actions.domain.model.ActionModel
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsLocalRepository
import com.microsoft.clarity.sb.b
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetActionsByItemResponseIdUseCase(
    configuration: b.a,
    private val actionsLocalRepository: ActionsLocalRepository,
    private val mapper: ActionEntityToModelMapper
) : b<GetActionsByItemResponseIdUseCase.Request, GetActionsByItemResponseIdUseCase.Response>(configuration) {

    /**
     * The Flow stays live with the repository: each new emission yields a fresh Response, not a
     * one-off result.
     */
    override fun process(request: Request): Flow<Response> =
        actionsLocalRepository.getActionsByItemResponseId(request.itemResponseId)
            .map { it ->
                Response(mapper.map(it))
            }

    data class Request(val itemResponseId: Long) : b.b_2

    data class Response(val actionModelList: List<ActionModel>) : b.c
}
