/*
 * Validates a state-city scale item. When the item is required, both answer fields must be filled,
 * or StateCityNotValid is thrown. Only after that check does it hand the same context to the
 * inherited invoke.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository

class ValidateStateCityScaleServiceImpl(
    itemResponseFileRepository: ItemResponseFileLocalRepository,
    actionPlanRepository: ActionPlanResponseLocalRepository,
    signatureRepository: SignResponseLocalRepository,
    actionRepository: ActionLocalRepository,
) : BaseValidateScaleServiceImpl(
    itemResponseFileRepository,
    actionPlanRepository,
    signatureRepository,
    actionRepository,
), ValidateStateCityScaleService {


    /**
     * The required check runs first, so when it fails the inherited checks are never reached.
     */
    override operator fun invoke(validationContext: ValidationContext): Boolean = with(validationContext) {
        validateCondition({ isValidRequired(this) }, ValidationException.StateCityNotValid())
        return super.invoke(validationContext)
    }

    /**
     * Optional items always pass. For a required item, both option and optionExtra must be
     * positive: option 3 with optionExtra 0 fails, while option 3 with optionExtra 7 passes.
     */
    override fun isValidRequired(validationContext: ValidationContext): Boolean =
        with(validationContext) {
            return !item.isRequired || (itemResponse.option > 0 && itemResponse.optionExtra > 0)
        }
}
