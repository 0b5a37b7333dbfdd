/*
 * Holds one item's answer state for validation as an immutable value: IDs linking it to a
 * checklist response and an item, the response and comment text, option values, timestamps and
 * many status flags. As a data class it gets value equality and `copy`, so a change means building
 * a new instance.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.entity

import java.util.Date

/**
 * The constructor requires checklistResponseId, itemId, option, optionExtra, resultId,
 * iaManualCompletion and waitingValidation. Among the defaults, id and classification are 0 and
 * hasAttemptsRemaining is true. All other Booleans default to false and the nullable fields to
 * null.
 */
data class ItemResponseValidationEntity(
    val id: Int = 0,
    val checklistResponseId: Int,
    val date: Date? = null,
    val itemId: Int,
    val item_id: Int? = null,
    val response: String? = null,
    val comment: String? = null,
    val option: Int,
    val optionExtra: Int,
    val sync: Boolean = false,
    val resultId: Long,
    val checked: Boolean = false,
    val visible: Boolean = false,
    val changedVisibility: Boolean = false,
    val workflowBlock: Boolean = false,
    val gpsForced: Boolean = false,
    val syncedAt: Date? = null,
    val updatedAt: Date? = null,
    val isValid: Boolean = false,
    val automaticFilled: Boolean = false,
    val hasMathError: Boolean = false,
    val iaManualCompletion: Boolean,
    val answerWithAiId: String? = null,
    val answerWithAiFeedBack: Boolean = false,
    val classification: Int = 0,
    val waitingValidation: Boolean,
    val originalTextAnswerWithAi: String? = null,
    val hasAttemptsRemaining: Boolean = true,
    val hiddenCopyByWorkflow: Boolean = false,
    val aiFeedbackText: String? = null
)
