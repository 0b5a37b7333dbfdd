package br.com.rz2.checklistfacil.update.impl.domain.usecase

import Y7.Output
import Y7.UseCase
import R7.SessionRepository
import kotlinx.coroutines.flow.map

/**
 * Marks the data update as finished. Emits one Response for each Boolean the repository's flow
 * produces.
 */
class SetUpdateDataFinishedUseCase(
    configuration: UseCase.Configuration,
    private val sessionRepository: SessionRepository
) : UseCase<SetUpdateDataFinishedUseCase.Response>(configuration = configuration) {
    override fun process() = sessionRepository.setUpdateDataFinished().map { Response(it) }

    data class Response(val success: Boolean) : Output.Value
}
