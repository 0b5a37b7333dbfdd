/*
 * Fetches the responsibles for a checklist and unit from ActionsRepository only, with no offline
 * fallback, and reduces each one to its display name.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase

import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import br.com.rz2.checklistfacil.features.actions.domain.repository.ActionsRepository

class GetRemoteResponsibleUseCase(
    configuration: UseCase.Configuration,
    private val repository: ActionsRepository,
) : UseCase<GetRemoteResponsibleUseCase.Request, GetRemoteResponsibleUseCase.Response>(configuration) {

    data class Request(
        val checklistId: Int,
        val unitId: Int,
    ) : UseCase.Request

    override fun process(request: Request): Flow<Response> {

        // A null name becomes an empty string, so the list keeps one entry per responsible in the
        // same order. For example, names A, null and B give ["A", "", "B"].
        return repository
            .getResponsible(
                request.checklistId,
                request.unitId,
            ).map { responsibilities ->
                Response(
                    responsibleList = responsibilities.map { it.name ?: "" },
                )
            }
    }

    data class Response(
        val responsibleList: List<String>,
    ) : UseCase.Response
}
