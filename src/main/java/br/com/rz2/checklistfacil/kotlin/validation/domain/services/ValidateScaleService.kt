/*
 * Extends ValidateService with five per-context Boolean checks, one each for an item's action,
 * action plan, attachment, comment and signature.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext

interface ValidateScaleService : ValidateService {
  fun hasValidAction(validationContext: ValidationContext): Boolean
  fun hasValidActionPlan(validationContext: ValidationContext): Boolean
  fun hasValidAttachment(validationContext: ValidationContext): Boolean
  fun hasValidComment(validationContext: ValidationContext): Boolean
  fun hasValidSignature(validationContext: ValidationContext): Boolean
}
