/*
 * Marks the data update as started through session settings and emits one Response for each
 * Boolean result.
 */
package br.com.rz2.checklistfacil.update.impl.domain.usecase

import app.session.SessionSettings
import app.usecase.NoRequestUseCase
import app.usecase.UseCase
import kotlinx.coroutines.flow.map

class SetUpdateDataStartedUseCase(
    configuration: NoRequestUseCase.Configuration,
    private val sessionRepository: SessionSettings
) : NoRequestUseCase<SetUpdateDataStartedUseCase.Response>(configuration) {
    /**
     * The Boolean from setUpdateDataStarted passes through unchanged as success.
     */
    override fun createFlow() = sessionRepository.setUpdateDataStarted().map { Response(it) }

    data class Response(val success: Boolean) : UseCase.Response
}
