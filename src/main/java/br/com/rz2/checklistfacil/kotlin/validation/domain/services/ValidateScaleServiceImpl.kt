/*
 * Runs the complement checks for a scale item. Each hasValid method returns true at once when the
 * item's validation flag does not demand that complement; otherwise it counts matching records in
 * a local repository, or checks the comment text. invoke runs the five checks in a fixed order
 * through validateCondition, so the first failing check throws its own ValidationException and
 * neither the remaining checks nor the inherited invoke run. The four repositories are kept here
 * and also passed on to the base class.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository

class ValidateScaleServiceImpl(
    private val itemResponseFileRepository: ItemResponseFileLocalRepository,
    private val actionPlanRepository: ActionPlanResponseLocalRepository,
    private val signatureRepository: SignResponseLocalRepository,
    private val actionRepository: ActionLocalRepository,
) : BaseValidateScaleServiceImpl(
    itemResponseFileRepository,
    actionPlanRepository,
    signatureRepository,
    actionRepository,
), ValidateScaleService {


    /**
     * Counts the actions recorded for this checklist response and item. Both ids are widened to
     * Long for this query, and any count above zero passes.
     */
    override fun hasValidAction(validationContext: ValidationContext): Boolean = with(validationContext) {
        if (!itemValidation.isTextAction) return true
        return actionRepository.countActionsFromItemResponse(itemResponse.checklistResponseId.toLong(), itemResponse.itemId.toLong()) > 0
    }

    /**
     * Queries by the item's own id rather than the response's itemId. One saved action plan
     * response is enough to pass.
     */
    override fun hasValidActionPlan(validationContext: ValidationContext): Boolean =
        with(validationContext) {
            if (!itemValidation.isTextActionPlan) return true
            return actionPlanRepository.countActionPlanResponsesByItem(
                item.id,
                itemResponse.checklistResponseId
            ) > 0
        }

    /**
     * Counts files attached to this one item response by its id, not by checklist response and
     * item.
     */
    override fun hasValidAttachment(validationContext: ValidationContext): Boolean = with(validationContext) {
        if (!itemValidation.isTextPicture) return true
        return itemResponseFileRepository.countItemResponseFilesByItemResponseId(itemResponse.id) > 0
    }

    /**
     * When comment is required a null or empty comment fails with
     * ValidationException.CommentNotValid.
     */
    override fun hasValidComment(validationContext: ValidationContext): Boolean = with(validationContext) {
        if (!itemValidation.isTextComment) return true
        return !itemResponse.comment.isNullOrEmpty()
    }

    /**
     * Counts signatures for the checklist response and the response's itemId. At least one is
     * required when the flag is set.
     */
    override fun hasValidSignature(validationContext: ValidationContext): Boolean = with(validationContext) {
        if (!itemValidation.isTextSignature) return true
        return signatureRepository.countSignResponsesByChecklistResponseIdAndItemId(
            itemResponse.checklistResponseId,
            itemResponse.itemId
        ) > 0
    }

    /**
     * The order decides which error surfaces: an item missing both an action and a signature fails
     * with ActionNotValid. The inherited invoke is reached only after all five checks pass.
     */
    override operator fun invoke(validationContext: ValidationContext): Boolean = with(validationContext) {
        validateCondition({ hasValidAction(this) }, ValidationException.ActionNotValid())
        validateCondition({ hasValidSignature(this) }, ValidationException.SignatureNotValid())
        validateCondition({ hasValidActionPlan(this) }, ValidationException.ActionPlanNotValid())
        validateCondition({ hasValidComment(this) }, ValidationException.CommentNotValid())
        validateCondition({ hasValidAttachment(this) }, ValidationException.ItemResponseFileNotValid())
        return super.invoke(validationContext)
    }
}
