package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import app.checklist.item.ChecklistResponse as ChecklistResponse2

/**
 * Maps a stored checklist response to the model the sync and checklist screens use; the int ids
 * widen to Long.
 */
fun ChecklistResponse.convert(): ChecklistResponse2 = ChecklistResponse2(
    id = id.toLong(),
    startDate = startDate,
    endDate = endDate,
    startScheduleDate = startScheduleDate,
    endScheduleDate = endScheduleDate,
    syncDate = syncDate,
    checklistId = checklistId.toLong(),
    checklist = checklist?.convert(),
    workflowChecklistResponseId = workflowChecklistResponseId.toLong(),
    workflowChecklistResponse = workflowChecklistResponse?.convert(),
    unityId = unityId,
    evaluationId = evaluationId,
    schedule = isSchedule,
    scheduleId = scheduleId,
    locationLatitudeStart = locationLatitudeStart,
    locationLatitudeEnd = locationLatitudeEnd,
    locationLongitudeStart = locationLongitudeStart,
    locationLongitudeEnd = locationLongitudeEnd,
    locationLatitudePicture = locationLatitudePicture,
    locationLongitudePicture = locationLongitudePicture,
    comment = comment,
    sync = isSync,
    syncFail = isSyncFail,
    completed = isCompleted,
    continueOnWeb = isContinueOnWeb,
    uniqueCode = uniqueCode,
    deletedDate = deletedDate,
    appVersionStart = appVersionStart,
    appVersionEnd = appVersionEnd,
    deletedOnWeb = isDeletedOnWeb,
    sendEmail = isSendEmail,
    logError = logError,
    startBattery = startBattery,
    endBattery = endBattery,
    routeOrder = routeOrder,
    syncSuccess = isSyncSuccess,
    addressStart = addressStart,
    addressEnd = addressEnd,
    addressPicture = addressPicture,
    partialResult = partialResult,
    deletedOnApp = isDeletedOnApp,
    deletedOnAppDate = deletedOnAppDate,
    startedOnAnotherDevice = isStartedOnAnotherDevice,
    receivedWebResponse = hasReceivedWebResponse(),
    workflow = isWorkflow,
    inSync = isInSync,
    loosePaName = loosePaName,
    loosePaId = loosePaId,
    hasFirebaseLog = isHasFirebaseLog,
    deleteWorkerId = deleteWorkerId,
    scheduleNote = scheduleNote,
    fileMissing = fileMissing,
    deletedOnAppSync = isDeletedOnAppSync,
    totalItems = totalItems,
    validatedItems = validatedItems,
    localPdfFile = localPdfFile,
    canApplyBefore = canApplyBefore(),
    softDeleted = isSoftDeleted,
    softDeletedDate = softDeletedDate,
    removedOnWebDate = removedOnWebDate,
    attemptToSync = attemptToSync,
    syncFeedbackStatusCode = syncFeedbackStatusCode,
    payloadSyncStatus = payloadSyncStatus,
)

/**
 * Maps the model back to the stored row. The checklist and workflow step are stored as foreign
 * references, which need only their ids; unset nullable counters are stored as 0.
 */
fun ChecklistResponse2.convert(): ChecklistResponse = ChecklistResponse(
    id.toInt(), startDate, endDate, startScheduleDate, endScheduleDate, syncDate, checklistId.toInt(),
    Checklist().also { it.id = (checklist?.id ?: checklistId).toInt() },
    workflowChecklistResponseId.toInt(),
    workflowChecklistResponse?.convert(),
    unityId, evaluationId, schedule,
    locationLatitudeStart, locationLatitudeEnd, locationLongitudeStart, locationLongitudeEnd,
    locationLatitudePicture, locationLongitudePicture, comment, sync, syncFail, completed, continueOnWeb,
    uniqueCode, deletedDate, appVersionStart, appVersionEnd, deletedOnWeb, sendEmail, logError,
    startBattery, endBattery, routeOrder, syncSuccess, addressStart, addressEnd, addressPicture,
    partialResult, deletedOnApp, deletedOnAppDate, startedOnAnotherDevice, receivedWebResponse, workflow,
    inSync, loosePaName, loosePaId, hasFirebaseLog, deleteWorkerId, scheduleNote, fileMissing,
    deletedOnAppSync, totalItems, validatedItems, localPdfFile, canApplyBefore, softDeleted,
    softDeletedDate, removedOnWebDate, attemptToSync ?: 0, syncFeedbackStatusCode ?: 0, payloadSyncStatus ?: 0,
).also { it.scheduleId = scheduleId }
