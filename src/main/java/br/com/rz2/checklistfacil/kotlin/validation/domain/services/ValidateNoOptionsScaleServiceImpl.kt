/*
 * Validates an item of the NO_OPTIONS question type, which has no response text to format-check.
 * invoke first passes the item and QuestionType.NO_OPTIONS to validateItemScale. It then returns
 * whatever validateScaleComplements, inherited from ValidateItemComplementsServiceImpl, reports
 * for the context.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository
import model.QuestionType

class ValidateNoOptionsScaleServiceImpl(
  itemResponseFileRepository: ItemResponseFileLocalRepository,
  actionPlanRepository: ActionPlanResponseLocalRepository,
  signatureRepository: SignResponseLocalRepository,
  actionRepository: ActionLocalRepository,
) :
  ValidateItemComplementsServiceImpl(
    itemResponseFileRepository,
    actionPlanRepository,
    signatureRepository,
    actionRepository,
  ),
  ValidateNoOptionsScaleService {

  override fun invoke(validationContext: ValidationContext): Boolean {
    // Runs before the complement checks, and any result it gives is discarded.
    validateItemScale(
      item = validationContext.item,
      scale = QuestionType.NO_OPTIONS,
    )

    return validateScaleComplements(
      validationContext = validationContext,
    )
  }
}
