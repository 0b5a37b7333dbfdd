/*
 * Holds six independent boolean flags, one per response part such as comment, signature or
 * attachment; equality compares all six.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.model

data class ItemResponseValidationModel(
    val validateComment: Boolean,
    val validateAction: Boolean,
    val validateActionPlan: Boolean,
    val validateSignature: Boolean,
    val validateAttachment: Boolean,
    val validateOptionResponse: Boolean
)
