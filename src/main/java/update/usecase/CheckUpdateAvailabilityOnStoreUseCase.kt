/*
 * Asks the in-app update service whether the store holds a newer build, and wraps each Boolean its
 * flow emits in a Response. The request object carries no data, so every call asks the same
 * question.
 */
package update.usecase

import app.inappupdate.InAppUpdateService
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Asks the store whether a newer version of the app is available.
 */
class CheckUpdateAvailabilityOnStoreUseCase(
    configuration: UseCase.Configuration,
    private val inAppUpdateRepository: InAppUpdateService
) : UseCase<CheckUpdateAvailabilityOnStoreUseCase.CheckRequest, CheckUpdateAvailabilityOnStoreUseCase.Response>(
    configuration
) {
    object CheckRequest : UseCase.Request

    data class Response(val updateAvailable: Boolean) : UseCase.Response

    override fun process(request: CheckRequest): Flow<Response> =
        inAppUpdateRepository.checkUpdateAvailabilityOnStore().map { Response(it) }
}
