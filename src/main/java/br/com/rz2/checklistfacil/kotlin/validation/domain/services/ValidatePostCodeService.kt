/*
 * Adds isPostCodeValid, the format check ValidatePostCodeServiceImpl runs before the base
 * text-scale checks.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext

interface ValidatePostCodeService : ValidateService {
  fun isPostCodeValid(validationContext: ValidationContext): Boolean
}
