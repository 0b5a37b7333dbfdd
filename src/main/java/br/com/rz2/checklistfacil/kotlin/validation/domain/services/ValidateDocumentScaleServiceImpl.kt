/*
 * Checks that a required document answer is a masked CPF or CNPJ, then runs the base text-scale
 * checks. invoke passes the document check to validateCondition and then returns the inherited
 * invoke's result. isValidDocument picks the validator purely by the answer's length.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository
import validation.brazil.isValidCnpj
import validation.brazil.isValidCpf

class ValidateDocumentScaleServiceImpl(
    itemResponseFileRepository: ItemResponseFileLocalRepository,
    actionPlanRepository: ActionPlanResponseLocalRepository,
    signatureRepository: SignResponseLocalRepository,
    actionRepository: ActionLocalRepository
) : BaseValidateTextScaleServiceImpl(
    itemResponseFileRepository,
    actionPlanRepository,
    signatureRepository,
    actionRepository
), ValidateDocumentScaleService {

    /**
     * These are the lengths of the masked forms. For example, "123.456.789-09" has 14 characters
     * and "12.345.678/0001-90" has 18, so unmasked digit strings match neither and are rejected.
     */
    private val CPF_LENGTH = 14
    private val CNPJ_LENGTH = 18

    override fun invoke(validationContext: ValidationContext): Boolean {
        validateCondition({ isValidDocument(validationContext) }, ValidationException.DocumentInvalid())
        return super.invoke(validationContext)
    }

    override fun isValidDocument(validationContext: ValidationContext): Boolean {
        val isRequired = validationContext.item.isRequired
        val response = validationContext.itemResponse.response
        // An optional item passes whatever it holds, even malformed text.
        if (!isRequired) return true
        if (response.isNullOrBlank() && isRequired) return false
        // Masked CPF and CNPJ values differ in length
        val isValid = when (response?.length) {
            CPF_LENGTH -> response.isValidCpf()
            CNPJ_LENGTH -> response.isValidCnpj()
            else -> false
        }
        return isValid
    }
}
