/*
 * Turns the stored responsible entities into ResponsibleModel items for a use case that needs no
 * input. Each list emitted by repository.getAll() goes through ResponsibleEntityToModelMapper and
 * is wrapped in a Response. Callers therefore get a flow that emits again whenever the repository
 * flow does.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase

import Q7.a_2 as ResponsibleRepository
import Y7.d_2 as UseCase
import Y7.d_2.a_2 as UseCaseConfiguration
import Y7.d_2.b_2 as UseCaseRequest
import Y7.d_2.c_2 as UseCaseResponse

import bk.f_2 as Flow

import br.com.rz2.checklistfacil.actions.domain.mapper.ResponsibleEntityToModelMapper
import br.com.rz2.checklistfacil.actions.domain.model.ResponsibleModel

import kotlinx.coroutines.flow.map

class GetResponsibleUseCase(
    private val repository: ResponsibleRepository,
    private val mapper: ResponsibleEntityToModelMapper,
    configuration: UseCaseConfiguration,
) : UseCase<GetResponsibleUseCase.None, GetResponsibleUseCase.Response>(configuration) {

    override fun process(request: None): Flow<Response> =
        repository.getAll()
            .map { responsibleEntityList ->
                Response(
                    mapper.map(
                        responsibleEntityList,
                    ),
                )
            }

    data class Response(val actionModel: List<ResponsibleModel>) : UseCaseResponse


    /**
     * Singleton request marker, because process needs no parameters.
     */
    object None : UseCaseRequest
}
