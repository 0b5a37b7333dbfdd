/*
 * Records a text answer on a stored item response. It loads the response by id, overwrites its
 * answer and AI fields, and saves it back, returning the repository's update result, or false when
 * no response exists for the id.
 */
package domain.checklists.usecase

import app.storage.ItemResponseRepository2
import app.usecase.HandleUseCase
import java.sql.SQLException
import java.util.Date

class UpdateItemAnswerUseCase(
    private val itemResponseRepository: ItemResponseRepository2,
) : HandleUseCase<UpdateItemAnswerUseCase.Request, Boolean>() {

    data class Request(
        val itemResponseId: Int,
        val aiAnswerId: String,
        val response: String,
        val answerManual: Boolean,
        val aiFeedbackText: String?,
    ) : HandleUseCase.Request2

    @Throws(SQLException::class)
    override suspend fun execute(request: Request): Boolean {
        // The Int id is widened to Long for the lookup; a null result skips the run block and
        // falls through to return false.
        val itemResponse = itemResponseRepository.getItemResponseSyncById(request.itemResponseId.toLong())
        itemResponse?.run {
            val date = Date()
            if (this.date == null) {
                this.date = date
            }
            updatedAt = date
            this.checked = false
            option = 0
            iaManualCompletion = request.answerManual
            answerWithAiId = request.aiAnswerId
            answerWithAiFeedBack = !request.answerManual
            response = request.response
            // The same text is stored as the AI original, which UpdateItemResponseTextUseCase
            // later compares against to set manual completion.
            originalTextAnswerWithAi = request.response
            aiFeedbackText = request.aiFeedbackText

            return itemResponseRepository.updateItemResponseSyncById(this)
        }
        return false
    }
}
