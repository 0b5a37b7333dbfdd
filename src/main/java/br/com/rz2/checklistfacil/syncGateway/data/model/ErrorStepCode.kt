/*
 * Names the numeric step codes of a sync.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

internal enum class ErrorStepCode(val code: Int) {
    CREATE_OR_UPDATE_EVALUATION(1),
    RESULTS(2),
    MEDIAS(3),
    GENERAL_ACTION_PLAN(4),
    CATEGORY_ACTION_PLAN(5),
    ITEM_ACTION_PLAN(6),
    ACTION(7),
    TASK(8),
    COMPLETE_EVALUATION(9),
    VALIDATE_RESULTS(10);

    companion object {
        /**
         * A null or unmatched code gives null; for example, get(4) returns GENERAL_ACTION_PLAN.
         */
        fun get(code: Int?): ErrorStepCode? = entries.firstOrNull { code != null && it.code == code }
    }
}
