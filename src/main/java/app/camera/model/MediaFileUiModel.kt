/*
 * Mutable record of a media item's name, ids, date, size and optional file name.
 */
package app.camera.model

data class MediaFileUiModel(
    var itemName: String,
    var itemId: Long,
    var itemResponseId: Long,
    var locaFileName: String?,
    var date: Long,
    var size: Long
)
