/*
 * Turns the repository's stream of stored responsibles into a stream of model lists, and needs no
 * request data (the None object). Each list that getAll() emits is mapped by the mapper and
 * wrapped in a Response.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.usecase.UseCase
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleEntityToModelMapper
import br.com.rz2.checklistfacil.features.actions.domain.model.ResponsibleModel
import app.users.ResponsibleRepository

class GetResponsibleUseCase(
    private val repository: ResponsibleRepository,
    private val mapper: ResponsibleEntityToModelMapper,
    configuration: UseCase.Configuration
) : UseCase<GetResponsibleUseCase.None, GetResponsibleUseCase.Response>(configuration) {

    data class Response(val actionModel: List<ResponsibleModel>) : UseCase.Response
    object None : UseCase.Request

    override fun process(request: None): Flow<Response> {

        // Nothing is cached here. Each emission of getAll() is mapped anew, so callers see updates
        // whenever the repository flow emits.
        val localFlow = repository.getAll()
            .map { localModels ->
                val responsibleMapper = mapper.map(localModels)

                Response(responsibleMapper)
            }

        return localFlow
    }
}
