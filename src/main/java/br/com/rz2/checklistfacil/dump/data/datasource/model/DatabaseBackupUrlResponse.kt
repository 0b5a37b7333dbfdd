/*
 * Backup URL reply; isSuccess and data have defaults, message and code are required.
 */
package br.com.rz2.checklistfacil.dump.data.datasource.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DatabaseBackupUrlResponse(
    val isSuccess: Boolean = false,
    val data: DatabaseBackupUrlDataResponse? = null,
    val message: String,
    val code: Int
)
