/*
 * Holds one item's validation settings as a grid of boolean flags. There are six groups: good,
 * regular, bad, not apply, medal and text. Each group has one flag for each of comment, action
 * plan, action, task, picture and signature. Three flags stand apart: extraSignature,
 * actionRequired and taskRequired.
 */
package app.checklist.item

/**
 * Every parameter has a default, so callers set only the flags that apply and the rest stay false.
 * Only id is a var. The generated equals, hashCode and copy cover all fields, including id and the
 * nullable item. Nothing here checks item against itemId.
 */
data class ItemValidation(
        var id: Int = 0,
        val itemId: Int = 0,
        val item: Item? = null,
        val goodComment: Boolean = false,
        val goodActionPlan: Boolean = false,
        val goodAction: Boolean = false,
        val goodTask: Boolean = false,
        val goodPicture: Boolean = false,
        val goodSignature: Boolean = false,
        val regularComment: Boolean = false,
        val regularActionPlan: Boolean = false,
        val regularAction: Boolean = false,
        val regularTask: Boolean = false,
        val regularPicture: Boolean = false,
        val regularSignature: Boolean = false,
        val badComment: Boolean = false,
        val badActionPlan: Boolean = false,
        val badAction: Boolean = false,
        val badTask: Boolean = false,
        val badPicture: Boolean = false,
        val badSignature: Boolean = false,
        val notApplyComment: Boolean = false,
        val notApplyActionPlan: Boolean = false,
        val notApplyAction: Boolean = false,
        val notApplyTask: Boolean = false,
        val notApplyPicture: Boolean = false,
        val notApplySignature: Boolean = false,
        val medalComment: Boolean = false,
        val medalActionPlan: Boolean = false,
        val medalAction: Boolean = false,
        val medalTask: Boolean = false,
        val medalPicture: Boolean = false,
        val medalSignature: Boolean = false,
        val textComment: Boolean = false,
        val textActionPlan: Boolean = false,
        val textAction: Boolean = false,
        val textTask: Boolean = false,
        val textPicture: Boolean = false,
        val textSignature: Boolean = false,
        val extraSignature: Boolean = false,
        val actionRequired: Boolean = false,
        val taskRequired: Boolean = false
)
