/*
 * Records whether one item option is checked within an item response, with optional text.
 */
package app.checklist.item

data class ItemResponseOption (
    var id: Int,
    val itemId: Int,
    val itemOptionId: Int,
    val itemOption: ItemOption?,
    val itemResponseId: Int,
    val itemResponse: ItemResponse?,
    val text: String?,
    val checked: Boolean,
)
