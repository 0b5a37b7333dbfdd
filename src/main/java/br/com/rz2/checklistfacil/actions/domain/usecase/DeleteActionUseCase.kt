/*
 * Deletes an action through the local repository. process passes the request's actionId to
 * deleteAction and maps each emitted Boolean into a Response, so callers get the repository's
 * success flag unchanged. The configuration is handed straight to the d_2 base.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase

import Y7.d_2

import br.com.rz2.checklistfacil.actions.domain.repository.ActionsLocalRepository

import kotlinx.coroutines.flow.map

class DeleteActionUseCase(
    configuration: d_2.a_2,
    private val actionsLocalRepository: ActionsLocalRepository,
) : d_2<DeleteActionUseCase.Request, DeleteActionUseCase.Response>(configuration) {

    override fun process(request: Request) =
        actionsLocalRepository
            .deleteAction(request.actionId)
            .map { success ->
                Response(success)
            }

    data class Request(val actionId: Long) : d_2.b_2

    data class Response(val success: Boolean) : d_2.c_2
}
