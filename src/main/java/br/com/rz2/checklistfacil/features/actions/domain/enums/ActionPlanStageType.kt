/*
 * Maps integer step codes to action plan stages and their string resources.
 */
package br.com.rz2.checklistfacil.features.actions.domain.enums

import br.com.rz2.checklistfacil.R

enum class ActionPlanStageType(val index: Int, val stringResource: Int) {
    TO_DO(1, R.string.step_1),
    IN_PROGRESS(2, R.string.step_2),
    COMPLETED(3, R.string.step_3);

    companion object {
        fun fromIndex(index: Int): ActionPlanStageType =
            values().firstOrNull { it.index == index } ?: TO_DO

        fun getStringResourceByIndex(index: Int): Int = fromIndex(index).stringResource

    }
}
