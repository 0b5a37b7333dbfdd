/*
 * Declares the contract that turns one item response's ValidationContext into an
 * ItemResponseValidationModel. That model holds flags saying which extras must be checked, such as
 * comment, action, action plan, signature and attachment.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.factory

import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ItemResponseValidationModel
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext

interface ItemResponseOptionValidationFactory {
  /**
   * Builds the combined flags for one response from the individual shouldValidate checks.
   */
  operator fun invoke(validationContext: ValidationContext): ItemResponseValidationModel
  fun shouldValidateAction(validationContext: ValidationContext): Boolean
  fun shouldValidateActionPLan(validationContext: ValidationContext): Boolean
  fun shouldValidateAttachment(validationContext: ValidationContext): Boolean
  fun shouldValidateComment(validationContext: ValidationContext): Boolean
  fun shouldValidateOptionResponse(validationContext: ValidationContext): Boolean
  fun shouldValidateSignature(validationContext: ValidationContext): Boolean
  fun shouldValidateTask(validationContext: ValidationContext): Boolean
}
