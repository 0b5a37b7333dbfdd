package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.entity.WorkflowChecklistResponse
import app.cache.workflow.WorkflowChecklistResponse as WorkflowChecklistResponseModel

/**
 * Maps a stored workflow step of a checklist response to the model the workflow use cases work
 * on. The workflow the row may carry in memory is not stored, so it is not carried either.
 */
fun WorkflowChecklistResponse.convert(): WorkflowChecklistResponseModel = WorkflowChecklistResponseModel(
    id = id,
    name = name,
    identifier = identifier,
    step = step,
    stepName = stepName,
    stepId = stepId,
    workflowId = workflowId,
    firstEvaluationId = firstEvaluationId,
    shouldDeleteStep = isShouldDeleteStep,
    shouldDeleteStepErrorMessage = shouldDeleteStepErrorMessage,
    shouldDeleteStepErrorDate = shouldDeleteStepErrorDate,
    copyItemsJson = copyItemsJson,
    itemsCopyCompleted = itemsCopyCompleted,
)

/**
 * Maps the model back to the stored row.
 */
fun WorkflowChecklistResponseModel.convert(): WorkflowChecklistResponse =
    WorkflowChecklistResponse().also {
        it.id = id
        it.name = name
        it.identifier = identifier
        it.step = step
        it.stepName = stepName
        it.stepId = stepId
        it.workflowId = workflowId
        it.firstEvaluationId = firstEvaluationId
        it.isShouldDeleteStep = shouldDeleteStep
        it.shouldDeleteStepErrorMessage = shouldDeleteStepErrorMessage
        it.shouldDeleteStepErrorDate = shouldDeleteStepErrorDate
        it.setCopyItemsJson(copyItemsJson)
        it.itemsCopyCompleted = itemsCopyCompleted
    }
