/*
 * Replaces the text of a stored item response. It loads the response by id, refreshes its dates
 * and AI flags, and saves it back, returning the update result, or false when no response exists.
 */
package domain.checklists.usecase

import app.storage.ItemResponseRepository2
import app.usecase.HandleUseCase
import java.sql.SQLException
import java.util.Date

class UpdateItemResponseTextUseCase(
    private val itemResponseRepository: ItemResponseRepository2,
) : HandleUseCase<UpdateItemResponseTextUseCase.Request, Boolean>() {

    data class Request(
        val itemResponseId: Int,
        val response: String,
    ) : HandleUseCase.Request2

    @Throws(SQLException::class)
    override suspend fun execute(request: Request): Boolean {
        val itemResponse = itemResponseRepository.getItemResponseSyncById(request.itemResponseId.toLong())
        itemResponse?.run {
            val date = Date()
            if (this.date == null) {
                this.date = date
            }
            updatedAt = date
            // Marked as manual once the text differs from the AI's original answer
            iaManualCompletion = request.response != originalTextAnswerWithAi
            // Feedback is cleared on every edit, even when the text equals the AI original;
            // editing "ok" back to "ok" leaves iaManualCompletion false but still clears this
            // flag.
            answerWithAiFeedBack = false
            response = request.response

            return itemResponseRepository.updateItemResponseSyncById(this)
        }
        return false
    }
}
