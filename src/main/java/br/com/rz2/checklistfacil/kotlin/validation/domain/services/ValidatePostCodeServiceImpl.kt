/*
 * Validates postcode answers. invoke runs isPostCodeValid through validateCondition with a
 * PostCodeNotValid exception, then returns the text-scale base class's result.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository

class ValidatePostCodeServiceImpl(
  itemResponseFileRepository: ItemResponseFileLocalRepository,
  actionPlanRepository: ActionPlanResponseLocalRepository,
  signatureRepository: SignResponseLocalRepository,
  actionRepository: ActionLocalRepository,
) :
  BaseValidateTextScaleServiceImpl(
    itemResponseFileRepository,
    actionPlanRepository,
    signatureRepository,
    actionRepository,
  ),
  ValidatePostCodeService {

  override fun invoke(validationContext: ValidationContext): Boolean {
    validateCondition(
      { isPostCodeValid(validationContext) },
      ValidationException.PostCodeNotValid(),
    )

    return super.invoke(validationContext)
  }

  override fun isPostCodeValid(validationContext: ValidationContext): Boolean {
    val response: String? = validationContext.itemResponse.response

    // Only a null response is rejected here. An empty or blank one reaches the pattern and fails
    // there.
    if ((response == null) && (validationContext.item.isRequired)) {
      return false
    }

    // Optional items skip the pattern, so they pass even when the response is null or malformed.
    if ((validationContext.item.isRequired)) {
      // Five digits, a hyphen and three digits must cover the whole string. "01310-100" passes,
      // while "01310100" and "01310-100 " fail.
      val regex = Regex("\\d{5}-\\d{3}")
      if (!regex.matches(response!!)) return false
    }

    return true
  }
}
