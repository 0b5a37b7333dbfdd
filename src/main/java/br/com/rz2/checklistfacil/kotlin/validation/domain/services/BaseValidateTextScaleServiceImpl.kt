package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository

abstract class BaseValidateTextScaleServiceImpl(
        private val itemResponseFileRepository: ItemResponseFileLocalRepository,
        private val actionPlanRepository: ActionPlanResponseLocalRepository,
        private val signatureRepository: SignResponseLocalRepository,
        private val actionRepository: ActionLocalRepository) : ValidateItemComplementsServiceImpl(itemResponseFileRepository, actionPlanRepository, signatureRepository, actionRepository), ValidateTextScaleService {

    override fun invoke(validationContext: ValidationContext): Boolean {
        // The response text check goes first and reports ChecklistResponseNotValid. The complement
        // checks follow in the same order as for other scales.
        validateCondition({validateTextScale(validationContext)}, ValidationException.ChecklistResponseNotValid())
        validateCondition({hasValidAction(validationContext)}, ValidationException.ActionNotValid())
        validateCondition({hasValidSignature(validationContext)}, ValidationException.SignatureNotValid())

        validateCondition({hasValidActionPlan(validationContext)}, ValidationException.ActionPlanNotValid())
        validateCondition({hasValidComment(validationContext)}, ValidationException.CommentNotValid())
        validateCondition({hasValidAttachment(validationContext)}, ValidationException.ItemResponseFileNotValid())

        return true
    }

    override fun hasValidAction(validationContext: ValidationContext): Boolean {
        if(validationContext.itemValidation.isTextAction){
            // The checklist response and item ids are widened to Long for this repository. The
            // signature repository takes them as Int.
            val numberOfActions =  actionRepository.countActionsFromItemResponse(validationContext.itemResponse.checklistResponseId.toLong(), validationContext.itemResponse.itemId.toLong())
            return numberOfActions > 0
        }

        return true
    }

    override fun hasValidSignature(validationContext: ValidationContext): Boolean {
        if(validationContext.itemValidation.isTextSignature){
            val numberOfSignResponses =  signatureRepository.countSignResponsesByChecklistResponseIdAndItemId(validationContext.itemResponse.checklistResponseId, validationContext.itemResponse.itemId)
            return numberOfSignResponses > 0
        }

        return true
    }

    override fun hasValidActionPlan(validationContext: ValidationContext): Boolean {
        if(validationContext.itemValidation.isTextActionPlan){
            // The action plan count uses validationContext.item.id together with the checklist
            // response id.
            val numberOfActionPlanResponses = actionPlanRepository.countActionPlanResponsesByItem(validationContext.item.id,  validationContext.itemResponse.checklistResponseId)
            return numberOfActionPlanResponses > 0
        }

        return true
    }

    override fun hasValidAttachment(validationContext: ValidationContext): Boolean {
        if(validationContext.itemValidation.isTextPicture){
            // Attachments are looked up by the item response id alone.
            val numberOfAttachments = itemResponseFileRepository.countItemResponseFilesByItemResponseId(validationContext.itemResponse.id)
            return numberOfAttachments > 0
        }

        return true
    }

    override fun hasValidComment(validationContext: ValidationContext): Boolean {
        if(validationContext.itemValidation.isTextComment){
            // Only null or a zero-length comment fails. Text made of whitespace still counts as a
            // comment here.
            return !validationContext.itemResponse.comment.isNullOrEmpty()
        }

        return true
    }

    /**
     * Only required items are checked, and optional items pass with any response, including null.
     */
    override fun validateTextScale(validationContext: ValidationContext): Boolean {
        if (validationContext.item.isRequired) {
            // Unlike the comment check, isNotBlank trims. So a required item answered with "   "
            // fails, while "abc" passes. The null test comes first so that the !! cannot throw.
            return validationContext.itemResponse.response != null && validationContext.itemResponse.response!!.isNotBlank()
        }
        return true
    }
}
