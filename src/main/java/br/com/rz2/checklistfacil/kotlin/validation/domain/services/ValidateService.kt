/*
 * Declares the validation contract for a checklist item. invoke validates a whole context, and
 * each of the other methods checks one part of the item or its response.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import model.QuestionType

interface ValidateService {

    operator fun invoke(validationContext: ValidationContext): Boolean

    fun allComplementsIsNotVisible(item: Item): Boolean

    /**
     * Returns true when the condition holds and otherwise throws the given exception, so checks
     * can be chained and the first failure stops the chain. The exception object is created at the
     * call site before the condition runs.
     */
    fun validateCondition(
        condition: () -> Boolean,
        exception: ValidationException,
    ): Boolean {
        if (!condition()) throw exception
        return true
    }

    fun validateScaleComplements(validationContext: ValidationContext): Boolean

    fun validateItemScale(
        item: Item,
        scale: QuestionType,
    ): Boolean

    fun validateItemResponse(validationContext: ValidationContext): Boolean

    fun validateItemFiles(validationContext: ValidationContext): Boolean

    fun validateItemSignature(validationContext: ValidationContext): Boolean

    fun validateItemComment(validationContext: ValidationContext): Boolean

    fun validateItemActionPlan(validationContext: ValidationContext): Boolean

    fun validateItemAction(validationContext: ValidationContext): Boolean
}
