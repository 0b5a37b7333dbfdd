/*
 * Turns the datasource's file-count flow for one action into a use-case flow. Each emitted Int is
 * mapped into a Response, so a new count is passed on whenever the source emits one.
 */
package br.com.rz2.checklistfacil.features.actions.domain.usecase

import actionfiles.ActionFilesDatasource
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetActionFilesCountUseCase(
    configuration: UseCase.Configuration,
    private val actionFileRepository: ActionFilesDatasource
) : UseCase<GetActionFilesCountUseCase.Request, GetActionFilesCountUseCase.Response>(configuration) {
    override fun process(request: Request): Flow<Response> =
        actionFileRepository.getActionFilesCount(request.actionId)
            .map { Response(it) }

    data class Request(val actionId: Long) : UseCase.Request

    data class Response(val count: Int) : UseCase.Response
}
