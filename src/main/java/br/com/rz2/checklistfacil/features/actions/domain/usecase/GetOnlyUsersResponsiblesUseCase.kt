/*
 * Loads the users who can be made responsible for an action, choosing the source by connectivity,
 * and maps them to ResponsibleModel lists. Online, it asks ActionsRepository with the checklist
 * and unit ids and maps the result with remoteMapper. Offline, it reads responsibleRepository and
 * maps with localMapper. Response carries hasInternet so callers can tell which source filled the
 * list.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase

import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.users.ResponsibleRepository
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleDtoToModelMapper
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleEntityToModelMapper
import br.com.rz2.checklistfacil.features.actions.domain.model.ResponsibleModel
import br.com.rz2.checklistfacil.features.actions.domain.repository.ActionsRepository
import location3.ConnectivityChecker

class GetOnlyUsersResponsiblesUseCase(
    private val responsibleRepository: ResponsibleRepository,
    private val actionsRepository: ActionsRepository,
    private val localMapper: ResponsibleEntityToModelMapper,
    private val remoteMapper: ResponsibleDtoToModelMapper,
    configuration: UseCase.Configuration,
) : UseCase<GetOnlyUsersResponsiblesUseCase.Request, GetOnlyUsersResponsiblesUseCase.Response>(configuration) {

    data class Request(
        val checklistId: Int,
        val unitId: Int,
    ) : UseCase.Request

    /**
     * Connectivity is checked once, when process builds the flow. A flow collected later keeps the
     * source chosen at that moment, even if the network state has changed.
     */
    override fun process(request: Request): Flow<Response> {
        // Online: load responsibles from the remote API; offline: fall back to the locally stored users
        return if (ConnectivityChecker.isConnected()) {
            actionsRepository.getResponsible(
                request.checklistId,
                request.unitId,
            ).map { response ->
                Response(remoteMapper.map(response), hasInternet = true)
            }
        } else {
            // The offline branch ignores checklistId and unitId, so it returns the same stored
            // list for every request.
            responsibleRepository.getOnlyUsersResponsibles().map { response ->
                Response(localMapper.map(response), hasInternet = false)
            }
        }
    }

    /**
     * hasInternet records which branch built the list, not the connectivity at the time the
     * response is read.
     */
    data class Response(
        val resonsibleListModel: List<ResponsibleModel>,
        val hasInternet: Boolean,
    ) : UseCase.Response
}
