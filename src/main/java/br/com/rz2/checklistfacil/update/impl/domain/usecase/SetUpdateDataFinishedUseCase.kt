/*
 * Marks the data update as finished through session settings and wraps each Boolean it emits into
 * a Response.
 */
package br.com.rz2.checklistfacil.update.impl.domain.usecase

import app.session.SessionSettings
import app.usecase.NoRequestUseCase
import app.usecase.UseCase
import kotlinx.coroutines.flow.map

class SetUpdateDataFinishedUseCase(
    configuration: NoRequestUseCase.Configuration,
    private val sessionRepository: SessionSettings
) : NoRequestUseCase<SetUpdateDataFinishedUseCase.Response>(configuration = configuration) {
    /**
     * Each Boolean emitted by setUpdateDataFinished becomes one Response, so the number of
     * responses follows that flow.
     */
    override fun createFlow() = sessionRepository.setUpdateDataFinished().map { Response(it) }

    data class Response(val success: Boolean) : UseCase.Response
}
