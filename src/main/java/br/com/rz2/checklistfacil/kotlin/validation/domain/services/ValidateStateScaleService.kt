/*
 * Extends the scale validation contract with a separate check of required answers.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext

interface ValidateStateScaleService : ValidateScaleService {


    fun isValidRequired(validationContext: ValidationContext): Boolean
}
