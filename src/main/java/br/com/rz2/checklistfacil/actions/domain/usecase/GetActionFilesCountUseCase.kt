/*
 * Reports an action's file count. process passes actionId to getActionFilesCount on the injected
 * a_2 and wraps each emitted count in a Response. The configuration goes to the d_2 base
 * unchanged.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase

import C7.a_2

import Y7.d_2

import kotlinx.coroutines.flow.map

class GetActionFilesCountUseCase(
    configuration: d_2.a_2,
    private val actionFileRepository: a_2,
) : d_2<GetActionFilesCountUseCase.Request, GetActionFilesCountUseCase.Response>(configuration) {

    override fun process(request: Request) =
        actionFileRepository.getActionFilesCount(request.actionId)
            .map { count ->
                Response(count)
            }

    data class Request(
        val actionId: Long,
    ) : d_2.b_2

    data class Response(
        val count: Int,
    ) : d_2.c_2
}
