/*
 * Converts a TaskFile to a TaskFileEntity by copying its fields and filling the other slots with
 * fixed null, false and 0L values.
 */
package br.com.rz2.checklistfacil.tasks.domain.model

import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskFileEntity

fun TaskFile.toEntity(): TaskFileEntity {
    return TaskFileEntity(id, taskId, null, false, false, createdDate, 0L, label, path, fileName, fileType, fileSize)
}
