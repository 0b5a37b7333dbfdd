/*
 * Exposes the locally stored action plans linked to one checklist response id as a flow of
 * Response objects. It follows the same path as the area-id lookup: ActionsLocalRepository is
 * queried, then ActionEntityToModelMapper converts each emitted value. Only the repository method
 * and the request key differ.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase

import Y7.UseCase
import br.com.rz2.checklistfacil.actions.domain.mapper.ActionEntityToModelMapper
import br.com.rz2.checklistfacil.actions.domain.model.ActionModel
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsLocalRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Interactor responsável por buscar os planos de ação por response da cheklist.
 */
class GetActionsByCheckilistResponseIdUseCase(
    configuration: UseCase.Configuration,
    private val actionsLocalRepository: ActionsLocalRepository,
    val mapper: ActionEntityToModelMapper
) : UseCase<GetActionsByCheckilistResponseIdUseCase.Request, GetActionsByCheckilistResponseIdUseCase.Response>(configuration) {

    /**
     * Each value the repository flow emits becomes exactly one Response. An emitted value is never
     * skipped or merged.
     */
    override fun process(request: Request): Flow<Response> {
        return actionsLocalRepository.getActionsByChecklistResponseId(request.checklistResponseId)
            .map {
                Response(mapper.map(it))
            }
    }

    /**
     * The only key is checklistResponseId, and it goes straight to
     * getActionsByChecklistResponseId.
     */
    data class Request(
        val checklistResponseId: Long
    ) : UseCase.RequestValues

    data class Response(
        val actionModel: List<ActionModel>
    ) : UseCase.ResponseValues
}
