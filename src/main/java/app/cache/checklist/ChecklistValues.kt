/*
 * Holds one record of checklist answer-option values, all nullable strings besides the id.
 */
package app.cache.checklist

data class ChecklistValues(
    val id: Long?,
    val checklistId: String?,
    val valueMedal: String?,
    val valueNotApply: String?,
    val valueGood: String?,
    val valueRegular: String?,
    val valueBad: String?,
    val valueYes: String?,
    val valueNo: String?
)
