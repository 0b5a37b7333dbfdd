package br.com.rz2.checklistfacil.update.impl.domain.usecase

import Y7.Output
import Y7.UseCase
import R7.SessionRepository
import kotlinx.coroutines.flow.map

/**
 * Marks the data update as started. Emits one Response for each Boolean the repository's flow
 * produces.
 */
class SetUpdateDataStartedUseCase(
    configuration: UseCase.Configuration,
    private val sessionRepository: SessionRepository
) : UseCase<SetUpdateDataStartedUseCase.Response>(configuration) {
    override fun process() = sessionRepository.setUpdateDataStarted().map { Response(it) }

    data class Response(val success: Boolean) : Output.Value
}
