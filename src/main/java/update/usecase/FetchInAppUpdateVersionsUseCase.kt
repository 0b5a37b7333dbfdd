/*
 * Maps each InAppUpdateVersions value emitted by the update service into a Response. The UseCase
 * configuration is built here from the given dispatcher rather than passed in ready-made. The
 * request object is empty, so every call fetches the same versions.
 */
package update.usecase

import app.inappupdate.InAppUpdateService
import app.usecase.UseCase
import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Fetches the app versions the company requires, which decide the priority of an update.
 */
class FetchInAppUpdateVersionsUseCase(
    dispatcher: CoroutineDispatcher,
    private val inAppUpdateRepository: InAppUpdateService
) : UseCase<FetchInAppUpdateVersionsUseCase.FetchRequest, FetchInAppUpdateVersionsUseCase.Response>(
    UseCase.Configuration(dispatcher)
) {
    object FetchRequest : UseCase.Request

    data class Response(val inAppUpdateVersions: InAppUpdateVersions) : UseCase.Response

    /**
     * Emits one Response for each value the service emits; if the service's flow emits nothing, no
     * Response comes out.
     */
    override fun process(request: FetchRequest): Flow<Response> =
        inAppUpdateRepository.fetchInAppUpdateVersions().map { Response(it) }
}
