/*
 * Extends the scale validation contract with a check on an item's free-text response.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext

interface ValidateTextScaleService : ValidateScaleService {

    fun validateTextScale(validationContext: ValidationContext): Boolean
}
