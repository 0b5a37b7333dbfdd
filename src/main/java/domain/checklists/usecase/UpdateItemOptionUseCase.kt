/*
 * Records an option choice on a stored item response. It loads the response by id, sets its dates,
 * option and derived flags, and saves it back, returning the update result, or false when no
 * response is found.
 */
package domain.checklists.usecase

import app.storage.ItemResponseRepository2
import app.usecase.HandleUseCase
import java.sql.SQLException
import java.util.Date

class UpdateItemOptionUseCase(
    private val itemResponseRepository: ItemResponseRepository2,
) : HandleUseCase<UpdateItemOptionUseCase.Request, Boolean>() {

    data class Request(
        val itemResponseId: Int,
        val aiAnswerId: String,
        val option: Int,
        val aiFeedbackText: String? = null,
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
            // With option 0, checked is false and iaManualCompletion true; option 2 gives checked
            // true, iaManualCompletion false and answerWithAiFeedBack false, and only option 3
            // sets answerWithAiFeedBack.
            checked = request.option != 0
            option = request.option
            iaManualCompletion = request.option == 0
            answerWithAiId = request.aiAnswerId
            answerWithAiFeedBack = request.option == 3
            aiFeedbackText = request.aiFeedbackText

            return itemResponseRepository.updateItemResponseSyncById(this)
        }
        return false
    }
}
