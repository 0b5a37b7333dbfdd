/*
 * Priority levels with their integer codes and label string resources, where a larger code means
 * greater urgency.
 */
package br.com.rz2.checklistfacil.actions.domain.enums

import br.com.rz2.checklistfacil.actions.R

enum class ActionPlanPriorityType(val index: Int, val stringResource: Int) {
    URGENT(4, R.string.label_urgent_priority),
    HIGH(3, R.string.label_high_priority),
    NORMAL(2, R.string.label_normal_priority),
    LOW(1, R.string.label_low_priority);

    companion object {
        /**
         * A null or unmatched index, such as 0, falls back to NORMAL, and getStringResourceByIndex
         * inherits this fallback.
         */
        fun get(index: Int?): ActionPlanPriorityType = values().firstOrNull {
            it.index == index
        } ?: NORMAL

        fun getStringResourceByIndex(index: Int?): Int {
            val item = get(index)
            return item.stringResource
        }
    }
}
