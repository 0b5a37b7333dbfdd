/*
 * Holds six boolean flags, all false by default, plus a mutable id.
 */
package app.checklist.item

data class ItemOptionMandatory(
        var id: Int = 0,
        val actionPlan: Boolean = false,
        val attachment: Boolean = false,
        val comment: Boolean = false,
        val signature: Boolean = false,
        val action: Boolean = false,
        val task: Boolean = false
)
