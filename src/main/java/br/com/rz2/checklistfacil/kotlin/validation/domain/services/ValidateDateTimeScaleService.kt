/*
 * Adds a date check to ValidateService for date-time scale items.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext

interface ValidateDateTimeScaleService: ValidateService{
    fun isValidDate(validationContext: ValidationContext): Boolean
}
