/*
 * Checks a required email answer against a pattern, then hands over to the inherited text-scale
 * invoke. The email check goes through validateCondition first. An optional item skips the pattern
 * entirely.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository

class ValidateEmailScaleServiceImpl(
    itemResponseFileRepository: ItemResponseFileLocalRepository,
    actionPlanRepository: ActionPlanResponseLocalRepository,
    signatureRepository: SignResponseLocalRepository,
    actionRepository: ActionLocalRepository
) :
    BaseValidateTextScaleServiceImpl(
        itemResponseFileRepository,
        actionPlanRepository,
        signatureRepository,
        actionRepository
    ), ValidateEmailScaleService {
    override fun invoke(validationContext: ValidationContext): Boolean {
        validateCondition({ isValidEmail(validationContext) }, ValidationException.EmailNotValid())
        return super.invoke(validationContext)
    }

    override fun isValidEmail(validationContext: ValidationContext): Boolean {
        val response = validationContext.itemResponse.response
        // A blank answer fails only when required; the null check below keeps matches from running
        // on null.
        if (response.isNullOrBlank() && validationContext.item.isRequired) return false
        return if (validationContext.item.isRequired) {
            val isValidEmail = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$"
            response != null && response.matches(Regex(isValidEmail))
        } else true
    }
}
