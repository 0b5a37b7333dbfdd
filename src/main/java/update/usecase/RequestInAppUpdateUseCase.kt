/*
 * Passes the required versions, and the trigger that started the check, to the update service in a
 * single RequestParams. Each priority the service emits is wrapped in a Response.
 */
package update.usecase

import app.inappupdate.InAppUpdateService
import app.sync2.InAppUpdateCheckTrigger
import app.sync2.UpdatePriority
import app.usecase.UseCase
import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Gives the priority of the available update for the required versions and the check's trigger.
 */
class RequestInAppUpdateUseCase(
    configuration: UseCase.Configuration,
    private val inAppUpdateRepository: InAppUpdateService
) : UseCase<RequestInAppUpdateUseCase.RequestParams, RequestInAppUpdateUseCase.Response>(
    configuration
) {
    data class RequestParams(
        val inAppUpdateVersions: InAppUpdateVersions,
        val inAppUpdateCheckTrigger: InAppUpdateCheckTrigger
    ) : UseCase.Request

    /**
     * The priority is nullable, and a null from the service is wrapped as it is, so a caller can
     * receive a Response that carries no priority.
     */
    data class Response(val updatePriority: UpdatePriority?) : UseCase.Response

    override fun process(request: RequestParams): Flow<Response> =
        inAppUpdateRepository.requestInAppUpdate(
            request.inAppUpdateVersions,
            request.inAppUpdateCheckTrigger
        ).map { Response(it) }
}
