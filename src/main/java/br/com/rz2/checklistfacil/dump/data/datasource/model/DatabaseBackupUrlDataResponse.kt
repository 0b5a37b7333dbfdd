/*
 * Carries the integer id nested in a backup URL reply's data.
 */
package br.com.rz2.checklistfacil.dump.data.datasource.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DatabaseBackupUrlDataResponse(
    val id: Int
)
