/*
 * Maps integer priority codes to priority levels and their string resources, and sends unknown or
 * null codes to NORMAL.
 */
package br.com.rz2.checklistfacil.features.actions.domain.enums

import br.com.rz2.checklistfacil.R

enum class ActionPlanPriorityType(val index: Int, val stringResource: Int) {
    URGENT(4, R.string.urgent),
    HIGH(3, R.string.high),
    NORMAL(2, R.string.normal),
    LOW(1, R.string.low);

    companion object {
        fun get(index: Int?): ActionPlanPriorityType {
            for (type in values()) {
                // A null index matches no entry, so get(null) and get(7) both end the loop and
                // return NORMAL.
                if (index != null) {
                    if (type.index == index) return type
                }
            }

            return NORMAL
        }

        fun getStringResourceByIndex(index: Int?): Int {
            return get(index).stringResource
        }
    }
}
