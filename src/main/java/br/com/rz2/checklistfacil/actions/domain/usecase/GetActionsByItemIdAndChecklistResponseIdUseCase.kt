/*
 * Exposes the locally stored action plans that match both an item id and a checklist response id
 * as a flow of Response objects. ActionsLocalRepository does the combined lookup, and
 * ActionEntityToModelMapper converts each emitted value. The configuration only reaches the
 * UseCase base class.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase

import Y7.UseCase
import br.com.rz2.checklistfacil.actions.domain.mapper.ActionEntityToModelMapper
import br.com.rz2.checklistfacil.actions.domain.model.ActionModel
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsLocalRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Interactor responsável por buscar os planos de ação por item id e checklist response.
 */
class GetActionsByItemIdAndChecklistResponseIdUseCase(
    configuration: UseCase.Configuration,
    private val actionsLocalRepository: ActionsLocalRepository,
    val mapper: ActionEntityToModelMapper
) : UseCase<GetActionsByItemIdAndChecklistResponseIdUseCase.Request, GetActionsByItemIdAndChecklistResponseIdUseCase.Response>(configuration) {

    /**
     * The repository call takes the item id first and the checklist response id second, so
     * swapping these arguments would silently query the wrong rows.
     */
    override fun process(request: Request): Flow<Response> {
        return actionsLocalRepository
            .getActionsByItemIdAndChecklistResponseId(
                request.itemId,
                request.checklistResponseId
            )
            .map {
                Response(mapper.map(it))
            }
    }

    data class Request(
        val itemId: Long,
        val checklistResponseId: Long
    ) : UseCase.RequestValues

    /**
     * The field here is named actionModelList, while the sibling use cases name theirs
     * actionModel.
     */
    data class Response(
        val actionModelList: List<ActionModel>
    ) : UseCase.ResponseValues
}
