/*
 * Remote record with an empty id by default, a creation-time date and null objects.
 */
package br.com.rz2.checklistfacil.data_remote.entitydto

import app.cache.recovery.RecoveryObject
import java.util.Date

data class RecoveryFilesDto(
    var realTimeDatabaseId: String? = "",
    var date: Date? = Date(),
    var objects: List<RecoveryObject>? =  null
)
