/*
 * Checks that an answered checklist item carries the extras its settings demand: action, action
 * plan, comment, attached files and signature. Each complement check returns true straight away
 * unless the item enables that complement and its item validation flags also require it. Otherwise
 * the check counts stored records through the matching local repository, or inspects the
 * response's comment. validateScaleComplements runs the response check and then each complement
 * check through validateCondition, pairing each one with its own ValidationException. invoke just
 * starts that chain, and subclasses such as the option validator override parts of it.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository
import model.QuestionType

/**
 * The repositories are held as private properties, so a subclass that needs them must keep its own
 * references.
 */
abstract class ValidateItemComplementsServiceImpl constructor(
    private val itemResponseFileRepository: ItemResponseFileLocalRepository,
    private val actionPlanRepository: ActionPlanResponseLocalRepository,
    private val signatureRepository: SignResponseLocalRepository,
    private val actionRepository: ActionLocalRepository
): ValidateService {

    /**
     * True only when all five complement flags are off; if any one of action, comment, picture,
     * signature or action plan is enabled, it returns false.
     */
    override fun allComplementsIsNotVisible(item: Item): Boolean {
        return !item.isHasAction &&
                !item.isHasComment &&
                !item.isHasPicture &&
                !item.isHasSignature &&
                !item.isHasActionPlan
    }

    override operator fun invoke(validationContext: ValidationContext): Boolean {
        return validateScaleComplements(validationContext)
    }

    override fun validateCondition(condition: () -> Boolean, exception: ValidationException): Boolean {
       return super.validateCondition(condition, exception)
    }

    override fun validateItemAction(
        validationContext: ValidationContext,
    ): Boolean {
        // If either gate is off, the action complement is not demanded, so the check passes
        // without touching the repository.
        if (!validationContext.item.isHasAction || !validationContext.itemValidation.isTextAction) {
           return true
        }

        validateItemResponse(validationContext)

        // The repository takes Long ids, hence the conversions; any stored action for this
        // checklist response and item satisfies the check.
        return actionRepository.countActionsFromItemResponse(
            validationContext.itemResponse.checklistResponseId.toLong(), validationContext.itemResponse.itemId.toLong()
        ) > 0
    }

    override fun validateItemActionPlan(validationContext: ValidationContext): Boolean {
        if (!validationContext.item.isHasActionPlan || !validationContext.itemValidation.isTextActionPlan) {
            return true
        }

        validateItemResponse(validationContext)

        return actionPlanRepository.countActionPlanResponsesByItem(
            validationContext.itemResponse.itemId,
            validationContext.itemResponse.checklistResponseId
        ) > 0
    }

    override fun validateItemComment(validationContext: ValidationContext): Boolean {
        if (!validationContext.item.isHasComment || !validationContext.itemValidation.isTextComment) {
            return true
        }

        // A whitespace-only comment such as three spaces fails here, because isNullOrBlank treats
        // it as empty.
        return !validationContext.itemResponse.comment.isNullOrBlank()
    }

    override fun validateItemFiles(
        validationContext: ValidationContext
    ): Boolean {
        if (!validationContext.item.isHasPicture || !validationContext.itemValidation.isTextPicture) {
           return true
        }

        // Files are counted by the item response's own id, not by checklist response and item.
        return itemResponseFileRepository.countItemResponseFilesByItemResponseId(validationContext.itemResponse.id) > 0
    }

    override fun validateItemResponse(
        validationContext: ValidationContext
    ): Boolean {
        // Optional items always pass. A required item passes only when its response is checked and
        // its option is above zero, so option 0 or any negative value fails.
        return !validationContext.item.isRequired ||
                (validationContext.itemResponse.isChecked &&
                        validationContext.itemResponse.option > 0)
    }

    override fun validateItemScale(item: Item, scale: QuestionType): Boolean {
        // Compares the item's stored scale with the code of the expected question type, pairing a
        // mismatch with UnsupportedScale.
        return validateCondition({ item.scale == scale.code }, ValidationException.UnsupportedScale())
    }

    override fun validateItemSignature(
        validationContext: ValidationContext
    ): Boolean {
        if (!validationContext.item.isHasSignature || !validationContext.itemValidation.isTextSignature) {
            return true
        }

        validateItemResponse(validationContext)

        val signatureResponsesCount = signatureRepository
            .countSignResponsesByChecklistResponseIdAndItemId(
                validationContext.itemResponse.checklistResponseId,
                validationContext.itemResponse.itemId
            )

        return signatureResponsesCount > 0
    }

    /**
     * The results of validateCondition are not used and true is returned at the end, so a failing
     * check can only reach the caller through what validateCondition does with the paired
     * exception. The order decides which exception is met first: response, action, signature,
     * action plan, comment, then files.
     */
    override fun validateScaleComplements(validationContext: ValidationContext): Boolean {
        validateCondition({
            validateItemResponse(validationContext)
        }, ValidationException.ChecklistResponseNotValid())

        validateCondition({
            validateItemAction(validationContext)
        }, ValidationException.ActionNotValid())

        validateCondition({
            validateItemSignature(validationContext)
        }, ValidationException.SignatureNotValid())

        validateCondition({
            validateItemActionPlan(validationContext)
        }, ValidationException.ActionPlanNotValid())

        validateCondition({
            validateItemComment(validationContext)
        }, ValidationException.CommentNotValid())

        validateCondition({
            validateItemFiles(validationContext)
        }, ValidationException.ItemResponseFileNotValid())

        return true
    }

}
