/*
 * Writes the checked state of a field response's options back to the local table and reports
 * completion through a pair of counters. execute throws for a LIST field with no options.
 * Otherwise it increments totalCount: a LIST field then runs processOptions, which clears every
 * checked flag of the response and sets checked = 1 on the options marked in memory, while any
 * other field type completes at once. Each path ends in incrementCompletedCount, which calls
 * onSuccess when the completed and total counts are equal. executeRaw returns synchronously, so
 * each execute call reaches incrementCompletedCount, if at all, before it returns.
 */
package br.com.rz2.checklistfacil.kotlin.actionplans.services

import br.com.rz2.checklistfacil.entity.ActionPlanField
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponse
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponseOption
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldResponseLocalRepository

class UpdateActionPlanFieldOptionResponsesService(
    private val actionPlanFieldResponseLocalRepository: ActionPlanFieldResponseLocalRepository
) {

    class ActionPlanFieldResponseHasNoOptionsException : Exception()

    fun interface ActionPlanFieldOptionResponseUpdatedCallback {
        fun onSuccess()
    }

    /**
     * Never reset; totalCount counts accepted execute calls, so onSuccess from
     * incrementCompletedCount fires only when the counts match.
     */
    private var completedCount = 0
    private var totalCount = 0

    private fun incrementCompletedCount(callback: ActionPlanFieldOptionResponseUpdatedCallback) {
        completedCount++
        if (completedCount == totalCount) {
            callback.onSuccess()
        }
    }

    /**
     * The inner callback runs only when at least one option row of this response was reset. With
     * no matching rows the chain stops here and completedCount is not incremented.
     */
    private fun clearCheckedOptions(
        actionPlanFieldResponseId: Int,
        callback: ActionPlanFieldOptionResponseUpdatedCallback
    ) {
        val sql = """
            UPDATE actionplanfieldresponseoption 
            SET checked = 0 
            WHERE actionPlanFieldResponse_id = $actionPlanFieldResponseId
        """.trimIndent()

        val rowsAffected = actionPlanFieldResponseLocalRepository.executeRaw(sql)
        if (rowsAffected > 0) {
            callback.onSuccess()
        }
    }

    private fun updateCheckedOptions(
        checkedOptions: List<ActionPlanFieldResponseOption>,
        actionPlanFieldResponseId: Int,
        callback: ActionPlanFieldOptionResponseUpdatedCallback
    ) {
        if (checkedOptions.isEmpty()) {
            callback.onSuccess()
            return
        }

        // One UPDATE ORs together a condition per option. For example, options (localId 3,
        // idOption 9) and (localId 5, idOption 10) on response 42 give (actionPlanFieldOption_id =
        // 3 AND actionPlanFieldResponse_id = 42 AND idOption = 9) OR (actionPlanFieldOption_id = 5
        // AND actionPlanFieldResponse_id = 42 AND idOption = 10).
        val sql = """
            UPDATE actionplanfieldresponseoption 
            SET checked = 1 
            WHERE ${checkedOptions.joinToString(" OR ") { option ->
                "(actionPlanFieldOption_id = ${option.actionPlanFieldOption.localId} " +
                        "AND actionPlanFieldResponse_id = ${actionPlanFieldResponseId} " +
                        "AND idOption = ${option.idOption})"
            }}
        """.trimIndent()

        val rowsAffected = actionPlanFieldResponseLocalRepository.executeRaw(sql)
        // As in the clear step, onSuccess is skipped when no row matched.
        if (rowsAffected > 0) {
            callback.onSuccess()
        }
    }

    private fun processOptions(
        actionPlanFieldResponse: ActionPlanFieldResponse,
        callback: ActionPlanFieldOptionResponseUpdatedCallback
    ) {
        // Clearing first means options unchecked in memory end up 0, even though the update below
        // only touches checked ones.
        clearCheckedOptions(actionPlanFieldResponse.id) {
            val checkedOptions = actionPlanFieldResponse.options.filter { it.isChecked }

            if (checkedOptions.isEmpty()) {
                incrementCompletedCount(callback)
            } else {
                updateCheckedOptions(
                    checkedOptions,
                    actionPlanFieldResponse.id
                ) {
                    incrementCompletedCount(callback)
                }
            }
        }
    }

    fun execute(
        actionPlanFieldResponse: ActionPlanFieldResponse,
        callback: ActionPlanFieldOptionResponseUpdatedCallback
    ) {
        if (actionPlanFieldResponse.actionPlanField.type == ActionPlanField.FieldType.LIST) {
            if (actionPlanFieldResponse.options.isEmpty()) {
                // Thrown before totalCount changes, so a rejected call leaves the counters as they
                // were.
                throw ActionPlanFieldResponseHasNoOptionsException()
            }

            totalCount++
            processOptions(actionPlanFieldResponse, callback)
        } else {
            // Non-list fields have no option rows to write, so they complete immediately.
            totalCount++
            incrementCompletedCount(callback)
        }
    }
}
