/*
 * Validates a text scale item. When the item is required, its response text must not be blank, or
 * ChecklistResponseNotValid is thrown. After that check passes, it runs the inherited invoke on
 * the same context.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository

class ValidateTextScaleServiceImpl(
    itemResponseFileRepository: ItemResponseFileLocalRepository,
    actionPlanRepository: ActionPlanResponseLocalRepository,
    signatureRepository: SignResponseLocalRepository,
    actionRepository: ActionLocalRepository,
) : BaseValidateScaleServiceImpl(
    itemResponseFileRepository,
    actionPlanRepository,
    signatureRepository,
    actionRepository,
), ValidateTextScaleService {

    override operator fun invoke(validationContext: ValidationContext): Boolean = with(validationContext) {
        validateCondition({ validateTextScale(this) }, ValidationException.ChecklistResponseNotValid())
        return super.invoke(validationContext)
    }

    /**
     * isNullOrBlank treats null, empty and whitespace-only text alike. A required item answered
     * with "  " fails, while an optional item passes even with no response at all.
     */
    override fun validateTextScale(validationContext: ValidationContext): Boolean = with(validationContext) {
        return !item.isRequired || !itemResponse.response.isNullOrBlank()
    }
}
