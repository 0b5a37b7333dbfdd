/*
 * Maps an integer code to an action plan's origin, and an unknown code such as 5 yields FROM_ITEM.
 */
package br.com.rz2.checklistfacil.actions.domain.enums

enum class ActionPlanFrom(val index: Int) {
    FROM_CHECKLIST(0),
    FROM_AREA(1),
    FROM_ITEM(2);

    companion object {
        fun get(index: Int): ActionPlanFrom = values().firstOrNull {
            it.index == index
        } ?: FROM_ITEM
    }
}
