/*
 * Links a file record to its owning Checklist. Here id, path, checklist and realName are fixed and
 * the other fields can be reassigned, while equality compares the whole embedded Checklist.
 */
package app.cache.checklist

import java.util.Date

data class ChecklistFile(
    val id: Long,
    var name: String?,
    var localFile: String?,
    var label: String?,
    var type: Int?,
    var createdDate: Date?,
    val path: String,
    val checklist: Checklist,
    val realName: String
)
