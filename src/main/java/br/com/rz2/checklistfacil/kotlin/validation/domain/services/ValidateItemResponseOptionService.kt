/*
 * Adds an option-selection check to the scale validation contract and forwards validateCondition
 * to the default inherited from ValidateScaleService.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext

interface ValidateItemResponseOptionService: ValidateScaleService {

    fun isValidOptionSelected(validationContext: ValidationContext): Boolean

    override fun validateCondition(condition: () -> Boolean, exception: ValidationException): Boolean {
        return super.validateCondition(condition, exception)
    }

}
