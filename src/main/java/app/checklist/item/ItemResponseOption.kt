package app.checklist.item

/**
 * No property has a default, so every field must be supplied.
 */
data class ItemResponseOption (
    var id: Int,
    val itemId: Int,
    val itemOptionId: Int,
    val itemOption: ItemOption2?,
    val itemResponseId: Int,
    val itemResponse: ItemResponse2?,
    val text: String?,
    val checked: Boolean,
)
