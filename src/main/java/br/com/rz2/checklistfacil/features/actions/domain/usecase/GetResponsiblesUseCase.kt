/*
 * Builds a stream of responsible model lists for a checklist and unit, choosing the data source by
 * connectivity when process is called. Online, each remote emission is merged with a synchronously
 * read local list through joinLists. Offline, only the stored responsibles are mapped. hasInternet
 * in each Response records which branch produced it.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.responsible.Responsible2
import app.usecase.UseCase
import br.com.rz2.checklistfacil.data.remote.actions.ResponsibleResponse
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleDtoToModelMapper
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleEntityToModelMapper
import br.com.rz2.checklistfacil.features.actions.domain.model.ResponsibleModel
import br.com.rz2.checklistfacil.features.actions.domain.repository.ActionsRepository
import app.users.ResponsibleRepository
import location3.ConnectivityChecker

class GetResponsiblesUseCase(
    private val responsibleRepository: ResponsibleRepository,
    private val actionsRepository: ActionsRepository,
    private val localMapper: ResponsibleEntityToModelMapper,
    private val remoteMapper: ResponsibleDtoToModelMapper,
    configuration: UseCase.Configuration
) : UseCase<GetResponsiblesUseCase.Request, GetResponsiblesUseCase.Response>(configuration) {

    data class Request(
        val checklistId: Int,
        val unitId: Int,
        val page: Int
    ) : UseCase.Request
    data class Response(
        val resonsibleListModel: List<ResponsibleModel>,
        val hasInternet: Boolean
    ) : UseCase.Response

    override fun process(request: Request): Flow<Response> {

        // Connectivity is checked once per process call. A later change in connection does not
        // switch an already returned flow to the other branch.
        val online = ConnectivityChecker.isConnected()

        return if (online) {
            val remoteResponse = actionsRepository.getResponsible(request.checklistId, request.unitId)

            remoteResponse.map { remoteModels ->
                // local responsibles are read again on every remote emission
                val localResponse = responsibleRepository.getAllButUsersSync()
                val responsibleMapper = joinLists(localResponse, remoteModels)

                Response(responsibleMapper, true)
            }
        } else {
            // Offline results come only from storage and update whenever getAll() emits.
            val localFlow = responsibleRepository.getAll()
                .map { localModels ->
                    val responsibleMapper = localMapper.map(localModels)

                    Response(responsibleMapper, false)
                }

            localFlow
        }
    }

    /**
     * Local entries are added before remote ones, and sortedBy is stable, so when a name appears
     * in both lists the local model is kept. For example, local "Ana" and remote "Ana" leave only
     * the local one. Names must match exactly to be merged, and the result stays sorted by name.
     */
    fun joinLists(
        localList: List<Responsible2>,
        remoteList: List<ResponsibleResponse>
    ): List<ResponsibleModel> {

        val mappedLocal = localMapper.map(localList)
        val mappedRemote = remoteMapper.map(remoteList)

        val list = arrayListOf<ResponsibleModel>()

        list.addAll(mappedLocal)
        list.addAll(mappedRemote)

        // keeps the first entry of each name after sorting by name
        return list.sortedBy { it.name }.groupBy { it.name }.values.map { it.first() }
    }


}
