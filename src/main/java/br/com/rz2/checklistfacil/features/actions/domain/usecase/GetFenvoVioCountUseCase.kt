package br.com.rz2.checklistfacil.features.actions.domain.usecase

import fenvovio.FenvoVioDatasource
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reads the count straight from FenvoVioDatasource, bypassing any repository.
 */
class GetFenvoVioCountUseCase(
    configuration: UseCase.Configuration,
    private val actionFileRepository: FenvoVioDatasource
) : UseCase<GetFenvoVioCountUseCase.Request, GetFenvoVioCountUseCase.Response>(configuration) {
    /**
     * Each count emitted by the datasource becomes a Response.
     */
    override fun process(request: Request): Flow<Response> =
        actionFileRepository.getFenvoVioCount(request.actionId)
            .map { Response(it) }

    data class Request(val actionId: Long) : UseCase.Request

    data class Response(val count: Int) : UseCase.Response
}
