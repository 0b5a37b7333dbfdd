package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.entity.ItemResponseFile
import java.util.Date
import app.checklist.item.ItemResponseFile as ItemResponseFile2

/**
 * Maps a stored file of an item response to the model the file use cases work on; the int id
 * widens to Long and the stored recovery time (millis, 0 when unset) becomes a Date.
 */
fun ItemResponseFile.convert(): ItemResponseFile2 = ItemResponseFile2(
    id = id.toLong(),
    itemResponseId = itemResponseId,
    itemResponseFileId = itemResponseFileId,
    locationLatitude = locationLatitude,
    locationLongitude = locationLongitude,
    size = size,
    missingFile = isMissingFile,
    syncS3 = isSyncS3,
    deleted = isDeleted,
    deletedDate = deletedDate,
    deletedSync = isDeletedSync,
    storedName = storedName,
    isAttached = isAttached,
    isFromWorkflow = isFromWorkflow,
    isWorkflowDeleted = isWorkflowDeleted,
    localFile = localFile,
    createdDate = createdDate,
    label = label,
    name = name,
    type = type,
    s3Url = s3Url,
    recovery = isRecovery,
    recoveryDate = if (recoveryDate > 0) Date(recoveryDate) else null,
    fromAI = isFromAI,
)

/**
 * Maps the model back to the stored row; the id narrows to Int.
 */
fun ItemResponseFile2.convert(): ItemResponseFile = ItemResponseFile(
    id.toInt(), itemResponseId, itemResponse?.convert(), itemResponseFileId,
    locationLatitude, locationLongitude, size,
    missingFile, syncS3, deleted, deletedDate,
    deletedSync, storedName, isAttached, isFromWorkflow, isWorkflowDeleted, localFile, createdDate, label, name, type ?: 0,
    recovery, recoveryDate?.time ?: 0L, s3Url, fromAI,
)
