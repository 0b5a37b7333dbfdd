/*
 * Links a checklist id to a discount and a day count.
 */
package app.cache.checklist

data class SchedulePenality(
    val id: Long,
    val discount: Int,
    val days: Int,
    val checklistId: Int
)
