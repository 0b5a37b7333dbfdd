/*
 * Validates a state scale item. A required item must have a chosen option, or StateNotValid is
 * thrown. Only then is the inherited invoke run on the same context.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository

class ValidateStateScaleServiceImpl(
    itemResponseFileRepository: ItemResponseFileLocalRepository,
    actionPlanRepository: ActionPlanResponseLocalRepository,
    signatureRepository: SignResponseLocalRepository,
    actionRepository: ActionLocalRepository,
) : BaseValidateScaleServiceImpl(
    itemResponseFileRepository,
    actionPlanRepository,
    signatureRepository,
    actionRepository,
), ValidateStateScaleService {


    /**
     * A failure throws before super.invoke, so none of the inherited checks run in that case.
     */
    override operator fun invoke(validationContext: ValidationContext): Boolean = with(validationContext) {
        validateCondition({ isValidRequired(this) }, ValidationException.StateNotValid())
        return super.invoke(validationContext)
    }

    /**
     * Optional items always pass. A required item passes only when option is above zero, so an
     * option of 0 or a negative value fails.
     */
    override fun isValidRequired(validationContext: ValidationContext): Boolean = with(validationContext) {
        return !item.isRequired || itemResponse.option > 0
    }
}
