/*
 * Describes one option of an item, holding an optional ItemOptionMandatory next to its id.
 */
package app.checklist.item

/**
 * Only id is mutable; all other fields are fixed at construction.
 */
data class ItemOption(
        var id: Int = 0,
        val itemId: Int = 0,
        val text: String? = null,
        val value: String? = null,
        val order: Int = 0,
        val itemOptionMandatoryId: Int = 0,
        val itemOptionMandatory: ItemOptionMandatory? = null,
        val itemOptionMandatoryJson: String? = null
)
