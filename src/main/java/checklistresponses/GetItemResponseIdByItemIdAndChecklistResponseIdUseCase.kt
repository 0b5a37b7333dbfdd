/*
 * Resolves the id of the item response for an item within a checklist response, creating an empty
 * item response when none exists yet. process builds a cold flow that first looks the response up
 * by both ids. Only on a miss does it call createEmpty and take the first id that flow emits. Each
 * path emits one Response.
 */
package checklistresponses

import kotlinx.coroutines.flow.first
import app.checklist.item.ItemResponse
import app.storage.ItemResponseRepository2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.usecase.UseCase

class GetItemResponseIdByItemIdAndChecklistResponseIdUseCase(
    configuration: UseCase.Configuration,
    private val itemResponseRepository: ItemResponseRepository2
) : UseCase<GetItemResponseIdByItemIdAndChecklistResponseIdUseCase.Request, GetItemResponseIdByItemIdAndChecklistResponseIdUseCase.Response>(
    configuration
) {

    data class Request(val itemId: Long, val checklistResponseId: Long) : UseCase.Request
    data class Response(val itemResponseId: Long) : UseCase.Response

    override fun process(request: Request): Flow<Response> =
        flow {
            // Implementation to get the item response ID based on itemId and checklistResponseId
            val itemResponse: ItemResponse? = itemResponseRepository.getByItemIdAndChecklistResponseId(
                id = request.itemId.toInt(),
                checklistResponseId = request.checklistResponseId.toInt()
            )
            if (itemResponse != null) {
                emit(Response(itemResponse.id.toLong()))
                // return@flow stops the builder, so a found response is not followed by a second,
                // freshly created one.
                return@flow
            }

            // No item response yet: create an empty one and use its id
            val itemResponseId: Long = itemResponseRepository.createEmpty(
                itemId = request.itemId,
                checklistResponseId = request.checklistResponseId
            ).first()

            emit(Response(itemResponseId))
        }
}
