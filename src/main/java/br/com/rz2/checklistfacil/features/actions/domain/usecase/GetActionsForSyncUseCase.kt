/*
 * Streams the actions that the repository selects for syncing one checklist response. Unlike the
 * neighbouring use cases, no mapper is applied, so callers receive persistence entities. Each
 * emitted list of ActionEntity is wrapped unchanged in a Response.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase

import app.usecase.UseCase
import actions.ActionEntity
import actions.ActionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetActionsForSyncUseCase(
    configuration: UseCase.Configuration,
    private val actionsLocalRepository: ActionRepository
) : UseCase<GetActionsForSyncUseCase.Request, GetActionsForSyncUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        return actionsLocalRepository.getActionsForSync(request.checklistResponseId).map {
            Response(it)
        }
    }

    data class Request(
        val checklistResponseId: Long
    ) : UseCase.Request

    /**
     * actionModel holds the whole unmapped ActionEntity list.
     */
    data class Response(
        val actionModel: List<ActionEntity>
    ) : UseCase.Response
}
