package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.entity.SignResponse
import app.checklist.item.SignResponse as SignResponseModel

/**
 * Maps a stored signature to the model the signature sync works on; the int id widens to Long.
 */
fun SignResponse.convert(): SignResponseModel = SignResponseModel(
    id = id.toLong(),
    size = size,
    checklistResponseId = checklistResponseId,
    signResponseFileId = signResponseFileId,
    signId = signId,
    itemId = itemId,
    name = name,
    job = job,
    fieldExtra = fieldExtra,
    signPath = signPath,
    storedName = storedName,
    missingFile = isMissingFile,
    hasSync = isHasSync,
    hasSyncFile = isHasSyncFile,
    syncS3 = isSyncS3,
    deleted = isDeleted,
    deletedDate = deletedDate,
    deletedSync = isDeletedSync,
)

/**
 * Maps the model back to the stored row; the id narrows to Int and unset ids are stored as 0.
 */
fun SignResponseModel.convert(): SignResponse = SignResponse(
    id.toInt(), checklistResponseId ?: 0, name, job, fieldExtra, signPath, signId ?: 0, itemId ?: 0,
    hasSync, hasSyncFile, syncS3, missingFile, signResponseFileId ?: 0, size, deleted, deletedDate,
    deletedSync, storedName,
)
