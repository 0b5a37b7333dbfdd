/*
 * Exposes, as a flow of Response wrappers, the item response file that the item file DAO reports
 * as ready to sync. The object Request carries no parameters, so every call asks the DAO the same
 * question.
 */
package checklistresponses

import app.checklist.item.ItemResponseFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.persistence.sync.ItemResponseFileDao
import app.usecase.UseCase

class GetItemFileResponseReadyToSyncUseCase(
    configuration: UseCase.Configuration,
    private val itemResponseFileRepository: ItemResponseFileDao
) : UseCase<GetItemFileResponseReadyToSyncUseCase.Request, GetItemFileResponseReadyToSyncUseCase.Response>(
    configuration
) {

    object Request : UseCase.Request
    data class Response(val itemResponseFile: ItemResponseFile?) : UseCase.Response

    /**
     * Each DAO emission, including null, maps to exactly one Response, so collectors see the same
     * count and order of values.
     */
    override fun process(request: Request): Flow<Response> =
        itemResponseFileRepository.getReadyToSync().map { itemResponseFile: ItemResponseFile? ->
            Response(itemResponseFile)
        }
}
