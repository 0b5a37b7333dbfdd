/*
 * Describes one file record linked to an item through itemId.
 */
package app.checklist.item

import java.util.Date

/**
 * Every parameter has a default, so ItemFile() builds an empty record.
 */
data class ItemFile(
        val id: Long = 0L,
        var name: String? = null,
        var localFile: String? = null,
        var label: String? = null,
        var type: Int? = 0,
        var createdDate: Date? = null,
        var path: String? = null,
        val itemId: Int = 0
)
