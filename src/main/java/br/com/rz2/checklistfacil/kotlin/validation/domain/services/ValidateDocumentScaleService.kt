/*
 * Contract for document-scale validators, adding a Boolean document check to the shared
 * ValidateService contract.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext

interface ValidateDocumentScaleService : ValidateService {
    fun isValidDocument(validationContext: ValidationContext): Boolean
}
