/*
 * Holds one signature record of a checklist response: linking ids, signer details, stored file
 * data, and sync and deletion flags.
 */
package app.checklist.item

import java.util.Date

/**
 * Every property has a default, and only storedName and syncS3 are mutable.
 */
data class SignResponse(
    val id: Long = 0,
    val size: Long = 0,
    val checklistResponseId: Int? = null,
    val signResponseFileId: Int? = null,
    val signId: Int? = null,

    val itemId: Int? = null,
    val name: String? = null,
    val job: String? = null,
    val fieldExtra: String? = null,

    val signPath: String? = null,
    var storedName: String? = null,
    val missingFile: Boolean = false,
    val hasSync: Boolean = false,
    val hasSyncFile: Boolean = false,

    var syncS3: Boolean = false,
    val deleted: Boolean = false,
    val deletedDate: Date? = null,
    val deletedSync: Boolean = false
)
