/*
 * Holds checklist data as one immutable value in the cache package, with every property nullable
 * and defaulting to null. An instance can be built from any subset of named arguments and changed
 * only through copy, which keeps the values not named; equality, hashCode and toString cover all
 * properties together.
 */
package app.cache.checklist

import app.checklist.item.ChecklistResponse

/**
 * Since no property has a non-null default, each read needs a null check, and two instances built
 * with no arguments compare equal. The collections are typed as List<Any>, so nothing checks their
 * element types at compile time and readers must cast each element.
 */
data class Checklist(
    val id: Long? = null,
    val date: String? = null,
    val name: String? = null,
    val description: String? = null,
    val local: String? = null,
    val onlyScheduling: Boolean? = null,
    val onlyWorkflow: Boolean? = null,
    val useAppGallery: Boolean? = null,
    val numberSignatures: Int? = null,
    val numberSignaturesRequired: Int? = null,
    val signatureNameTitleRequired: Boolean? = null,
    val gpsRequired: Boolean? = null,
    val hasPenalty: Boolean? = null,
    val calcPenalty: String? = null,
    val showWeight: Boolean? = null,
    val categoryList: List<Any>? = null,
    val schedulePenality: List<Any>? = null,
    val checklistFiles: List<Any>? = null,
    val checklistValues: ChecklistValues? = null,
    val mTotalFiles: Int? = null,
    val isSatisfactionSurvey: Boolean? = null,
    val satisfactionSurveyMessage: String? = null,
    val satisfactionSurveyImage: String? = null,
    val satisfactionSurveyImagePath: String? = null,
    val hasActionPlanGeneral: Boolean? = null,
    val hasEndComments: Boolean? = null,
    val hasShareChecklist: Boolean? = null,
    val hasChecklistFilesUpload: Boolean? = null,
    val hasChecklistSignatures: Boolean? = null,
    val showCategoryScore: Boolean? = null,
    val selected: Boolean? = null,
    val isRefund: Boolean? = null,
    val departments: List<Any>? = null,
    val showPartialScore: Boolean? = null,
    val canContinueOnWeb: Boolean? = null,
    val mailUnscheduledChecklist: Boolean? = null,
    val looseActionPlan: Boolean? = null,
    val blocksStartOutsidePerimeter: Boolean? = null,
    val blocksFinishOutsidePerimeter: Boolean? = null,
    val hasAnswerAll: Boolean? = null,
    val checklistIndexScales: List<Any>? = null,
    val type: Int? = null,
    val requestPasswordAtCompletion: Boolean? = null,
    val checklistResponse: ChecklistResponse? = null,
    val unitName: String? = null,
    val lastUpdateDate: String? = null
)
