/*
 * Converts the stored checklist row into the cached checklist model. Each field is copied by name,
 * and Java getters such as isGpsRequired and hasPenalty() feed the model's boolean properties.
 * Only the id changes type, from Int to Long. Nullable collections are copied with toList, so the
 * model gets its own list while a null one stays null. The nested values row goes through the
 * ChecklistValues.convert below and stays null when the checklist has none.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistValues
import app.cache.checklist.Checklist as ChecklistModel
import app.cache.checklist.ChecklistValues as ChecklistValuesModel

/**
 * Maps a stored checklist to the model the checklist lists use; the int id widens to Long. The
 * response a screen may have attached to the checklist is not carried (the response carries its
 * checklist instead).
 */
fun Checklist.convert(): ChecklistModel = ChecklistModel(
    id = id.toLong(),
    date = date,
    name = name,
    description = description,
    local = local,
    onlyScheduling = isOnlyScheduling,
    onlyWorkflow = isOnlyWorkflow,
    useAppGallery = isUseAppGallery,
    numberSignatures = numberSignatures,
    numberSignaturesRequired = numberSignaturesRequired,
    signatureNameTitleRequired = signatureNameTitleRequired,
    gpsRequired = isGpsRequired,
    hasPenalty = hasPenalty(),
    calcPenalty = calcPenalty,
    showWeight = isShowWeight,
    categoryList = categoryList,
    schedulePenality = schedulePenality,
    checklistFiles = checklistFiles?.toList(),
    checklistValues = checklistValues?.convert(),
    mTotalFiles = totalFiles,
    isSatisfactionSurvey = isSatisfactionSurvey,
    satisfactionSurveyMessage = satisfactionSurveyMessage,
    satisfactionSurveyImage = satisfactionSurveyImage,
    satisfactionSurveyImagePath = satisfactionSurveyImagePath,
    hasActionPlanGeneral = hasActionPlanGeneral(),
    hasEndComments = hasEndComments(),
    hasShareChecklist = hasShareChecklist(),
    hasChecklistFilesUpload = hasChecklistFilesUpload(),
    hasChecklistSignatures = hasChecklistSignatures(),
    showCategoryScore = isShowCategoryScore,
    selected = isSelected,
    isRefund = isRefund,
    departments = departments,
    showPartialScore = isShowPartialScore,
    canContinueOnWeb = isCanContinueOnWeb,
    mailUnscheduledChecklist = isMailUnscheduledChecklist,
    looseActionPlan = isLooseActionPlan,
    blocksStartOutsidePerimeter = isBlocksStartOutsidePerimeter,
    blocksFinishOutsidePerimeter = isBlocksFinishOutsidePerimeter,
    hasAnswerAll = hasAnswerAll(),
    checklistIndexScales = checklistIndexScales?.toList(),
    type = type,
    requestPasswordAtCompletion = isRequestPasswordAtCompletion,
    unitName = unitName,
    lastUpdateDate = lastUpdateDate,
)

/**
 * Maps the checklist's values row. The row id widens to Long while checklistId passes through
 * unchanged, and every value field is copied as it is.
 */
fun ChecklistValues.convert(): ChecklistValuesModel = ChecklistValuesModel(
    id = id.toLong(),
    checklistId = checklistId,
    valueMedal = valueMedal,
    valueNotApply = valueNotApply,
    valueGood = valueGood,
    valueRegular = valueRegular,
    valueBad = valueBad,
    valueYes = valueYes,
    valueNo = valueNo,
)
