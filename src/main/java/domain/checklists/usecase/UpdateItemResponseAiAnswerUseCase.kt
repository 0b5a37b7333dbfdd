/*
 * Stores the outcome of an AI check on a stored item response. It loads the response by id, writes
 * the AI answer id, result and attempts flag, and saves it, returning the update result, or false
 * if the id is not found.
 */
package domain.checklists.usecase

import app.storage.ItemResponseRepository2
import app.usecase.HandleUseCase
import java.sql.SQLException
import java.util.Date

class UpdateItemResponseAiAnswerUseCase(
    private val itemResponseRepository: ItemResponseRepository2,
) : HandleUseCase<UpdateItemResponseAiAnswerUseCase.Request, Boolean>() {

    data class Request(
        val itemResponseId: Int,
        val aiAnswerId: String,
        val result: Boolean,
        val hasAttemptsRemaining: Boolean,
    ) : HandleUseCase.Request2

    @Throws(SQLException::class)
    override suspend fun execute(request: Request): Boolean {
        val itemResponse = itemResponseRepository.getItemResponseSyncById(request.itemResponseId.toLong())
        itemResponse?.run {
            answerWithAiId = request.aiAnswerId
            answerWithAiFeedBack = request.result
            hasAttemptsRemaining = request.hasAttemptsRemaining
            // Unlike the other update use cases, date is left alone; only updatedAt is refreshed.
            updatedAt = Date()
            return itemResponseRepository.updateItemResponseSyncById(this)
        }
        return false
    }
}
