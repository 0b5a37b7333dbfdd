/*
 * Checks the extras a scale-type item response must carry, once the item's own validation flags
 * demand them. invoke wraps each check in a lambda and pairs it with its ValidationException, then
 * hands both to the inherited validateCondition. It returns true once all five calls complete.
 * Each check reads one flag on itemValidation: with the flag off it passes outright, and with it
 * on it passes only if the matching local repository count is above zero, or the comment is
 * present. The same four repositories are also passed up to ValidateItemComplementsServiceImpl.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository

abstract class BaseValidateScaleServiceImpl(
        private val itemResponseFileRepository: ItemResponseFileLocalRepository,
        private val actionPlanRepository: ActionPlanResponseLocalRepository,
        private val signatureRepository: SignResponseLocalRepository,
        private val actionRepository: ActionLocalRepository) : ValidateItemComplementsServiceImpl(itemResponseFileRepository, actionPlanRepository, signatureRepository, actionRepository), ValidateScaleService {

    /**
     * The checks run in a fixed order: action, signature, action plan, comment, attachment. Each
     * is paired with its own exception type, so the exception tells the caller which complement
     * was missing.
     */
    override fun invoke(validationContext: ValidationContext): Boolean {
        validateCondition({hasValidAction(validationContext)}, ValidationException.ActionNotValid())
        validateCondition({hasValidSignature(validationContext)}, ValidationException.SignatureNotValid())

        validateCondition({hasValidActionPlan(validationContext)}, ValidationException.ActionPlanNotValid())
        validateCondition({hasValidComment(validationContext)}, ValidationException.CommentNotValid())
        validateCondition({hasValidAttachment(validationContext)}, ValidationException.ItemResponseFileNotValid())

        return true
    }

    override fun hasValidAction(validationContext: ValidationContext): Boolean {
        if(validationContext.itemValidation.isTextAction){
            // This repository takes Long ids, so the Int ids of the item response are widened
            // here. The signature count below takes them unconverted.
            val numberOfActions =  actionRepository.countActionsFromItemResponse(validationContext.itemResponse.checklistResponseId.toLong(), validationContext.itemResponse.itemId.toLong())
            return numberOfActions > 0
        }

        return true
    }

    override fun hasValidSignature(validationContext: ValidationContext): Boolean {
        if(validationContext.itemValidation.isTextSignature){
            // The signature count is keyed by the checklist response and item pair. For example,
            // one saved signature gives a count of 1, and the check passes.
            val numberOfSignResponses =  signatureRepository.countSignResponsesByChecklistResponseIdAndItemId(validationContext.itemResponse.checklistResponseId, validationContext.itemResponse.itemId)
            return numberOfSignResponses > 0
        }

        return true
    }

    override fun hasValidActionPlan(validationContext: ValidationContext): Boolean {
        if(validationContext.itemValidation.isTextActionPlan){
            // The item id here comes from validationContext.item, not from itemResponse.itemId as
            // in the action and signature checks.
            val numberOfActionPlanResponses = actionPlanRepository.countActionPlanResponsesByItem(validationContext.item.id,  validationContext.itemResponse.checklistResponseId)
            return numberOfActionPlanResponses > 0
        }

        return true
    }

    override fun hasValidAttachment(validationContext: ValidationContext): Boolean {
        if(validationContext.itemValidation.isTextPicture){
            // Attachments are counted by the item response's own id rather than by checklist
            // response and item.
            val numberOfAttachments = itemResponseFileRepository.countItemResponseFilesByItemResponseId(validationContext.itemResponse.id)
            return numberOfAttachments > 0
        }

        return true
    }

    override fun hasValidComment(validationContext: ValidationContext): Boolean {
        if(validationContext.itemValidation.isTextComment){
            // A comment of only spaces passes, because isNullOrEmpty does not trim.
            return !validationContext.itemResponse.comment.isNullOrEmpty()
        }

        return true
    }
}
