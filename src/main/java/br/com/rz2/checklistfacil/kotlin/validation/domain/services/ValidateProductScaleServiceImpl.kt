/*
 * Validates product answers. invoke runs validateProductScale through validateCondition with a
 * ProductNotValid exception. It then returns the result of BaseValidateScaleServiceImpl, which
 * here is the general scale base class rather than the text-scale one.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository

class ValidateProductScaleServiceImpl(
  itemResponseFileRepository: ItemResponseFileLocalRepository,
  actionPlanRepository: ActionPlanResponseLocalRepository,
  signatureRepository: SignResponseLocalRepository,
  actionRepository: ActionLocalRepository,
) :
  BaseValidateScaleServiceImpl(
    itemResponseFileRepository,
    actionPlanRepository,
    signatureRepository,
    actionRepository,
  ),
  ValidateProductScaleService {

  override fun invoke(validationContext: ValidationContext): Boolean {
    validateCondition(
      { validateProductScale(validationContext) },
      ValidationException.ProductNotValid(),
    )

    return super.invoke(validationContext)
  }

  override fun validateProductScale(validationContext: ValidationContext): Boolean {
    val response: String? = validationContext.itemResponse.response

    if (validationContext.item.isRequired) {
      // A required item needs both a non-blank response and an optionExtra above zero. For
      // example, response "A" with optionExtra 0 fails. Optional items always pass.
      if (response.isNullOrBlank() || validationContext.itemResponse.optionExtra <= 0) {
        return false
      }
    }

    return true
  }
}
