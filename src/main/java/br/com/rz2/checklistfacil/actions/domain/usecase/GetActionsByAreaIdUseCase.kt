/*
 * Exposes the action plans stored locally for one area as a flow of Response objects. process
 * passes the area id to ActionsLocalRepository and maps each value the repository flow emits
 * through ActionEntityToModelMapper. The configuration is only forwarded to the UseCase base
 * class.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase

import Y7.UseCase
import br.com.rz2.checklistfacil.actions.domain.mapper.ActionEntityToModelMapper
import br.com.rz2.checklistfacil.actions.domain.model.ActionModel
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsLocalRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Interactor responsável por buscar os planos de ação por área id.
 */
class GetActionsByAreaIdUseCase(
    configuration: UseCase.Configuration,
    private val actionsLocalRepository: ActionsLocalRepository,
    val mapper: ActionEntityToModelMapper
) : UseCase<GetActionsByAreaIdUseCase.Request, GetActionsByAreaIdUseCase.Response>(configuration) {

    /**
     * The result emits one Response for every value the repository flow emits, with no filtering,
     * caching or deduplication here.
     */
    override fun process(request: Request): Flow<Response> {
        return actionsLocalRepository.getActionsByAreaId(request.areaId)
            .map { Response(mapper.map(it)) }
    }

    /**
     * The areaId is passed to the repository unchanged, so any lookup rules for that id belong to
     * the repository.
     */
    data class Request(
        val areaId: Long
    ) : UseCase.RequestValues

    data class Response(
        val actionModel: List<ActionModel>
    ) : UseCase.ResponseValues
}
