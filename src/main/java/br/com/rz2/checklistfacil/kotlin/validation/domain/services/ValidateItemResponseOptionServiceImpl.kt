/*
 * Validates an item answered by selecting an option, on top of the complement checks of its base
 * class. For each context it asks ItemResponseOptionValidationFactory for a validation model, and
 * that model's flags decide which checks run. The selected option is checked first, then action,
 * signature, action plan, comment and attachment, each paired with its own ValidationException
 * through validateCondition. The hasValid methods only count records in the local repositories or
 * test the comment; whether each one runs comes from the factory model, not the item's flags.
 * invoke is the entry point and goes through validateItem.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemResponseOptionValidationFactory
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository

/**
 * The repositories are kept here as well as passed to the base class, because the base class
 * stores them as private properties this class cannot reach.
 */
class ValidateItemResponseOptionServiceImpl constructor(
    private val itemResponseFileRepository: ItemResponseFileLocalRepository,
    private val actionPlanRepository: ActionPlanResponseLocalRepository,
    private val signatureRepository: SignResponseLocalRepository,
    private val actionRepository: ActionLocalRepository,
    private val itemResponseValidationFactory: ItemResponseOptionValidationFactory
): ValidateItemComplementsServiceImpl(
    itemResponseFileRepository,
    actionPlanRepository,
    signatureRepository,
    actionRepository
), ValidateItemResponseOptionService {

    private fun validateItem(validationContext: ValidationContext): Boolean {

        // The factory is invoked here and again inside validateScaleComplements, building a model
        // from the same context each time.
        if (itemResponseValidationFactory(validationContext).validateOptionResponse) {
            validateCondition({
                isValidOptionSelected(validationContext)
            }, ValidationException.ChecklistOptionNotValid())
        }

        // The complement checks run whether or not the option check was required.
        return validateScaleComplements(validationContext)
    }

    override fun hasValidAction(validationContext: ValidationContext): Boolean {
        return this.actionRepository.countActionsFromItemResponse(
            validationContext.itemResponse.checklistResponseId.toLong(),
            validationContext.itemResponse.itemId.toLong()
        ) > 0
    }

    override fun hasValidActionPlan(validationContext: ValidationContext): Boolean {
        // Counts action plans by the item's own id together with the checklist response id.
        return this.actionPlanRepository.countActionPlanResponsesByItem(
            validationContext.item.id,
            validationContext.itemResponse.checklistResponseId
        ) > 0
    }

    override fun hasValidAttachment(validationContext: ValidationContext): Boolean {
        return this.itemResponseFileRepository.countItemResponseFilesByItemResponseId(validationContext.itemResponse.id) > 0
    }

    override fun hasValidComment(validationContext: ValidationContext): Boolean {
        // Unlike the base class comment check, isNullOrEmpty accepts whitespace-only text, so a
        // comment of a single space counts as valid here.
        return !validationContext.itemResponse.comment.isNullOrEmpty()
    }

    override fun hasValidSignature(validationContext: ValidationContext): Boolean {
        return this.signatureRepository.countSignResponsesByChecklistResponseIdAndItemId(
            validationContext.itemResponse.checklistResponseId,
            validationContext.itemResponse.itemId
        ) > 0
    }

    override operator fun invoke(validationContext: ValidationContext): Boolean {
        return validateItem(validationContext)
    }

    override fun validateCondition(condition: () -> Boolean, exception: ValidationException): Boolean {
        // Both the base class and ValidateItemResponseOptionService supply validateCondition, so
        // Kotlin requires this override to name which super implementation it calls.
        return super<ValidateItemComplementsServiceImpl>.validateCondition(condition, exception)
    }

    override fun isValidOptionSelected(validationContext: ValidationContext) : Boolean {
        // && binds tighter than ||, so this reads as not required, or option nonzero and checked.
        // For example, a required item with option 3 checked passes and one with option 0 fails;
        // unlike validateItemResponse, a negative option passes.
        return !validationContext.item.isRequired ||
                validationContext.itemResponse.option != 0 &&
                validationContext.itemResponse.isChecked
    }

    /**
     * Replaces the base chain and does not repeat the response check. Each complement runs only
     * when the factory model flags it, in the order action, signature, action plan, comment,
     * attachment. The results of validateCondition are not used and true is returned at the end.
     */
    override fun validateScaleComplements(validationContext: ValidationContext): Boolean {
        val validationModel = itemResponseValidationFactory(validationContext)

        if (validationModel.validateAction) {
            validateCondition({
                hasValidAction(validationContext)
            }, ValidationException.ActionNotValid())
        }

        if (validationModel.validateSignature) {
            validateCondition({
                hasValidSignature(validationContext)
            }, ValidationException.SignatureNotValid())
        }

        if (validationModel.validateActionPlan) {
            validateCondition({
                hasValidActionPlan(validationContext)
            }, ValidationException.ActionPlanNotValid())
        }

        if (validationModel.validateComment) {
            validateCondition({
                hasValidComment(validationContext)
            }, ValidationException.CommentNotValid())
        }

        if (validationModel.validateAttachment) {
            validateCondition({
                hasValidAttachment(validationContext)
            }, ValidationException.ItemResponseFileNotValid())
        }

        return true
    }

}
