/*
 * Picks a source of responsible people by connectivity: when NetworkUtils reports a connection it
 * streams the remote list for the request's checklist and unit, otherwise the locally stored
 * users-only list. Each emission is turned into ResponsibleModel objects by the mapper for that
 * source and wrapped in a Response whose hasInternet flag records which branch produced it.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase

import Y7.UseCase

import Q7.ResponsibleRepository

import R6.NetworkUtils

import br.com.rz2.checklistfacil.actions.domain.mapper.ResponsibleDtoToModelMapper
import br.com.rz2.checklistfacil.actions.domain.mapper.ResponsibleEntityToModelMapper
import br.com.rz2.checklistfacil.actions.domain.model.ResponsibleModel
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetOnlyUsersResponsiblesUseCase(
    private val responsibleRepository: ResponsibleRepository,
    private val actionsRepository: ActionsRepository,
    private val localMapper: ResponsibleEntityToModelMapper,
    private val remoteMapper: ResponsibleDtoToModelMapper,
    configuration: Configuration
) : UseCase(configuration) {

    override fun process(params: RequestValues): Flow<ResponseValues> = process(params as Request)

    fun process(request: Request): Flow<Response> {

        // Connectivity is checked once, when process builds the flow, not on each emission, so
        // losing the connection later does not switch the flow to local data.
        if (NetworkUtils.isConnected()) {
            return actionsRepository.getResponsible(request.checklistId, request.unitId)
                .map {
                    Response(
                        resonsibleListModel = remoteMapper.map(it),
                        hasInternet = true
                    )
                }
        } else {
            // This branch ignores checklistId and unitId, so every request gets the same local
            // list.
            return responsibleRepository.getOnlyUsersResponsibles().map {
                Response(
                    resonsibleListModel = localMapper.map(it),
                    hasInternet = false
                )
            }
        }
    }

    data class Request(val checklistId: Int, val unitId: Int) : RequestValues

    data class Response(
        val resonsibleListModel: List<ResponsibleModel>,
        val hasInternet: Boolean
    ) : ResponseValues
}
