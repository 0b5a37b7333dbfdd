/*
 * A plain record of a video linked to an item through itemId.
 */
package app.checklist.item

data class ItemVideo (
        var id: Int,
        val videoId: String?,
        val url: String?,
        val type: Int,
        val itemId: Int
)
