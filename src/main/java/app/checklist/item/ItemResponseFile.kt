/*
 * Holds one file record linked to an item response, with local and S3 storage names, latitude and
 * longitude kept as strings, and flags for sync, deletion, recovery and workflow origin.
 */
package app.checklist.item

import java.util.Date

/**
 * Every property has a default, so an empty instance can be built and filled in later; generated
 * equality compares all fields, including the nested itemResponse.
 */
data class ItemResponseFile(
    val id: Long = 0L,
    var itemResponseId: Int = 0,
    val itemResponse: ItemResponse? = null,
    val itemResponseFileId: Int = 0,
    var locationLatitude: String? = null,
    var locationLongitude: String? = null,
    val size: Long = 0L,
    val missingFile: Boolean = false,
    var syncS3: Boolean = false,
    val deleted: Boolean = false,
    val deletedDate: Date? = null,
    val deletedSync: Boolean = false,
    var storedName: String? = null,
    val isAttached: Boolean = false,
    val isFromWorkflow: Boolean = false,
    val isWorkflowDeleted: Boolean = false,
    var localFile: String? = null,
    var createdDate: Date? = null,
    var label: String? = null,
    var name: String? = null,
    var type: Int? = null,
    var s3Url: String? = null,
    var recovery: Boolean = false,
    var recoveryDate: Date? = null,
    var fromAI: Boolean = false,
)
