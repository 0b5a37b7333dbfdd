/*
 * Streams the remote responsible list for a checklist and unit as plain names, mapping each
 * element to its name, with a null name becoming an empty string so list positions are kept.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase

import Y7.UseCase

import br.com.rz2.checklistfacil.actions.domain.repository.ActionsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetRemoteResponsibleUseCase(
    configuration: Configuration,
    private val repository: ActionsRepository
) : UseCase(configuration) {

    /**
     * Any RequestValues other than this class's Request fails the cast with ClassCastException.
     */
    override fun process(params: RequestValues): Flow<ResponseValues> = process(params as Request)

    fun process(request: Request) = repository.getResponsible(
        request.checklistId,
        request.unitId
    ).map { responses ->
        Response(
            responsibleList = responses.map { response -> response.name ?: "" }
        )
    }

    data class Request(val checklistId: Int, val unitId: Int) : RequestValues

    data class Response(val responsibleList: List<String>) : ResponseValues
}
