/*
 * Produces the list of responsibles for a checklist and unit, choosing its source by the result of
 * Connectivity.c(). When that returns true, the remote responsibles from ActionsRepository are
 * merged with locally stored entities and deduplicated by name. Otherwise only the local
 * repository flow is mapped. Each Response records which branch produced it through hasInternet.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase

import Q7.a_2 as ResponsibleRepository
import R6.j_2 as Connectivity

import Y7.d_2 as UseCase
import Y7.d_2.a_2 as UseCaseConfiguration
import Y7.d_2.b_2 as UseCaseRequest
import Y7.d_2.c_2 as UseCaseResponse

import bk.f_2 as Flow

import br.com.rz2.checklistfacil.actions.data.datasource.remote.model.ResponsibleResponse
import br.com.rz2.checklistfacil.actions.domain.mapper.ResponsibleDtoToModelMapper
import br.com.rz2.checklistfacil.actions.domain.mapper.ResponsibleEntityToModelMapper
import br.com.rz2.checklistfacil.actions.domain.model.ResponsibleModel
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsRepository

import kotlinx.coroutines.flow.map

import p7.a_2 as ResponsibleEntity

class GetResponsiblesUseCase(
    private val responsibleRepository: ResponsibleRepository,
    private val actionsRepository: ActionsRepository,
    private val localMapper: ResponsibleEntityToModelMapper,
    private val remoteMapper: ResponsibleDtoToModelMapper,
    configuration: UseCaseConfiguration,
) : UseCase<GetResponsiblesUseCase.Request, GetResponsiblesUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        // Evaluated once when process is called, so the chosen branch stays fixed for the lifetime
        // of the returned flow.
        return if (Connectivity.c()) {
            // The local list is read synchronously on every remote emission, so each merged result
            // reflects the stored entities at that moment.
            actionsRepository.getResponsible(request.checklistId, request.unitId)
                .map { listResponsible ->
                    val listCombined = joinLists(
                        responsibleRepository.getAllButUsersSync(),
                        listResponsible,
                    )
                    Response(
                        resonsibleListModel = listCombined,
                        hasInternet = true,
                    )
                }
        } else {
            responsibleRepository.getAll()
                .map { responsibleEntityList ->
                    Response(
                        resonsibleListModel = localMapper.map(
                            responsibleEntityList,
                        ),
                        hasInternet = false,
                    )
                }
        }
    }

    /**
     * Local entries are added before remote ones, and sortedBy is stable while groupBy keeps
     * encounter order, so a name present in both sources keeps its local entry. Example: local
     * [Ana] and remote [Bia, Ana] sort to [Ana(local), Ana(remote), Bia], which then reduces to
     * [Ana(local), Bia].
     */
    fun joinLists(
        localList: List<ResponsibleEntity>,
        remoteList: List<ResponsibleResponse>,
    ): List<ResponsibleModel> {
        val listCombined = mutableListOf<ResponsibleModel>()
        listCombined.addAll(
            localMapper.map(
                localList,
            ),
        )
        listCombined.addAll(
            remoteMapper.map(
                remoteList,
            ),
        )
        // Sorted by name, keeping only the first responsible of each name
        return listCombined
            .sortedBy { it.name }
            .groupBy { it.name }
            .values
            .map { it.first() }
    }

    data class Request(
        val checklistId: Int,
        val unitId: Int,
        val page: Int,
    ) : UseCaseRequest

    /**
     * hasInternet is true only for results from the remote branch.
     */
    data class Response(
        val resonsibleListModel: List<ResponsibleModel>,
        val hasInternet: Boolean,
    ) : UseCaseResponse
}
