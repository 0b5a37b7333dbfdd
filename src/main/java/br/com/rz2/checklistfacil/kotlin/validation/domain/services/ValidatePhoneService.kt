/*
 * Adds isPhoneValid, the format check ValidatePhoneServiceImpl runs before the base text-scale
 * checks.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext

interface ValidatePhoneService : ValidateService {
  fun isPhoneValid(validationContext: ValidationContext): Boolean
}
