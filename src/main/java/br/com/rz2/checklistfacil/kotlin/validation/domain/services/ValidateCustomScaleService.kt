/*
 * Extends ValidateService with seven checks for custom-scale items. They cover the required answer
 * and the mandatory complements: action, signature, action plan, comment, attachment and task.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext

/**
 * Each check takes the same ValidationContext and returns a Boolean, so implementations can pair
 * any of them with an exception the way the other services do.
 */
interface ValidateCustomScaleService: ValidateService{
    fun isValidRequired(validationContext: ValidationContext): Boolean
    fun hasMandatoryValidAction(validationContext: ValidationContext): Boolean
    fun hasMandatoryValidSignature(validationContext: ValidationContext): Boolean
    fun hasMandatoryValidActionPlan(validationContext: ValidationContext): Boolean
    fun hasMandatoryValidComment(validationContext: ValidationContext): Boolean
    fun hasMandatoryValidAttachment(validationContext: ValidationContext): Boolean
    fun hasMandatoryValidTask(validationContext: ValidationContext): Boolean
}
