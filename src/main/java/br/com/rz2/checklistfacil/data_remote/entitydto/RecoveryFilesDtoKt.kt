@file:JvmName("RecoveryFilesDtoKt")

package br.com.rz2.checklistfacil.data_remote.entitydto

import app.cache.recovery.RecoveryFiles

// The id is left at its default; only the remote fields are copied.
fun RecoveryFilesDto.fromDto() = RecoveryFiles(
    realTimeDatabaseId = this.realTimeDatabaseId,
    date = this.date,
    objects = this.objects
)
