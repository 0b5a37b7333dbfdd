/*
 * Extends the scale checks with validateProductScale, the product rule
 * ValidateProductScaleServiceImpl applies before its base checks.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext

interface ValidateProductScaleService : ValidateScaleService {
  fun validateProductScale(validationContext: ValidationContext): Boolean
}
