package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.entity.ItemResponse
import app.checklist.item.ItemResponse as ItemResponse2

/**
 * Maps a stored item response to the model the checklist use cases work on. The item itself is
 * not carried: the model names it by itemId (the stored row would load it from the database).
 */
fun ItemResponse.convert(): ItemResponse2 = ItemResponse2(
    id = id,
    checklistResponseId = checklistResponseId,
    date = date,
    itemId = itemId,
    response = response,
    comment = comment,
    option = option,
    optionExtra = optionExtra,
    sync = isSync,
    resultId = resultId,
    checked = isChecked,
    visible = isVisible,
    changedVisibility = isChangedVisibility,
    workflowBlock = isWorkflowBlock,
    gpsForced = isGpsForced,
    syncedAt = syncedAt,
    updatedAt = updatedAt,
    isValid = isValid,
    automaticFilled = isAutomaticFilled,
    hasMathError = isHasMathError,
    iaManualCompletion = isIaManualCompletion,
    answerWithAiId = answerWithAiId,
    answerWithAiFeedBack = answerWithAiFeedBack,
    originalTextAnswerWithAi = originalTextAnswerWithAi,
    aiFeedbackText = aiFeedbackText,
    hasAttemptsRemaining = hasAttemptsRemaining(),
    hiddenCopyByWorkflow = isHiddenCopyByWorkflow,
)

/**
 * Maps the model back to the stored row; the row's item is left for it to load by itemId. An unset
 * AI feedback flag is stored as false, the column's default.
 */
fun ItemResponse2.convert(): ItemResponse = ItemResponse(
    id, checklistResponseId, date, itemId, null, response, comment,
    option, optionExtra, sync, resultId, checked, visible, changedVisibility, workflowBlock, gpsForced,
    syncedAt, updatedAt, isValid, automaticFilled, hasMathError, iaManualCompletion, answerWithAiId, answerWithAiFeedBack ?: false,
    originalTextAnswerWithAi, aiFeedbackText,
    hasAttemptsRemaining, hiddenCopyByWorkflow,
)
