/*
 * Validates a monetary answer. invoke runs the format check isValid through validateCondition,
 * paired with a MonetaryValueNotValid exception, and then hands the context to the text-scale base
 * class. The Boolean that validateCondition returns is not used, so invoke's result is the base
 * class's result.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository

class ValidateMonetaryScaleServiceImpl(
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
  ValidateMonetaryScaleService {

  override fun invoke(validationContext: ValidationContext): Boolean {
    validateCondition(
      { isValid(validationContext) },
      ValidationException.MonetaryValueNotValid(),
    )

    return super.invoke(validationContext)
  }

  override fun validateCondition(condition: () -> Boolean, exception: ValidationException): Boolean {
    // The qualified super call picks BaseValidateTextScaleServiceImpl's implementation by name, so
    // the call cannot resolve to another inherited implementation.
    return super<BaseValidateTextScaleServiceImpl>.validateCondition(condition, exception)
  }

  override fun isValid(validationContext: ValidationContext): Boolean {
    val response: String? = validationContext.itemResponse.response
    var isResponseValid = false

    // An optional item passes without its response being read, even if the text is not a valid
    // amount.
    if (!validationContext.item.isRequired) {
      isResponseValid = true
    } else if ((!response.isNullOrBlank()) || !validationContext.item.isRequired) {
      // Accepts amounts written as R$, $ or € values
      val regex =
        Regex(
          "^(?:R\\$\\s?\\d{1,4}(\\.\\d{3})*(,\\d{1,4})?" +
            "|\\$\\s?\\d{1,3}(,\\d{3})*((,|\\.)\\d{1,4})?" +
            "|\\d{1,3}([\\u202F\\s]\\d{3})*(,\\d{2})?\\s?€)$",
        )

      // Examples that match are "R$ 1.234,56", "$1,234.56" and "1 234,56 €". The whole string must
      // match, so surrounding text fails. The !! holds because this branch is reached only with a
      // non-blank response.
      isResponseValid = regex.matches(response!!)
    }

    return isResponseValid
  }
}
