/*
 * Contract for email-scale validators, adding a check of the answer's email format to the shared
 * ValidateService contract.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext

interface ValidateEmailScaleService : ValidateService {
    fun isValidEmail(validationContext: ValidationContext): Boolean
}
