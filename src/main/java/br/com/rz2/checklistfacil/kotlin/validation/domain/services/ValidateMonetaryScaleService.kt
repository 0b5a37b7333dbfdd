/*
 * Declares the contract for validating monetary scale answers through isValid, and forwards
 * validateCondition unchanged to the default supplied by ValidateService.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext

interface ValidateMonetaryScaleService: ValidateService {
    fun isValid(validationContext: ValidationContext): Boolean
    override fun validateCondition(condition: () -> Boolean, exception: ValidationException): Boolean {
        return super.validateCondition(condition, exception)
    }
}
