/*
 * Validates a response to a custom-scale item: it must be answered when the item is required, and
 * each complement demanded by the chosen options must exist (action, signature, action plan,
 * comment, attachment). invoke runs these checks in a fixed order through validateCondition,
 * pairing each with the exception for its failure. Each hasMandatoryValid method splits on whether
 * the item allows multiple choice. The multi-choice path pairs item options with response options
 * and parses each option's mandatory JSON, while the single-choice path looks only at the one
 * checked response option. Both paths ask the injected repositories how many complements are
 * stored.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.entity.ItemOptionMandatory
import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException.CustomActionNotValid
import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException.CustomActionPlanNotValid
import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException.CustomCommentNotValid
import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException.CustomItemResponseFileNotValid
import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException.CustomOptionRequired
import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException.CustomSignatureNotValid
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ItemResponseOptionValidationModel
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository
import com.google.gson.Gson

/**
 * The four repositories go to the parent and are also kept here, because the count queries below
 * call them directly.
 */
abstract class BaseValidateCustomScaleServiceImpl(
    private val itemResponseFileRepository: ItemResponseFileLocalRepository,
    private val actionPlanRepository: ActionPlanResponseLocalRepository,
    private val signatureRepository: SignResponseLocalRepository,
    private val actionRepository: ActionLocalRepository
) : ValidateItemComplementsServiceImpl(
    itemResponseFileRepository = itemResponseFileRepository,
    actionPlanRepository = actionPlanRepository,
    signatureRepository = signatureRepository,
    actionRepository = actionRepository
),
    ValidateCustomScaleService {

    /**
     * Pairs each item option with its response option and that option's parsed mandatory rules.
     * Every call builds a new list and parses the JSON again, so each of the five multi-choice
     * helpers repeats this work.
     */
    private fun getItemResponseOptionValidationModelList(validationContext: ValidationContext): List<ItemResponseOptionValidationModel> {
        val gson = Gson()
        val response = arrayListOf<ItemResponseOptionValidationModel>()

        // A null itemOptions or itemResponseOptionList gives an empty result. An item option with
        // no matching response option is skipped. If several response options share an
        // itemOptionId, find keeps only the first one.
        validationContext.itemOptions?.forEach { itemOption ->
            validationContext.itemResponseOptionList?.find { it.itemOptionId == itemOption.id }
                ?.also { itemResponseOption ->
                    val itemOptionMandatory =
                        gson.fromJson(itemOption.itemOptionMandatoryJson, ItemOptionMandatory::class.java)
                    response.add(ItemResponseOptionValidationModel(itemOption, itemResponseOption, itemOptionMandatory))
                }
        }

        // Returns a read-only copy, so callers cannot change the list that was built here.
        return response.toList()
    }

    /**
     * Uses the single itemResponseOption, not the list. It yields null when that option is
     * missing, is not checked, or matches no item option.
     */
    private fun getMandatory(validationContext: ValidationContext) = validationContext.itemOptions?.find {
        it.id == validationContext.itemResponseOption?.itemOptionId && validationContext.itemResponseOption?.isChecked == true
    }

    /**
     * Short-circuits to true only when no checked option matches and the item is not required. In
     * that case neither the condition nor the caller's count runs. Example: a required item with
     * no checked option gives getMandatory null, so the caller's `?.isX == false` test gives null
     * == false, which is false. The result then depends only on the caller's repository count.
     */
    private fun mandatoryValidation(
        validationContext: ValidationContext,
        condition: () -> Boolean
    ) = (getMandatory(validationContext) == null && validationContext.item.isRequired.not()) || condition()

    //MULTI SCALE
    private fun validateActionPlansForMultipleChoiceCustomScale(
        validationContext: ValidationContext
    ): Boolean {
        val validationList = getItemResponseOptionValidationModelList(validationContext)
        // An empty pairing list counts as valid. The callers have already rejected a null or empty
        // itemOptions, so this happens when no response option matches any item option.
        if (validationList.isNotEmpty()) {
            // The check passes unless at least one checked option requires an action plan. In that
            // case at least one stored action plan is needed.
            return when {
                validationList.any {
                    it.itemResponseOption.isChecked &&
                            it.itemOptionMandatory.isActionPlan
                } -> {
                    // Action plans are counted by the item's id and the checklist response id, not
                    // by the item response id.
                    actionPlanRepository.countActionPlanResponsesByItem(
                        validationContext.item.id,
                        validationContext.itemResponse.checklistResponseId
                    ) != 0L
                }
                else -> true
            }
        }
        return true
    }

    private fun validateActionsForMultipleChoiceCustomScale(
        validationContext: ValidationContext
    ): Boolean {
        val validationList = getItemResponseOptionValidationModelList(validationContext)
        if (validationList.isNotEmpty()) {
            return when {
                validationList.any {
                    it.itemResponseOption.isChecked &&
                            it.itemOptionMandatory.isAction
                } -> {
                    // Actions are counted by the checklist response and item ids converted to
                    // Long. This count is an Int, so it is compared with 0 rather than 0L.
                    actionRepository.countActionsFromItemResponse(
                        validationContext.itemResponse.checklistResponseId.toLong(),
                        validationContext.itemResponse.itemId.toLong()
                    ) != 0
                }
                else -> true
            }
        }
        return true
    }

    private fun validateAttachmentsForMultipleChoiceCustomScale(
        validationContext: ValidationContext
    ): Boolean {
        val validationList = getItemResponseOptionValidationModelList(validationContext)
        if (validationList.isNotEmpty()) {
            return when {
                validationList.any {
                    it.itemResponseOption.isChecked &&
                            it.itemOptionMandatory.isAttachment
                } -> {
                    // Attachments are the only complement counted by the item response's own id.
                    itemResponseFileRepository.countItemResponseFilesByItemResponseId(
                        validationContext.itemResponse.id
                    ) != 0L
                }
                else -> true
            }
        }
        return true
    }

    private fun validateCommentsForMultipleChoiceCustomScale(
        validationContext: ValidationContext
    ): Boolean {
        val validationList = getItemResponseOptionValidationModelList(validationContext)
        if (validationList.isNotEmpty()) {
            return when {
                validationList.any {
                    it.itemResponseOption.isChecked &&
                            it.itemOptionMandatory.isComment
                } -> {
                    // A comment made only of whitespace fails here because isNullOrBlank is used.
                    validationContext.itemResponse.comment.isNullOrBlank().not()
                }
                else -> true
            }
        }
        return true
    }

    private fun validateSignaturesForMultipleChoiceCustomScale(
        validationContext: ValidationContext
    ): Boolean {
        val validationList = getItemResponseOptionValidationModelList(validationContext)
        if (validationList.isNotEmpty()) {
            return when {
                validationList.any {
                    it.itemResponseOption.isChecked &&
                            it.itemOptionMandatory.isSignature
                } -> {
                    // Signatures are counted by the checklist response id and the item id, both
                    // passed without conversion.
                    signatureRepository.countSignResponsesByChecklistResponseIdAndItemId(
                        validationContext.itemResponse.checklistResponseId,
                        validationContext.itemResponse.itemId
                    ) != 0L
                }
                else -> true
            }
        }
        return true
    }


    /**
     * Multi-choice items fail outright when they have no item options, or when they have no
     * response options and are required. Otherwise the per-option helper decides. A non-required
     * multi-choice item with no response options reaches the helper, gets an empty pairing list,
     * and passes.
     */
    override fun hasMandatoryValidAction(validationContext: ValidationContext): Boolean {
        return when {
            validationContext.item.isHasMultipleChoice -> {
                when {
                    validationContext.itemOptions.isNullOrEmpty() -> false
                    (validationContext.itemResponseOptionList.isNullOrEmpty() &&
                            validationContext.item.isRequired) -> false
                    else -> validateActionsForMultipleChoiceCustomScale(validationContext)
                }
            }
            else -> mandatoryValidation(validationContext) {
                // On the single-choice path, passes when the checked option does not require an
                // action. Otherwise it falls through to requiring at least one stored action.
                getMandatory(validationContext)?.itemOptionMandatory?.isAction == false
            } || actionRepository.countActionsFromItemResponse(
                validationContext.itemResponse.checklistResponseId.toLong(),
                validationContext.itemResponse.itemId.toLong()
            ) > 0
        }
    }

    override fun hasMandatoryValidActionPlan(validationContext: ValidationContext): Boolean {
        return when {
            validationContext.item.isHasMultipleChoice -> {
                when {
                    validationContext.itemOptions.isNullOrEmpty() -> false
                    (validationContext.itemResponseOptionList.isNullOrEmpty() &&
                            validationContext.item.isRequired) -> false
                    else -> validateActionPlansForMultipleChoiceCustomScale(validationContext)
                }
            }
            else -> mandatoryValidation(validationContext) {
                // Same pattern as hasMandatoryValidAction: a checked option whose isActionPlan is
                // false passes, and in every other non-short-circuited case at least one action
                // plan must be stored.
                getMandatory(validationContext)?.itemOptionMandatory?.isActionPlan == false
            } || actionPlanRepository.countActionPlanResponsesByItem(
                validationContext.item.id,
                validationContext.itemResponse.checklistResponseId
            ) > 0
        }
    }

    override fun hasMandatoryValidAttachment(validationContext: ValidationContext): Boolean {
        return when {
            validationContext.item.isHasMultipleChoice -> {
                when {
                    validationContext.itemOptions.isNullOrEmpty() -> false
                    (validationContext.itemResponseOptionList.isNullOrEmpty() &&
                            validationContext.item.isRequired) -> false
                    else -> validateAttachmentsForMultipleChoiceCustomScale(validationContext)
                }
            }
            else -> mandatoryValidation(validationContext) {
                // A checked option whose isAttachment is false passes. Otherwise at least one file
                // must be stored for this item response.
                getMandatory(validationContext)?.itemOptionMandatory?.isAttachment == false
            } || itemResponseFileRepository.countItemResponseFilesByItemResponseId(
                validationContext.itemResponse.id
            ) > 0
        }
    }

    /**
     * Follows the same branch structure as the other hasMandatoryValid methods, but checks the
     * response's own comment text instead of a repository count.
     */
    override fun hasMandatoryValidComment(validationContext: ValidationContext): Boolean {
        return when {
            validationContext.item.isHasMultipleChoice -> {
                when {
                    validationContext.itemOptions.isNullOrEmpty() -> false
                    (validationContext.itemResponseOptionList.isNullOrEmpty() &&
                            validationContext.item.isRequired) -> false
                    else -> validateCommentsForMultipleChoiceCustomScale(validationContext)
                }
            }
            else -> mandatoryValidation(validationContext) {
                // On this path a whitespace-only comment passes, because isNullOrEmpty is used. On
                // the multi-choice path, isNullOrBlank rejects it.
                getMandatory(validationContext)?.itemOptionMandatory?.isComment == false
            } || !validationContext.itemResponse.comment.isNullOrEmpty()
        }
    }

    override fun hasMandatoryValidSignature(validationContext: ValidationContext): Boolean {
        return when {
            validationContext.item.isHasMultipleChoice -> {
                when {
                    validationContext.itemOptions.isNullOrEmpty() -> false
                    (validationContext.itemResponseOptionList.isNullOrEmpty() &&
                            validationContext.item.isRequired) -> false
                    else -> validateSignaturesForMultipleChoiceCustomScale(validationContext)
                }
            }
            else -> mandatoryValidation(validationContext) {
                // A checked option whose isSignature is false passes. Otherwise at least one
                // signature must be stored for this checklist response and item.
                getMandatory(validationContext)?.itemOptionMandatory?.isSignature == false
            } || signatureRepository.countSignResponsesByChecklistResponseIdAndItemId(
                validationContext.itemResponse.checklistResponseId,
                validationContext.itemResponse.itemId
            ) > 0
        }
    }

    override fun hasMandatoryValidTask(validationContext: ValidationContext): Boolean {
        //TODO aqui implementar a logica de task test
        TODO("Not yet implemented")
    }

    /**
     * The checks run in this order, and the method returns true only after every validateCondition
     * call has returned. Each check is passed as a lambda, so its repository query runs only when
     * validateCondition invokes it.
     */
    override fun invoke(validationContext: ValidationContext): Boolean {
        // The required check comes first, before any complement check is reached.
        validateCondition({ isValidRequired(validationContext) }, CustomOptionRequired())
        validateCondition({ hasMandatoryValidAction(validationContext) }, CustomActionNotValid())
        validateCondition({ hasMandatoryValidSignature(validationContext) }, CustomSignatureNotValid())
        validateCondition({ hasMandatoryValidActionPlan(validationContext) }, CustomActionPlanNotValid())
        validateCondition({ hasMandatoryValidComment(validationContext) }, CustomCommentNotValid())
        validateCondition({ hasMandatoryValidAttachment(validationContext) }, CustomItemResponseFileNotValid())
        return true
    }

    /**
     * Reads itemResponse.itemResponseOptions, not the context's itemResponseOptionList. So for a
     * required item, the answer depends on which of the two lists is populated.
     */
    override fun isValidRequired(validationContext: ValidationContext): Boolean {
        return when {
            validationContext.item.isRequired -> {
                // An empty option list gives false for a required item, because any finds no
                // checked option.
                validationContext.itemResponse
                    .itemResponseOptions
                    .any { it.isChecked }
            }
            else -> true
        }
    }
}
