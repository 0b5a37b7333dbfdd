/*
 * Validates phone-number answers. invoke runs isPhoneValid through validateCondition with a
 * PhoneNotValid exception, then returns the text-scale base class's result.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository

class ValidatePhoneServiceImpl(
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
  ValidatePhoneService {

  override fun invoke(validationContext: ValidationContext): Boolean {
    validateCondition(
      { isPhoneValid(validationContext) },
      ValidationException.PhoneNotValid(),
    )

    return super.invoke(validationContext)
  }

  override fun isPhoneValid(validationContext: ValidationContext): Boolean {
    val response: String? = validationContext.itemResponse.response

    var isResponseValid = false

    // Optional items pass whatever their text. Required ones fail when the response is null or
    // blank.
    if (!validationContext.item.isRequired) {
      isResponseValid = true
    } else if ((!response.isNullOrBlank()) || !validationContext.item.isRequired) {
      // The pattern must cover the whole response, with two digits in parentheses, five digits, a
      // hyphen and four digits, and no spaces. "(11)91234-5678" passes, while "(11) 91234-5678"
      // and "11912345678" fail.
      val regex = Regex("\\(\\d{2}\\)\\d{5}-\\d{4}")
      isResponseValid = regex.matches(response!!)
    }

    return isResponseValid
  }
}
