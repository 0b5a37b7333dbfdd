/*
 * Records one answer to an item within a checklist response, keeping sync, visibility, validity
 * and answer-with-AI state as plain fields.
 */
package app.checklist.item

import java.util.Date

/**
 * As a data class, equality and copy() cover every constructor property, including item and the
 * mutable dates, so two responses differing only in updatedAt are unequal; every default is false,
 * zero or null except hasAttemptsRemaining, which starts true.
 */
data class ItemResponse(
        var id: Int = 0,
        val checklistResponseId: Int = 0,
        var date: Date? = null,
        val itemId: Int = 0,
        val item: Item? = null,
        var response: String? = null,
        val comment: String? = null,
        var option: Int = 0,
        val optionExtra: Int = 0,
        val sync: Boolean = false,
        val resultId: Long = 0,
        var checked: Boolean = false,
        val visible: Boolean = false,
        val changedVisibility: Boolean = false,
        val workflowBlock: Boolean = false,
        val gpsForced: Boolean = false,
        val syncedAt: Date? = null,
        var updatedAt: Date? = null,
        val isValid: Boolean = false,
        val automaticFilled: Boolean = false,
        val hasMathError: Boolean = false,
        var iaManualCompletion: Boolean = false,
        var answerWithAiId: String? = null,
        var answerWithAiFeedBack: Boolean? = null,
        var originalTextAnswerWithAi: String? = null,
        var aiFeedbackText: String? = null,
        var hasAttemptsRemaining: Boolean = true,
        var hiddenCopyByWorkflow: Boolean = false
)
