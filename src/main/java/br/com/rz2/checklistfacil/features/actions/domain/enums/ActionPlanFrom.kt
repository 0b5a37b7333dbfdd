/*
 * Maps integer codes to the origin of an action plan.
 */
package br.com.rz2.checklistfacil.features.actions.domain.enums

enum class ActionPlanFrom(val index: Int) {
    FROM_CHECKLIST(0), FROM_AREA(1), FROM_ITEM(2);

    companion object {
        fun get(index: Int): ActionPlanFrom {
            for (type in values()) {
                if (type.index == index) return type
            }

            // Any unmatched index, such as 5 or -1, falls back to FROM_ITEM.
            return FROM_ITEM
        }
    }
}
