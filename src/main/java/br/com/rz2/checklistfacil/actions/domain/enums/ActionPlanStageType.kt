/*
 * Stages of an action plan, coded 1 to 3, each paired with the string resource of its label.
 */
package br.com.rz2.checklistfacil.actions.domain.enums

import br.com.rz2.checklistfacil.actions.R

enum class ActionPlanStageType(val index: Int, val stringResource: Int) {
    TO_DO(1, R.string.label_todo_step),
    IN_PROGRESS(2, R.string.label_in_progress),
    COMPLETED(3, R.string.label_completed);

    companion object {
        fun fromIndex(index: Int): ActionPlanStageType {
            // Any other code, such as 0, maps to TO_DO.
            return values().firstOrNull { it.index == index } ?: TO_DO
        }

        fun getStringResourceByIndex(index: Int): Int {
            return fromIndex(index).stringResource
        }
    }
}
